/*
 * Holds the battery screen's state for data binding, with fixed label texts paired with value
 * fields that start at defaults until something sets them. One-off UI events (a snack message, a
 * percentage change, a scan start, a connect and a connect click) are exposed as LiveData that
 * observers watch. The methods only write into this state: two of them push LiveData values, and
 * two set the temperature unit code. There is no logic beyond storing values.
 */
package activity.battery

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BatteryViewModel : ViewModel() {

    /**
     * This is a plain var rather than an observable, so changing it does not notify any binding.
     */
    var mScreenIndex = 0
    var mLabelCurrent: ObservableField<String> = ObservableField("Current")
    /**
     * Unlike most values here, the current is an ObservableFloat and not a string, so layouts must
     * format it themselves.
     */
    var mValueCurrent = ObservableFloat(0.00f)
    var mLabelVoltage: ObservableField<String> = ObservableField("Voltage")
    var mValueVoltage: ObservableField<String> = ObservableField("")
    var mLabelStatus: ObservableField<String> = ObservableField("Status")
    var mValueStatus: ObservableField<String> = ObservableField("")
    var mLabelTemperature: ObservableField<String> = ObservableField("Temperature")
    var mValueTemperature: ObservableField<String> = ObservableField("")
    var mLabelTimeToEmpty: ObservableField<String> = ObservableField("Time To Empty")
    var mValueTimeToEmpty: ObservableField<String> = ObservableField("")
    var mLabelTimeToFull: ObservableField<String> = ObservableField("Time To Full")
    var mValueTimeToFull: ObservableField<String> = ObservableField("")
    var mLabelBatteryHealth: ObservableField<String> = ObservableField("Battery Health")
    /**
     * The defaults "Excellent" here and "135" for cycles are what bindings show until real values
     * are set.
     */
    var mValueBatteryHealth: ObservableField<String> = ObservableField("Excellent")
    var mValueBatteryPercentage: ObservableField<String> = ObservableField("")
    /**
     * This Int is kept apart from the string percentage above, and setting one never updates the
     * other.
     */
    var mValueBattery: ObservableField<Int> = ObservableField(0)

    var mLabelSerial: ObservableField<String> = ObservableField("Serial Number")
    var mValueSerial: ObservableField<String> = ObservableField("")
    var mLabelRatedCapacity: ObservableField<String> = ObservableField("Rated Capacity")
    var mValueRatedCapacity: ObservableField<Double> = ObservableField(0.00)
    var mValueResidualCapacity: ObservableField<Int> = ObservableField(0)
    var mValueNominalCapacity: ObservableField<Int> = ObservableField(0)
    var mLabelCycles: ObservableField<String> = ObservableField("Cycles")
    var mBatteryProductionWaringBinary: ObservableField<String> = ObservableField("")
    /**
     * This is a plain mutable list, so adding to or clearing it does not notify bindings, unlike
     * the fields around it.
     */
    val mBatteryProductionWaringArray = mutableListOf<Int>()
    var mLabelWarningMessageLst: ObservableField<String> = ObservableField("")
    var mValueCycles: ObservableField<String> = ObservableField("135")
    var mLabelCell: ObservableField<String> = ObservableField("Cell 1")
    var mValueCell: ObservableField<Int> = ObservableField(0)
    var mLabelCell2: ObservableField<String> = ObservableField("Cell 2")
    var mValueCell2: ObservableField<Int> = ObservableField(0)
    var mLabelCell3: ObservableField<String> = ObservableField("Cell 3")
    var mValueCell3: ObservableField<Int> = ObservableField(0)
    var mLabelCell4: ObservableField<String> = ObservableField("Cell 4")
    var mValueCell4: ObservableField<Int> = ObservableField(0)

    var mIsRunnable: ObservableField<Boolean> = ObservableField(false)
    var mCurrent: ObservableField<Int> = ObservableField(0)


    private val _mSnackMessage = MutableLiveData<String>()
    /**
     * The getter returns the same MutableLiveData as the private field, so holders of this
     * property can also set values.
     */
    val mSnackMessage: MutableLiveData<String>
        get() = _mSnackMessage

    private val _mPercentageLive = MutableLiveData<Int>()
    val mPercentageLive: MutableLiveData<Int>
        get() = _mPercentageLive

    var frameBuffer: String = ""

    private val _mStartScan = MutableLiveData<Boolean>()
    val mStartScan: MutableLiveData<Boolean>
        get() = _mStartScan

    private val _mOnConnect = MutableLiveData<Boolean>()
    val mOnConnect: MutableLiveData<Boolean>
        get() = _mOnConnect
    private val _mClickConnected = MutableLiveData<Boolean>()
    val mClickConnected: MutableLiveData<Boolean>
        get() = _mClickConnected

    var mSearchText: ObservableField<String> = ObservableField("Searching for Bluetooth Devices ")
    var mDeviceName: ObservableField<String> = ObservableField("")
    var bleDeviceRenamed: ObservableField<String> = ObservableField("")

    var mSearchTextVisibility = ObservableBoolean(false)

    /**
     * observeBatteryCapturedWarningLst returns this same object typed as read-only LiveData, and
     * the map is keyed by Int.
     */
    val batteryCapturedWarningLst: MutableLiveData<HashMap<Int, String>> = MutableLiveData()
    fun observeBatteryCapturedWarningLst(): LiveData<HashMap<Int, String>> =
        batteryCapturedWarningLst

    val isDataEmpty = ObservableBoolean(false)

    /**
     * Assigning value requires the main thread, so background callers would need postValue
     * instead.
     */
    fun onBatteryPercentageChange(percentage: Int) {
        _mPercentageLive.value = percentage
    }

    /**
     * Setting true on every click still notifies observers each time, because setValue dispatches
     * even when the value is unchanged.
     */
    fun onClickConnected() {
        _mClickConnected.value = true
    }


    //temperature display flag: "1" set by selectCelsius(), "2" set by selectFahrenheit()
    var temperatureUnit: ObservableField<String> = ObservableField("")

    /**
     * ObservableField.set skips an unchanged value, so choosing the same unit twice notifies
     * bindings only once.
     */
    fun selectCelsius() {
        temperatureUnit.set("1")
    }

    fun selectFahrenheit() {
        temperatureUnit.set("2")
    }


}
