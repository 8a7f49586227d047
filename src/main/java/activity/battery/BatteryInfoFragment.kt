/*
 * Shows battery information by binding the shared, activity-scoped BatteryViewModel directly into
 * the layout, so all values come from data binding. It adds no observers or logic of its own.
 */
package activity.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentBatteryInfoBinding

class BatteryInfoFragment : Fragment() {
    private lateinit var viewBinding: FragmentBatteryInfoBinding
    private val viewModel: BatteryViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_battery_info, container, false)
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    override fun onResume() {
        // Records this page as index 2, which matches its position in
        // BatteryDashboardStateAdapter. It is set on each resume so the shared model tracks the
        // visible page.
        viewModel.mScreenIndex = 2
        super.onResume()
    }
}
