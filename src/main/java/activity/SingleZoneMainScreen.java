/*
 * Drives a single-zone fridge over Bluetooth Low Energy: it connects to the device whose address
 * MyApp holds, sets up notifications, sends a polling frame every 5 seconds, and paints each
 * incoming 19-byte frame onto the screen. A successful write enables the controls and starts
 * polling, while a disconnect disables them and resubscribes if Bluetooth is still on. Control
 * taps rebuild the status byte or the set temperature, store the result in MyApp, and wirtedata
 * assembles and sends a full frame with a summed check word. State is shared through MyApp and
 * Common statics, which setTempText refreshes from every frame and the write path reads back. The
 * on/off, cooling and battery controls do nothing until a frame has filled binaryRead.
 */
package activity;

import activity.base.BaseActivity;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.com.kickass.R;

import com.bumptech.glide.Glide;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble.exceptions.BleScanException;
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter;
import com.trello.rxlifecycle.android.ActivityEvent;

import common.Common;
import common.CounterHandler;
import common.DialogUtil;
import common.HexString;
import common.MyApp;

import database.DataBaseHandler;

import interfaces.DiscoveryInterface;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Listens for clicks on its own views, for the discovery callbacks, and for CounterHandler's
 * callbacks from the up and down arrows; the arrow callbacks decide when a new set temperature is
 * actually sent.
 */
public class SingleZoneMainScreen extends BaseActivity implements View.OnClickListener, DiscoveryInterface, CounterHandler.CounterListener {
    /**
     * Built in declaringViews with a -22 to 10 range; its startNumber is resynced from each valid
     * frame by setStartNumberForCounterHandler so presses step from the reported value.
     */
    CounterHandler counterHandler;
    private Context m_context;
    private TextView m_quickText, m_normtext, m_econText, m_voltageValue, m_voltage, m_highTemp, m_medTemp, m_lowTemp, m_leftbintext, txtAppVersion;
    private TextView m_btryProtection, m_coolingText, m_advanceSettings, m_leftBinTemp, txt_curent, txtLeftCurrentTemp, tvTimer;
    private EditText m_dualZoneEdit;
    private ImageView m_coolingImage, m_batteryImage, m_highCircle, m_medCircle, m_lowCircle, m_quickCircle, m_normCircle, m_econCircle, m_leftBinUp, m_leftBinDown, m_leftBinFan, m_fridgeConnect, m_editImage, m_powerBtn;
    private InputMethodManager imm;
    private DataBaseHandler dataBaseHandler;
    private LinearLayout llSetTemp, ll_usermanuel;
    private ImageView imgAdvanceSettings;
    /**
     * Last set temperature on the Celsius scale known to the screen, taken from a frame or from
     * the last value sent; incrementData and decrementData test it against the 10 and -22 limits.
     */
    private long leftBintemp = 0;
    private TextView txtDeviceconnect, txtTabLeftOnOff;
    /**
     * Status byte (frame index 15) as an 8-character binary string; null until the first valid
     * frame, and the on/off, cooling and battery handlers return early while it is null.
     */
    private String binaryRead;
    /**
     * Which control produced the pending status change; getWriteDateBineary branches on this
     * value.
     */
    private String clicked;
    private String finalBluetoothData = "";
    /**
     * True while a power-off countdown is pending; it stops onoffCheck from repainting the on
     * state over the timer view.
     */
    private boolean timerCheck = false;
    /**
     * Guards against starting a second CountDownTimer while one is already counting.
     */
    private boolean isTimerStart = false;
    /**
     * True once controls are enabled, by a successful write or by a frame reporting the fridge on;
     * most controls open the turn-on dialog instead of acting while it is false.
     */
    private boolean isRunnable = false;
    private CountDownTimer countDownTimer;
    /**
     * Created for each countdown; it runs turnOffBoard after 5 seconds unless the timer view is
     * tapped or the screen is left first.
     */
    private Handler powerOffHandler;
    private RelativeLayout rv_parentLayout;
    /**
     * Main-thread handler that carries the self-reposting polling Runnable; every path that stops
     * polling clears it with removeCallbacksAndMessages(null).
     */
    private Handler repeatHandler = new Handler();
    private Runnable myRunnable;
    /**
     * Emitting on this subject ends the connection chain through takeUntil; triggerDisconnect is
     * the only place that emits.
     */
    private PublishSubject<Void> disconnectTriggerSubject = PublishSubject.create();
    private TextView tvBluetooth;
    private Dialog dialogBluetoothOnOff;
    /**
     * Shared connection stream; every write and notification chain flatMaps from it, so they all
     * reuse one link.
     */
    private Observable<RxBleConnection> connectionObservable;
    private RxBleDevice bleDevice;
    /**
     * False while an arrow is held for auto-repeat, so incoming frames do not overwrite the
     * temperature being dialled in; set back to true on release or single tap.
     */
    private boolean countHandlerStop=true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_context = this;
        setContentView(R.layout.activity_single_zone);
        // The Bluetooth dialog is built once here and only shown or dismissed later by onResume
        // and deviceStatues.
        dialogBluetoothOnOff=DialogUtil.makeDialog(R.layout.dialog_bottom, SingleZoneMainScreen.this,false,false);
        // View binding must come first, since settingFonts and clickableFalse dereference these
        // fields.
        declaringViews();
        settingFonts();
        clickableFalse();
        // With Bluetooth on, the connection starts at once and the connected labels are shown
        // right away; the controls stay disabled until the first write succeeds and
        // deviceStatues(true) enables them.
        if(isBluetoothEnabled()){
            connect();
            m_fridgeConnect.setImageResource(R.drawable.bluetoothblue);
            tvBluetooth.setText(getResources().getString(R.string.connected));
            txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
        }
        else{
            m_fridgeConnect.setImageResource(R.drawable.fridge_connected);
            txtDeviceconnect.setText(getResources().getString(R.string.device_disconnected));
            tvBluetooth.setText(getResources().getString(R.string.disconnected));
            // Nothing has subscribed yet, so the emit from triggerDisconnect reaches no chain
            // here.
            clickableFalse();
            triggerDisconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume4" ,"onResume");
        if(!isBluetoothEnabled()) {
            Log.e("onResume3" ,"onResume");
            if(dialogBluetoothOnOff!=null) {
                Log.e("onResume2" ,"onResume");
                dialogBluetoothOnOff.dismiss();
                dialogBluetoothOnOff.show();
            }
        }
    }

    /**
     * Looks up the device from the address stored in MyApp and subscribes the connection chain;
     * called from onCreate and from deviceStatues(true) when the link is down.
     */
    private void connect() {
        bleDevice = MyApp.getRxBleClient(this).getBleDevice(MyApp.getInstance().getDeviceAddress());
        setConnectionObservable();
    }

