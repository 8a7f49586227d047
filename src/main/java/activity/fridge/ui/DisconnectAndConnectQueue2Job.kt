/*
 * Second queued step that calls the activity's setConnectionObservable after the disconnect.
 */
package activity.fridge.ui

internal class DisconnectAndConnectQueue2Job(
    private val activity: BottomActivity
) {
    suspend operator fun invoke() {
        activity.setConnectionObservable()
    }
}
