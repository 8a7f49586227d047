/*
 * Disconnect step that only calls the activity's triggerDisconnect, with nothing after it.
 */
package activity.fridge.ui

internal class DisconnectAndConnectErs2QueueJob(
    private val activity: BottomActivity
) {
    suspend operator fun invoke() {
        activity.triggerDisconnect()
    }
}
