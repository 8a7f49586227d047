/*
 * Connects to a Bluetooth LE device whose address comes from the starting Intent, sends it a
 * six-character verification code and opens the dashboard once the device sends back a well-formed
 * reply. onCreate calls connect(), which opens a one-off connection to discover services and pick
 * the write and notify characteristics. It then either sends a code stored in the database or
 * waits for the user to type one into onClickConnect. Both paths run doWithReadWrite, which
 * subscribes to the shared connectionObservable and calls onWriteClick to set up notifications and
 * write the code frame; replies go through onNotificationReceived into displayData. The shared
 * link lasts until disconnectTriggerSubject emits or the activity pauses, and flags such as
 * showPrograssDialogue and breakDisplayData carry state from the click handler to the reply
 * parser.
 */
package activity

import activity.base.BaseActivity
import activity.fridge.ui.BottomActivity

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Bundle
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.com.kickass.R

import com.google.android.material.snackbar.Snackbar
import com.polidea.rxandroidble.RxBleClient
import com.polidea.rxandroidble.RxBleConnection
import com.polidea.rxandroidble.RxBleDevice
import com.polidea.rxandroidble.RxBleDeviceServices
import com.polidea.rxandroidble.exceptions.BleScanException
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter
import com.trello.rxlifecycle.android.ActivityEvent

import common.Common
import common.DialogUtil
import common.HexString
import common.MyApp
import common.SharedPreference

import database.DataBaseHandler

import interfaces.DiscoveryInterface

import java.util.Arrays
import java.util.Locale
import java.util.UUID

import model.DeviceValues

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/**
 * Of the DiscoveryInterface callbacks overridden here, only deviceStatues acts; device and
 * deviceCheckSearching are empty.
 */
class ConnectDeviceActivity : BaseActivity(), DiscoveryInterface {


    /**
     * Set in connect(); stays null when Bluetooth was off at onCreate, which makes isConnected
     * false and leaves connectionObservable null too.
     */
    private var bleDevice: RxBleDevice? = null

    /**
     * Shared link built by prepareConnectionObservable: every subscriber reuses one connection,
     * and all of them end together when disconnectTriggerSubject emits or the activity pauses.
     */
    private var connectionObservable: Observable<RxBleConnection>? = null

    /**
     * Filled by filterServiceCharacteristic; the !! reads in doWithReadWrite, onWriteClick and
     * onNotifyClick throw if no matching characteristic was found.
     */
    private var characteristicWriteUuid: UUID? = null
    private var characteristicReadNotifyUuid: UUID? = null
    private var dialogBluetoothOnOff: Dialog? = null

    /**
     * Emitting on it ends each current subscription to connectionObservable through takeUntil; a
     * PublishSubject keeps no value, so subscriptions made after an emission are not cut.
     */
    private val disconnectTriggerSubject = PublishSubject.create<Void>()

    private var rxBleClient: RxBleClient? = null

    private var sharedPreference: SharedPreference? = null

    private var deviceAddress: String? = null
    private var fridgeName: String? = null

    private var edtVerificationCode: EditText? = null

    private var rootLayout: ConstraintLayout? = null

    private var dataBaseHandler: DataBaseHandler? = null

    /**
     * Counts replies whose first byte is not 68; reset on a valid reply, on a new code entry and
     * on a stored-code connect.
     */
    private var wrongResponseCount = 0

    /**
     * Set by onClickConnect so the invalid-code toast in displayData appears once per attempt,
     * then cleared.
     */
    var showInvalide = false

    /**
     * True only for a code the user typed, so a valid reply then stores the device in the
     * database; stored codes set it false so they are not inserted again.
     */
    var showPrograssDialogue = false

    var showInvalidePrograss = true

    var showDialogueConnection = true

