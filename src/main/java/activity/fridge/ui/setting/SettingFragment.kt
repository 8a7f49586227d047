/*
 * Binds the settings screen to the activity-scoped BottomViewModel, turning each radio choice into
 * a short code string passed to a view model method. Seek bars instead write the chosen
 * temperature into the view model and the MyApp singleton, then set mWriteData to true. The
 * observer is registered in onCreateView and the listeners in onViewCreated. onResume resets
 * graphPage, shows a loading flag, calls onDisconnectAndConnect, sets pollMode to 1 and clears the
 * flag two seconds later.
 */
package activity.fridge.ui.setting

import activity.fridge.ui.BottomViewModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentSettingBinding
import common.MyApp

class SettingFragment : Fragment() {

    private lateinit var viewBinding: FragmentSettingBinding
    /**
     * Scoped to the activity, so every fragment of that activity using activityViewModels shares
     * this instance and its state.
     */
    private val viewModel: BottomViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        viewBinding.viewModel = viewModel
        setObservers()
        return viewBinding.root
    }



    private fun setObservers() {

        // Only true acts; false leaves the current choice. Values arrive once the view is started,
        // after onViewCreated has set the listeners, so checking the button here can also fire the
        // power group's listener and send "01".
        viewModel.mPowerOn.observe(viewLifecycleOwner) {
            if (it) powerOnChecked()
        }

    }

    private fun powerOnChecked() {
        viewBinding.settingRadioOn.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPowerListeners()
        setBatteryListeners()
        setCoolingSpeedListeners()
        setUnitTemperatureListeners()
    }

    private fun setUnitTemperatureListeners() {

        // Celsius sends "0", Fahrenheit "1"; any other id, such as -1 after a cleared group, is
        // ignored.
        viewBinding.settingRgTemperature.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.setting_radio_celsius -> {
                    viewModel.onClickTemperature("0")
                }
                R.id.setting_radio_fahrenheit-> {
                    viewModel.onClickTemperature("1")
                }
            }
        }
    }

    private fun setCoolingSpeedListeners() {
        // Economy sends "00", normal "01", fast "10".
        viewBinding.settingRgCoolingSpeed.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.setting_radio_economy -> {
                    viewModel.onClickCooling("00")
                }
                R.id.setting_radio_fast-> {
                    viewModel.onClickCooling("10")
                }
                R.id.setting_radio_normal-> {
                    viewModel.onClickCooling("01")
                }
            }
        }
    }

    private fun setPowerListeners() {
        // Off sends "00", on "01"; the listener fires only when the checked button changes.
        viewBinding.settingRgOnOff.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.setting_radio_off -> {
                    viewModel.onClickPower("00")
                }
                R.id.setting_radio_on -> {
                    viewModel.onClickPower("01")
                }
            }
        }

        // A click listener, so it fires on every tap even if already checked; both bins send "00"
        // paired with the bin name.
        viewBinding.settingRadioRightOffOn.setOnClickListener {
            viewModel.onClickPowerBin(Pair("00","RIGHT_BIN"))
        }

        viewBinding.settingRadioLeftOffOn.setOnClickListener {
            viewModel.onClickPowerBin(Pair("00","LEFT_BIN"))
        }

        // Seek bar position is the temperature shifted by 22; the stored value is temperature + 50 in hex
        viewBinding.seekbarRight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            // Runs only when the touch is released, so a drag writes once, not per step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // For example, progress 30 gives temperature 8, stored as 8 in
                // mRightBinTemperature, and setTemp 58 becomes "3a". Progress 0 gives -22 and
                // "1c".
                val temperature = seekBar?.progress?.minus(22)
                temperature?.let {
                    viewModel.mRightBinTemperature.set(it.toLong())
                    val setTemp = it + 50
                    MyApp.getInstance().rightcurrenttemp = setTemp.toString(16)
                        viewModel.mIsTempClicked = true
                    // Set last, after both temperature values, so any observer of mWriteData sees
                    // them already updated.
                    viewModel.mWriteData.value = true
                }
            }
        })

        viewBinding.seekbarLeft.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Same mapping as the right bin, writing the left bin's fields.
                val temperature = seekBar?.progress?.minus(22)
                temperature?.let {
                    viewModel.mLeftBinTemperature.set(it.toLong())
                    val setTemp = it + 50
                    MyApp.getInstance().leftcurrenttemp = setTemp.toString(16)
                    viewModel.mIsTempClicked = true
                    viewModel.mWriteData.value = true
                }
            }
        })
    }

    private fun setBatteryListeners() {
        // High sends "10", medium "01", low "00".
        viewBinding.settingRgBatteryProtection.setOnCheckedChangeListener {
                _, checkedId ->
            when (checkedId) {
                R.id.setting_radio_high -> {
                    viewModel.onClickBattery("10")
                }
                R.id.setting_radio_low -> {
                    viewModel.onClickBattery("00")
                }
                R.id.setting_radio_medium -> {
                    viewModel.onClickBattery("01")
                }
            }
        }
    }

    override fun onResume() {
        viewModel.graphPage = 0
        viewModel.mIsSettingLoading.set(true)
        viewModel.onDisconnectAndConnect()
        super.onResume()
        viewModel.pollMode = 1
        // The flag clears after 2000 ms whatever the connection outcome, and the posted task is
        // not cancelled if the fragment pauses first.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.mIsSettingLoading.set(false)
        },2000)
    }
}
