package activity.fridge.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Runs [DisconnectQueueJob] on the IO dispatcher and waits for it.
 */
internal class DisconnectErsJob(
    private val activity: BottomActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Starts the disconnect on the IO dispatcher; await below suspends the caller until it
        // finishes and rethrows its failure.
        val ers = scope.async(Dispatchers.IO) {
            DisconnectQueueJob(activity).invoke()
        }
        ers.await()
    }
}
