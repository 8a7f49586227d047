package activity.fridge.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Disconnects, then sets up the connection again, each step on the IO dispatcher and awaited in turn.
 */
internal class DisconnectAndConnectErs1Job(
    private val activity: BottomActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ers = scope.async(Dispatchers.IO) {
            DisconnectAndConnectQueueJob(activity).invoke()
        }
        // Awaiting here keeps setup from overlapping the disconnect; if the disconnect throws,
        // setup never starts.
        ers.await()
        val ers2 = scope.async(Dispatchers.IO) {
            DisconnectAndConnectQueue2Job(activity).invoke()
        }
        ers2.await()
    }
}
