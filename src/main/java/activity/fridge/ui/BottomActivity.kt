/*
 * Runs the fridge dashboard: it connects to one BLE device through RxAndroidBle, polls it, decodes
 * its status frames into BottomViewModel and writes command frames when the user changes a
 * setting. Once services are found and the write characteristic is located, onWriteClick starts
 * notifications and sends a first status request. A successful write calls deviceStatues(true),
 * which starts a main-thread polling loop. Notifications flow through onNotificationReceived into
 * setTempText, which saves the frame's bytes as hex strings on MyApp and stores the status byte in
 * binaryRead. Setting changes come in as LiveData events from the view model; each one rewrites
 * one bit field of binaryRead, rebuilds a full frame from MyApp's fields and writes it on the
 * shared connection.
 */
package activity.fridge.ui

import activity.MainActivity
import activity.base.BaseActivity
import activity.fridge.ui.progress.ProgressFragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.com.kickass.R
import app.com.kickass.databinding.ActivityBottomBinding

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.polidea.rxandroidble.RxBleConnection
import com.polidea.rxandroidble.RxBleDevice
import com.polidea.rxandroidble.exceptions.BleDisconnectedException
import com.polidea.rxandroidble.exceptions.BleScanException
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter
import com.trello.rxlifecycle.android.ActivityEvent

import common.Common
import common.CustomAlertDialog
import common.DialogUtil
import common.HexString
import common.MyApp
import common.SharedPreference

import database.DataBaseHandler

import interfaces.DiscoveryInterface

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/**
 * Receives connection changes through the DiscoveryInterface callback deviceStatues, and
 * bottom-bar taps through onNavigationItemSelected.
 */
