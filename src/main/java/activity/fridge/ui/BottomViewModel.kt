/*
 * Holds the state and one-shot user events for a fridge control screen in one ViewModel.
 * Data-binding observables carry values the layout reads and writes directly, such as labels, bin
 * temperatures, power, temperature units, cooling speed and battery protection. Each event uses a
 * private MutableLiveData with a public alias: click methods set the private one, and observers of
 * the alias react. The aliases are also typed MutableLiveData, so observers can write to them too.
 * All setters use .value, so they must be called on the main thread.
 */
package activity.fridge.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap

class BottomViewModel : ViewModel() {
    var mIsRunnable = ObservableBoolean(false)

    //When User Turns On/Off the Fridge it is used for storing current situation
    private val _mPowerOn = MutableLiveData<Boolean>()
    /**
     * The alias is the same instance as the backing field, so a value set through either name
     * reaches the same observers.
     */
    val mPowerOn: MutableLiveData<Boolean> = _mPowerOn
    var mClickedItem = ObservableField<String>("")

    var mIsLeftRunnable = ObservableBoolean(false)
    var mIsRightRunnable = ObservableBoolean(false)

    var mLeftTemp = ObservableField<Int>(0)
    var mRightTemp = ObservableField<Int>(0)

    //Label texts
    var mLabelFridgeStatus = ObservableField<String>("Fridge Status")
    var mLabelBatteryProtection = ObservableField<String>("Battery Protection")
    var mLabelVoltage = ObservableField<String>("Current Voltage")
    var mBinVoltage = ObservableField<String>("")
    var mLabelCoolingSpeed = ObservableField<String>("Cooling Speed")
    var bleDeviceRenamed = ObservableField<String>("")
    var mSearchText = ObservableField<String>("Searching for Bluetooth Devices ")
    var mSearchTextVisibility = ObservableBoolean(false)
    //bin settings

    var mFridgeType = ObservableField<String>("")
    var mIsDual = ObservableBoolean(false)
    var mCountHandlerStop = ObservableBoolean(true)
    var mLeftBinTemp = ObservableField<String>("")
    var mRightBinTemp = ObservableField<String>("")
    var mLeftBinTempDisplay = ObservableField<String>("")
    var mRightBinTempDisplay = ObservableField<String>("")
    var mBatteryProtection = ObservableField<String>("")
    var mCoolingSpeed = ObservableField<String>("")
    var mDeviceName = ObservableField<String>("")
    /**
     * These Long temperatures sit alongside the String forms above, and nothing here keeps the two
     * in step, so each writer must update both.
     */
    var mLeftBinTemperature = ObservableField<Long>(0)
    var mRightBinTemperature = ObservableField<Long>(0)

    /**
     * Power, unit, cooling and battery states are each split into separate booleans, and nothing
     * here keeps only one true at a time, so whoever sets one must clear its siblings.
     */
    var mIsPower = ObservableBoolean(false)
    var mIsPowerOn = ObservableBoolean(false)
    var mIsPowerOff = ObservableBoolean(false)

    var mIsCelsius = ObservableBoolean(false)
    var mIsFahrenheit = ObservableBoolean(false)

    /**
     * All three fan states start as "FAN_OFF" until a writer replaces them.
     */
    var mFanStatus = ObservableField<String>("FAN_OFF")
    var mFanRightStatus = ObservableField<String>("FAN_OFF")
    var mFanLeftStatus = ObservableField<String>("FAN_OFF")

    var mIsCoolingEconomy = ObservableBoolean(false)
    var mIsCoolingNormal = ObservableBoolean(false)
    var mIsCoolingFast = ObservableBoolean(false)

    var mIsBatteryHigh = ObservableBoolean(false)
    var mIsBatteryMedium = ObservableBoolean(false)
    var mIsBatteryLow = ObservableBoolean(false)

    var mIsGraphLoading = ObservableBoolean(false)
    var mIsSettingLoading = ObservableBoolean(false)

    var mIsTempClicked = false
    var pollMode = 1

