/*
 * Shows the battery charge on a circular progress bar and colours the readings by state. It shares
 * an activity-scoped BatteryViewModel with the other battery pages. Each new charge percentage
 * sets the bar, recolours the current and status values from the model's status string, and tints
 * the bar and percentage text by charge band. On resume it records itself as page 0.
 */
package activity.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentBatteryDashboardBinding

class BatteryDashboardFragment : Fragment() {
    private lateinit var viewBinding: FragmentBatteryDashboardBinding
    /**
     * This is scoped to the activity, so every battery page reads and writes the same model
     * instance.
     */
    private val viewModel: BatteryViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_battery_dashboard, container, false)
        viewBinding.viewModel = viewModel
        setObservers()
        return viewBinding.root
    }

    private fun setObservers() {
        // Null percentages are ignored, which leaves the last bar value and colours in place.
        viewModel.mPercentageLive.observe(viewLifecycleOwner) {
            if (it != null) {
                viewBinding.run {
                    baProgressCharge.progress = it.toFloat()
                    updateValueColors()
                    updateChargeColor(it)
                }
            }
        }
    }

    private fun updateValueColors() {
        // Any status other than these three strings leaves the value colours unchanged.
        when(viewModel.mValueStatus.get()) {
            "CHARGING" -> updateViewColor(R.color.colorStatusGreen)
            "STANDBY" -> updateViewColor(R.color.colorStatusBlack)
            "DISCHARGING" -> updateViewColor(R.color.colorStatusRed)
        }
    }

    private fun updateChargeColor(percentage: Int) {
        // The bands are red for 0 to 20, yellow for 21 to 40 and green for 41 to 100. For example,
        // 35 gives yellow. A value outside 0..100 leaves the tint as it was.
        when(percentage) {
            in 0..20 -> {
                updateProgressTint(R.color.colorStatusRed)
            }
            in 21..40 -> {
                updateProgressTint(R.color.colorStatusYellow)
            }
            in 41..100 -> {
                updateProgressTint(R.color.colorStatusGreen)
            }
        }
    }

    private fun updateProgressTint(colorStatus: Int) {
        viewBinding.run {
            baProgressCharge.progressBarColor = ContextCompat.getColor(requireContext(), colorStatus)
            baTvPercentage.setTextColor(ContextCompat.getColor(requireContext(), colorStatus))
        }
    }

    /**
     * Both included value layouts use the same inner TextView id, so each one is looked up through
     * its own root.
     */
    private fun updateViewColor(colorStatus: Int) {
        viewBinding.run {
            (baLayoutCurrent.root.findViewById<TextView>(R.id.layout_ba_value_tv_value))
                .setTextColor(ContextCompat.getColor(requireContext(), colorStatus))
            (baLayoutStatus.root.findViewById<TextView>(R.id.layout_ba_value_tv_value))
                .setTextColor(ContextCompat.getColor(requireContext(), colorStatus))
        }
    }
    override fun onResume() {
        // 0 matches this page's position in BatteryDashboardStateAdapter.
        viewModel.mScreenIndex = 0
        super.onResume()
    }
}