class BottomActivity : BaseActivity(), DiscoveryInterface, BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var navView: BottomNavigationView
    private lateinit var viewpager: ViewPager2
    private lateinit var viewModel: BottomViewModel
    private var binding: ActivityBottomBinding? = null
    /**
     * Shown while the link is down or Bluetooth is off; deviceStatues(true) dismisses it once the
     * device is connected.
     */
    private var dialogBluetoothOnOff: Dialog? = null
    /**
     * Binary text of byte 15 of the last valid 19-byte status frame. It stays null until the first
     * such frame arrives, and every setting change returns early while it is null.
     */
    private var binaryRead: String? = null
    private var imm: InputMethodManager? = null
    private var sharedPreference: SharedPreference? = null
    private var dataBaseHandler: DataBaseHandler? = null

    /**
     * The order matters: the view model must exist before observers attach, mFridgeType must be
     * set before setFridgeType reads it, and the connection starts last so every observer is ready
     * before a notification can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bottom)
        viewModel = ViewModelProvider(this).get(BottomViewModel::class.java)
        binding?.viewModel = viewModel
        supportActionBar!!.hide()
        // ProgressFragment covers the pager until mHideProgress emits true, which hides
        // bottom_container.
        supportFragmentManager.beginTransaction().replace(R.id.bottom_container, ProgressFragment())
            .addToBackStack(null).commit()
        navView = binding!!.navView
        navView.setOnNavigationItemSelectedListener(this)
        viewpager = binding!!.bottomViewPager
        // Keeps up to three pages on each side alive, so moving between tabs does not rebuild
        // their fragments.
        viewpager.setOffscreenPageLimit(3)
        setupViewPager(viewpager)
        dialogBluetoothOnOff = DialogUtil.makeDialog(R.layout.dialog_bottom, this, false, true)
        sharedPreference = SharedPreference(this)
        // The renamed label is looked up with the stored fridge name as the key.
        viewModel.bleDeviceRenamed.set(sharedPreference!!.getBLEChangedDeviceName(MyApp.getInstance().fridgeName))
        viewModel.mDeviceName.set(MyApp.getInstance().fridgeName)
        setObservers()
        // Without this extra the value is null; setFridgeType then matches neither case and
        // mIsDual keeps its default.
        viewModel.mFridgeType.set(intent.getStringExtra("INTENT_KEY_DEVICE_TYPE"))
        setFridgeType()
        declaringViews()
        // Polling starts only after deviceStatues(true), so any stale loop is cleared before the
        // connection starts.
        clickableFalse()
        checkBluetoothAndConnect()
    }

    private fun setupViewPager(viewPager: ViewPager2) {
        val adapter = DashboardStateAdapter(this)
        viewPager.setAdapter(adapter)
        // With swiping turned off, the page changes only through onNavigationItemSelected.
        viewPager.setUserInputEnabled(false)
    }

    /**
     * Stops polling by clearing both handlers; mIsRunnable is left as it is.
     */
    internal fun clickableFalse() {
        repeatHandler.removeCallbacksAndMessages(null)
        repeatHandler2.removeCallbacksAndMessages(null)
    }

    /**
     * mIsRunnable also gates the graph tab in navigateToGraphFragment.
     */
    private fun clickableTrue() {
        viewModel.mIsRunnable.set(true)
        repeatHandler.removeCallbacksAndMessages(null)
        repeatHandler2.removeCallbacksAndMessages(null)
        repeatWrite()
    }

    /**
     * Every observer is bound to this activity's lifecycle. Boolean events act only on true, and
     * string events ignore null or blank values.
     */
    private fun setObservers() {
        viewModel.mDisconnectAndConnect.observe(this) {
            if (it)
                disconnectAndConnect()
        }
        viewModel.mWriteData.observe(this) {
            if (it) {
                println("WriteDataClick")
                writeData()
            }
        }
        viewModel.mOnClickPower.observe(this) {
            if (!it.isNullOrBlank())
                powerOnOff(it)
        }
        viewModel.mOnClickPowerBin.observe(this) {
            // The pair is (status, bin): "RIGHT_BIN" selects the right bin, and any other bin
            // value is treated as the left bin.
            binOnOff(it.first, it.second)
        }
        viewModel.mOnclickBattery.observe(this) {
            if (!it.isNullOrBlank())
                batteryControlOnclick(it)
        }
        viewModel.mOnclickCooling.observe(this) {
            if (!it.isNullOrBlank())
                coolingControl(it)
        }
        viewModel.mHideProgress.observe(this) {
            if (it)
                binding?.bottomContainer?.setVisibility(View.GONE)
        }
        viewModel.mOnclickTemperature.observe(this) {
            if (!it.isNullOrBlank())
                temperatureUnitClick(it)
        }
        viewModel.mSnackMessage.observe(this) {
            if (!it.isNullOrBlank())
                showSnackBar(binding?.root, it)
        }
    }

    private fun declaringViews() {
        dataBaseHandler = DataBaseHandler(this)
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        viewModel.mDeviceName.set(MyApp.getInstance().fridgeName)
    }

    /**
     * connect is the only place bleDevice is assigned. When Bluetooth is off here, bleDevice stays
     * null, isConnected reports false, and triggerDisconnect has no connection to end.
     */
    private fun checkBluetoothAndConnect() {
        if (isBluetoothEnabled) {
            connect()
        } else {
            clickableFalse()
            triggerDisconnect()
        }
    }

    /**
     * Only these two values change mIsDual; any other string leaves it unchanged.
     */
    private fun setFridgeType() {
        when (viewModel.mFridgeType.get()) {
            "INTENT_VALUE_SINGLE" -> {
                viewModel.mIsDual.set(false)
            }
            "INTENT_VALUE_DUAL" -> {
                viewModel.mIsDual.set(true)
            }
        }
    }

    /**
     * Handles every change of link state. On true with the device connected, it resets graph
     * state, restarts polling and clears the snackbar and dialog; on true without a connection, it
     * opens a new one. On false, it shows the dialog, clears the graph, stops polling and ends the
     * current connection, then reconnects at once if Bluetooth is still on.
     */
    override fun deviceStatues(value: Boolean) {
        if (value) {
            Log.e("isConnected", "deviceStatues ble" + isConnected())
            if (isConnected()) {
                Log.e("isConnected", "deviceStatues ble" + isConnected())
                updateGraphDetails(value)
                clickableTrue()
                if(snackbar!=null) {
                    if(snackbar!!.isShown){
                        snackbar!!.dismiss()
                    }
                }
                dialogBluetoothOnOff?.dismiss()
            } else {
                // onWriteSuccess calls this only while connected, so this branch is reached only
                // through other callers.
                setConnectionObservable()
            }
        } else {
            dialogBluetoothOnOff?.show()
            updateGraphDetails(value)
            viewModel.graphdatalist.clear()
            clickableFalse()
            // The disconnect signal must go out before the new connection is prepared.
            // PublishSubject delivers only to current subscribers, so the takeUntil of the
            // connection built next does not see this signal.
            triggerDisconnect()
            if (isBluetoothEnabled) {
                setConnectionObservable()
            }
        }
    }

    /**
     * On true the counter goes back to 0, so gettingBoardData numbers the next graph frames from 1
     * again.
     */
    private fun updateGraphDetails(status: Boolean) {
        if (status) {
            viewModel.countValue = 0
            viewModel.graphdatalist.clear()
        } else {
            viewModel.graphdatalist.clear()
            clearGraphValues()
        }
    }

    private fun clearGraphValues() {
    }

    /**
     * Both handlers run on the main looper. repeatHandler drives repeatWrite, while repeatHandler2
     * is only ever cleared.
     */
    private val repeatHandler = Handler(Looper.getMainLooper())
    private val repeatHandler2 = Handler(Looper.getMainLooper())

    /**
     * Runs after status writes from onWriteClick and after command writes. deviceStatues(true)
     * then calls clickableTrue, so each of these writes restarts the polling timer; polling writes
     * from onWriteRepeat do not call this.
     */
    private fun onWriteSuccess() {
        Log.e("onWriteSuccess", "onWriteSuccess ble" + isConnected())
        if (isConnected()) {
            deviceStatues(true)
        }
    }

    /**
     * Only logs; nothing is retried, and polling goes on as before.
     */
    fun onWriteFailure(throwable: Throwable) {
        Log.e("Bottom Activity", "onWriteFailure ble" + isConnected() + throwable.message)
    }

    /**
     * Replaced on every setConnectionObservable call. All write and notification chains flatMap on
     * this one shared observable, so they reuse the current connection.
     */
    private var connectionObservable: Observable<RxBleConnection>? = null
    /**
     * Carries no value; onNext(null) is only a signal to takeUntil.
     */
    private val disconnectTriggerSubject = PublishSubject.create<Void>()
    private var bleDevice: RxBleDevice? = null
    /**
     * The last frame built by writeData or writeDataBinPower, as hex text.
     */
    private var finalBluetoothData = ""
    /**
     * A null device counts as disconnected; only the CONNECTED state returns true.
     */
    private fun isConnected(): Boolean {
        if (bleDevice == null) return false
        return bleDevice!!.getConnectionState() === RxBleConnection.RxBleConnectionState.CONNECTED
    }

    internal fun triggerDisconnect() {
        disconnectTriggerSubject.onNext(null)
    }

    /**
     * Sends each failure down one path: scan errors go to handleBleScanException, a dropped link
     * goes to deviceStatues(false), and any other error shows loading and reconnects at once, with
     * no delay between attempts.
     */
    private fun onConnectionFailure(throwable: Throwable) {
        Log.e("onConnectionFailure" , "disconnected ble")
        if (throwable is BleScanException) {
            Log.e("BleScanException" , "disconnected ble")
            handleBleScanException(throwable)
        } else if (throwable is BleDisconnectedException) {
            deviceStatues(false)
            Log.e("disconnected" , "disconnected ble")
        } else {
            Log.e("setConnectionObservable" , "disconnected ble")
            viewModel.mIsSettingLoading.set(true)
            setConnectionObservable()
        }
    }

    /**
     * Only BLUETOOTH_NOT_AVAILABLE and BLUETOOTH_DISABLED change the link state. Every reason,
     * those two included, ends in a log entry only; the text never reaches the screen.
     */
    fun handleBleScanException(bleScanException: BleScanException) {
        val text: String
        when (bleScanException.reason) {
            BleScanException.BLUETOOTH_NOT_AVAILABLE -> {
                text = "Bluetooth is not available"
                deviceStatues(false)
            }
            BleScanException.BLUETOOTH_DISABLED -> {
                text = "Please Turn On the Bluetooth"
                deviceStatues(false)
            }
            BleScanException.LOCATION_PERMISSION_MISSING -> text = "Location access permission is required."
            BleScanException.LOCATION_SERVICES_DISABLED -> text = "Location services needs to be enabled"
            BleScanException.SCAN_FAILED_ALREADY_STARTED -> text = "Scan with the same filters is already started"
            BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> text = "Failed to register application for bluetooth scan"
            BleScanException.SCAN_FAILED_INTERNAL_ERROR -> text = "Scan failed due to internal error"
            BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED -> text = "Scan with specified parameters is not supported"
            BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> text = "Scan cannot start due to limited hardware resources"
            BleScanException.UNKNOWN_ERROR_CODE, BleScanException.BLUETOOTH_CANNOT_START -> text = "Unable to start scanning"
            // Scan throttled by the system
            BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> text = String.format(
                Locale.getDefault(),
                "Android 7+ does not allow more scans. Try in %d seconds",
                bleScanException.retryDateSuggestion?.let { secondsTill(it) }
            )
            else -> text = "Unable to start scanning"
        }
        // The text is used only as the log message.
        Log.w("EXCEPTION", text, bleScanException)
    }

    /**
     * Passed to requestPermissions in requestPermission.
     */
    private val PERMISSION_REQUEST_CODE: Int = 200

    /**
     * Runs when the connection chain completes, for example after takeUntil fires or once the
     * activity reaches DESTROY.
     */
    private fun onConnectionFinished() {
        Log.d("Bottom Activity", "onConnectionFinished")
    }


    /**
     * The device is looked up by the address kept in MyApp.
     */
    private fun connect() {
        bleDevice = MyApp.getRxBleClient(this).getBleDevice(MyApp.getInstance().deviceAddress)
        setConnectionObservable()
    }

    /**
     * Calling dismiss then show makes the dialog visible again whether or not it was already
     * showing. No reconnect is attempted here.
     */
    override fun onResume() {
        super.onResume()
        Log.e("onResume4", "onResume")
        if (!isBluetoothEnabled) {
            Log.e("onResume3", "onResume")
            if (dialogBluetoothOnOff != null) {
                Log.e("onResume2", "onResume")
                dialogBluetoothOnOff!!.dismiss()
                dialogBluetoothOnOff!!.show()
            }
        }
    }

    /**
     * Builds a connection, discovers services and looks up the write characteristic, then calls
     * onWriteClick once on the main thread. If the characteristic cannot be found, the error
     * reaches onConnectionFailure, whose last branch reconnects. When bleDevice is null the whole
     * chain is null and nothing happens.
     */
    internal fun setConnectionObservable() {

        connectionObservable = prepareConnectionObservable()
        connectionObservable
            ?.flatMap { rxBleConnection ->
                rxBleConnection.discoverServices()
            }?.flatMap { rxBleDeviceServices ->
                rxBleDeviceServices.getCharacteristic(
                    MyApp.getInstance().characteristicWriteUuid
                )
            }?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                Log.i(this.javaClass.simpleName, "Hey, connection has been subscribed!")
            }
            ?.subscribe(
                {
                    // Runs once per established connection; it starts notifications and sends the
                    // first status request.
                    onWriteClick()
                    Log.i(this.javaClass.simpleName, "Hey, connection has been established!")
                },
                { e -> onConnectionFailure(e) },
                { onConnectionFinished() })
    }

    /**
     * establishConnection(true) uses auto-connect. The chain ends when triggerDisconnect fires or
     * at activity DESTROY, and ConnectionSharingAdapter lets every later flatMap share this single
     * connection.
     */
    private fun prepareConnectionObservable(): Observable<RxBleConnection>? =
        bleDevice
            ?.establishConnection(true)
            ?.takeUntil(disconnectTriggerSubject)
            ?.compose(bindUntilEvent(ActivityEvent.DESTROY))
            ?.compose(ConnectionSharingAdapter())

    /**
     * If connected, it clears loading, sets up notifications, then writes the status request; that
     * write's success leads to deviceStatues(true), which starts polling. If not connected, it
     * only shows loading.
     */
    fun onWriteClick() {
        if (isConnected()) {
            viewModel.mIsSettingLoading.set(false)
            onNotifyClick()
            connectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(MyApp.getInstance().characteristicWriteUuid, inputBytesEverySeconds)
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onWriteSuccess() }) { throwable ->
                    onWriteFailure(
                        throwable
                    )
                }
        } else {
            viewModel.mIsSettingLoading.set(true)
        }
    }

    /**
     * The polling status write. Success only logs, so the loop keeps its own timing and is not
     * restarted.
     */
    fun onWriteRepeat() {
        if (isConnected()) {
            println("WriteCLCF")
            connectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        MyApp.getInstance().characteristicWriteUuid,
                        inputBytesEverySeconds
                    )
                }
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    {
                        Log.e("writeSuccess", "WriteSuccess")
                    }
                ) { throwable ->
                    onWriteFailure(
                        throwable
                    )
                }
        }
    }

    /**
     * The write is posted one second later on a new Handler, so clearing repeatHandler does not
     * cancel it. The connection is checked only when the write is scheduled, not when it runs.
     */
    fun onWriteGrapRepeat() {
        println("WriteGrap")
        if (isConnected())
            Handler(Looper.getMainLooper()).postDelayed({
                connectionObservable
                    ?.flatMap { rxBleConnection ->
                        rxBleConnection.writeCharacteristic(
                            MyApp.getInstance().characteristicWriteUuid,
                            getGraphRequestBytes()
                        )
                    }
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        {
                            Log.e("writeSuccessGrap", "WriteSuccessGrap")
                        }
                    ) { throwable ->
                        onWriteFailure(
                            throwable
                        )
                    }
            }, 1000)
    }


    /**
     * Polls the device on a self-reposting main-thread runnable. The interval is read again on
     * each run, so switching pollMode changes the rate on the next tick. Any mode other than
     * 1 or 2 only reposts. clickableFalse and clickableTrue clear the handler first, so only one
     * loop runs at a time.
     */
    private fun repeatWrite() {
        // With Bluetooth off, no loop is scheduled at all.
        if (isBluetoothEnabled) {
            repeatHandler.postDelayed(object : Runnable {
                override fun run() {
                    when (viewModel.pollMode) {
                        1 -> {
                            onWriteRepeat()
                        }
                        2 -> {
                            onWriteGrapRepeat()
                        }
                    }
                    Log.e("repeatWrite", "repeatWrite")
                    repeatHandler.postDelayed(this, delayMethod)
                }
            }, delayMethod)
        } else {
            repeatHandler.removeCallbacksAndMessages(null)
        }

    }

    /**
     * 1 s in status mode (pollMode 1), 5 s otherwise.
     */
    val delayMethod: Long
        get() = if (viewModel.pollMode == 1) 1000 else 5000

    /**
     * Writes the frame cached in MyApp.finalBlueToothValue; callers must have built it first.
     * Success restarts polling through onWriteSuccess.
     */
    fun onWriteClickChangeData() {
        if (isConnected()) {
            connectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        MyApp.getInstance().characteristicWriteUuid,
                        inputBytes
                    )
                }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onWriteSuccess() }) { throwable ->
                    onWriteFailure(
                        throwable
                    )
                }
        }
    }

    /**
     * Rebuilt on each access from MyApp's verification code and Common's check word, so the
     * current values are always used. getGraphRequestBytes differs only in the byte after the
     * verification code and in the source of the check word.
     */
    private val inputBytesEverySeconds: ByteArray
        private get() = HexString.hexToBytes(
            "6809FFFFFF"
                    + MyApp.getInstance().popupVerificationcode
                    + "0A"
                    + Common.getCheckword() + "EC"
        )

    private fun getGraphRequestBytes(): ByteArray {
        return HexString.hexToBytes(
            "6809FFFFFF"
                    + MyApp.getInstance().popupVerificationcode
                    + "0C"
                    + Common.getGraphCheckWord() + "EC"
        )
    }

    /**
     * Reads whatever writeData or writeDataBinPower stored last.
     */
    private val inputBytes: ByteArray
        private get() {
            return HexString.hexToBytes(MyApp.getInstance().finalBlueToothValue)
        }

    /**
     * Sets up notifications on the shared connection, then flattens the inner observable, so each
     * notification's bytes reach onNotificationReceived on the main thread. Every call adds
     * another subscription.
     */
    fun onNotifyClick() {
        if (isConnected()) {
            connectionObservable
                ?.flatMap { rxBleConnection ->
                    rxBleConnection.setupNotification(MyApp.getInstance().characteristicReadNotifyUuid)
                }
                ?.doOnNext { runOnUiThread { notificationHasBeenSetUp() } }
                ?.flatMap { notificationObservable -> notificationObservable }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ bytes ->
                    onNotificationReceived(bytes)
                }) { throwable -> onNotificationSetupFailure(throwable) }
        }
    }

    /**
     * Any parsing exception is printed and dropped, so one bad notification does not stop later
     * ones.
     */
    private fun onNotificationReceived(bytes: ByteArray) {
        try {
            // Graph chunks are reassembled only while pollMode is 2, the graph mode that
            // repeatWrite polls every 5 s.
            val hex: String = HexString.bytesToHex(bytes)!!
            Log.e("hex code", hex)
            if (viewModel.pollMode == 2) {
                gettingBoardData(hex)
            }
            // Overwritten by every notification, graph chunks included; each reader checks the
            // size and the markers again.
            Common.BLUETOOTH_DATA_CHAGE = hex
            Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY = Common.splitToNChar(hex, 2)
            // A status frame is 19 bytes, that is 38 hex characters, with "68" first and "EC"
            // last. The UI is updated only while mCountHandlerStop is true.
            if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.size == 19) {
                if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[0] == "68" && Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[18] == "EC") {
                    if (viewModel.mCountHandlerStop.get())
                        setTempText()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the voltage as byte 13's value, a dot and byte 14's value, so the bytes 0C and 05
     * become "12.5 V".
     */
    private fun setTempText() {
        if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.size == 19) {
            if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[0] == "68" && Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[18] == "EC") {
                // Saved even when the frame's later fields are used only under the 8-character
                // check below.
                binaryRead = convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[15])
                viewModel.mBinVoltage.set(
                    hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[13]).toString() + "." + hexaToDecimal(
                        Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[14]
                    ) + " V"
                )
                val battery: String
                val cooling: String
                val power: String
                val unit: String
                // Status byte bits: [1,3) cooling, [3,5) power, [5] temperature unit, [6,8) battery protection
                if (binaryRead != null && binaryRead!!.length == 8) {
                    battery = binaryRead!!.substring(6, 8)
                    unit = java.lang.String.valueOf(binaryRead!![5])
                    power = binaryRead!!.substring(3, 5)
                    cooling = binaryRead!!.substring(1, 3)
                    // The unit goes first because checkTempUnit also fills in the bin
                    // temperatures, which depend on it.
                    checkTempUnit(unit)
                    batteryControl(battery)
                    coolingControlCheck(cooling)
                } else {
                    unit = ""
                    power = ""
                    battery = ""
                    cooling = ""
                }
                // MyApp keeps a copy of the frame, and writeData rebuilds its outgoing frame from
                // these fields. Bytes 5 to 7 are not stored here; writeData uses the
                // verificationcode fields in their place.
                MyApp.getInstance().tempUnit = unit
                MyApp.getInstance().header = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[0]
                MyApp.getInstance().length = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[1]
                MyApp.getInstance().fridgeType = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[2]
                MyApp.getInstance().addresscodeone = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[3]
                MyApp.getInstance().addresscodetwo = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[4]
                MyApp.getInstance().controlcode = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[8]
                MyApp.getInstance().rightbincurrenttemp = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[9]
                MyApp.getInstance().leftbincurrenttemp = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[10]
                MyApp.getInstance().rightcurrenttemp = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[11]
                MyApp.getInstance().leftcurrenttemp = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[12]
                MyApp.getInstance().voltageone = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[13]
                MyApp.getInstance().voltagetwo = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[14]
                MyApp.getInstance().binaryvalue = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[15]
                MyApp.getInstance().datadomain = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[16]
                MyApp.getInstance().checkword = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[17]
                MyApp.getInstance().tail = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[18]
                // Power is handled last because onoffCheck reads MyApp.fridgeType, which is set
                // just above. When the status byte is not 8 characters, the empty power value
                // matches no branch.
                onoffCheck(power)
            }
        }
    }

    /**
     * Unit "0" sets the Celsius flag, and any other value sets the Fahrenheit flag. Byte 10 feeds
     * the left display and byte 9 the right one. Char(8451) and Char(8457) are the Unicode
     * degree-Celsius and degree-Fahrenheit signs. For E6 or E7, error text is shown, but the
     * setpoint is still refreshed.
     */
    private fun checkTempUnit(unit: String) {
        MyApp.getInstance().gettingTempUnit = unit

        if (unit.equals("0", ignoreCase = true)) {
            viewModel.mIsCelsius.set(true)
        } else {
            viewModel.mIsFahrenheit.set(true)
        }

        println("DataChange" + Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY)

        // Left Bin Temperature Setting
        if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[10].equals("E6", ignoreCase = true)) {
            viewModel.mLeftBinTempDisplay.set("Error 6")
            setLeftBinTemperature(unit)
        } else if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[10].equals("E7", ignoreCase = true)) {
            viewModel.mLeftBinTempDisplay.set("Error 7")
            setLeftBinTemperature(unit)
        } else if (unit.equals("0", ignoreCase = true)) {
            viewModel.mLeftBinTempDisplay.set(
                hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[10]) + Char(
                    8451
                )
            )
            setLeftBinTemperature(unit)
        } else if (unit.equals("1", ignoreCase = true)) {
            viewModel.mLeftBinTempDisplay.set(
                convertCelsiusToFahrenheit(
                    hexaToDecimalTemp(
                        Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[10]
                    ).toInt()
                ).toString() + Char(8457)
            )
            setLeftBinTemperature(unit)
        }

        // On a single fridge the right-bin fields are never touched.
        if (viewModel.mIsDual.get()) {
            // Right Bin Temperature Setting
            if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[9].equals("E6", ignoreCase = true)) {
                viewModel.mRightBinTempDisplay.set("Error 6")
                setRightBinTemperature(unit)
            } else if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[9].equals("E7", ignoreCase = true)) {
                viewModel.mRightBinTempDisplay.set("Error 7")
                setRightBinTemperature(unit)
            } else {
                // Here the setpoint is refreshed even when the unit matches neither branch below;
                // only the display then stays unchanged.
                setRightBinTemperature(unit)
                if (unit.equals("0", ignoreCase = true)) {
                    viewModel.mRightBinTempDisplay.set(
                        hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[9]) + Char(
                            8451
                        )
                    )
                } else if (unit.equals("1", ignoreCase = true)) {
                    viewModel.mRightBinTempDisplay.set(
                        convertCelsiusToFahrenheit(
                            hexaToDecimalTemp(
                                Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[9]
                            ).toInt()
                        ).toString() + Char(8457)
                    )
                }
            }
        }

    }

    /**
     * Reads byte 12. A unit other than "0" or "1" updates the bar but leaves mLeftBinTemp
     * unchanged.
     */
    private fun setLeftBinTemperature(unit: String?) {
        // The bar value is the setpoint in °C plus 22 (the byte less 50), so 0x3C (10 °C) gives 32.
        viewModel.mLeftTemp.set((hexaToDecimalLong(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[12]) - 50 + 22).toInt())
        if (unit.equals("0", true)) {
            viewModel.mLeftBinTemp.set(
                hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[12]) + Char(
                    8451
                )
            )
        } else if (unit.equals("1", true)) {
            viewModel.mLeftBinTemp.set(
                convertCelsiusToFahrenheit(
                    hexaToDecimalTemp(
                        Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[12]
                    ).toInt()
                ).toString() + Char(8457)
            )
        }
    }

    /**
     * Mirrors setLeftBinTemperature, reading byte 11 and using the same offset for the bar.
     */
    private fun setRightBinTemperature(unit: String?) {
        viewModel.mRightTemp.set((hexaToDecimalLong(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[11]) - 50 + 22).toInt())
        if (unit.equals("0", true)) {
            viewModel.mRightBinTemp.set(
                hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[11]) + Char(
                    8451
                )
            )
        } else if (unit.equals("1", true)) {
            viewModel.mRightBinTemp.set(
                convertCelsiusToFahrenheit(
                    hexaToDecimalTemp(
                        Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY[11]
                    ).toInt()
                ).toString() + Char(8457)
            )
        }
    }

    /**
     * Reads the two-bit battery field; "11" or an empty string leaves every battery value
     * unchanged.
     */
    private fun batteryControl(battery: String) {
        when (battery) {
            "00" -> {
                viewModel.mBatteryProtection.set("Low")
                viewModel.mIsBatteryLow.set(true)
            }
            "01" -> {
                viewModel.mBatteryProtection.set("Medium")
                viewModel.mIsBatteryMedium.set(true)
            }
            "10" -> {
                viewModel.mBatteryProtection.set("High")
                viewModel.mIsBatteryHigh.set(true)
            }
        }
    }

    /**
     * Reads the two-bit cooling field; "11" or an empty string leaves every cooling value
     * unchanged.
     */
    private fun coolingControlCheck(cooling: String) {
        if (cooling.equals("00", true)) {
            viewModel.mCoolingSpeed.set("Economy")
            viewModel.mIsCoolingEconomy.set(true)
        } else if (cooling.equals("01", true)) {
            viewModel.mCoolingSpeed.set("Normal")
            viewModel.mIsCoolingNormal.set(true)
        } else if (cooling.equals("10", true)) {
            viewModel.mCoolingSpeed.set("Fast")
            viewModel.mIsCoolingFast.set(true)
        }
    }

    /**
     * Rebuilds a full 19-byte frame from MyApp's fields and writes it. The check word is the sum
     * of the byte values from the length byte through the fixed "01" byte; the header and tail are
     * left out. Only the last two hex digits are kept, so a sum of 0x2A5 gives "a5".
     */
    private fun writeData() {

        val checkword: Int = hexaToDecimal(MyApp.getInstance().length) +
                hexaToDecimal(MyApp.getInstance().fridgeType) +
                hexaToDecimal(MyApp.getInstance().addresscodeone) +
                hexaToDecimal(MyApp.getInstance().addresscodetwo) +
                hexaToDecimal(MyApp.getInstance().verificationcodeone) +
                hexaToDecimal(MyApp.getInstance().verificationcodetwo) +
                hexaToDecimal(MyApp.getInstance().verificationcodethree) +
                hexaToDecimal("0B") +
                hexaToDecimal("00") +
                hexaToDecimal("00") +
                hexaToDecimal(MyApp.getInstance().rightcurrenttemp) +
                hexaToDecimal(MyApp.getInstance().leftcurrenttemp) +
                hexaToDecimal("00") +
                hexaToDecimal("00") +
                hexaToDecimal(MyApp.getInstance().binaryvalue) +
                hexaToDecimal("01")

        // Integer.toString in base 16 gives lowercase digits, and those go into the frame as they
        // are.
        val checkwordvalue: String = Integer.toString(checkword, 16)
        var lowByte: String =
            checkwordvalue[checkwordvalue.length - 2].toString() + "" + checkwordvalue[checkwordvalue.length - 1]

        // The layout matches the received frame: bytes 8 to 10 are fixed, the setpoints are copied
        // back, bytes 13 and 14 become zero, byte 15 is the new status byte, and byte 16 is "01".
        finalBluetoothData = MyApp.getInstance().header +
                MyApp.getInstance().length +
                MyApp.getInstance().fridgeType +
                MyApp.getInstance().addresscodeone +
                MyApp.getInstance().addresscodetwo +
                MyApp.getInstance().verificationcodeone +
                MyApp.getInstance().verificationcodetwo +
                MyApp.getInstance().verificationcodethree +
                "0B0000" +
                MyApp.getInstance().rightcurrenttemp +
                MyApp.getInstance().leftcurrenttemp +
                "0000" +
                MyApp.getInstance().binaryvalue +
                "01" +
                lowByte +
                MyApp.getInstance().tail

        // Saved to MyApp first, because onWriteClickChangeData reads the frame back from there
        // through inputBytes.
        MyApp.getInstance().finalBlueToothValue = finalBluetoothData
        onWriteClickChangeData()
        Log.d("writeData 6666", finalBluetoothData)
    }

    /**
     * Builds a shorter frame: header, length, id, two address bytes, three verification bytes,
     * "0E", the bin byte, check word and tail, 12 bytes in all. As in writeData, the check word is
     * the low byte of the sum of every byte between the header and the check word.
     */
    internal fun writeDataBinPower() {
        val frameLength = "0A"
        val idCode = "FF"
        val checkWord: Int = hexaToDecimal(frameLength) +
                hexaToDecimal(idCode) +
                hexaToDecimal(MyApp.getInstance().addresscodeone) +
                hexaToDecimal(MyApp.getInstance().addresscodetwo) +
                hexaToDecimal(MyApp.getInstance().verificationcodeone) +
                hexaToDecimal(MyApp.getInstance().verificationcodetwo) +
                hexaToDecimal(MyApp.getInstance().verificationcodethree) +
                hexaToDecimal("0E") +
                hexaToDecimal(MyApp.getInstance().checkBinONOFF)

        val checkwordvalue: String = Integer.toString(checkWord, 16)
        val lowByte: String =
            checkwordvalue[checkwordvalue.length - 2].toString() + "" + checkwordvalue[checkwordvalue.length - 1]
        println("finalll555" + checkWord)
        println("finalll555hexa" + checkwordvalue)
        println("finalll555" + lowByte)

        finalBluetoothData = "68" +
                frameLength +
                idCode +
                MyApp.getInstance().addresscodeone +
                MyApp.getInstance().addresscodetwo +
                MyApp.getInstance().verificationcodeone +
                MyApp.getInstance().verificationcodetwo +
                MyApp.getInstance().verificationcodethree +
                "0E" +
                MyApp.getInstance().checkBinONOFF +
                lowByte +
                MyApp.getInstance().tail
        Log.d("gettingfinalvalue", finalBluetoothData)
        MyApp.getInstance().finalBlueToothValue = finalBluetoothData
        onWriteClickChangeData()
        Log.d("8888 inputchecklast", finalBluetoothData)
    }

    /**
     * Every branch dismisses fragmentDialog. mPowerOn is set to true whenever status is true,
     * except on a dual fridge with secondary set while mIsRunnable is already true.
     */
    override fun onMakeFragmentInteraction(status: Boolean, secondary: Boolean) {
        super.onMakeFragmentInteraction(status, secondary)
        if (viewModel.mIsDual.get()) {
            if (secondary) {
                if (status) {
                    if (viewModel.mIsRunnable.get()) {
                        fragmentDialog.dismiss()
                    } else {
                        viewModel.mPowerOn.setValue(true)
                        fragmentDialog.dismiss()
                    }
                } else
                    fragmentDialog.dismiss()
            } else {
                if (status) {
                    viewModel.mPowerOn.setValue(true)
                    fragmentDialog.dismiss()
                } else {
                    fragmentDialog.dismiss()
                }
            }
        } else {
            if (status) {
                viewModel.mPowerOn.setValue(true)
                fragmentDialog.dismiss()
            } else {
                fragmentDialog.dismiss()
            }
        }
    }

    private fun powerOnOff(onoff: String) {
        clickedONOFF(onoff)
    }


    private fun clickedONOFF(onoff: String) {
        // mClickedItem picks which bit field getWriteDateBineary replaces, so it must be set
        // before that call.
        viewModel.mClickedItem.set("CLICKED_POWER")
        turnOffBoard(onoff)
    }

    /**
     * If the chosen bin is running, it can be switched off only when both bins are running, and
     * only after a confirmation dialog handled by PowerOffAlertListener. If the bin is not
     * running, a bin power frame with checkBinONOFF set to "00" is written at once.
     */
    private fun binOnOff(status: String, bin: String) {
        // The power frame is built from the last status frame, so nothing is written before one.
        if (binaryRead == null) return
        if (bin == "RIGHT_BIN") {
            if (viewModel.mIsRightRunnable.get()) {
                if (checkBinStatus())
                    showAlertPowerOff(bin)
            } else {
                MyApp.getInstance().checkBinONOFF = "00"
                writeDataBinPower()
            }
        } else {
            if (viewModel.mIsLeftRunnable.get()) {
                if (checkBinStatus())
                    showAlertPowerOff(bin)
            } else {
                MyApp.getInstance().checkBinONOFF = "00"
                writeDataBinPower()
            }
        }
    }

    /**
     * Only the bin name and this activity are handed to the listener; the answer is handled there.
     */
    private fun showAlertPowerOff(bin: String) {
        CustomAlertDialog(this,PowerOffAlertListener(bin,this)).showAlert(
            resources.getString(R.string.alert),
            resources.getString(R.string.do_you_want_to_turn_off),
            true, null, null
        )
    }

    /**
     * Returns true only when both bins are running. Otherwise it shows an information alert and
     * returns false, so the only running bin cannot be switched off.
     */
    private fun checkBinStatus(): Boolean {
        if(viewModel.mIsLeftRunnable.get() && viewModel.mIsRightRunnable.get())
            return true
        else CustomAlertDialog(this).showAlert(resources.getString(R.string.alert), "Both Bins cannot be turned off!",
            false, null, null
        )
        return false
    }

    private fun turnOffBoard(onoff: String) {
        // The new status byte is built from the last received binaryRead. Nothing is written while
        // no status frame has arrived yet, and the byte can be stale if the device changed in the
        // meantime.
        MyApp.getInstance().binaryvalue = getWriteDateBineary(binaryRead ?: return, onoff)
        // The power flags below are set straight after the write, before the device replies. The
        // next status frame's onoffCheck then replaces them with the device's real state.
        writeData()
        // Only "01" counts as on; any other value takes the off branch.
        if (onoff == "01") {
            viewModel.mIsPower.set(true)
            viewModel.mIsPowerOn.set(true)
            viewModel.mFanStatus.set("FAN_RUN")
        } else {
            viewModel.mIsPower.set(false)
            viewModel.mIsPowerOff.set(true)
            viewModel.mFanStatus.set("FAN_OFF")
            viewModel.mFanLeftStatus.set("FAN_OFF")
            viewModel.mFanRightStatus.set("FAN_OFF")
            setTemperatureOffValues()
        }
    }

    private fun setTemperatureOffValues() {
        viewModel.mLeftBinTemp.set("--")
        viewModel.mRightBinTemp.set("--")
    }

    // Replaces the bit field of the status byte that belongs to the clicked item and returns it as hex
    private fun getWriteDateBineary(oldByte: String, clickedValue: String): String {
        var newByte: String
        val first: String = java.lang.String.valueOf(oldByte[0])
        val cooling: String = oldByte.substring(1, 3)
        val power: String = oldByte.substring(3, 5)
        val unit: String = java.lang.String.valueOf(oldByte[5])
        val battery: String = oldByte.substring(6, 8)
        when (viewModel.mClickedItem.get()) {
            "CLICKED_TEMP_UNIT" -> {
                newByte = if (clickedValue.isNotBlank()) first + cooling + power + clickedValue + battery else "0"
            }
            "CLICKED_BATTERY" -> {
                newByte = if (clickedValue.isNotBlank()) first + cooling + power + unit + clickedValue else "0"
            }
            "CLICKED_POWER" -> {
                newByte = first + cooling + clickedValue + unit + battery
            }
            "CLICKED_COOLING" -> {
                newByte = if (clickedValue.isNotBlank()) first + clickedValue + power + unit + battery else "0"
            }
            else -> {
                newByte = first + cooling + power + unit + battery
            }
        }
        val hex = Integer.toHexString(newByte.toInt(2))
        if (hex.length == 1) {
            newByte = "0$hex"
        } else {
            newByte = hex
        }
        return newByte
    }

    /**
     * mClickedItem is set even when the early return fires because binaryRead is still null.
     */
    private fun temperatureUnitClick(value: String) {
        viewModel.mClickedItem.set("CLICKED_TEMP_UNIT")
        MyApp.getInstance().binaryvalue = getWriteDateBineary(binaryRead ?: return, value)
        writeData()
    }

    /**
     * Follows the same path as temperatureUnitClick, replacing the battery bits, positions 6 and
     * 7.
     */
    private fun batteryControlOnclick(value: String) {
        viewModel.mClickedItem.set("CLICKED_BATTERY")
        MyApp.getInstance().binaryvalue = getWriteDateBineary(binaryRead ?: return, value)
        writeData()
    }

    /**
     * Follows the same path, replacing the cooling bits, positions 1 and 2.
     */
    private fun coolingControl(value: String) {
        viewModel.mClickedItem.set("CLICKED_COOLING")
        print("clickedcheckbf" + MyApp.getInstance().binaryvalue)
        MyApp.getInstance().binaryvalue = getWriteDateBineary(binaryRead ?: return, value)
        print("clickedcheckaf" + MyApp.getInstance().binaryvalue)
        writeData()
    }

    /**
     * A single fridge always marks its left bin runnable. "00" is off; "01" is on, and the bin
     * flags then depend on the fridge type byte; "10" marks both bins running. Any other value
     * changes only that single-fridge flag.
     */
    private fun onoffCheck(onoff: String?) {

        if (!viewModel.mIsDual.get()) {
            viewModel.mIsLeftRunnable.set(true)
        }

        if (onoff.equals("00", true)) {
            viewModel.mIsPower.set(false)
            viewModel.mIsPowerOff.set(true)
            viewModel.mFanStatus.set("FAN_OFF")
            viewModel.mFanLeftStatus.set("FAN_OFF")
            viewModel.mFanRightStatus.set("FAN_OFF")
            setTemperatureOffValues()
            viewModel.mIsRunnable.set(false)
            powerOffClickableFalse()
        } else if (onoff.equals("01", true)) {
            viewModel.mIsPower.set(true)
            viewModel.mIsPowerOn.set(true)
            clickableTrueonoffCheck()
            // fridgeType is byte 2 of the last frame. "00" runs both bins, "01" only the right,
            // "02" only the left, and "03" sets just the overall fan status.
            when {
                MyApp.getInstance().fridgeType.equals("03", true) -> {
                    viewModel.mFanStatus.set("FAN_RUN")
                }
                MyApp.getInstance().fridgeType.equals("00", true) -> {
                    viewModel.mFanStatus.set("FAN_RUN")
                    viewModel.mIsRightRunnable.set(true)
                    viewModel.mIsLeftRunnable.set(true)
                    viewModel.mFanLeftStatus.set("FAN_RUN")
                    viewModel.mFanRightStatus.set("FAN_RUN")
                }
                MyApp.getInstance().fridgeType.equals("01", true) -> {
                    viewModel.mFanStatus.set("FAN_RUN")
                    viewModel.mIsRightRunnable.set(true)
                    viewModel.mIsLeftRunnable.set(false)
                    viewModel.mFanLeftStatus.set("FAN_OFF")
                    viewModel.mFanRightStatus.set("FAN_RUN")
                    viewModel.mLeftBinTemp.set("--")
                }
                MyApp.getInstance().fridgeType.equals("02", true) -> {
                    viewModel.mFanStatus.set("FAN_RUN")
                    viewModel.mIsRightRunnable.set(false)
                    viewModel.mIsLeftRunnable.set(true)
                    viewModel.mRightBinTemp.set("--")
                    viewModel.mFanLeftStatus.set("FAN_RUN")
                    viewModel.mFanRightStatus.set("FAN_OFF")
                }
            }
        } else if (onoff.equals("10", true)) {
            viewModel.mFanStatus.set("FAN_RUN")
            viewModel.mIsRightRunnable.set(true)
            viewModel.mIsLeftRunnable.set(true)
            viewModel.mFanLeftStatus.set("FAN_RUN")
            viewModel.mFanRightStatus.set("FAN_RUN")
            clickableTrueonoffCheck()
        }
    }

    fun powerOffClickableFalse(){
    }


    fun clickableTrueonoffCheck(){
        viewModel.mIsRunnable.set(true)
    }

    /**
     * When GPS is on, it sets the search text and moves on to the permission check; when GPS is
     * off, it posts mOnConnect instead.
     */
    private fun checkLocationSetting() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (statusOfGPS) {
            viewModel.mSearchText.set(getString(R.string.location_access_permission_is_required))
            checkPermissionIsEnabled()
        } else {
            viewModel.mOnConnect.setValue(true)
        }
    }

    /**
     * Goes to discover only when the permission is already granted; otherwise the system prompt is
     * shown.
     */
    fun checkPermissionIsEnabled() {
        if (!checkPermission()) {
            requestPermission()
        } else {
            discover()
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ), PERMISSION_REQUEST_CODE
        )
    }

    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return result == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Compared against requestCode in onActivityResult.
     */
    val REQUEST_LOCATION = 199

    /**
     * Checks the permission again, then asks the view model to scan if Bluetooth is on; if not, it
     * shows the Bluetooth dialog.
     */
    private fun discover() {
        if (!checkPermission()) {
            requestPermission()
        } else {
            if (isBluetoothEnabled) {
                viewModel.mStartScan.setValue(true)
            } else {
                dialogBluetoothOnOff?.let {
                    it.dismiss()
                    it.show() }
            }
        }
    }

    /**
     * Every result, for any request code, leads back to checkLocationSetting, except a
     * REQUEST_LOCATION result that is neither OK nor CANCELED, which does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("onActivityResult", "success$resultCode$requestCode")
        if (requestCode == this.REQUEST_LOCATION) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Toast.makeText(this, "Location enabled by user!", Toast.LENGTH_LONG).show()
                    checkLocationSetting()
                }
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(this, "Location not enabled, user cancelled.", Toast.LENGTH_LONG)
                        .show()
                    checkLocationSetting()
                }
            }
        } else {
            checkLocationSetting()
        }
    }

    override fun device(device: BluetoothDevice) {
    }

    override fun deviceCheckSearching(device: Boolean) {
    }

    /**
     * super.onBackPressed is never called, so Back never pops the ProgressFragment entry.
     * Confirming ends the connection, stops polling and closes every activity in the task.
     */
    override fun onBackPressed() {
        CustomAlertDialog(this@BottomActivity,object : CustomAlertDialog.OnButtonClicked{
            override fun onPositiveClicked() {
                triggerDisconnect()
                repeatHandler.removeCallbacksAndMessages(null)
                finishAffinity()
            }

            override fun onNegativeClicked() {
            }
        })
            .showAlert(
                resources.getString(R.string.alert),
            resources.getString(R.string.are_you_sure_want_to_exit),
                true, "Yes", "No"
                    )
    }

    /**
     * Returning false keeps the bar from marking the item selected by itself, so each branch
     * checks its own item. The info item is checked only if navigateToGraphFragment actually opens
     * page 2. graphPage is 1 only for that tab.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_dashboard -> {
                viewpager.setCurrentItem(0)
                navView.menu.findItem(R.id.navigation_dashboard).setChecked(true)
                viewModel.graphPage = 0
            }
            R.id.navigation_setting -> {
                viewModel.graphPage = 0
                viewpager.setCurrentItem(1)
                navView.menu.findItem(R.id.navigation_setting).setChecked(true)
            }
            R.id.navigation_info -> {
                viewModel.graphPage = 1
                navigateToGraphFragment()
            }
            R.id.navigation_bluetooth -> {
                viewpager.setCurrentItem(3)
                viewModel.graphPage = 0
                navView.menu.findItem(R.id.navigation_bluetooth).setChecked(true)
            }
        }
        return false
    }

    /**
     * The graph page opens only while mIsRunnable is true; otherwise a dialog asks the user to
     * turn the fridge on.
     */
    private fun navigateToGraphFragment() {
        if (viewModel.mIsRunnable.get()) {
            viewpager.setCurrentItem(2)
            navView.menu.findItem(R.id.navigation_info).setChecked(true)
        } else {
            loadDialog(
                resources.getString(R.string.alert),
                resources.getString(R.string.pls_turn_on_the_fridge_to_check_graph),
                resources.getString(R.string.cancel),
                resources.getString(R.string.turn_on),
                true,
                true, true
            )
        }
    }

    /**
     * Opens a new connection only when none is up and Bluetooth is on.
     */
    private fun connectOnTransaction() {
        if (!isConnected() && isBluetoothEnabled) {
            setConnectionObservable()
        }
    }

    /**
     * mIsFromGraph is a one-shot flag, cleared before the job runs. The jobs run on the main
     * dispatcher inside GlobalScope, which is not tied to this activity's lifecycle. When the link
     * is already up and the call does not come from the graph, only a log line is written.
     */
    private fun disconnectAndConnect() {
        if (viewModel.mIsFromGraph) {
            viewModel.mIsFromGraph = false
            if (isBluetoothEnabled) {
                GlobalScope.async {
                    launch(Dispatchers.Main) {
                        reconnectFromGraph(this@BottomActivity)
                    }
                }
            }
        } else {
            if (!isConnected()) {
                Log.d("Bottom Settings", "Disconnected")
                if (isBluetoothEnabled) {
                    GlobalScope.async {
                        launch(Dispatchers.Main) {
                            reconnectWhenDisconnected(this@BottomActivity)
                        }
                    }
                }
            } else {
                Log.d("Bottom Settings", "connected")
            }
        }
    }

    private fun disconnect() {
        GlobalScope.async {
            launch(Dispatchers.Main) {
                disconnectOnMain(this@BottomActivity)
            }
        }
    }

    /**
     * Each helper builds its job with this activity and runs it in the calling coroutine scope.
     */
    private suspend fun CoroutineScope.reconnectFromGraph(activity: BottomActivity) = DisconnectAndConnectErs1Job(activity)(this)
    private suspend fun CoroutineScope.reconnectWhenDisconnected(activity: BottomActivity) = DisconnectAndConnectErs2Job(activity)(this)
    private suspend fun CoroutineScope.disconnectOnMain(activity: BottomActivity) = DisconnectErsJob(activity)(this)

    private fun initNavigation() {

    }

    /**
     * The disconnect signal goes out first; polling is stopped and MainActivity opens one second
     * later.
     */
    fun disconnectAndLoadMain() {
        triggerDisconnect()
        Handler(Looper.getMainLooper()).postDelayed({
            repeatHandler.removeCallbacksAndMessages(null)
            navigateToMainActivity()
        }, 1000)
    }

    private fun navigateToMainActivity() {
        startActivity(
            Intent(this@BottomActivity, MainActivity::class.java)
        )
        finish()
    }

    private fun notificationHasBeenSetUp() {

    }

    private fun onNotificationSetupFailure(throwable: Throwable?) {

    }

    /**
     * Needs declaringViews to have run first, since that is where dataBaseHandler is created.
     */
    private fun deleteDatabaseValue() {
        dataBaseHandler!!.deleteData()
    }

    // Graph data arrives in fragments; frames start with "68" and end with "EC"
    private fun gettingBoardData(data: String) {
        // Rebuilds graph frames from notification chunks, with viewModel.graphData as the buffer
        // that carries over between calls. A chunk that holds no frame end is only buffered: one
        // starting with "68" replaces the buffer, and any other is appended. Every finished frame
        // has its first 20 hex characters (10 bytes) and last 4 (2 bytes) removed, and the rest is
        // stored at position countValue.
        try {
            val arraySplit: Array<String>
            var stringAfter = ""
            var singleGraphValue: String
            if (!data.contains("EC68")
                && !data.substring(data.length - 2).equals("EC", true)
                && !data.contains("68EC68", false)
                && !data.substring(data.length - 4).equals("EC", true)
            ) {
                if (data[0] == '6' && data[1] == '8') {
                    viewModel.graphData = data
                } else {
                    viewModel.graphData = viewModel.graphData + data
                    Log.d("graphdata3", viewModel.graphData)
                }
                return
            }
            // Counts every finished frame, including one too short to store, so later positions
            // move up by one.
            viewModel.countValue = viewModel.countValue + 1
            val firstValue = data.substring(0, 2)
            // A whole frame in one chunk replaces the buffer and drops any partial data still in
            // it.
            if (firstValue.equals("68", true) && data.substring(data.length - 2).equals("EC", true)) {
                viewModel.graphData = data
                singleGraphValue = ""
            } else if (data.contains("68EC68", false)) {
                // The lookahead split keeps "EC" at the start of the second piece. substring(2)
                // removes it, so the new buffer starts at the next frame's "68".
                arraySplit = data.split("(?=EC)".toRegex()).toTypedArray()
                singleGraphValue = arraySplit[0] + "EC"
                stringAfter = arraySplit[1].substring(2)
            } else if (data.substring(data.length - 2).equals("EC", true)) {
                arraySplit = data.split("(?=EC)".toRegex()).toTypedArray()
                singleGraphValue = arraySplit[0] + "EC"
            } else {
                // The first piece ends the current frame, and the second piece, which starts with
                // "68", begins the next one.
                arraySplit = data.split("(?=68)".toRegex()).toTypedArray()
                singleGraphValue = arraySplit[0]
                stringAfter = arraySplit[1]
            }
            viewModel.graphData = viewModel.graphData + singleGraphValue
            val graphData = viewModel.graphData
            // Example: a 28-character frame leaves characters 20 to 23 as the stored value. A
            // frame shorter than 20 characters is not stored.
            if (graphData.length >= 20) {
                val withoutHeader = graphData.substring(20)
                val graphValue = withoutHeader.substring(0, withoutHeader.length - 4)
                viewModel.graphdatalist[viewModel.countValue] = graphValue
                Log.d("c", graphValue)
            }
            viewModel.graphData = ""
            // The part after this frame becomes the buffer for the next chunk.
            viewModel.graphData = stringAfter
            // The graph is drawn only once exactly 48 values are held.
            if (viewModel.graphdatalist.size == 48) {
                viewModel.mLoadGraph.setValue(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
