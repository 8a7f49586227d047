/*
 * Shows a circular progress bar that fills from 1 to 100 over about five seconds, then opens
 * BottomActivity with the device type this screen was started with. A background thread drives the
 * count and posts each step through a main-thread handler. onDestroy clears that handler, which
 * drops queued updates and ends the loop. A nested CoroutineWorker reports two fixed progress
 * values through WorkManager and then succeeds.
 */
package activity

import activity.fridge.ui.BottomActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.com.kickass.R
import app.com.kickass.databinding.ActivityProgressBinding
import android.content.Context
import kotlinx.coroutines.delay

@Suppress("DEPRECATION")
class ProgressActivity : AppCompatActivity() {
    @Volatile var handler: Handler? = null
    private var binding: ActivityProgressBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_progress)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress)
        // The handler is bound to the main looper, so the steps posted from the worker thread run
        // on the UI thread where the views can be touched.
        handler = Handler(Looper.getMainLooper())
        startTimer()

        binding?.circularProgressBar?.apply {
            // Fires on every progress change, but navigates only when the value reaches exactly
            // 100.
            onProgressChangeListener = {
                if (it == 100f) {
                    // This reads the activity's own launching intent; the local val on the next
                    // line shadows that name after this point.
                    val deviceType = intent.getStringExtra("INTENT_KEY_DEVICE_TYPE")
                    val intent = Intent(this@ProgressActivity, BottomActivity::class.java)
                    intent.putExtra("INTENT_KEY_DEVICE_TYPE", deviceType)
                    startActivity(intent)
                }
            }
        }
    }

    // Counts from 1 to 100 on a background thread, posting each step to the UI, until onDestroy
    // clears the handler
    private fun startTimer() {
        val thread = Thread(Runnable {
            var progressStatus = 0
            while (progressStatus < 100 && handler != null) {
                progressStatus++
                val step = progressStatus
                handler?.post {
                    binding?.circularProgressBar?.progress = step.toFloat()
                    binding?.tvProgress?.setText("" + step)
                }
                try {
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        })
        thread.start()
    }

    override fun onDestroy() {
        // Pending posts are removed before the binding is cleared. Nulling the handler makes the
        // loop condition false on its next check, so the thread stops.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        binding = null
        super.onDestroy()
    }

    class ProgressWorker(context: Context, parameters: WorkerParameters) :
        CoroutineWorker(context, parameters) {
        companion object {
            const val Progress = "Progress"
            private const val delayDuration = 1L
        }

        /**
         * Publishes progress 10, waits 1 ms, publishes 100, then reports success.
         */
        override suspend fun doWork(): Result {

            val firstUpdate =  workDataOf(Progress to 10)
            val lastUpdate =  workDataOf(Progress to 100)
            setProgress(firstUpdate)
            delay(delayDuration)
            setProgress(lastUpdate)
            return Result.success()
        }
    }
}
