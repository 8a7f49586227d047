/*
 * Runs the battery screen for one BLE device: it connects through RxAndroidBle, sends a request
 * frame once a second and turns the hex notifications that come back into view-model values for
 * the dashboard pages. Control runs from connect through service discovery to onWriteClick, which
 * sets up notifications and sends one write after 1 s. A successful write goes to onWriteSuccess,
 * then deviceStatues(true), then clickableTrue, which starts mRunnable; its request depends on
 * viewModel.mScreenIndex. Replies go through onNotificationReceived into viewModel.frameBuffer or
 * Common.BATTERY_DATA_CELL, and the parsers read the piece array it stores in Common. All writes
 * and notifications share one connection that ends when disconnectTriggerSubject emits or the
 * activity is destroyed, and repeatHandler owns the one-second loop, so every stop path clears its
 * callbacks.
 */
package activity.battery

import activity.MainActivity
import activity.base.BaseActivity
import activity.fridge.ui.progress.ProgressFragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.com.kickass.R
import app.com.kickass.databinding.ActivityBatteryBinding

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.polidea.rxandroidble.RxBleConnection
import com.polidea.rxandroidble.RxBleDevice
import com.polidea.rxandroidble.exceptions.BleDisconnectedException
import com.polidea.rxandroidble.exceptions.BleScanException
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter
import com.trello.rxlifecycle.android.ActivityEvent

import common.Common
import common.CommonUtils
import common.CustomAlertDialog
import common.DialogUtil
import common.HexString
import common.MyApp
import common.SharedPreference
import common.Utlis

import interfaces.DiscoveryInterface

import java.util.Locale

import kotlin.math.roundToInt

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * deviceStatues, an override, is the hub that both connection failures and the first successful
 * write drive, deciding whether the loop runs, the dialog shows or a reconnect is tried.
 */
