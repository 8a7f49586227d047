/*
 * Runs the disconnect step, then the setConnectionObservable step, each on the IO dispatcher
 * inside the caller's scope.
 */
package activity.fridge.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DisconnectAndConnectErs2Job(
    private val activity: BottomActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ers = scope.async(Dispatchers.IO) {
            DisconnectAndConnectErs2QueueJob(activity).invoke()
        }
        // Awaiting here means the second step starts only after the disconnect has returned.
        ers.await()
        val ers2 = scope.async(Dispatchers.IO) {
            DisconnectAndConnectErs2Queue2Job(activity).invoke()
        }
        ers2.await()
    }
}