    /**
     * Alternates on each accepted reply in displayData: true lets that reply navigate and turns
     * false, false only flips back, so the first, third and fifth accepted replies navigate.
     */
    var breakDisplayData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_device)
        sharedPreference = SharedPreference(applicationContext)
        // Missing extras leave these null, and connect() then throws on deviceAddress!!.
        fridgeName = intent.getStringExtra("INTENT_KEY_DEVICE_NAME")
        deviceAddress = intent.getStringExtra("INTENT_KEY_DEVICE_ADDRESS")
        dataBaseHandler = DataBaseHandler(this)


        dialogBluetoothOnOff =
            DialogUtil.makeDialog(R.layout.dialog_bottom, this, false, false)
        edtVerificationCode = this.findViewById(R.id.connect_et_device_code)
        rootLayout = this.findViewById(R.id.root_connect)
        rxBleClient = MyApp.getRxBleClient(this)

        // With Bluetooth off nothing connects, so the trigger finds no subscriber and only the
        // bottom dialog can prompt the user later.
        if (isBluetoothEnabled()) {
            connect()
        } else {
            triggerDisconnect()
        }

        initViews()


    }

    private fun connect() {
        // deviceAddress!! throws when the Intent carried no address.
        val rxBleClient = MyApp.getRxBleClient(this)
        bleDevice = rxBleClient!!.getBleDevice(deviceAddress!!)

        // Only built here; nothing connects through it until doWithReadWrite subscribes.
        connectionObservable = prepareConnectionObservable()

        // This separate link exists only for service discovery: first() completes after one
        // result, and unsubscribing from establishConnection releases the connection. Binding to
        // PAUSE drops it earlier if the screen pauses first.
        bleDevice
            ?.establishConnection(false)
            ?.flatMap { connection: RxBleConnection -> connection.discoverServices() }
            ?.first()
            ?.compose(this.bindUntilEvent(ActivityEvent.PAUSE))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnUnsubscribe { updateUI() }
            ?.subscribe(
                { services -> connectDeviceDialog(services) },
                { e -> onConnectionFailure(e) }
            )
    }


    private fun connectDeviceDialog(services: RxBleDeviceServices) {
        // Runs first so both UUIDs are set before any write or notification setup.
        filterServiceCharacteristic(services)
        // A stored address equal to this one, ignoring case, means a code is already saved, so it
        // is loaded into MyApp and sent without user input.
        if (dataBaseHandler?.checkDevice(deviceAddress) != null && dataBaseHandler?.checkDevice(
                deviceAddress
            ).equals(deviceAddress, true)
        ) {
            showPrograssDialogue = false
            showInvalidePrograss = true
            MyApp.getInstance()
                .setPopupVerificationcode(dataBaseHandler?.getKeyVerificationAddress(deviceAddress))
            MyApp.getInstance().setFridgeName(dataBaseHandler?.getKeyFridgeName(deviceAddress))

            wrongResponseCount = 0
            // If Bluetooth went off during discovery, only the dialog is shown and nothing is
            // written.
            if (isBluetoothEnabled()) {
                doWithReadWrite()
            } else {
                if (dialogBluetoothOnOff != null) {
                    dialogBluetoothOnOff!!.show()
                }
            }
        } else {
            // Unknown device: hide the loader and show its name, leaving the user to enter a code
            // through onClickConnect.
            setProgressBarVisibilityGone()
            MyApp.getInstance().setFridgeName(fridgeName)
            updateDeviceDetail()

        }

    }

    private fun setProgressBarVisibilityGone() {
        DialogUtil.hideLoading()
    }

    private fun setProgressBarVisibility() {

        DialogUtil.showLoading(this)
    }

    private fun filterServiceCharacteristic(services: RxBleDeviceServices) {

        // Each characteristic is matched on the first dash-separated group of its UUID: for
        // 00001001-0000-... the group 00001001 ends with 1001 and marks the write side, a group
        // ending with 1002 the notify side. A later match overwrites an earlier one, and no match
        // leaves the field unchanged.
        for (service in services.bluetoothGattServices) {
            println(Arrays.toString(arrayOf(service.toString())))
            Log.e("gattService", service.characteristics.toString())
            for (characteristic in service.characteristics) {
                Log.e("Character Properties", characteristic.properties.toString() + "")
                Log.e("Characteristic ", characteristic.uuid.toString())
                var uuid = characteristic.uuid.toString()
                var uuidParts = uuid.split("-")
                if (uuidParts.size > 0) {
                    Log.e("Characteristic", characteristic.uuid.toString())

                    if (uuidParts[0].endsWith("1001")) {
                        Log.e("Characteristic 1001", characteristic.uuid.toString())

                        // Kotlin's infix and/or share one precedence and bind left to right, so
                        // this is ((properties and WRITE) or (properties and READ)) > 0: either
                        // flag is enough.
                        if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE or (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_READ)) > 0) {
                            Log.e("write 1001", characteristic.uuid.toString())

                            characteristicWriteUuid = characteristic.uuid
                        }
                    } else if (uuidParts[0].endsWith("1002")) {
                        Log.e("Characteristic 1002", characteristic.uuid.toString())

                        // The notify source may offer notify alone, without read or write.
                        if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE or (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_READ) or (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY)) > 0) {
                            characteristicReadNotifyUuid = characteristic.uuid

                        }
                        Log.e("read 1002", characteristic.uuid.toString())

                    }
                }
            }
        }
    }

    private fun doWithReadWrite() {
        // Ends earlier subscriptions to the shared link before the new one below is made.
        if (isConnected()) {
            triggerDisconnect()
        }

        // This subscription does not complete by itself: it holds the shared connection open, so
        // the chains started from onWriteClick reuse the same link until the trigger or a pause.
        // getCharacteristic only confirms the write characteristic exists before onWriteClick
        // runs.
        connectionObservable?.flatMap { rxBleConnection ->
            rxBleConnection.discoverServices() }
            ?.flatMap { rxBleDeviceServices ->
                rxBleDeviceServices.getCharacteristic(
                    characteristicWriteUuid!!
                )
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { Log.i(javaClass.simpleName, "Hey, connection has been subscribed!") }
            ?.subscribe(
                {
                    onWriteClick()

                    Log.i(
                        javaClass.simpleName,
                        "Hey, connection has been established!"
                    )
                },
                { e -> onConnectionFailure(e) }
            )
            // No link was prepared (Bluetooth was off when the screen opened): drop the loader.
            ?: setProgressBarVisibilityGone()
    }


    private fun prepareConnectionObservable(): Observable<RxBleConnection>? {

        // takeUntil and the PAUSE binding sit before the sharing adapter, so one trigger emission
        // or a pause ends the shared source and with it every subscriber.
        return bleDevice?.establishConnection(false) // <-- autoConnect flag
            ?.takeUntil(disconnectTriggerSubject) // <-- trigger the disconnection
            ?.compose(bindUntilEvent(ActivityEvent.PAUSE))
            ?.compose(ConnectionSharingAdapter())

    }

    fun onWriteClick() {
        // Does nothing unless the device reports CONNECTED. Notifications are requested before the
        // write so a reply to the frame has a subscriber; each call adds another notification
        // subscription.
        if (isConnected()) {
            onNotifyClick()
            connectionObservable?.flatMap { rxBleConnection: RxBleConnection ->
                rxBleConnection.writeCharacteristic(
                    characteristicWriteUuid!!,
                    inputBytes!!
                )
            }?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { onWriteSuccess() },
                    { e -> onWriteFailure(e) }
                )
        }
    }

    fun onNotifyClick() {
        if (isConnected()) {
            // setupNotification emits an inner Observable once notifications are on; doOnNext
            // marks that point, and the flatMap passes each notified byte array to
            // onNotificationReceived on the main thread.
            connectionObservable?.flatMap { rxBleConnection: RxBleConnection ->
                rxBleConnection.setupNotification(
                    characteristicReadNotifyUuid!!
                )
            }?.doOnNext { runOnUiThread { notificationHasBeenSetUp() } }
                ?.flatMap { notificationObservable -> notificationObservable }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { bytes -> onNotificationReceived(bytes) },
                    { throwable -> onNotificationSetupFailure(throwable) }
                )

        }
    }

    private fun onConnectionFinished() {

    }


    private fun onNotificationReceived(bytes: ByteArray) {
        // Any notification hides the loader; displayData then shows and hides it again.
        setProgressBarVisibilityGone()
        Log.e("hex code", HexString.bytesToHex(bytes))
        displayData(HexString.bytesToHex(bytes))

    }

    private fun notificationHasBeenSetUp() {

    }


    private fun onNotificationSetupFailure(throwable: Throwable) {
        Log.e("Notifications error: ", "Notifications error:  $throwable")
    }


    private val inputBytes: ByteArray?
        private get() {
            // Frame is the prefix 6809FFFFFF, the code held in MyApp, 0A, Common's checkword and
            // EC, so it starts with 68 and ends with EC, the same bounds displayData checks on
            // replies. A six-character code adds three bytes.
            val frame = "6809FFFFFF" + MyApp.getInstance().getPopupVerificationcode() + "0A" +
                    Common.getCheckword() + "EC"
            return HexString.hexToBytes(frame)


        }

    private val inputBytesEverySeconds: ByteArray
        private get() {
            // Builds the same frame as inputBytes; the empty string adds nothing.
            val frame = "6809FFFFFF" + MyApp.getInstance().getPopupVerificationcode() + "0A" +
                    "" + Common.getCheckword() + "EC"
            return HexString.hexToBytes(frame)
        }

    override fun device(device: BluetoothDevice) {

    }

    private fun updateUI() {

    }


    override fun deviceCheckSearching(searching: Boolean) {

    }

    override fun deviceStatues(bluetoothOn: Boolean) {
        // Bluetooth back on only dismisses the dialog; no reconnect starts here.
        if (bluetoothOn) {
            if (dialogBluetoothOnOff != null) {
                dialogBluetoothOnOff!!.dismiss()
            }
        } else {
            if (dialogBluetoothOnOff != null) {
                dialogBluetoothOnOff!!.show()
            }
            // On loss the shared link is ended and the loader hidden, so no attempt is left
            // waiting.
            triggerDisconnect()
            setProgressBarVisibilityGone()

        }
    }

    private fun updateDeviceDetail() {
        val tvDeviceId = findViewById<TextView>(R.id.connect_tv_device_id)
        // Shows the name SharedPreference returns for the Intent's name; sharedPreference is set
        // in onCreate before any call.
        tvDeviceId.text = sharedPreference!!.getBLEChangedDeviceName(fridgeName)
    }

    /**
     * Handles failures of both connect() and doWithReadWrite; onCreate sets rootLayout before
     * connect() runs.
     */
    private fun onConnectionFailure(throwable: Throwable) {
        Log.e("onConnectionFailure", "disconnected ble")
        setProgressBarVisibilityGone()

        Snackbar.make(
            rootLayout!!,
            this.resources.getString(R.string.bluetooth_connection_failed_pls_try_again),
            Snackbar.LENGTH_LONG
        ).show()

    }

    private fun handleBleScanException(bleScanException: BleScanException) {
        val text: String
        // Each scan failure reason maps to a message that is only logged; the disabled and
        // not-available cases also run deviceStatues(false), showing the dialog and ending the
        // link.
        when (bleScanException.reason) {
            BleScanException.BLUETOOTH_CANNOT_START -> {
                text = "Unable to start scanning"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.BLUETOOTH_DISABLED -> {
                deviceStatues(false)
                text = "Please Turn On the Bluetooth"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.BLUETOOTH_NOT_AVAILABLE -> {
                deviceStatues(false)
                text = "Bluetooth is not available"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.LOCATION_PERMISSION_MISSING -> {
                text = "Location access permission is required."
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.LOCATION_SERVICES_DISABLED -> {
                text = "Location services needs to be enabled"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.SCAN_FAILED_ALREADY_STARTED -> {
                text = "Scan with the same filters is already started"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                text = "Failed to register application for bluetooth scan"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED -> {
                text = "Scan with specified parameters is not supported"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.SCAN_FAILED_INTERNAL_ERROR -> {
                text = "Scan failed due to internal error"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> {
                text = "Scan cannot start due to limited hardware resources"
                Log.w("EXCEPTION", text, bleScanException)
            }
            BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> {
                // With no retry date the let yields null, and %d then prints the word null.
                text = String.format(
                    Locale.getDefault(),
                    "Android 7+ does not allow more scans. Try in %d seconds",
                    bleScanException.retryDateSuggestion?.let { secondsTill(it) }
                )
                Log.w("EXCEPTION", text, bleScanException)
            }
            else -> {
                text = "Unable to start scanning"
                Log.w("EXCEPTION", text, bleScanException)
            }
        }
    }

    private fun triggerDisconnect() {
        // RxJava 1 subjects accept null for Void; only subscriptions made through
        // connectionObservable end, not the discovery link opened in connect().
        disconnectTriggerSubject.onNext(null)
    }


    private fun onWriteSuccess() {
        Log.e("onWriteSuccess", "onWriteSuccess ble" + isConnected())
    }

    fun onWriteFailure(throwable: Throwable) {
        Log.e("onWriteFailure", "onWriteFailure ble" + isConnected() + throwable.message)
        // A failed write hides the loader that onClickConnect showed.
        setProgressBarVisibilityGone()
    }

    /**
     * False while connect() has not set bleDevice, as when Bluetooth was off when the screen opened.
     */
    private fun isConnected(): Boolean {
        return bleDevice?.connectionState === RxBleConnection.RxBleConnectionState.CONNECTED
    }

    private fun displayData(data: String?) {
        // The loader shown here is hidden by the last line on every path that returns normally.
        setProgressBarVisibility()
        data?.let { Log.d("displayData", it) }
        if (data != null) {
            Log.d("displayData", data)
            Log.d("displayData", "1")

            Common.BLUETOOTH_DATA_CHAGE = data
            // The hex reply is split into two-character pieces, one per byte, and kept in Common.
            // A 19-byte reply gives 19 pieces and is accepted when piece 0 is 68 and piece 18 is
            // EC, both compared case-sensitively.
            Common.BLUETOOTH_DATA_CHAGE_ARRAY = Common.splitToNChar(data, 2)
            if (Common.BLUETOOTH_DATA_CHAGE_ARRAY != null && Common.BLUETOOTH_DATA_CHAGE_ARRAY.get(
                    0
                ).equals("68")
            ) {
                Log.d("displayData", "2")

                if (Common.BLUETOOTH_DATA_CHAGE_ARRAY.size == 19) {
                    Log.d("displayData", "3")

                    if (Common.BLUETOOTH_DATA_CHAGE_ARRAY.get(0)
                            .equals("68") && Common.BLUETOOTH_DATA_CHAGE_ARRAY.get(18).equals("EC")
                    ) {
                        Log.d("displayData", "4")

                        wrongResponseCount = 0
                        showDialogueConnection = false
                        // The code is cut into three two-character parts, so it needs at least six
                        // characters or substring throws; onClickConnect allows exactly six.
                        val key = MyApp.getInstance().getPopupVerificationcode()
                        MyApp.getInstance().setVerificationcodeone(key.substring(0, 2))
                        MyApp.getInstance().setVerificationcodetwo(key.substring(2, 4))
                        MyApp.getInstance().setVerificationcodethree(key.substring(4, 6))
                        MyApp.getInstance().setBluetoothVerificationCode(
                            "6809FFFFFF" + MyApp.getInstance()
                                .getPopupVerificationcode() + "0A" + Common.getCheckword() + "EC"
                        )

                        // Piece 2, compared ignoring case, picks the dashboard: 03 opens it as
                        // INTENT_VALUE_SINGLE, and 00, 01 or 02 as INTENT_VALUE_DUAL. Any other
                        // value accepts the code but stays on this screen.
                        if (Common.BLUETOOTH_DATA_CHAGE_ARRAY.get(2).equals("03", true)) {
                            Log.d("displayData", "5")

                            if (showPrograssDialogue) {
                                insertDatabaseValue()
                            }


                            setProgressBarVisibilityGone()

                            if (breakDisplayData) {
                                breakDisplayData = false
                                triggerDisconnect()
                                // The address and both UUIDs are stored in MyApp before this
                                // screen finishes.
                                MyApp.getInstance().setDeviceAddress(deviceAddress)
                                MyApp.getInstance()
                                    .setCharacteristicReadNotifyUuid(characteristicReadNotifyUuid)
                                MyApp.getInstance().setCharacteristicWriteUuid(characteristicWriteUuid)
                                navigateToDashboard("INTENT_VALUE_SINGLE")
                            } else {
                                breakDisplayData = true

                            }
                        } else if (Common.BLUETOOTH_DATA_CHAGE_ARRAY.get(2).equals("00", true) ||
                            Common.BLUETOOTH_DATA_CHAGE_ARRAY.get(2).equals("01", true) ||
                            Common.BLUETOOTH_DATA_CHAGE_ARRAY.get(2).equals("02", true)
                        ) {


                            if (showPrograssDialogue) {
                                insertDatabaseValue()
                            }
                            setProgressBarVisibilityGone()

                            if (breakDisplayData) {
                                breakDisplayData = false
                                // No trigger is sent here, but navigateToDashboard sends one
                                // itself.
                                MyApp.getInstance().setDeviceAddress(deviceAddress)
                                MyApp.getInstance()
                                    .setCharacteristicReadNotifyUuid(characteristicReadNotifyUuid)
                                MyApp.getInstance().setCharacteristicWriteUuid(characteristicWriteUuid)
                                navigateToDashboard("INTENT_VALUE_DUAL")
                            } else {
                                breakDisplayData = true
                            }
                        }
                    }
                } else {
                    // A reply starting with 68 but not 19 bytes long counts as a rejected code;
                    // stored-code attempts leave showInvalide false and show no toast.
                    if (showInvalide) {
                        showInvalidePrograss = false
                        putToast(resources.getString(R.string.invalid_verification_code))
                        showDialogueConnection = false

                        setProgressBarVisibilityGone()
                        showInvalide = false
                    }
                    Log.d("displayData", "6")

                }
            } else {
                Log.d("displayData", "7")

                // Replies not starting with 68 are only counted.
                wrongResponseCount++

            }
        }
        setProgressBarVisibilityGone()
    }

    fun onClickConnect(view: View) {
        // Empty input or up to five characters gets a toast, exactly six starts the exchange, and
        // longer input matches no branch, so nothing happens.
        if (edtVerificationCode?.text.toString().equals("", true)) {
            putToast(resources.getString(R.string.enter_verification_code))
        } else if (edtVerificationCode?.text.toString().length <= 5) {
            putToast(resources.getString(R.string.enter_the_valid_verification_code))
        } else if (edtVerificationCode?.text.toString().length == 6) {
            // Flags are set before doWithReadWrite so the reply parsed later sees them:
            // showInvalide enables the error toast and showPrograssDialogue the database insert.
            setProgressBarVisibility()
            showInvalide = true
            showPrograssDialogue = true
            // The typed code replaces any code in MyApp; inputBytes reads it when the frame is
            // written.
            MyApp.getInstance().setPopupVerificationcode(edtVerificationCode?.text.toString())
            doWithReadWrite()
            wrongResponseCount = 0
            showInvalidePrograss = true
        }

    }

    private fun navigateToDashboard(deviceType: String) {
        // Ends the shared link first; finish() then removes this screen so back does not return to
        // it.
        triggerDisconnect()
        val intent = Intent(this, BottomActivity::class.java)
        intent.putExtra("INTENT_KEY_DEVICE_TYPE", deviceType)
        startActivity(intent)
        finish()

    }

    private fun insertDatabaseValue() {
        val deviceValues = DeviceValues()
        deviceValues.setDEVICE_ADDRESS(deviceAddress)
        // The address is stored as both address and IP; name and code come from MyApp as set
        // during this attempt.
        deviceValues.setDEVICE_IP(deviceAddress)
        deviceValues.setDEVICE_NAME(MyApp.getInstance().getFridgeName())
        deviceValues
            .setKEY_VERIFICATION_ADDRESS(MyApp.getInstance().getPopupVerificationcode())
        dataBaseHandler!!.insertData(deviceValues)
    }

    fun onClickBack(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back always starts MainActivity and finishes this screen instead of the default back
        // behaviour.
        navigateToMainActivity()
    }

    private fun navigateToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun initViews() {

    }


}