    /**
     * After the link is up it discovers services, finds the write characteristic, then calls
     * onWriteClick on the main thread, which sets up notifications and sends the first poll.
     * Errors go to onConnectionFailure, which can come back here through deviceStatues(false) to
     * retry; normal completion does nothing.
     */
    private void setConnectionObservable() {
        connectionObservable = prepareConnectionObservable();

        connectionObservable
                .flatMap(RxBleConnection::discoverServices)
                .flatMap(rxBleDeviceServices -> rxBleDeviceServices.getCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> Log.i(this.getClass().getSimpleName(), "Hey, connection has been subscribed!"))
                .subscribe(characteristicValue -> {
                    onWriteClick();
                    Log.i(this.getClass().getSimpleName(), "Hey, connection has been established!");
                }, this::onConnectionFailure, this::onConnectionFinished);
    }

    /**
     * establishConnection(true) asks the library for Android's autoConnect mode; the stream ends
     * on triggerDisconnect or on activity destroy, and ConnectionSharingAdapter lets the many
     * later subscribers share this one connection instead of each opening another.
     */
    private Observable<RxBleConnection> prepareConnectionObservable() {
        return bleDevice
                .establishConnection(true)
                .takeUntil(disconnectTriggerSubject)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new ConnectionSharingAdapter());
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    public void onWriteClick() {
        Log.e("onWriteClick" ,"onWriteClick ble"+isConnected());
        if (isConnected()) {
            onNotifyClick();
            connectionObservable
                    .flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid(), getInputBytesEverySeconds()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> onWriteSuccess(), this::onWriteFailure);
        }
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    public void onWriteRepeat() {
        if (isConnected()) {
            connectionObservable
                    .flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid(), getInputBytesEverySeconds()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(writeSuccess -> {
                        Log.e("writeSuccess" ,"WriteSuccess");
                    }, this::onWriteFailure);
        }
    }