class BatteryActivity : BaseActivity(),
                        DiscoveryInterface,
                        NavigationBarView.OnItemSelectedListener {
    companion object{
        const val REQUEST_LOCATION = 199
        /**
         * Request code passed with the fine-location permission request in requestPermission.
         */
        const val PERMISSION_REQUEST_CODE = 200

    }
    /**
     * Shown while the device is treated as disconnected and dismissed once a connection is usable;
     * every use goes through ?. since it is nullable.
     */
    private var dialogBluetoothOnOff: Dialog? = null
    /**
     * Reassigned on each setConnectionObservable call; writes and notification setup subscribe to
     * it again and, through ConnectionSharingAdapter, reuse the live connection instead of opening
     * another.
     */
    private lateinit var connectionObservable: Observable<RxBleConnection>
    private lateinit var bleDevice: RxBleDevice
    /**
     * Emitting on it completes every connection built by prepareConnectionObservable; being a
     * PublishSubject, it does not remember an emission made before a connection subscribes.
     */
    private val disconnectTriggerSubject: PublishSubject<Void> = PublishSubject.create()
    /**
     * Created with the activity on the main thread, so mRunnable runs there; clearing all its
     * callbacks is how every path stops the one-second loop.
     */
    private val repeatHandler: Handler = Handler()
    private lateinit var viewModel: BatteryViewModel
    private lateinit var sharedPreference: SharedPreference
    private lateinit var navView: BottomNavigationView
    private lateinit var viewBinding: ActivityBatteryBinding
    private lateinit var viewpager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_battery)
        viewModel = ViewModelProvider(this)[BatteryViewModel::class.java]
        viewBinding.viewModel = viewModel
        supportActionBar!!.hide()
        viewBinding.buttonLog.setOnClickListener {
            // Below API 29 the log button does nothing.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                shareViaEmail()
            }
        }

        navView = viewBinding.navView
        navView.setOnItemSelectedListener(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.battery_container, ProgressFragment())
            .addToBackStack(null)
            .commit()

        viewpager = viewBinding.batteryViewPager
        // The bottom bar selects pages 0 to 3, so a limit of 3 keeps every page alive once built,
        // whichever page is shown.
        viewpager.offscreenPageLimit = 3
        setupViewPager(viewpager)

        dialogBluetoothOnOff = DialogUtil.makeDialog(R.layout.dialog_bottom, this, false, true)
        sharedPreference = SharedPreference(this)
        viewModel.bleDeviceRenamed.set(sharedPreference.getBLEChangedDeviceName(MyApp.getInstance().getFridgeName()))
        viewModel.mDeviceName.set(MyApp.getInstance().getFridgeName())
        setObservers()
        // A missing extra leaves the serial unset, since updateVersion ignores null.
        updateVersion(intent.getStringExtra("INTENT_KEY_VERSION"))
        // Clears any leftover loop callbacks before a connection is tried.
        clickableFalse()
        checkBluetoothAndConnect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops mRunnable from rescheduling itself after the activity is gone; the connection
        // itself ends through bindUntilEvent(DESTROY).
        repeatHandler.removeCallbacksAndMessages(null)
    }

    private fun setObservers() {
        viewModel.mSnackMessage.observe(this) { message ->
            if (!message.isNullOrBlank()) {
                showSnackBar(viewBinding.root, message)
            }
        }


    }

    private fun checkBluetoothAndConnect() {
        // With Bluetooth off no device is looked up, so bleDevice stays unassigned and isConnected
        // keeps returning false.
        if (isBluetoothEnabled()) {
            connect()
        } else {
            clickableFalse()
            triggerDisconnect()
        }
    }




    private fun clickableFalse() {
        repeatHandler.removeCallbacksAndMessages(null)
    }

    private fun connect() {
        // Looks the device up by the address stored in MyApp and subscribes at once; this is the
        // only place bleDevice is assigned.
        bleDevice = MyApp.getRxBleClient(this).getBleDevice(MyApp.getInstance().getDeviceAddress())
        setConnectionObservable()
    }

    @SuppressLint("CheckResult")
    private fun setConnectionObservable() {
        // The flatMap below discovers services and looks up the write characteristic; the
        // characteristic value is not used, its arrival only marks that the link is ready for
        // onWriteClick.
        connectionObservable = prepareConnectionObservable()
        connectionObservable
            .flatMap { rxBleConnection ->
                (rxBleConnection?.discoverServices())!!
                    .flatMap { rxBleDeviceServices ->
                        rxBleDeviceServices.getCharacteristic(
                            MyApp.getInstance().getCharacteristicWriteUuid()
                        )
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { Timber.i("Hey, connection has been subscribed!") }
            .subscribe(
                { characteristic: BluetoothGattCharacteristic? ->
                    onWriteClick()
                    Timber.i("Hey, connection has been established!")
                },
                { throwable: Throwable -> onConnectionFailure(throwable) },
                { onConnectionFinished() }
            )
    }

    @SuppressLint("CheckResult")
    private fun onWriteClick() {
        // Does nothing unless already connected. Notification setup is requested first, and this
        // single delayed write is the only one whose success reaches onWriteSuccess, which is what
        // starts the loop.
        if (isConnected()) {
            onNotifyClick()
            // postDelayed runs the write 1000 ms later on the main looper, after notification
            // setup has been subscribed.
            Handler(Looper.getMainLooper()).postDelayed({
                connectionObservable.flatMap { rxBleConnection ->
                    rxBleConnection?.writeCharacteristic(
                        MyApp.getInstance().getCharacteristicWriteUuid(), getInputBytesEverySeconds()!!)!!
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bytes -> onWriteSuccess() }
                    ) { throwable: Throwable -> onWriteFailure(throwable) }
            }, 1000)
        }
    }

    @SuppressLint("CheckResult")
    private fun onNotifyClick() {
        if (isConnected()) {
            // setupNotification emits an inner observable once notifications are enabled; doOnNext
            // marks that moment and flatMap { t -> t } unwraps it into the stream of notification
            // byte arrays.
            connectionObservable
                .flatMap { rxBleConnection ->
                    rxBleConnection!!.setupNotification(
                        MyApp.getInstance().getCharacteristicReadNotifyUuid()
                    )!!
                }
                .doOnNext { runOnUiThread { notificationHasBeenSetUp() } }
                .flatMap { t ->  t }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bytes -> onNotificationReceived(bytes) }
                ) { throwable: Throwable -> onNotificationSetupFailure(throwable) }
        }
    }

    private fun notificationHasBeenSetUp() {
    }

    /**
     * Frames arrive as hex text. A DD03 frame may come split over several notifications. On
     * screens 0 and 1, a start frame longer than 38 hex chars replaces the buffer, and each later
     * piece that is not a DD04 frame is appended to it. On screen 2, only a whole DD04 frame that
     * both starts and ends in one notification is used.
     */
    private fun onNotificationReceived(bytes: ByteArray) {
        val hex: String = HexString.bytesToHex(bytes)
        // Screens 0 and 1 collect DD03 frames, screen 2 reads DD04 cell frames
        if(viewModel.mScreenIndex == 0  || viewModel.mScreenIndex == 1) {
            // A DD0300 piece of 38 hex chars or fewer (19 bytes) is not taken as a start and falls
            // to the append branch below.
            if (hex.startsWith("DD0300") && hex.length > 38) {
                viewModel.frameBuffer = ""
                viewModel.frameBuffer = hex
            } else if (!hex.startsWith("DD0400")) {
                // Everything that is not a DD04 frame is appended, including pieces that arrive
                // before any start frame.
                viewModel.frameBuffer += hex
            }
        }else if(viewModel.mScreenIndex == 2){
            if(hex.startsWith("DD0400") && hex.endsWith("77")) {
                // The cell frame is stored as two-character pieces so updateCells can join
                // neighbouring pairs into one value.
                Common.BATTERY_DATA_CELL = Common.splitToNChar(hex, 2)
                updateCells()
            }
        }
        // Parsing starts once the buffer holds at least 33 bytes (66 hex chars), as the highest
        // index read further down is 32. After the first full frame, each later piece re-parses
        // the whole accumulated buffer.
        if (viewModel.frameBuffer.length > 65) {
            // The globals must be set before the parsers run, since getBinaryCodeFromHex and every
            // setter read CHECKBLUETOOTH_DATA_CHAGE_ARRAY, not the buffer.
            Common.BLUETOOTH_DATA_CHAGE = viewModel.frameBuffer
            Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY = Common.splitToNChar(viewModel.frameBuffer, 2)
            getBinaryCodeFromHex()
            updateDashboardValues()
        }
    }

    private fun onNotificationSetupFailure(throwable: Throwable) {
    }

    private fun updateCells() {
        // Reads four cells from pieces 4-5, 6-7, 8-9 and 10-11, so the cell frame needs at least
        // 12 pieces; a zero or unparsed value keeps that cell's previous reading.
        val cell1 = hexaToDecimal(Common.BATTERY_DATA_CELL[4]+Common.BATTERY_DATA_CELL[5])
        if(cell1!=null && cell1>0) {
            viewModel.mValueCell.set(cell1)
        }
        val cell2 = hexaToDecimal(Common.BATTERY_DATA_CELL[6]+Common.BATTERY_DATA_CELL[7])
        if(cell2!=null && cell2>0) {
            viewModel.mValueCell2.set(cell2)
        }
        val cell3 = hexaToDecimal(Common.BATTERY_DATA_CELL[8]+Common.BATTERY_DATA_CELL[9])
        if(cell3!=null && cell3>0) {
            viewModel.mValueCell3.set(cell3)
        }
        val cell4 = hexaToDecimal(Common.BATTERY_DATA_CELL[10]+Common.BATTERY_DATA_CELL[11])
        if(cell4!=null && cell4>0) {
            viewModel.mValueCell4.set(cell4)
        }
    }

    /**
     * setStatus runs after setCurrent, so the status is based on the current of this frame. The
     * time calculations in setCapacityValues run last and read status, current and percentage
     * from this pass.
     */
    private fun updateDashboardValues() {
        setBatteryPercentage()
        setVoltage()
        setCurrent()
        setStatus()
        setTemperature()
        setCycle()
        setCapacityValues()
    }


    private fun getBinaryCodeFromHex() {
        // Pieces 20 and 21 form the warning mask, read as signed.
        val hex = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[20]+Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[21]
        val warningMask = Utlis.convertSignedHexToDecimal(hex).toInt()
        // The message list is initialised on every pass before it is indexed by bit number.
        Common.initWarningMessagesLst()
        // toBinary pads to 16 digits, the reversal puts bit 0 first and the cut drops the last
        // three characters, bits 13 to 15, leaving 13 flags. For mask 5: 0000000000000101,
        // reversed 1010000000000000, cut to 1010000000000.
        viewModel.mBatteryProductionWaringBinary.set(toBinary(
            warningMask,
            16
        ))
        viewModel.mBatteryProductionWaringBinary.set(viewModel.mBatteryProductionWaringBinary.get()!!.reversed())
        viewModel.mBatteryProductionWaringBinary.set(viewModel.mBatteryProductionWaringBinary.get()!!.substring(0,viewModel.mBatteryProductionWaringBinary.get()!!.length-3))
        viewModel.mBatteryProductionWaringArray.clear()
        // Each '1' position is a bit number, so mask 5 gives the list [0, 2].
        for (i in 1..viewModel.mBatteryProductionWaringBinary.get()!!.length) {
            if (viewModel.mBatteryProductionWaringBinary.get()!![i - 1] == '1') viewModel.mBatteryProductionWaringArray.add(
                i - 1
            )
        }
        val batteryWaringArray: List<Int> = viewModel.mBatteryProductionWaringArray
        var warningMessages = ""
        // The captured collection is rebuilt each pass; each set bit's message is looked up by bit
        // number, stored under that key and appended to the label text after " \n ".
        Common.batteryCapturedWarningLst.clear()
        viewModel.batteryCapturedWarningLst.value?.clear()
        for (i in 1..batteryWaringArray.size) {
            Common.batteryCapturedWarningLst[viewModel.mBatteryProductionWaringArray[i-1]] = Common.batteryWarningMessageLst[viewModel.mBatteryProductionWaringArray[i-1]]
            warningMessages+=" \n ${Common.batteryWarningMessageLst[viewModel.mBatteryProductionWaringArray[i-1]]}"
        }
        // The LiveData is handed Common's own collection, so its observers see the same object
        // that the next pass clears and refills.
        viewModel.batteryCapturedWarningLst.value = Common.batteryCapturedWarningLst
        viewModel.mLabelWarningMessageLst.set(warningMessages)
    }

    private fun setCycle(){
        // Pieces 12-13 give the cycle count; a negative or unparsed value keeps the old text.
        val hex = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[12] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[13]
        val cycle = hexaToDecimal(hex)
        if(cycle !=null && cycle >= 0) {
            viewModel.mValueCycles.set(cycle.toString())
        }
    }

    private fun setCapacityValues(){
        // Nominal capacity comes from pieces 10-11 and residual from 8-9.
        val nominal = hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[10] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[11])
        val residual = hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[8] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[9])
        if (residual != null && nominal!=null) {
            viewModel.mValueResidualCapacity.set(residual)
            Timber.e("Residual $residual")
            viewModel.mValueNominalCapacity.set(nominal)
            // Rated capacity is nominal scaled by 0.01, so 10000 gives 100.0; it is the base of
            // all three time estimates.
            val ratedCapacity: Double = 0.01*nominal
            Timber.e(ratedCapacity.toString())
            viewModel.mValueRatedCapacity.set(ratedCapacity)
            Timber.e("Nominal $nominal")
            setTimeToFull()
        }
        // Time to full only updates when both values parse, while time to empty always runs, using
        // the rated capacity left from an earlier frame if this one failed.
        setTimeToEmpty()
    }

    private fun setTimeToEmpty() {
        // Keyed on the status string setStatus wrote earlier in this pass; CHARGING shows --.
        when(viewModel.mValueStatus.get()){
            "DISCHARGING"->{ viewModel.mValueTimeToEmpty.set(calculateTimeToEmptyDischarge()) }
            "STANDBY"->{ viewModel.mValueTimeToEmpty.set(calculateTimeToEmptyStandBy()) }
            else->{ viewModel.mValueTimeToEmpty.set("--") }
        }
    }

    private fun setTimeToFull() {
        // Any status other than CHARGING shows --.
        when(viewModel.mValueStatus.get()){
            "CHARGING"->{viewModel.mValueTimeToFull.set(calculateTimeToFull()) }
           else->{ viewModel.mValueTimeToFull.set("--") }
        }
    }



    private fun calculateTimeToFull(): String {
        return try {

            // Remaining capacity divided by current, both scaled by 0.01: rated 100.0, 40% and raw
            // current 2000 give (100 - 40) / 20 = 3.0 hours, shown as 3H-0M. Any null field throws
            // and yields an empty string.
            val time = ((viewModel.mValueRatedCapacity.get()!!-viewModel.mValueRatedCapacity.get()!!* viewModel.mValueBattery.get()!!.toDouble()*.01)/(viewModel.mCurrent.get()!!.toDouble()*.01))
            Timber.e("Result $time")
            convertHoursToMinutes(time)

        }catch (e : Exception){
            Timber.e("Error $e")
            ""
        }

    }

    private fun convertHoursToMinutes(result: Double): String {

        if (result == 0.0) {
            return "0H-0M"
        }
       // A number whose text has no dot, such as Infinity or NaN, makes substring throw and yields
       // --.
       return try {
             // Splits the number's text at the dot: the integer part gives hours with the sign
             // dropped, the first three decimals give minutes. 333.3333 gives 333 hours and .333 ×
             // 60 = 19.98, rounded to 20, so 333H-20M; -2.5 gives 2H-30M.
             val dotIndex = result.toString().indexOf(".")
           var part:String = result.toString().substring(0,dotIndex)
             var hours = Math.abs(part.toInt());
             part = result.toString().substring(dotIndex)
             val minutes = part.take(4).toFloat()*60
             // A rounded 60 is shown as 59 so minutes never roll over: 1.9999 gives .999 × 60 =
             // 59.94, shown as 1H-59M.
             println("Time To Full or Empty ${Math.abs(hours)}H-${if(minutes.roundToInt()==60){minutes.roundToInt()-1}else minutes.roundToInt()}M")
             return "${Math.abs(hours)}H-${if(minutes.roundToInt()==60){minutes.roundToInt()-1}else minutes.roundToInt()}M"

         }catch (e:Exception){
             "--"
         }

    }

    private fun calculateTimeToEmptyDischarge(): String {
        return try {
            // While discharging the raw current is negative, so the time comes out negative and
            // convertHoursToMinutes drops the sign: rated 100.0, 50% and raw current -2500 give
            // 100 × 0.5 / -25 = -2.0, shown as 2H-0M.
            val time = viewModel.mValueRatedCapacity.get()!! * (viewModel.mValueBattery.get()!! * .01) / (viewModel.mCurrent.get()!! * .01)
                convertHoursToMinutes(time)

        }catch (e : Exception){
            ""
        }
    }
    private fun calculateTimeToEmptyStandBy(): String {
        return try {
            // With no current flowing, remaining capacity is divided by the fixed 0.15: rated
            // 100.0 at 50% gives 333.33 hours, shown as 333H-20M.
            val time = viewModel.mValueRatedCapacity.get()!! * (viewModel.mValueBattery.get()!! * .01) / 0.15
            System.out.println("RESULT$time")
                convertHoursToMinutes(time)
        }catch (e : Exception){
           ""
        }

    }

    private fun setStatus() {
        // Only the sign of the scaled current decides; exactly 0 means STANDBY, which sends time
        // to empty through the fixed divisor.
        if(viewModel.mValueCurrent.get()<0.0){
            viewModel.mValueStatus.set("DISCHARGING")
        }else if(viewModel.mValueCurrent.get()>0.0){
            viewModel.mValueStatus.set("CHARGING")
        }else{
            viewModel.mValueStatus.set("STANDBY")
        }
    }

    private fun setVoltage() {
        // Pieces 4-5 hold voltage in hundredths: 1325 is shown as 13.25 V; zero or unparsed keeps
        // the old text.
        val hex = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[4] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[5]
        val voltageValue = hexaToDecimal(hex)
        if (voltageValue != null) {
            if(voltageValue>0) {
                val voltage = String.format("%.2f", voltageValue * .01)
                viewModel.mValueVoltage.set("$voltage V")
            }
        }
    }

    private fun setCurrent() {
        val hex = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[6] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[7]
        // Read as signed, unlike most fields, so a negative value marks discharging.
        val current = Utlis.convertSignedHexToDecimal(hex)
        Timber.tag("result:::").e(current.toString())
        // mCurrent keeps the raw integer the time estimates use, mValueCurrent the value scaled by
        // 0.01 that setStatus reads: raw -250 gives -2.5.
        viewModel.mCurrent.set(current.toInt())
        viewModel.mValueCurrent.set(current * .01f)
        Timber.tag("MStatus").e(viewModel.mValueCurrent.get().toString())
    }

    private fun setTemperature() {
        // Three temperatures from pieces 27-28, 29-30 and 31-32; only the highest is shown. A raw
        // 2981 becomes 2981 × 0.1 - 273.1 = 25.00 C.
        val cellTemp1 = hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[27] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[28])
        val cellTemp2 = hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[29] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[30])
        val cellTemp3 = hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[31] + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[32])
        val highestTemp = listOf(cellTemp1,cellTemp2,cellTemp3).maxOrNull()
        if (highestTemp != null) {
            if(highestTemp>=0) {
                // Unit 1 and any unknown unit show Celsius with two decimals; unit 2 shows whole
                // Fahrenheit degrees.
                if(viewModel.temperatureUnit.get() == "1"){
                    val tempResult = String.format("%.2f", (highestTemp * .1 - 273.1))
                    viewModel.mValueTemperature.set("$tempResult C")
                }else if(viewModel.temperatureUnit.get() == "2"){
                    val tempResult = String.format(Locale.ROOT, "%.2f", (highestTemp * .1 - 273.1))
                    viewModel.mValueTemperature.set("${convertCelToFah(tempResult.toDouble())} ℉")
                }else{
                    val tempResult = String.format("%.2f", (highestTemp * .1 - 273.1))
                    viewModel.mValueTemperature.set("$tempResult C")
                }

            }
        }
    }
    private fun convertCelToFah(celcius: Double): Int {
       // Rounds to a whole degree before adding 32: 25.0 gives 45 + 32 = 77, while 25.5 gives
       // 45.9, rounded to 46, so 78.
       val result =  (celcius.times(9)/5)
        return Math.round(result.toFloat())+32
    }

    private fun setBatteryPercentage() {
        // The percentage is the single piece 23, not a pair.
        val percent = hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[23])
        if (percent != null && percent>=0) {
            // mValueBattery is what the time estimates read, which is why the percentage is set
            // first in updateDashboardValues.
            viewModel.onBatteryPercentageChange(percent)
            viewModel.mValueBatteryPercentage.set("$percent%")
            viewModel.mValueBattery.set(percent)
        }
    }

    private fun onConnectionFailure(throwable: Throwable) {
        Timber.tag("onConnectionFailure").e("disconnected ble")
        // Scan errors go to handleBleScanException and a dropped link to deviceStatues(false),
        // which may reconnect; any other error is only logged.
        if (throwable is BleScanException) {
            handleBleScanException(throwable)
        } else if(throwable is BleDisconnectedException){
            deviceStatues(false)
            Timber.tag("disconnected").e("disconnected ble")
        }
    }

    private fun onConnectionFinished() {
        Timber.tag("Battery Activity").d("onConnectionFinished")
    }


    /**
     * Screens 0 and 1 request the status frame, screen 1 also re-renders temperature from the last
     * parsed frame, screen 2 requests cell data; any other index only reschedules.
     */
    private val mRunnable  = object : Runnable {
        override fun run()
        {
            when(viewModel.mScreenIndex){
                0->{
                    onWriteRepeat()
                }
                1->{
                    onWriteRepeat()
                    setTemperature()
                }
                2->{
                    onWriteRepeatCells()
                }
            }
            // Reschedules itself every time, so only removeCallbacksAndMessages(null) on
            // repeatHandler stops it.
            repeatHandler.postDelayed(this, 1000)
        }
    }

    /**
     * The first run comes 1 s after the call.
     */
    private fun repeatWrite() {
        if (isBluetoothEnabled()) {
            repeatHandler.postDelayed(mRunnable,1000)
        } else {
            repeatHandler.removeCallbacksAndMessages(null)
        }
    }

    @SuppressLint("CheckResult")
    fun onWriteRepeat() {
        // Each call subscribes once and ignores the write result, so the reply only arrives
        // through the notification stream; the isConnected guard skips writes while the device is
        // not connected.
        if (isConnected()) {
            connectionObservable
                .flatMap { rxBleConnection ->
                    rxBleConnection?.writeCharacteristic(
                        MyApp.getInstance().getCharacteristicWriteUuid(),
                        getInputBytesEverySeconds()!!
                    )!!
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { throwable: Throwable -> onWriteFailure(throwable) }
                )
        }
    }

    @SuppressLint("CheckResult")
    fun onWriteRepeatCells() {
        // Same as onWriteRepeat but sends the cell request, whose reply onNotificationReceived
        // uses while on screen 2.
        if (isConnected()) {
            connectionObservable
                .flatMap { rxBleConnection ->
                    rxBleConnection?.writeCharacteristic(
                        MyApp.getInstance().getCharacteristicWriteUuid(),
                        getVoltageInput()!!
                    )!!
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    {throwable: Throwable -> onWriteFailure(throwable) }
                )
        }
    }

    private fun getInputBytesEverySeconds(): ByteArray? {
        return HexString.hexToBytes("DDA50300FFFD77")
    }
    private fun getHardwareInput(): ByteArray? {
        return HexString.hexToBytes("DDA50500FFFB77")
    }
    private fun getVoltageInput(): ByteArray? {
        return HexString.hexToBytes("DDA50400FFFC77")
    }

    private fun onWriteSuccess() {
        // Only the first write in onWriteClick reports here, so this is where the loop gets
        // started.
        if (isConnected()) {
            deviceStatues(true)
        }
    }

    private fun onWriteFailure(throwable: Throwable) {
    }

    /**
     * False while connect() has not assigned bleDevice, as when Bluetooth was off at the start.
     */
    private fun isConnected(): Boolean {
        return ::bleDevice.isInitialized && bleDevice.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED

    }

    fun handleBleScanException(bleScanException: BleScanException) {
        // Both unavailable and disabled Bluetooth treat the device as disconnected; a scan
        // throttle shows a snack bar with the suggested wait; other reasons are ignored.
        when (bleScanException.reason) {
            BleScanException.BLUETOOTH_NOT_AVAILABLE -> {
                deviceStatues(false)
            }
            BleScanException.BLUETOOTH_DISABLED -> {
                deviceStatues(false)
            }
            BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> {
                viewModel.mSnackMessage.value = String.format(
                    Locale.getDefault(),
                    "Android 7+ does not allow more scans. Try in %d seconds",
                    bleScanException.retryDateSuggestion?.let { secondsTill(it) })
            }
        }
    }

    override fun onBackPressed() {
        // Back shows a confirmation instead of leaving; Yes ends the connection, stops the loop
        // and finishes this activity along with those below it of the same affinity.
        CustomAlertDialog(this, object : CustomAlertDialog.OnButtonClicked {
            override fun onPositiveClicked() {
                triggerDisconnect()
                repeatHandler.removeCallbacksAndMessages(null)
                finishAffinity()
            }

            override fun onNegativeClicked() {
                // do nothing
            }
        }).showAlert(
            this.resources.getString(R.string.alert),
            this.resources.getString(R.string.are_you_sure_want_to_exit),
            true,
            "Yes",
            "No")
    }

    private fun setupViewPager(viewpager: ViewPager2) {
        val adapter = BatteryDashboardStateAdapter(this)
        viewpager.adapter = adapter
        // Swiping is off, so pages change only through the bottom bar.
        viewpager.isUserInputEnabled = false
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Menu items map to pages 3, 0, 2 and 1. False is returned, which tells the bar not to
        // select the item itself, so each branch checks it by hand.
        when (item.itemId) {
            R.id.navigation_bluetooth   ->{viewpager.currentItem = 3
                                            navView.menu.findItem(R.id.navigation_bluetooth).isChecked = true
                                            }
            R.id.navigation_dashboard   ->{viewpager.currentItem = 0
                                            navView.menu.findItem(R.id.navigation_dashboard).isChecked = true}
            R.id.navigation_info        ->{viewpager.currentItem = 2
                                            navView.menu.findItem(R.id.navigation_info).isChecked = true}
            R.id.navigation_setting     ->{viewpager.currentItem = 1
                                            navView.menu.findItem(R.id.navigation_setting).isChecked = true}

        }
        return false
    }

    override fun deviceStatues(isConnected: Boolean) {
        // True with a live connection starts the loop and hides the snack bar and dialog; true
        // without one schedules connect() after 1 s and calls onWriteClick, which does nothing
        // until connected; false shows the dialog, stops the loop, ends the connection and
        // re-subscribes if Bluetooth is on.
        if(isConnected) {
            if(isConnected()) {
                clickableTrue()
                if (snackbar != null && snackbar.isShown) {
                    snackbar.dismiss()
                }
                dialogBluetoothOnOff?.dismiss()
            }else{
                dialogBluetoothOnOff?.dismiss()
                Handler(Looper.getMainLooper()).postDelayed({
                    connect()
                }, 1000)

                onWriteClick()
            }
        }else{
            dialogBluetoothOnOff?.show()
            clickableFalse()
            triggerDisconnect()
            if(isBluetoothEnabled()){
                // Reuses the bleDevice already looked up; a fresh connection is built because the
                // trigger above completed the old one.
                setConnectionObservable()
            }
        }
    }

    private fun triggerDisconnect() {
        // Void has no instance, so null is the only value that can be emitted; takeUntil reacts to
        // any emission.
        disconnectTriggerSubject.onNext(null)
    }

    @SuppressLint("CheckResult")
    private fun prepareConnectionObservable(): Observable<RxBleConnection> {
        // establishConnection(true) asks for auto-connect; the chain ends on the trigger or on
        // activity destroy, and ConnectionSharingAdapter lets every later subscriber share one
        // connection.
        return bleDevice
            .establishConnection(true)
            .takeUntil(disconnectTriggerSubject)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .compose(ConnectionSharingAdapter())
    }

    private fun clickableTrue() {
        viewModel.mIsRunnable.set(true)
        // Pending callbacks are cleared before repeatWrite so repeated calls never leave two
        // mRunnable chains running.
        repeatHandler.removeCallbacksAndMessages(null)
        repeatWrite()
    }

    @SuppressLint("SetTextI18n")
    private fun updateVersion(result: String?) {
        // Strings of 15 chars or fewer are ignored. The first 6 and last 2 hex characters are cut,
        // the rest is turned into text and anything other than letters, digits, space and dot is
        // removed; a 20-char string keeps 12 hex characters, 6 bytes of text.
        if(result!=null && result.length>15){
            var serial = result.substring(6,result.length-2)
            serial = hexToAscii(serial)
            val regex = Regex("[^A-Za-z0-9 .]")
            serial=regex.replace(serial,"")
            viewModel.mValueSerial.set(serial)
        }
    }

    private fun checkLocationSetting() {
        val lm: LocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (gps_enabled) {
            viewModel.mSearchText.set(getString(R.string.location_access_permission_is_required))
            checkPermissionIsEnabled()
        } else
        {
            viewModel.mOnConnect.value = true
        }
    }

    fun checkPermissionIsEnabled(){
        // Without location permission the request is made; with it, discover runs at once.
        if (checkPermission()==false) {
            requestPermission()
        } else {
            discover()
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE
        )
    }

    private fun checkPermission(): Boolean {
        val result: Int = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun discover() {
        if (checkPermission() == false) {
            requestPermission()
        } else {
            // With Bluetooth off, the Bluetooth dialog is dismissed and shown again instead of
            // starting a scan.
            if (isBluetoothEnabled()) {
                viewModel.mStartScan.value = true
            } else {
                this.dialogBluetoothOnOff?.let {
                    it.dismiss()
                    it.show()
                }
            }
        }
    }

    override fun device(device: BluetoothDevice?) {}

    fun disconnectAndLoadMain() {
        // The disconnect is emitted first; one second later the loop is stopped, MainActivity is
        // started and this screen finishes.
        triggerDisconnect()
        Handler(Looper.getMainLooper()).postDelayed( {
            repeatHandler.removeCallbacksAndMessages(null)
            navigateToMainActivity()
        }, 1000)
    }

    private fun navigateToMainActivity() {
        startActivity(
            Intent(
                this@BatteryActivity,
                MainActivity::class.java
            )
        )
        finish()
    }

    fun toBinary(value: Int, len: Int): String {

        // Pads the base-2 text on the left with spaces to len characters, then turns the spaces
        // into zeros: toBinary(5, 16) gives 0000000000000101. Longer values are not cut.
        return String.format("%" + len + "s", value.toString(2)).replace(" ".toRegex(), "0")
    }

    override fun deviceCheckSearching(check: Boolean) {

    }
    /**
     * The log is expected where CommonUtils.getLogFile puts it. The URI authority is the package
     * name plus ".provider", which must match the FileProvider declared for the app. Any failure is only printed.
     */
    private fun shareViaEmail() {
        try {
            val logFile = CommonUtils.getLogFile(this)
            val attachment = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", logFile)
            val body = String.format("Kickass Log %s.", "logs.html")
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("log-recipient@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Debug log file")
            intent.putExtra(Intent.EXTRA_TEXT, body)
            intent.putExtra(Intent.EXTRA_STREAM, attachment)
            intent.type = "text/plain"
            startActivity(Intent.createChooser(intent, "Share your log"))
        }catch (e:Exception){
            println("is exception raises during sending mail $e")
        }
    }


}
