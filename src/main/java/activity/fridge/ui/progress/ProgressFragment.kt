package activity.fridge.ui.progress

import activity.fridge.ui.BottomViewModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentProgressBinding

/**
 * Shows a 0–100 progress count that advances on its own, then hides the progress state in the
 * shared view model and pops itself off the back stack.
 */
class ProgressFragment : Fragment() {

    private lateinit var viewBinding: FragmentProgressBinding
    var handler: Handler? = null
    private val viewModel: BottomViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress, container, false)
        viewBinding.viewModel = viewModel
        // The handler posts to the main looper so the background timer thread can touch views; it
        // must exist before startTimer runs.
        handler = Handler(Looper.getMainLooper())
        startTimer()
        viewBinding.circularProgressBar.onProgressChangeListener = {
            // Fires once the bar reaches 100, which the timer reaches after 100 steps of about 50
            // ms, roughly five seconds.
            if (it == 100F) {
                viewModel.hideProgress()
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        return viewBinding.root
    }

    // Counts up to 100 in the background, pushing each step to the UI every 50 ms
    private fun startTimer() {

        Thread {
            var i: Int = 0
            // Each step posts its own lambda capturing its own copy of i, so the UI receives 1
            // through 100 in order.
            while (i < 100 && handler != null) {
                i+=1
                val step = i
                handler?.post {
                    viewBinding.circularProgressBar.progress = step.toFloat()
                    viewBinding.tvProgress.text = step.toString()
                }
                try {
                    // An interrupt only logs and the loop continues, so the count still runs to
                    // 100.
                    Thread.sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()

    }

    // The count stops with the view, so no step reaches a view that is gone.
    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

}
