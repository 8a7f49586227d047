/*
 * Shows the battery warnings captured by a view model shared with the host activity, as a list in
 * a data-bound layout. Each time the observed warning map emits entries, the list adapter is
 * rebuilt from the map's current value. Tapping a row opens a dialog whose title and description
 * come from the shared Common lookup tables, keyed by the tapped row's warning key.
 */
package activity.battery

import adapter.BatteryWarningsAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentBatterySettingBinding
import common.Common

class BatterySettingFragment : Fragment() {

    private lateinit var viewBinding: FragmentBatterySettingBinding
    private var adapterBatteryWarning: BatteryWarningsAdapter? = null
    private val viewModel: BatteryViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_battery_setting, container, false)
        viewBinding.viewModel = viewModel
        
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. A null or
        // empty map only sets isDataEmpty to false and keeps any earlier adapter.
        viewModel.observeBatteryCapturedWarningLst().observe(viewLifecycleOwner, {
            if (it != null && it.size > 0) {
                viewModel.isDataEmpty.set(true)
                initAdapter()
            } else viewModel.isDataEmpty.set(false)
        })
        return viewBinding.root
    }

    private fun initAdapter() {
        viewBinding.warningLst.setHasFixedSize(true)
        adapterBatteryWarning = BatteryWarningsAdapter(viewModel.batteryCapturedWarningLst.value)
        viewBinding.warningLst.adapter = adapterBatteryWarning
        adapterBatteryWarning!!.setOnAdapterItemClickListener { view ->
            val pos = viewBinding.warningLst.getChildAdapterPosition(view)
            val dialog = Dialog(requireActivity(), R.style.CustomAlertDialog)
            dialog.setContentView(R.layout.popup_battery_production_warning)
            // The dialog can only be dismissed through btn_close.
            dialog.setCancelable(false)

            val warningLabel = dialog.findViewById<AppCompatTextView>(R.id.warning_label)
            val warningDesc = dialog.findViewById<AppCompatTextView>(R.id.warning_desc)
            val btnClose = dialog.findViewById<AppCompatButton>(R.id.btn_close)

            // The row position indexes the map's key set in iteration order, so position 1 picks
            // the second key.
            val key = viewModel.batteryCapturedWarningLst.value!!.keys.toTypedArray()[pos]
            // Both lookups throw if the key is missing from either Common table.
            val label = Common.batteryWarningMessageLst[key]!!
            val desc = Common.batteryWarningDescMessageLst[key]!!
            warningLabel.text = label
            warningDesc.text = desc

            btnClose.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        adapterBatteryWarning?.notifyDataSetChanged()
    }

    override fun onResume() {
        // Set on every resume so the shared view model records this screen as index 1.
        viewModel.mScreenIndex = 1
        super.onResume()
    }

}
