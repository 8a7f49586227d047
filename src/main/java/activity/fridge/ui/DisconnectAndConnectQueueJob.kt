/*
 * First queued step that calls the activity's triggerDisconnect and does nothing more.
 */
package activity.fridge.ui

internal class DisconnectAndConnectQueueJob(
    private val activity: BottomActivity
) {
    suspend operator fun invoke() {
        activity.triggerDisconnect()
    }
}
