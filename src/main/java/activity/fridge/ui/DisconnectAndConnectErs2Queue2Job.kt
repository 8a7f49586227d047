/*
 * Reconnect step that calls the activity's setConnectionObservable, run after the disconnect.
 */
package activity.fridge.ui

internal class DisconnectAndConnectErs2Queue2Job(
    private val activity: BottomActivity
) {
    suspend operator fun invoke() {
        activity.setConnectionObservable()
    }
}
