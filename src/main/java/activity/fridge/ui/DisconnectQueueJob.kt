package activity.fridge.ui

/**
 * Disconnects and makes the activity's controls non-clickable.
 */
internal class DisconnectQueueJob(
    private val activity: BottomActivity
) {
    suspend operator fun invoke() {
        // Disconnect runs before controls are disabled, so controls stay clickable while it is in
        // progress.
        activity.triggerDisconnect()
        activity.clickableFalse()
    }
}