    /**
     * Schedules a Runnable that reposts itself: the first poll goes 5 s after this call and every
     * 5 s after, until a caller clears repeatHandler. Each call starts another chain, so callers
     * clear the handler first, as clickableTrue does, or two chains would poll in the same period.
     */
    private void repeatWrite() {
        if (isBluetoothEnabled()) {
            repeatHandler.postDelayed(new Runnable() {
                public void run() {
                    onWriteRepeat();
                    Log.e("repeatWrite" , "repeatWrite");
                    repeatHandler.postDelayed(this, 5000);
                }
            }, 5000);
        } else {
            // With Bluetooth off nothing is scheduled and any running chain is stopped.
            if (repeatHandler != null) {
                repeatHandler.removeCallbacksAndMessages(null);
            }
        }

    }

    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    public void onWriteClickChangeData() {
        if (isConnected()) {
            connectionObservable
                    .flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid(), getInputBytes()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> onWriteSuccess(), this::onWriteFailure);
        }
    }

    /**
     * Builds the poll frame as a hex string from a fixed prefix, the popup verification code from
     * MyApp, a fixed byte, the check word from Common and the same EC that setTempText expects at
     * the end of incoming frames, then converts it with HexString.hexToBytes.
     */
    private byte[] getInputBytesEverySeconds() {
        return HexString.hexToBytes("6809FFFFFF" + MyApp.getInstance().getPopupVerificationcode() + "0A" + Common.getCheckword() + "EC");
    }

    /**
     * Converts the frame that wirtedata assembled; it has to run after wirtedata so the stored
     * value is the one just built.
     */
    private byte[] getInputBytes() {
        return HexString.hexToBytes(MyApp.getInstance().getFinalBlueToothValue());
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    public void onNotifyClick() {
        if (isConnected()) {
            connectionObservable.flatMap(rxBleConnection -> rxBleConnection.setupNotification(MyApp.getInstance().getCharacteristicReadNotifyUuid()))
                    .doOnNext(notificationObservable -> runOnUiThread(this::notificationHasBeenSetUp))
                    .flatMap(notificationObservable -> notificationObservable) // <-- Notification has been set up, now observe value changes.
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onNotificationReceived, this::onNotificationSetupFailure);
        }
    }

    private void notificationHasBeenSetUp() {
    }

    /**
     * Publishes the raw frame to Common both as a hex string and as a list split with chunk size
     * 2, which setTempText reads by index. While an arrow is held the data is still stored but the
     * screen is not refreshed, so the dial does not jump back to the device value mid-press.
     */
    private void onNotificationReceived(byte[] bytes) {
        String hex = HexString.bytesToHex(bytes);
        Log.e("hex code", hex);
        Common.BLUETOOTH_DATA_CHAGE = hex;
        Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY = Common.splitToNChar(hex, 2);
        if (countHandlerStop) {
            Log.e("onNotificationReceived","start");
            setTempText();
        }else {
            Log.e("onNotificationReceived","stop");
        }
    }

    private void onNotificationSetupFailure(Throwable throwable) {
    }

    /**
     * A successful write confirms the link, so deviceStatues(true) enables the controls and
     * restarts the 5 s polling chain.
     */
    private void onWriteSuccess() {
        Log.e("onWriteSuccess" ,"onWriteSuccess ble"+isConnected());
        if (isConnected()) {
            deviceStatues(true);
        }
    }

    public void onWriteFailure(Throwable throwable) {
        Log.e("onWriteFailure" ,"onWriteFailure ble"+isConnected()+throwable.getMessage());
    }

    private void onConnectionFinished() {
    }

    /**
     * bleDevice is null until connect() runs, so every write and notification path is skipped
     * before then.
     */
    private boolean isConnected() {
        return bleDevice != null && bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * Any chain built by prepareConnectionObservable that is subscribed at this moment completes
     * through takeUntil; chains subscribed later are unaffected.
     */
    private void triggerDisconnect() {
        disconnectTriggerSubject.onNext(null);
    }

    /**
     * Only scan and disconnect errors are acted on: a disconnect flips the screen to the
     * disconnected state and may resubscribe, and other errors are only logged.
     */
    private void onConnectionFailure(Throwable throwable) {
        Log.e("onConnectionFailure", "disconnected ble");
        if (throwable instanceof BleScanException) {
            handleBleScanException((BleScanException) throwable);
        } else if (throwable instanceof BleDisconnectedException) {
            deviceStatues(false);
            Log.e("disconnected", "disconnected ble");
        }


    }

    /**
     * Maps each scan reason to a message that is only written with Log.w; just the two Bluetooth
     * reasons also switch the screen to disconnected, which may start a reconnect.
     */
    private void handleBleScanException(BleScanException bleScanException) {
        final String text;
        switch (bleScanException.getReason()) {
            case BleScanException.BLUETOOTH_NOT_AVAILABLE:
                deviceStatues(false);
                text = "Bluetooth is not available";
                break;
            case BleScanException.BLUETOOTH_DISABLED:
                deviceStatues(false);
                text = "Please Turn On the Bluetooth";
                break;
            case BleScanException.LOCATION_PERMISSION_MISSING:
                text = "Location access permission is required.";
                break;
            case BleScanException.LOCATION_SERVICES_DISABLED:
                text = "Location services needs to be enabled";
                break;
            case BleScanException.SCAN_FAILED_ALREADY_STARTED:
                text = "Scan with the same filters is already started";
                break;
            case BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                text = "Failed to register application for bluetooth scan";
                break;
            case BleScanException.SCAN_FAILED_INTERNAL_ERROR:
                text = "Scan failed due to internal error";
                break;
            case BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED:
                text = "Scan with specified parameters is not supported";
                break;
            case BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES:
                text = "Scan cannot start due to limited hardware resources";
                break;
            case BleScanException.UNDOCUMENTED_SCAN_THROTTLE: {
                // seconds left until the suggested retry time
                Date retryDate = bleScanException.getRetryDateSuggestion();
                // A suggested retry 12,700 ms ahead gives 12, since toSeconds truncates; a date
                // already past is clamped to 0, and a missing date also gives 0.
                long retrySeconds = retryDate == null ? 0L
                        : Math.max(0L, TimeUnit.MILLISECONDS.toSeconds(retryDate.getTime() - System.currentTimeMillis()));
                text = String.format(
                        Locale.getDefault(),
                        "Android 7+ does not allow more scans. Try in %d seconds",
                        retrySeconds);
                break;
            }
            case BleScanException.UNKNOWN_ERROR_CODE:
            case BleScanException.BLUETOOTH_CANNOT_START:
            default:
                text = "Unable to start scanning";
                break;
        }
        Log.w("EXCEPTION", text, bleScanException);
    }

    /**
     * Binds every view and registers this activity as click listener; the connection icon,
     * set-temperature area and manual link are wired here too and are never disabled by
     * clickableFalse.
     */
    private void declaringViews() {
        imgAdvanceSettings = findViewById(R.id.img_advance_setting);
        txtLeftCurrentTemp = findViewById(R.id.txt_left_bin_cur_temp);
        tvTimer = findViewById(R.id.tvTimer);
        tvBluetooth = findViewById(R.id.txtBluetooth);
        txtTabLeftOnOff = findViewById(R.id.txt_tab_left_on_off);
        tvTimer.setOnClickListener(this);
        txtDeviceconnect = findViewById(R.id.txt_device_connect);
        txtAppVersion = findViewById(R.id.txt_appversion);
        rv_parentLayout = findViewById(R.id.rv_parentLayout);
        llSetTemp = findViewById(R.id.llSetTemp);
        ll_usermanuel = findViewById(R.id.ll_usermanuel);
        m_powerBtn = findViewById(R.id.img_power);
        m_editImage = findViewById(R.id.edit_image);
        m_fridgeConnect = findViewById(R.id.img_fridge_connect);
        m_dualZoneEdit = findViewById(R.id.kickass_dual_edt);
        m_leftBinDown = findViewById(R.id.left_bin_down);
        m_leftBinUp = findViewById(R.id.left_bin_up);
        m_leftBinTemp = findViewById(R.id.left_bin_temp);
        txt_curent = findViewById(R.id.txt_curent);
        m_btryProtection = findViewById(R.id.btry_protection_text);
        m_coolingText = findViewById(R.id.cooling_text);
        m_advanceSettings = findViewById(R.id.advance_text);
        m_quickText = findViewById(R.id.textQuick);
        m_normtext = findViewById(R.id.norm_text);
        m_econText = findViewById(R.id.econ_text);
        m_voltageValue = findViewById(R.id.voltage);
        m_voltage = findViewById(R.id.voltage_text);
        m_highTemp = findViewById(R.id.high_temp);
        m_medTemp = findViewById(R.id.med_temp);
        m_lowTemp = findViewById(R.id.low_temp);
        m_leftbintext = findViewById(R.id.left_bin_text);
        m_leftBinFan = findViewById(R.id.left_bin_fan);
        m_coolingImage = findViewById(R.id.cooling_image);
        m_batteryImage = findViewById(R.id.battery_image);
        m_highCircle = findViewById(R.id.high_circle);
        m_medCircle = findViewById(R.id.med_circle);
        m_lowCircle = findViewById(R.id.low_circle);
        m_quickCircle = findViewById(R.id.quick_circle);
        m_normCircle = findViewById(R.id.norm_circle);
        m_econCircle = findViewById(R.id.econ_circle);
        imgAdvanceSettings.setOnClickListener(this);
        m_fridgeConnect.setOnClickListener(this);
        m_editImage.setOnClickListener(this);
        m_leftBinDown.setOnClickListener(this);
        m_leftBinUp.setOnClickListener(this);
        m_coolingImage.setOnClickListener(this);
        m_powerBtn.setOnClickListener(this);
        m_batteryImage.setOnClickListener(this);
        llSetTemp.setOnClickListener(this);
        ll_usermanuel.setOnClickListener(this);
        m_leftBinFan.setImageResource(R.drawable.fan_red);
        // The arrows step by 1 with a 200 ms counterDelay between -22 and 10; onIncrement,
        // onDecrement and their Stop and End variants decide when a value is sent.
        counterHandler = new CounterHandler.Builder()
                .incrementalView(m_leftBinUp)
                .decrementalView(m_leftBinDown)
                .minRange(-22)
                .maxRange(10)
                .isCycle(false)
                .counterDelay(200)
                .counterStep(1)
                .listener(this)
                .build();
        dataBaseHandler = new DataBaseHandler(this);
        imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The name field is filled only when MyApp already holds a name; otherwise it keeps its
        // layout text.
        if (MyApp.getInstance().getFridgeName() != null) {
            m_dualZoneEdit.setText(MyApp.getInstance().getFridgeName());
        }
        txtAppVersion.setText(new StringBuilder().append("App version : ").append("3.1").toString());
    }

    /**
     * Disconnected state: stops polling and makes the settings, edit, arrow, cooling, power,
     * battery and timer controls unclickable; isRunnable is left unchanged.
     */
    void clickableFalse() {
        if (repeatHandler != null) {
            repeatHandler.removeCallbacksAndMessages(null);
        }
        imgAdvanceSettings.setClickable(false);
        m_editImage.setClickable(false);
        m_leftBinDown.setClickable(false);
        m_leftBinUp.setClickable(false);
        m_coolingImage.setClickable(false);
        m_powerBtn.setClickable(false);
        m_batteryImage.setClickable(false);
        tvTimer.setClickable(false);
    }

    /**
     * Used when the fridge reports off: disables edit, timer and power, after which onoffCheck
     * makes only the power button clickable again.
     */
    void powerOffClickableFalse() {
        m_editImage.setClickable(false);
        tvTimer.setClickable(false);
        m_powerBtn.setClickable(false);
    }

    /**
     * Connected state: sets isRunnable, restarts polling on a cleared handler, and enables every
     * control including long-press on the arrows; the next frame's onoffCheck may set isRunnable
     * false again if the fridge is off.
     */
    void clickableTrue() {
        isRunnable = true;
        if (repeatHandler != null) {
            repeatHandler.removeCallbacksAndMessages(null);
        }
        repeatWrite();
        imgAdvanceSettings.setClickable(true);
        m_leftBinUp.setLongClickable(true);
        m_leftBinDown.setLongClickable(true);
        m_editImage.setClickable(true);
        m_leftBinDown.setClickable(true);
        m_leftBinUp.setClickable(true);
        m_coolingImage.setClickable(true);
        m_powerBtn.setClickable(true);
        m_batteryImage.setClickable(true);
        tvTimer.setClickable(true);
    }

    /**
     * Same enabling as clickableTrue but polling is left alone, because this runs on every frame
     * that reports the fridge on; clearing and rescheduling the handler on each frame would keep
     * pushing the next poll 5 s further out.
     */
    void clickableTrueonoffCheck() {
        isRunnable = true;
        m_leftBinDown.setLongClickable(true);
        m_leftBinUp.setLongClickable(true);
        imgAdvanceSettings.setClickable(true);
        m_editImage.setClickable(true);
        m_leftBinDown.setClickable(true);
        m_leftBinUp.setClickable(true);
        m_coolingImage.setClickable(true);
        m_powerBtn.setClickable(true);
        m_batteryImage.setClickable(true);
        tvTimer.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Cooling, battery and advanced settings act only while isRunnable is true; otherwise
            // they open the turn-on dialog through loadDialog.
            case R.id.cooling_image:
                didTapButton(m_coolingImage);
                if (isRunnable) {
                    coolingControl();
                } else {
                    loadDialog(getResources().getString(R.string.alert), getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes), getResources().getString(R.string.cancel), getResources().getString(R.string.turn_on), true, true, false);
                }
                break;
            case R.id.battery_image:
                didTapButton(m_batteryImage);
                if (isRunnable) {
                    batteryControlOnclick();
                } else {
                    loadDialog(getResources().getString(R.string.alert), getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes), getResources().getString(R.string.cancel), getResources().getString(R.string.turn_on), true, true, false);
                }
                break;
            case R.id.edit_image:
                // The edit icon toggles between editing and saving. On save, a name that is empty
                // or contains any space is rejected, the stored name is restored and written back
                // to the database; otherwise the trimmed text becomes the new name in MyApp and in
                // the database, keyed by the trimmed device address.
                if (m_dualZoneEdit.isEnabled()) {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    m_dualZoneEdit.setEnabled(false);
                    m_editImage.setImageResource(R.drawable.edit);
                    if (m_dualZoneEdit.getText().toString().contains(" ") || m_dualZoneEdit.getText().toString().isEmpty()) {
                        m_dualZoneEdit.setText(MyApp.getInstance().getFridgeName());
                        dataBaseHandler.updateDeviceName(MyApp.getInstance().getDeviceAddress().trim(), MyApp.getInstance().getFridgeName());

                    } else {
                        MyApp.getInstance().setFridgeName(m_dualZoneEdit.getText().toString().trim());
                        dataBaseHandler.updateDeviceName(MyApp.getInstance().getDeviceAddress().trim(), m_dualZoneEdit.getText().toString().trim());
                        Toast.makeText(this, "Updated", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Entering edit mode shows the keyboard and switches the icon to the
                    // checkmark.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    m_dualZoneEdit.setEnabled(true);
                    m_editImage.setImageResource(R.drawable.checked);
                }
                break;
            case R.id.img_advance_setting:
                didTapButton(imgAdvanceSettings);
                if (isRunnable) {
                    // A pending power-off is cancelled first so turnOffBoard cannot fire while
                    // this screen is being left.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        isTimerStart = false;
                        powerOffHandler.removeCallbacksAndMessages(null);
                        tvTimer.setVisibility(View.GONE);
                        m_powerBtn.setVisibility(View.VISIBLE);
                        m_powerBtn.setEnabled(true);
                    }
                    if (repeatHandler != null) {
                        repeatHandler.removeCallbacksAndMessages(null);
                    }
                    // Disconnect and navigation happen 1 s later; the button is made unclickable
                    // straight away so a second tap cannot queue another navigation.
                    new Handler().postDelayed(() -> {
                        triggerDisconnect();
                        startActivity(new Intent(SingleZoneMainScreen.this, AdvanceSettingsActivity.class));
                        finish();
                    }, 1000);
                    imgAdvanceSettings.setClickable(false);
                } else {
                    loadDialog(getResources().getString(R.string.alert), getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes), getResources().getString(R.string.cancel), getResources().getString(R.string.turn_on), true, true, false);
                }
                break;
            case R.id.img_power:
                didTapButton(m_powerBtn);
                // Disabling llSetTemp keeps the set-temperature area from starting a second on/off
                // action; it is enabled again by the countdown's end, a tap on the timer, or
                // turnOffBoard.
                llSetTemp.setEnabled(false);
                clickedONOFF();
                break;
            case R.id.tvTimer:
                // Tapping the countdown cancels both the visible timer and the delayed
                // turnOffBoard, so the fridge stays on, and restores the power button.
                if (countDownTimer != null) {
                    powerOffHandler.removeCallbacksAndMessages(null);
                    countDownTimer.cancel();
                    isTimerStart = false;
                    timerCheck = false;
                    tvTimer.setVisibility(View.GONE);
                    m_powerBtn.setVisibility(View.VISIBLE);
                    m_powerBtn.setEnabled(true);
                    llSetTemp.setEnabled(true);
                }
                break;
            case R.id.img_fridge_connect:
                didTapButton(m_fridgeConnect);
                exit();
                break;
            case R.id.llSetTemp:
                // While the fridge is running this asks for confirmation and turns it off with no
                // countdown; otherwise it takes the same path as the power button.
                if (isRunnable) {
                    turnOffBinDevice();
                } else {
                    clickedONOFF();
                }
                break;
            case R.id.ll_usermanuel:
                startActivity(new Intent(SingleZoneMainScreen.this, PdfWebActivity.class));
                break;

        }
    }

    /**
     * On yes it calls turnOffBoard directly, which flips the on/off bits without the 5 s countdown
     * the power button uses; the Material alert theme is applied from Lollipop on.
     */
    public void turnOffBinDevice() {
        AlertDialog.Builder dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(m_context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(m_context);
        }
        dialog.setTitle(getResources().getString(R.string.alert))
                .setMessage(getResources().getString(R.string.do_you_want_to_turn_off))
                .setPositiveButton(android.R.string.yes, (di, i) -> {
                    turnOffBoard();
                    di.cancel();
                })
                .setNegativeButton(android.R.string.no, (di, i) -> di.cancel())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void decrementTemp() {
        if (isRunnable) {
            // Single-step change starting from the set temperature stored in MyApp, converted with
            // hexaToDecimalTemp; it steps down only while above -22.
            leftBintemp = Integer.parseInt(hexaToDecimalTemp(MyApp.getInstance().getLeftcurrenttemp()));
            if (leftBintemp > -22) {
                clikedLeftBin(leftBintemp - 1);
            } else {
                showSnackBar(rv_parentLayout, getResources().getString(R.string.min_temp_limit_reached));
            }
        } else {
            loadDialog(getResources().getString(R.string.alert), getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes), getResources().getString(R.string.cancel), getResources().getString(R.string.turn_on), true, true, false);
        }
    }

    private void incrementTemp() {
        if (isRunnable) {
            // Mirror of decrementTemp, stepping up only while below 10.
            leftBintemp = Integer.parseInt(hexaToDecimalTemp(MyApp.getInstance().getLeftcurrenttemp()));
            if (leftBintemp < 10) {
                clikedLeftBin(leftBintemp + 1);
            } else {
                showSnackBar(rv_parentLayout, getResources().getString(R.string.max_temp_limit_reached));
            }
        } else {
            loadDialog(getResources().getString(R.string.alert), getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes), getResources().getString(R.string.cancel), getResources().getString(R.string.turn_on), true, true, false);
        }
    }


    private void setTempText() {
        // Accepts only 19-entry frames that start with 68 and end with EC; anything else is
        // ignored and the screen keeps its last state.
        if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.size() == 19) {
            if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(0).equals("68")) {
                if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(18).equals("EC")) {
                    System.out.print("gettingtemperature" + convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(15)));
                    // Index 15 is the status byte; as an 8-character bit string, position 0 is
                    // kept as is, 1–2 are cooling speed, 3–4 on/off, 5 the temperature unit and
                    // 6–7 the battery field.
                    binaryRead = convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(15));
                    // The voltage label joins the converted values of index 13 and index 14 with a
                    // dot and a V suffix.
                    m_voltageValue.setText(hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(13)) + "." + hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(14)) + " V");
                    String onoff = "";
                    String coolingSpeed = "";
                    String tempUnit = "";
                    String voltageDc = "";
                    // A bit string of any other length leaves all four fields empty, so the
                    // indicator updates are skipped and empty unit and on/off values are passed
                    // on; onoffCheck then changes nothing.
                    if (binaryRead.length() == 8) {
                        voltageDc = binaryRead.substring(6, 8);
                        Log.d("lll voltage", voltageDc);
                        Log.d("lll binary", binaryRead);
                        tempUnit = Character.toString(binaryRead.charAt(5));
                        Log.d("lll tempUnit", tempUnit);
                        onoff = binaryRead.substring(3, 5);
                        Log.d("lll onoff", onoff);
                        coolingSpeed = binaryRead.substring(1, 3);
                        Log.d("lll coolingSpeed", coolingSpeed);
                        checkTempUnit(tempUnit);
                        batteryControl(voltageDc);
                        coolingControlCheck(coolingSpeed);
                    }
                    // Every index except 5 to 7 is copied into MyApp; wirtedata reads header,
                    // length, type, address codes, set temperature, status byte and tail back from
                    // these copies, so each new frame replaces any value a control stored before
                    // it.
                    MyApp.getInstance().setTempUnit(tempUnit);
                    MyApp.getInstance().setHeader(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(0));
                    MyApp.getInstance().setLength(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(1));
                    MyApp.getInstance().setFridgeType(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(2));
                    MyApp.getInstance().setAddresscodeone(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(3));
                    MyApp.getInstance().setAddresscodetwo(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(4));
                    MyApp.getInstance().setControlcode(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(8));
                    MyApp.getInstance().setRightbincurrenttemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(9));
                    MyApp.getInstance().setLeftbincurrenttemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10));
                    MyApp.getInstance().setRightcurrenttemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11));
                    MyApp.getInstance().setLeftcurrenttemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12));
                    MyApp.getInstance().setVoltageone(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(13));
                    MyApp.getInstance().setVoltagetwo(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(14));
                    MyApp.getInstance().setBinaryvalue(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(15));
                    MyApp.getInstance().setDatadomain(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(16));
                    MyApp.getInstance().setCheckword(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(17));
                    MyApp.getInstance().setTail(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(18));
                    // onoffCheck runs last, so its enabling or disabling of controls wins for this
                    // frame.
                    onoffCheck(onoff);
                }
            }
        }
    }

    /**
     * Index 10 carries the current temperature or one of the codes E6 and E7, shown as Error 6 or
     * Error 7; index 12 is the set temperature. Unit 0 shows Celsius and 1 converts for display
     * only. The counter is resynced only when no error code is present, and always with the
     * Celsius-scale value.
     */
    private void checkTempUnit(String tempUnit) {
        MyApp.getInstance().setGettingTempUnit(tempUnit);
        if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10).equalsIgnoreCase("E6")) {
            txtLeftCurrentTemp.setText("Error 6");
            if (tempUnit.equalsIgnoreCase("0")) {
                m_leftBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)) + "℃");
            } else if (tempUnit.equalsIgnoreCase("1")) {
                m_leftBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)))) + "℉");
            }
        } else if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10).equalsIgnoreCase("E7")) {
            txtLeftCurrentTemp.setText("Error 7");
            if (tempUnit.equalsIgnoreCase("0")) {
                m_leftBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)) + "℃");
            } else if (tempUnit.equalsIgnoreCase("1")) {
                m_leftBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)))) + "℉");
            }
        } else if (tempUnit.equalsIgnoreCase("0")) {
            txtLeftCurrentTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10)) + "℃");
            m_leftBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)) + "℃");
            setStartNumberForCounterHandler(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12))));
        } else if (tempUnit.equalsIgnoreCase("1")) {
            txtLeftCurrentTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10)))) + "℉");
            m_leftBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)))) + "℉");
            setStartNumberForCounterHandler(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12))));
        }
    }

    /**
     * Keeps the arrow counter and leftBintemp in step with the device so the next press steps from
     * the reported value.
     */
    private void setStartNumberForCounterHandler(int temp) {
        if (counterHandler != null) {
            counterHandler.startNumber = temp;
        }
        leftBintemp = temp;
    }

    /**
     * Lights one of the three cooling indicators: 00 econ, 01 norm, 10 quick; any other value
     * leaves them as they were.
     */
    private void coolingControlCheck(String coolingspeed) {
        if (coolingspeed.equalsIgnoreCase("00")) {
            m_quickCircle.setImageResource(R.drawable.circle_grey);
            m_normCircle.setImageResource(R.drawable.circle_grey);
            m_econCircle.setImageResource(R.drawable.circle_green);
        } else if (coolingspeed.equalsIgnoreCase("01")) {
            m_quickCircle.setImageResource(R.drawable.circle_grey);
            m_normCircle.setImageResource(R.drawable.circle_green);
            m_econCircle.setImageResource(R.drawable.circle_grey);
        } else if (coolingspeed.equalsIgnoreCase("10")) {
            m_quickCircle.setImageResource(R.drawable.circle_green);
            m_normCircle.setImageResource(R.drawable.circle_grey);
            m_econCircle.setImageResource(R.drawable.circle_grey);
        }
    }

    /**
     * 00 shows the off state, clears isRunnable and leaves only the power button usable. 01 shows
     * the on state and enables controls unless a countdown is pending, and for fridge type 03 also
     * loads the animated fan with Glide. 10 shows the disconnected label with a green fan but
     * still enables controls. Other values change nothing.
     */
    private void onoffCheck(String onoff) {
        if (onoff.equalsIgnoreCase("00")) {
            m_powerBtn.setImageResource(R.drawable.power);
            txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
            m_leftBinFan.setImageResource(R.drawable.fan_red);
            txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_on_bin));
            isRunnable = false;
            m_leftBinDown.setLongClickable(false);
            m_leftBinUp.setLongClickable(false);
            powerOffClickableFalse();
            m_powerBtn.setClickable(true);
        } else if (onoff.equalsIgnoreCase("01")) {
            if (!timerCheck) {
                m_powerBtn.setImageResource(R.drawable.poweron);
                txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
                txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_off_bin));
                clickableTrueonoffCheck();
                if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("03")) {
                    Glide.with(getApplicationContext())
                            .load(R.raw.fan_2).into(m_leftBinFan);
                }
            }
        } else if (onoff.equalsIgnoreCase("10")) {
            txtDeviceconnect.setText(getResources().getString(R.string.device_disconnected));
            m_leftBinFan.setImageResource(R.drawable.fan_green);
            txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_off_bin));
            clickableTrueonoffCheck();
        }
    }

    /**
     * Loads the bold typeface from assets once and applies it to the temperature and label views;
     * the view fields must already be bound.
     */
    private void settingFonts() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/EUROSTILE MN EXTENDED BOLD.TTF");

        m_leftBinTemp.setTypeface(typeface);
        m_btryProtection.setTypeface(typeface);
        m_coolingText.setTypeface(typeface);
        m_advanceSettings.setTypeface(typeface);

        txt_curent.setTypeface(typeface);
        m_leftBinTemp.setTypeface(typeface);
        txtLeftCurrentTemp.setTypeface(typeface);
        m_voltageValue.setTypeface(typeface);

        m_leftbintext.setTypeface(typeface);
    }

    /**
     * Same pattern as coolingControlCheck for the battery field: 00 lights low, 01 medium, 10
     * high, and any other value changes nothing.
     */
    private void batteryControl(String batteryControlValue) {
        if (batteryControlValue.equalsIgnoreCase("00")) {
            m_highCircle.setImageResource(R.drawable.circle_grey);
            m_medCircle.setImageResource(R.drawable.circle_grey);
            m_lowCircle.setImageResource(R.drawable.circle_green);
        } else if (batteryControlValue.equalsIgnoreCase("01")) {
            m_highCircle.setImageResource(R.drawable.circle_grey);
            m_medCircle.setImageResource(R.drawable.circle_green);
            m_lowCircle.setImageResource(R.drawable.circle_grey);
        } else if (batteryControlValue.equalsIgnoreCase("10")) {
            m_highCircle.setImageResource(R.drawable.circle_green);
            m_medCircle.setImageResource(R.drawable.circle_grey);
            m_lowCircle.setImageResource(R.drawable.circle_grey);
        }
    }

    /**
     * On yes it cancels any pending power-off, then 1 s later disconnects, stops polling, opens
     * MainActivity and finishes this screen.
     */
    public void exit() {
        AlertDialog.Builder dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(SingleZoneMainScreen.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(SingleZoneMainScreen.this);
        }
        dialog.setTitle(getResources().getString(R.string.alert))
                .setMessage(getResources().getString(R.string.are_you_sure_you_want_to_disconnect_fridge))
                .setPositiveButton(android.R.string.yes, (di, i) -> {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        isTimerStart = false;
                        powerOffHandler.removeCallbacksAndMessages(null);
                        tvTimer.setVisibility(View.GONE);
                        m_powerBtn.setVisibility(View.VISIBLE);
                        m_powerBtn.setEnabled(true);
                    }
                    new Handler().postDelayed(() -> {
                        triggerDisconnect();
                        if (repeatHandler != null) {
                            repeatHandler.removeCallbacksAndMessages(null);
                        }
                        di.cancel();
                        startActivity(new Intent(SingleZoneMainScreen.this, MainActivity.class));
                        finish();
                    }, 1000);
                })
                .setNegativeButton(android.R.string.no, (di, i) -> di.cancel())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void deviceStatues(boolean isActive) {
        if (isActive == true) {
            // A reported success without a live link reconnects from scratch rather than enabling
            // controls.
            if (isConnected()) {
                m_fridgeConnect.setImageResource(R.drawable.bluetoothblue);
                tvBluetooth.setText(getResources().getString(R.string.connected));
                txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
                clickableTrue();
                if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
                if (dialogBluetoothOnOff != null) {
                    dialogBluetoothOnOff.dismiss();
                }
            } else {
                connect();
            }
        } else if (isActive == false) {
            // Disconnect: shows the Bluetooth dialog, disables controls and polling and updates
            // the labels, then ends the current chain before resubscribing; doing it in this order
            // matters because the new chain shares the same subject and would be ended too if it
            // subscribed first.
            if (dialogBluetoothOnOff != null) {
                dialogBluetoothOnOff.show();
            }
            clickableFalse();
            m_fridgeConnect.setImageResource(R.drawable.fridge_connected);
            txtDeviceconnect.setText(getResources().getString(R.string.device_disconnected));
            tvBluetooth.setText(getResources().getString(R.string.disconnected));
            triggerDisconnect();
            if (isBluetoothEnabled()) {
                setConnectionObservable();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the polling Runnable, which would otherwise keep reposting itself on the main
        // looper; the connection itself ends through bindUntilEvent(DESTROY).
        if (repeatHandler != null) {
            repeatHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void device(BluetoothDevice device) {
    }


    @Override
    public void deviceCheckSearching(boolean searching) {


    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(SingleZoneMainScreen.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(SingleZoneMainScreen.this);
        }
        dialog.setTitle(getResources().getString(R.string.alert))
                .setMessage(getResources().getString(R.string.are_you_sure_want_to_exit))
                .setPositiveButton(android.R.string.yes, (di, i) -> {
                    triggerDisconnect();
                    if (repeatHandler != null) {
                        repeatHandler.removeCallbacksAndMessages(null);
                    }
                    finish();
                    di.cancel();
                })
                .setNegativeButton(android.R.string.no, (di, i) -> di.cancel())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Power toggle. When the status bits say on (01), checkONOFFTimer swaps in the countdown view
     * and the turn-off waits 5 s so a tap on the timer can cancel it; when they say off (00) the
     * flipped byte is written at once. With bits 10 neither branch of checkONOFFTimer runs, so
     * timerCheck keeps its earlier value.
     */
    private void clickedONOFF() {
        if (binaryRead == null) return;
        clicked = "on";
        checkONOFFTimer(binaryRead);
        if (timerCheck) {
            if (!isTimerStart) {
                isTimerStart = true;
                countDownTimer = new CountDownTimer(5000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Integer division of the remaining time, so 4,999 ms left shows 4 and
                        // 1,200 ms shows 1.
                        tvTimer.setText("" + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        // The countdown only resets its own flags and stops polling; the actual
                        // turn-off comes from powerOffHandler.
                        isTimerStart = false;
                        llSetTemp.setEnabled(true);
                        if (repeatHandler != null) {
                            repeatHandler.removeCallbacksAndMessages(null);
                        }
                    }

                }.start();
            }
            // turnOffBoard runs 5 s later on the main thread unless a timer tap, advanced settings
            // or exit removes it first.
            powerOffHandler = new Handler();
            powerOffHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    turnOffBoard();

                }
            }, 5000);
        } else {
            MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead, clicked));
            wirtedata();
        }
    }

    private void turnOffBoard() {
        // Writes the status byte with its on/off bits flipped and returns the power button area to
        // its normal, timer-hidden state; clicked is set to on so getWriteDateBineary takes its
        // on/off branches.
        if (binaryRead == null) return;
        clicked = "on";

        MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead, clicked));
        wirtedata();
        m_powerBtn.setEnabled(true);
        m_powerBtn.setImageResource(R.drawable.power);
        m_powerBtn.setVisibility(View.VISIBLE);
        tvTimer.setVisibility(View.GONE);
        tvTimer.setEnabled(false);
        isTimerStart = false;
        timerCheck = false;
        llSetTemp.setEnabled(true);


    }

    private void checkONOFFTimer(String hexaBinary) {
        // Reads bits 3–4 of the status string: a running fridge (01) swaps the power button for
        // the timer view and sets timerCheck, an off fridge (00) restores the button and clears
        // the flag.
        String onoffBinary = hexaBinary.substring(3, 5);
        if (clicked.equalsIgnoreCase("on") && onoffBinary.equals("01")) {
            timerCheck = true;
            m_powerBtn.setVisibility(View.GONE);
            tvTimer.setVisibility(View.VISIBLE);
            m_powerBtn.setEnabled(false);
            tvTimer.setEnabled(true);
        } else if (clicked.equalsIgnoreCase("on") && onoffBinary.equals("00")) {
            m_powerBtn.setVisibility(View.VISIBLE);
            tvTimer.setVisibility(View.GONE);
            m_powerBtn.setEnabled(true);
            tvTimer.setEnabled(false);
            timerCheck = false;
        }
    }

    private void batteryControlOnclick() {
        // Moves the battery field to its next value and sends the frame: 00 becomes 01, 01 becomes
        // 10, 10 becomes 00.
        if (binaryRead == null) return;
        clicked = "battery";
        MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead, clicked));
        wirtedata();
    }

    private void coolingControl() {
        // Moves the cooling field to its next value the same way (00 to 01 to 10 to 00) and sends
        // the frame.
        if (binaryRead == null) return;
        clicked = "coolingControl";
        System.out.print("clickedcheckbf" + MyApp.getInstance().getBinaryvalue());
        MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead, clicked));
        System.out.print("clickedcheckaf" + MyApp.getInstance().getBinaryvalue());
        wirtedata();
    }

    /**
     * Encodes the set temperature by adding 50 and writing it as lowercase hex without padding,
     * for example -5 becomes 45 and then 2d; within -22 to 10 the sum runs from 28 to 60, so the
     * text is always two digits (1c to 3c). The value is stored in MyApp before wirtedata reads
     * it.
     */
    private void clikedLeftBin(long tempscale) {
        leftBintemp = tempscale;
        String tempText = "";
        tempText = Long.toString((tempscale + 50), 16);
        MyApp.getInstance().setLeftcurrenttemp(tempText);
        wirtedata();
    }

    /**
     * Splits the status string into its fields, replaces the one the clicked control owns, and
     * re-encodes as two hex digits. Example: 00101100 with coolingControl has cooling 01, which
     * becomes 10, giving 01001100 = 76 = 4c. Results below 16 are zero-padded, so 00000101 gives
     * 05. If no case matches, changedBinary stays 0 and encodes as 00.
     */
    private String getWriteDateBineary(String binaryValue, String clickeventOne) {
        String coolingControl;
        String battery;
        String onoff;
        String tempunit;
        String voltagedc;
        String finalvalue = "0";
        String changedBinary = "0";
        String coolingStage = Character.toString(binaryValue.charAt(0));
        coolingControl = binaryValue.substring(1, 3);
        onoff = binaryValue.substring(3, 5);
        tempunit = Character.toString(binaryValue.charAt(5));
        voltagedc = binaryValue.substring(6, 8);
        if (clickeventOne.equalsIgnoreCase("on") && onoff.equals("01")) {
            changedBinary = coolingStage + coolingControl + "00" + tempunit + voltagedc;
        } else if (clickeventOne.equalsIgnoreCase("on") && onoff.equals("00")) {
            changedBinary = coolingStage + coolingControl + "01" + tempunit + voltagedc;
        } else if (clickeventOne.equalsIgnoreCase("coolingControl") && coolingControl.equals("00")) {
            changedBinary = coolingStage + "01" + onoff + tempunit + voltagedc;
        } else if (clickeventOne.equalsIgnoreCase("coolingControl") && coolingControl.equals("01")) {
            changedBinary = coolingStage + "10" + onoff + tempunit + voltagedc;
        } else if (clickeventOne.equalsIgnoreCase("coolingControl") && coolingControl.equals("10")) {
            changedBinary = coolingStage + "00" + onoff + tempunit + voltagedc;
        } else if (clickeventOne.equalsIgnoreCase("battery") && voltagedc.equals("00")) {
            changedBinary = coolingStage + coolingControl + onoff + tempunit + "01";
        } else if (clickeventOne.equalsIgnoreCase("battery") && voltagedc.equals("01")) {
            changedBinary = coolingStage + coolingControl + onoff + tempunit + "10";
        } else if (clickeventOne.equalsIgnoreCase("battery") && voltagedc.equals("10")) {
            changedBinary = coolingStage + coolingControl + onoff + tempunit + "00";
        }
        finalvalue = Integer.toHexString(Integer.parseInt(changedBinary, 2));
        if (finalvalue.length() == 1) {
            finalvalue = "0" + finalvalue;
        }
        return finalvalue;
    }

    private void wirtedata() {
        int checkwordvalue;
        Log.d("readhexadata 6666", MyApp.getInstance().getBinaryvalue());
        // The check word sums the decimal values of every field from length through the 01 marker,
        // leaving out header and tail, and keeps the last two hex digits: a sum of 419 is 1a3,
        // giving a3.
        checkwordvalue = hexaToDecimal(MyApp.getInstance().getLength()) + hexaToDecimal(MyApp.getInstance().getFridgeType()) + hexaToDecimal(MyApp.getInstance().getAddresscodeone())
                + hexaToDecimal(MyApp.getInstance().getAddresscodetwo()) + hexaToDecimal(MyApp.getInstance().getVerificationcodeone()) + hexaToDecimal(MyApp.getInstance().getVerificationcodetwo()) + hexaToDecimal(MyApp.getInstance().getVerificationcodethree())
                + hexaToDecimal("0B") + hexaToDecimal("00") + hexaToDecimal("00") + hexaToDecimal("FF") + hexaToDecimal(MyApp.getInstance().getLeftcurrenttemp()) + hexaToDecimal("00") + hexaToDecimal("00") + hexaToDecimal(MyApp.getInstance().getBinaryvalue())
                + hexaToDecimal("01");
        String hexa = Integer.toString(checkwordvalue, 16);
        String checkword = String.valueOf(hexa.charAt(hexa.length() - 2)) + String.valueOf(hexa.charAt(hexa.length() - 1));
        System.out.println("finalll555" + checkwordvalue);
        System.out.println("finalll555hexa" + hexa);
        System.out.println("finalll555" + checkword);
        // The frame is header, length, type, the two address codes, the three verification codes,
        // fixed bytes around the set temperature and status byte from MyApp, the check word and
        // the tail, so any control must store its changed value in MyApp before calling here.
        finalBluetoothData = MyApp.getInstance().getHeader() + MyApp.getInstance().getLength() +
                MyApp.getInstance().getFridgeType() + MyApp.getInstance().getAddresscodeone() +
                MyApp.getInstance().getAddresscodetwo() + MyApp.getInstance().getVerificationcodeone() + MyApp.getInstance().getVerificationcodetwo() + MyApp.getInstance().getVerificationcodethree() + "0B" +
                "0000" + "FF" + MyApp.getInstance().getLeftcurrenttemp() + "0000" + MyApp.getInstance().getBinaryvalue() + "01"
                + checkword + MyApp.getInstance().getTail();
        MyApp.getInstance().setFinalBlueToothValue(finalBluetoothData);
        // Sending goes through onWriteClickChangeData, which only writes while the link is
        // connected.
        onWriteClickChangeData();
    }

    @Override
    public void onMakeFragmentInteraction(boolean isLeft, boolean secondary) {
        super.onMakeFragmentInteraction(isLeft, secondary);
        if (isLeft) {
            m_powerBtn.performClick();
            fragmentDialog.dismiss();
        } else {
            fragmentDialog.dismiss();
        }
    }

    @Override
    public void onIncrement(View view, long number) {
        if (counterHandler != null) {
            if (counterHandler.autoIncrement) {
                countHandlerStop=false;
                Log.e("onIncrement" ,number+"");
                setIncrementTextTemperature(number);
            } else {
                didTapButton(view);
                Log.e("onIncrement stop" ,number+"");
                countHandlerStop=true;
                incrementData(number);
            }
        }
    }

    @Override
    public void onIncrementStop(View view, long number) {
        didTapButton(view);
        Log.e("onIncrement stop" ,number+"");
        countHandlerStop=true;
        incrementData(number);
    }
    @Override
    public void onIncrementEnd(View view, long number) {
        Log.e("onIncrement end" ,number+"");
        didTapButton(view);
        countHandlerStop=true;
        incrementData(number);
    }


    /**
     * The limit test uses the stored leftBintemp, not number: with leftBintemp 9 and number 10 the
     * value 10 is sent and stored, and the next increment shows the max-limit snackbar instead.
     */
    private void incrementData(long number) {
        if (isRunnable) {
            if (leftBintemp < 10) {
                setIncrementTextTemperature(number);
                clikedLeftBin(number);
            } else {
                showSnackBar(rv_parentLayout, getResources().getString(R.string.max_temp_limit_reached));
            }
        } else {
            loadDialog(getResources().getString(R.string.alert), getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes), getResources().getString(R.string.cancel), getResources().getString(R.string.turn_on), true, true, false);
        }
    }

    /**
     * number is on the Celsius scale; any unit other than 0, including an empty one, shows it
     * converted to Fahrenheit.
     */
    private void setIncrementTextTemperature(long number) {
        if (MyApp.getInstance().getTempUnit().equals("0")) {
            m_leftBinTemp.setText(number + "℃");
        } else {
            m_leftBinTemp.setText(convertCelsiusToFahrenheit(number) + "℉");
        }
    }

    @Override
    public void onDecrement(View view, long number) {
        if (counterHandler != null) {

            if (counterHandler.autoDecrement) {
                countHandlerStop=false;
                Log.e("onDecrement" ,number+"");
                setDecrementTextTemperature(number);
            } else {
                didTapButton(view);
                Log.e("onDecrement stop" ,number+"");
                countHandlerStop=true;
                decrementData(number);
            }
        }
    }

    @Override
    public void onDecrementStop(View view, long number) {
        didTapButton(view);
        Log.e("onDecrement stop" ,number+"");
        countHandlerStop=true;
        decrementData(number);
    }
    @Override
    public void onDecrementEnd(View view, long number) {
        Log.e("onDecrement end" ,number+"");
        didTapButton(view);
        countHandlerStop=true;
        decrementData(number);
    }

    /**
     * Mirror of incrementData: with leftBintemp -21 and number -22 the value is sent and stored,
     * and the next decrement shows the min-limit snackbar.
     */
    private void decrementData(long number) {
        if (isRunnable) {
            if (leftBintemp > -22) {
                setDecrementTextTemperature(number);
                clikedLeftBin(number);
            } else {
                showSnackBar(rv_parentLayout, getResources().getString(R.string.min_temp_limit_reached));
            }
        } else {
            loadDialog(getResources().getString(R.string.alert), getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes), getResources().getString(R.string.cancel), getResources().getString(R.string.turn_on), true, true, false);
        }
    }

    /**
     * Same display rule as setIncrementTextTemperature: Celsius-scale number, converted unless the
     * unit is 0.
     */
    private void setDecrementTextTemperature(long number) {
        if (MyApp.getInstance().getTempUnit().equals("0")) {
            m_leftBinTemp.setText(number + "℃");
        } else {
            m_leftBinTemp.setText(convertCelsiusToFahrenheit(number) + "℉");
        }
    }


}