    /**
     * Graph data is held in plain fields and a HashMap keyed by Int, not in observables, so
     * changes here do not notify the layout.
     */
    var graphData = ""
    var graphdatalist: HashMap<Int, String> = HashMap()
    var graphPage = 0

    var singleFridgeIncDec = ObservableField("")
    var doubleFridgeIncDec = ObservableField("")


    private val _mWriteData = MutableLiveData<Boolean>()
    val mWriteData: MutableLiveData<Boolean> = _mWriteData
    var mIsFromGraph = false

    private val _mSnackMessage = MutableLiveData<String>()
    val mSnackMessage: MutableLiveData<String> = _mSnackMessage

    private val _mLoadGraph = MutableLiveData<Boolean>()
    val mLoadGraph: MutableLiveData<Boolean> = _mLoadGraph

    /**
     * Starting at "" means an observer attached at once first receives "" before any click, and
     * must skip it; the battery, cooling and temperature events below behave the same way.
     */
    private val _mOnClickPower = MutableLiveData<String>("")
    val mOnClickPower: MutableLiveData<String> = _mOnClickPower

    /**
     * Unlike the string events, this has no initial value, so observers get nothing until the
     * first bin power click.
     */
    private val _mOnClickPowerBin = MutableLiveData<Pair<String, String>>()
    val mOnClickPowerBin: MutableLiveData<Pair<String, String>> = _mOnClickPowerBin
    private val _mOnclickBattery = MutableLiveData<String>("")
    private val _mOnclickCooling = MutableLiveData<String>("")
    private val _mOnclickTemperature = MutableLiveData<String>("")
    val mOnclickBattery: MutableLiveData<String> = _mOnclickBattery
    val mOnclickCooling: MutableLiveData<String> = _mOnclickCooling
    val mOnclickTemperature: MutableLiveData<String> = _mOnclickTemperature
    var countValue = 0
    private val _mRunnableCheck = MutableLiveData<Boolean>()
    val mRunnableCheck: MutableLiveData<Boolean> = _mRunnableCheck


    /**
     * LiveData keeps the last value, so an observer that attaches again later receives this click
     * a second time.
     */
    fun onClickPower(powerValue: String) {
        _mOnClickPower.value = powerValue
    }

    fun onClickPowerBin(powerValue: Pair<String, String>) {
        _mOnClickPowerBin.value = powerValue
    }

    fun onClickTemperature(unitValue: String) {
        _mOnclickTemperature.value = unitValue
    }

    fun onClickCooling(coolingValue: String) {
        _mOnclickCooling.value = coolingValue
    }

    fun onClickBattery(batteryValue: String) {
        _mOnclickBattery.value = batteryValue
    }

    private val _mStartScan = MutableLiveData<Boolean>()
    val mStartScan: MutableLiveData<Boolean> = _mStartScan

    private val _mOnConnect = MutableLiveData<Boolean>()
    val mOnConnect: MutableLiveData<Boolean> = _mOnConnect

    private val _mDisconnectAndConnect = MutableLiveData<Boolean>()
    val mDisconnectAndConnect: MutableLiveData<Boolean> = _mDisconnectAndConnect

    private val _mHideProgress = MutableLiveData<Boolean>()
    val mHideProgress: MutableLiveData<Boolean> = _mHideProgress

    /**
     * Only ever sets true and never resets it, so every delivery means "do it"; a re-attached
     * observer gets that true again.
     */
    fun onDisconnectAndConnect() {
        _mDisconnectAndConnect.value = true
    }

    fun hideProgress() {
        _mHideProgress.value = true
    }

    // user clicked on the connect the scan layout on the dashboard
    private val _mClickConnected = MutableLiveData<Boolean>()
    val mClickConnected: MutableLiveData<Boolean> = _mClickConnected

    /**
     * Like the other triggers, this stays true after firing and replays to any newly attached
     * observer.
     */
    fun onClickConnected() {
        _mClickConnected.value = true
    }
}
