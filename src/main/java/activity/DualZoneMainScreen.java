/*
 * Drives a screen that controls a two-bin fridge over Bluetooth LE through RxAndroidBle. Once
 * connected, it turns on notifications and writes a short polling frame every 5 seconds. Each
 * 19-byte status frame that comes back is parsed into temperatures, voltage and a packed status
 * byte. Every field of that frame is cached in the MyApp singleton, and the setpoint, power,
 * cooling and battery commands are rebuilt from that cache with one field changed, given a fresh
 * checksum and written back. The isRunnable flag gates the controls. A successful write or a
 * status frame with power bits other than 00 sets it, and power bits 00 clear it. The
 * countHandlerStop flag stops incoming frames from overwriting the display while a counter is
 * auto-stepping.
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
 * The activity is its own click listener for every control view and dispatches by view id in
 * onClick. Of the discovery callbacks, device only prints and deviceCheckSearching does nothing;
 * deviceStatues is the single place that switches the screen between its connected and
 * disconnected states.
 */
public class DualZoneMainScreen extends BaseActivity implements View.OnClickListener, DiscoveryInterface {
    private TextView m_voltage, m_coolingText, m_quickText, m_normtext, m_econText, txtAppVersion, tvTimer;
    private TextView m_btryProtection, m_highTemp, m_medTemp, m_lowTemp, tvBluetooth;
    private TextView txtTabLeftOnOff, m_advanceSettings, txtTabRightOnOFF;
    private TextView txtLeftCurrentTemp, txtRightCurrentTemp, m_leftbintext, m_rightbintext;
    private ImageView imgAdvanceSettings, m_coolingImage, m_batteryImage, m_fridgeConnect;
    private ImageView m_powerBtn, m_leftBinDown, m_leftBinUp, m_rightBinUp, m_editImage, m_leftBinFan;
    private ImageView m_highCircle, m_medCircle, m_lowCircle, m_quickCircle, m_normCircle, m_econCircle;
    private TextView m_leftBinTemp, m_rightBinTemp, txtLeftTemp, txtRightTemp, txtDeviceconnect;
    private EditText m_dualZoneEdit;
    /**
     * binaryRead is the binary form of status byte 15 from the last accepted frame and stays null
     * until one arrives, so the power, battery and cooling taps return early before then. clicked
     * tells getWriteDateBineary which field to toggle: "on", "battery" or "coolingControl".
     */
    private String binaryRead, clicked;
    private LinearLayout llyLeftClick, llyRightClick;
    private TextView m_voltageValue;
    private ImageView m_rightBinDown, m_rightBinfan;
    private LinearLayout ll_usermanuel;
    private RelativeLayout rv_parentLayout;
    /**
     * Holds the hex text of the last command built by wirtedata or wirtedataBINONOFF. The same
     * text is stored in MyApp, and that copy is what onWriteClickChangeData actually sends through
     * getInputBytes.
     */
    private String finalBluetoothData = "";
    /**
     * Both are setpoints in Celsius. Each is taken from the last good frame or from the last value
     * sent. The increment and decrement guards test these fields, not the counter value they are
     * handed, so a limit is only detected one step after it has been sent.
     */
    private long rightBintemp = 0, leftBintemp = 0;
    private CountDownTimer countDownTimer;
    /**
     * timerCheck is true from the moment a power-off countdown is armed until it is cancelled or
     * fires. While it is set, onoffCheck skips its "01" branch, so status frames arriving during
     * the countdown do not put back the power-on icon or re-enable the controls.
     */
    private boolean timerCheck = false;
    /**
     * Guards creation of the CountDownTimer so that a second power tap during a running countdown
     * does not start another one. It is cleared by onFinish, turnOffBoard and the three cancel
     * paths.
     */
    private boolean isTimerStart = false;
    /**
     * The main gate for user changes. It is set by clickableTrue and clickableTrueonoffCheck and
     * cleared only when a frame reports power bits 00. While it is false, setpoint, battery,
     * cooling, advanced-settings and bin taps show the turn-on dialog instead of writing.
     */
    private boolean isRunnable = false;

    private DataBaseHandler dataBaseHandler;
    private InputMethodManager imm;
    private Context m_context;
    private RxBleDevice bleDevice;
    private Observable<RxBleConnection> connectionObservable;
    /**
     * Emitting on this subject ends every connection chain built before the emission, through
     * takeUntil. Because a PublishSubject does not replay past items, a chain built right after
     * triggerDisconnect is not ended by that earlier emission, which lets deviceStatues reconnect
     * immediately.
     */
    private PublishSubject<Void> disconnectTriggerSubject = PublishSubject.create();
    private Handler powerOffHandler;
    /**
     * Runs the 5-second polling loop. Every path that stops polling calls
     * removeCallbacksAndMessages(null) on it, and that also drops the self-rescheduling runnable,
     * because the runnable can only re-post itself while it is running.
     */
    private Handler repeatHandler = new Handler();
    CounterHandler counterHandlerLeft, counterHandlerRight;
    private Dialog dialogBluetoothOnOff;
    /**
     * True when neither counter is auto-stepping. onNotificationReceived applies a frame to the
     * screen only while this is true, so a held arrow's running value is not replaced by the
     * device's older setpoint.
     */
    private boolean countHandlerStop = true;
    /**
     * Saved setpoint text of a bin at the moment it is turned off. It is put back when the bin is
     * turned on again. It starts as "--", which is what is restored if the bin was never turned
     * off on this screen.
     */
    private String leftText = "--", rightText = "--";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_context = this;
        setContentView(R.layout.activity_dual_zone);
        declaringViews();
        settingFonts();
        dialogBluetoothOnOff = DialogUtil.makeDialog(R.layout.dialog_bottom, this, false, false);
        // Controls start unclickable and only become active once a write succeeds or a frame
        // arrives. This also clears any pending polling callbacks before a connection exists.
        clickableFalse();
        // When Bluetooth is on, the connected labels are shown before the link is actually up.
        // deviceStatues(false) puts the disconnected labels back if the connection later reports a
        // disconnect.
        if (isBluetoothEnabled()) {
            connect();
            m_fridgeConnect.setImageResource(R.drawable.bluetoothblue);
            tvBluetooth.setText(getResources().getString(R.string.connected));
            txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
        } else {
            m_fridgeConnect.setImageResource(R.drawable.fridge_connected);
            txtDeviceconnect.setText(getResources().getString(R.string.device_disconnected));
            tvBluetooth.setText(getResources().getString(R.string.disconnected));
            clickableFalse();
            // No connection chain exists yet on this path, so this emission has no subscriber to
            // end.
            triggerDisconnect();
        }
    }

    /**
     * Binds every view, routes their clicks to onClick, builds the two counters, opens the
     * database helper and fills the name field from MyApp. setCounterHandler has to run after the
     * arrow views are found, because its builders receive those views.
     */
    private void declaringViews() {
        rv_parentLayout = findViewById(R.id.rv_parentLayout);
        llyLeftClick = findViewById(R.id.ll_left_click);
        llyRightClick = findViewById(R.id.ll_right_click);
        tvTimer = findViewById(R.id.tvTimer);
        tvBluetooth = findViewById(R.id.txtBluetooth);
        imgAdvanceSettings = findViewById(R.id.img_advance_setting);
        txtLeftCurrentTemp = findViewById(R.id.txt_left_bin_cur_temp);
        txtRightCurrentTemp = findViewById(R.id.txt_right_bin_cur_temp);
        txtDeviceconnect = findViewById(R.id.txt_device_connect);
        m_powerBtn = findViewById(R.id.img_power);
        m_editImage = findViewById(R.id.edit_image);
        m_fridgeConnect = findViewById(R.id.img_fridge_connect);

        m_dualZoneEdit = findViewById(R.id.kickass_dual_edt);
        m_leftBinDown = findViewById(R.id.left_bin_down);
        m_leftBinUp = findViewById(R.id.left_bin_up);
        m_rightBinUp = findViewById(R.id.right_bin_up);
        m_rightBinDown = findViewById(R.id.right_bin_down);
        m_rightBinTemp = findViewById(R.id.right_bin_temp);
        m_leftBinTemp = findViewById(R.id.left_bin_temp);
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
        txtTabLeftOnOff = findViewById(R.id.txt_tab_left_on_off);
        txtTabRightOnOFF = findViewById(R.id.txt_tab_right_on_off);
        txtAppVersion = findViewById(R.id.txt_appversion);
        m_rightbintext = findViewById(R.id.right_bin_text);
        m_leftbintext = findViewById(R.id.left_bin_text);
        txtLeftTemp = findViewById(R.id.txtLeftTemp);
        txtRightTemp = findViewById(R.id.txtRightTemp);
        m_rightBinfan = findViewById(R.id.right_bin_fan);
        m_leftBinFan = findViewById(R.id.left_bin_fan);
        m_coolingImage = findViewById(R.id.cooling_image);
        m_batteryImage = findViewById(R.id.battery_image);
        m_highCircle = findViewById(R.id.high_circle);
        m_medCircle = findViewById(R.id.med_circle);
        m_lowCircle = findViewById(R.id.low_circle);
        m_quickCircle = findViewById(R.id.quick_circle);
        m_normCircle = findViewById(R.id.norm_circle);
        m_econCircle = findViewById(R.id.econ_circle);
        ll_usermanuel = findViewById(R.id.ll_usermanuel);
        imgAdvanceSettings.setOnClickListener(this);
        ll_usermanuel.setOnClickListener(this);
        m_fridgeConnect.setOnClickListener(this);
        m_editImage.setOnClickListener(this);
        m_leftBinDown.setOnClickListener(this);
        m_leftBinUp.setOnClickListener(this);
        m_rightBinUp.setOnClickListener(this);
        m_rightBinDown.setOnClickListener(this);
        m_rightBinTemp.setOnClickListener(this);
        m_leftBinTemp.setOnClickListener(this);
        m_coolingImage.setOnClickListener(this);
        m_powerBtn.setOnClickListener(this);
        m_batteryImage.setOnClickListener(this);
        llyLeftClick.setOnClickListener(this);
        llyRightClick.setOnClickListener(this);
        tvTimer.setOnClickListener(this);
        m_rightBinfan.setImageResource(R.drawable.fan_red);
        m_leftBinFan.setImageResource(R.drawable.fan_red);
        txtAppVersion.setText(new StringBuilder().append("App version : ").append("3.1").toString());
        setCounterHandler();
        dataBaseHandler = new DataBaseHandler(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The editable name field starts with the fridge name kept in MyApp. When that is null,
        // the field keeps whatever text the layout gives it.
        if (MyApp.getInstance().getFridgeName() != null) {
            m_dualZoneEdit.setText(MyApp.getInstance().getFridgeName());
        }
    }

    /**
     * Builds one counter per bin over the same range, -22 to 10 in steps of 1, with no
     * wrap-around. While a counter reports auto stepping, each step only updates the text and sets
     * countHandlerStop to false. A single step, or the stop or end of auto stepping, sets
     * countHandlerStop back to true and passes the final value to the bin's send method. All
     * values here are Celsius, and only the displayed text is converted.
     */
    private void setCounterHandler() {
        counterHandlerLeft = new CounterHandler.Builder()
                .incrementalView(m_leftBinUp)
                .decrementalView(m_leftBinDown)
                .minRange(-22)
                .maxRange(10)
                .isCycle(false)
                .counterDelay(200)
                .counterStep(1)
                .listener(new CounterHandler.CounterListener() {
                    @Override
                    public void onIncrement(View view, long data) {
                        // counterHandlerLeft is assigned only after build() returns, so this check
                        // ignores any callback that arrives before the field is set. It also makes
                        // reading autoIncrement from the handler safe.
                        if (counterHandlerLeft != null) {
                            // When autoIncrement is true the arrow is still stepping, so nothing
                            // is sent yet. Otherwise this is a single step and it is sent at once,
                            // the same as a stop.
                            if (counterHandlerLeft.autoIncrement) {
                                countHandlerStop = false;
                                Log.e("onIncrement", "" + data);
                                setIncrementLeftBinTextTemperature(data);
                            } else {
                                didTapButton(view);
                                Log.e("onIncrement stop", "" + data);
                                countHandlerStop = true;
                                incrementLeftBinData(data);
                            }
                        }
                    }

                    @Override
                    public void onIncrementStop(View view, long data) {
                        didTapButton(view);
                        Log.e("onIncrement stop", "" + data);
                        countHandlerStop = true;
                        incrementLeftBinData(data);
                    }

                    // Runs when stepping ends at a range limit or by the handler's own end
                    // condition. It sends the value just as onIncrementStop does.
                    @Override
                    public void onIncrementEnd(View view, long data) {
                        Log.e("onIncrement end", "" + data);
                        didTapButton(view);
                        countHandlerStop = true;
                        incrementLeftBinData(data);
                    }

                    @Override
                    public void onDecrement(View view, long data) {
                        if (counterHandlerLeft != null) {
                            if (counterHandlerLeft.autoDecrement) {
                                countHandlerStop = false;
                                Log.e("onDecrement", "" + data);
                                setDecrementLeftBinTextTemperature(data);
                            } else {
                                didTapButton(view);
                                Log.e("onDecrement stop", "" + data);
                                countHandlerStop = true;
                                decrementLeftBinData(data);
                            }
                        }
                    }

                    @Override
                    public void onDecrementStop(View view, long data) {
                        didTapButton(view);
                        Log.e("onDecrement stop", "" + data);
                        countHandlerStop = true;
                        decrementLeftBinData(data);
                    }

                    @Override
                    public void onDecrementEnd(View view, long data) {
                        Log.e("onDecrement end", "" + data);
                        didTapButton(view);
                        countHandlerStop = true;
                        decrementLeftBinData(data);
                    }
                }).build();
        // Mirrors the left counter exactly, but drives the right bin's text and send methods.
        counterHandlerRight = new CounterHandler.Builder()
                .incrementalView(m_rightBinUp)
                .decrementalView(m_rightBinDown)
                .minRange(-22)
                .maxRange(10)
                .isCycle(false)
                .counterDelay(200)
                .counterStep(1)
                .listener(new CounterHandler.CounterListener() {
                    @Override
                    public void onIncrement(View view, long data) {
                        if (counterHandlerRight != null) {
                            if (counterHandlerRight.autoIncrement) {
                                countHandlerStop = false;
                                Log.e("onIncrement", "" + data);
                                setIncrementRightBinTextTemperature(data);
                            } else {
                                didTapButton(view);
                                Log.e("onIncrement stop", "" + data);
                                countHandlerStop = true;
                                incrementRightBinData(data);
                            }
                        }
                    }

                    @Override
                    public void onIncrementStop(View view, long data) {
                        didTapButton(view);
                        Log.e("onIncrement stop", "" + data);
                        countHandlerStop = true;
                        incrementRightBinData(data);
                    }

                    @Override
                    public void onIncrementEnd(View view, long data) {
                        Log.e("onIncrement end", "" + data);
                        didTapButton(view);
                        countHandlerStop = true;
                        incrementRightBinData(data);
                    }

                    @Override
                    public void onDecrement(View view, long data) {
                        if (counterHandlerRight != null) {
                            if (counterHandlerRight.autoDecrement) {
                                countHandlerStop = false;
                                Log.e("onDecrement", "" + data);
                                setDecrementRightBinTextTemperature(data);
                            } else {
                                didTapButton(view);
                                Log.e("onDecrement stop", "" + data);
                                countHandlerStop = true;
                                decrementRightBinData(data);
                            }
                        }
                    }

                    @Override
                    public void onDecrementStop(View view, long data) {
                        didTapButton(view);
                        Log.e("onDecrement stop", "" + data);
                        countHandlerStop = true;
                        decrementRightBinData(data);
                    }

                    @Override
                    public void onDecrementEnd(View view, long data) {
                        Log.e("onDecrement end", "" + data);
                        didTapButton(view);
                        countHandlerStop = true;
                        decrementRightBinData(data);
                    }
                }).build();

    }

    /**
     * data is a Celsius setpoint. When MyApp's unit is "0" it is shown as is with the Celsius
     * sign, for example -4 becomes "-4℃". Any other unit value goes through
     * convertCelsiusToFahrenheit and gets the Fahrenheit sign.
     */
    private void setIncrementLeftBinTextTemperature(long data) {
        if (MyApp.getInstance().getTempUnit().equals("0")) {
            m_leftBinTemp.setText(data + "\u2103");
        } else {
            m_leftBinTemp.setText(convertCelsiusToFahrenheit(data) + "\u2109");
        }
    }

    /**
     * Same display rule as the increment version. Both exist so the left counter's two directions
     * each have their own hook.
     */
    private void setDecrementLeftBinTextTemperature(long data) {
        if (MyApp.getInstance().getTempUnit().equals("0")) {
            m_leftBinTemp.setText(data + "\u2103");
        } else {
            m_leftBinTemp.setText(convertCelsiusToFahrenheit(data) + "\u2109");
        }
    }

    /**
     * A setpoint change is allowed only when the fridge is on and this bin is active, and type 00
     * or 02 covers the left bin. leftBintemp holds the setpoint last sent or reported and caps the
     * range at 10.
     */
    private void incrementLeftBinData(long data) {
        if (isRunnable) {
            if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("00") ||
                    MyApp.getInstance().getFridgeType().equalsIgnoreCase("02")) {
                // Worked case: with leftBintemp at 9, a step to 10 passes and is sent, which sets
                // leftBintemp to 10. The next up-step then sees 10 and shows the limit message
                // instead.
                if (leftBintemp < 10) {
                    setIncrementLeftBinTextTemperature(data);
                    clikedLeftBin(data);
                } else {
                    showSnackBar(rv_parentLayout, getResources().getString(R.string.max_temp_limit_reached));
                }
            } else {
                // The fridge is running, but fridge type 01 means the left bin is off. The same
                // prompt is shown with a true final flag, unlike the not-running case below.
                loadDialog(getResources().getString(R.string.alert),
                        getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.turn_on), true, true, true);

            }
        } else {
            loadDialog(getResources().getString(R.string.alert),
                    getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.turn_on), true, true, false);
        }
    }

    /**
     * Mirror of incrementLeftBinData with a floor. With leftBintemp at -21, a step to -22 is sent;
     * the following down-step sees -22 and shows the minimum message.
     */
    private void decrementLeftBinData(long data) {
        if (isRunnable) {
            if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("00") ||
                    MyApp.getInstance().getFridgeType().equalsIgnoreCase("02")) {
                if (leftBintemp > -22) {
                    setDecrementLeftBinTextTemperature(data);
                    clikedLeftBin(data);
                } else {
                    showSnackBar(rv_parentLayout, getResources().getString(R.string.min_temp_limit_reached));
                }
            } else {
                loadDialog(getResources().getString(R.string.alert),
                        getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.turn_on), true, true, true);

            }
        } else {
            loadDialog(getResources().getString(R.string.alert),
                    getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.turn_on), true, true, false);
        }
    }

    private void setIncrementRightBinTextTemperature(long data) {
        if (MyApp.getInstance().getTempUnit().equals("0")) {
            m_rightBinTemp.setText(data + "\u2103");
        } else {
            m_rightBinTemp.setText(convertCelsiusToFahrenheit(data) + "\u2109");
        }
    }

    private void setDecrementRightBinTextTemperature(long data) {
        if (MyApp.getInstance().getTempUnit().equals("0")) {
            m_rightBinTemp.setText(data + "\u2103");
        } else {
            m_rightBinTemp.setText(convertCelsiusToFahrenheit(data) + "\u2109");
        }
    }

    /**
     * The right bin is active under fridge type 00 (both bins) or 01, the type set when the left
     * bin alone has been turned off.
     */
    private void incrementRightBinData(long data) {
        if (isRunnable) {
            if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("00") ||
                    MyApp.getInstance().getFridgeType().equalsIgnoreCase("01")) {
                if (rightBintemp < 10) {
                    setIncrementRightBinTextTemperature(data);
                    clikedRightBin(data);
                } else {
                    showSnackBar(rv_parentLayout, getResources().getString(R.string.max_temp_limit_reached));
                }
            } else {
                loadDialog(getResources().getString(R.string.alert),
                        getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.turn_on), true, true, true);
            }
        } else {
            loadDialog(getResources().getString(R.string.alert),
                    getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.turn_on), true, true, false);
        }
    }

    /**
     * Same checks as the other three setpoint senders for the right bin's floor of -22. Unlike
     * them, it also runs the tap animation on the right down arrow itself.
     */
    private void decrementRightBinData(long data) {
        didTapButton(m_rightBinDown);
        if (isRunnable) {
            if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("00") ||
                    MyApp.getInstance().getFridgeType().equalsIgnoreCase("01")) {
                if (rightBintemp > -22) {
                    setDecrementRightBinTextTemperature(data);
                    clikedRightBin(data);
                } else {
                    showSnackBar(rv_parentLayout, getResources().getString(R.string.min_temp_limit_reached));
                }
            } else {
                loadDialog(getResources().getString(R.string.alert),
                        getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.turn_on), true, true, true);
            }
        } else {
            loadDialog(getResources().getString(R.string.alert),
                    getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.turn_on), true, true, false);
        }
    }

    /**
     * Looks up the device by the address stored in MyApp and builds a new connection chain. Every
     * call replaces bleDevice, and isConnected then reports on the new object.
     */
    private void connect() {
        bleDevice = MyApp.getRxBleClient(this).getBleDevice(MyApp.getInstance().getDeviceAddress());
        setConnectionObservable();

    }

    /**
     * Connects, discovers services and resolves the write characteristic, then calls onWriteClick
     * on the main thread. The subscription is not stored; its lifetime comes from takeUntil and
     * bindUntilEvent in prepareConnectionObservable. Errors go to onConnectionFailure.
     */
    private void setConnectionObservable() {
        connectionObservable = prepareConnectionObservable();
        connectionObservable
                .flatMap(RxBleConnection::discoverServices)
                .flatMap(services -> services.getCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> Log.i(getClass().getSimpleName(), "Hey, connection has been subscribed!"))
                .subscribe(characteristic -> {
                    Log.i(getClass().getSimpleName(), "Hey, connection has been established!");
                    onWriteClick();
                }, this::onConnectionFailure, this::onConnectionFinished);
    }

    /**
     * establishConnection(true) asks RxAndroidBle for an auto-connect link. The connection closes
     * when disconnectTriggerSubject emits or the activity is destroyed. ConnectionSharingAdapter
     * lets the later flatMaps on connectionObservable in the write and notify methods reuse this
     * one connection instead of each opening their own.
     */
    private Observable<RxBleConnection> prepareConnectionObservable() {
        return bleDevice
                .establishConnection(true)
                .takeUntil(disconnectTriggerSubject)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new ConnectionSharingAdapter());
    }

    /**
     * Called each time the connection chain delivers the characteristic. It sets up notifications
     * first so the reply to the polling frame can be received. A successful write leads to
     * deviceStatues(true) and clickableTrue, which starts the 5-second polling loop.
     */
    public void onWriteClick() {
        if (isConnected()) {
            onNotifyClick();
            connectionObservable
                    .flatMap(connection -> connection.writeCharacteristic(
                            MyApp.getInstance().getCharacteristicWriteUuid(),
                            getInputBytesEverySeconds()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> {
                                onWriteSuccess();
                            }, this::onWriteFailure
                    );
        }
    }

    /**
     * Sends the same polling frame as onWriteClick but only logs on success. That way a repeat
     * does not call deviceStatues or reset the polling loop it is part of.
     */
    public void onWriteRepeat() {
        if (isConnected()) {
            connectionObservable
                    .flatMap(connection -> connection.writeCharacteristic(
                            MyApp.getInstance().getCharacteristicWriteUuid(),
                            getInputBytesEverySeconds()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> {
                                Log.e("onWriteRepeat", "WriteSuccess");
                            }, this::onWriteFailure
                    );
        }
    }

    /**
     * The runnable first runs 5 seconds after this call and then re-posts itself every 5 seconds
     * until someone removes callbacks on repeatHandler. Bluetooth being on is checked only when
     * the loop is started, not on each repeat.
     */
    private void repeatWrite() {
        if (isBluetoothEnabled()) {
            repeatHandler.postDelayed(new Runnable() {
                public void run() {
                    onWriteRepeat();
                    Log.e("repeatWrite", "repeatWrite");
                    repeatHandler.postDelayed(this, 5 * 1000);
                }
            }, 5 * 1000);
        } else {
            if (repeatHandler != null)
                repeatHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends whatever command frame wirtedata or wirtedataBINONOFF last stored in MyApp. Success
     * goes through onWriteSuccess, which restarts the polling loop through clickableTrue.
     */
    public void onWriteClickChangeData() {
        if (isConnected()) {
            connectionObservable
                    .flatMap(connection -> connection.writeCharacteristic(
                            MyApp.getInstance().getCharacteristicWriteUuid(),
                            getInputBytes()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> {
                                onWriteSuccess();
                            }, this::onWriteFailure
                    );
        }
    }

    /**
     * Assembles the polling frame from fixed hex bytes, the popup verification code from MyApp and
     * Common.getCheckword(). It does not depend on the cached status fields, so it can be sent
     * before any frame has arrived.
     */
    private byte[] getInputBytesEverySeconds() {
        StringBuilder finalInput = new StringBuilder();
        finalInput.append("68");
        finalInput.append("09");
        finalInput.append("FFFFFF");
        finalInput.append(MyApp.getInstance().getPopupVerificationcode());
        finalInput.append("0A");
        finalInput.append(Common.getCheckword());
        finalInput.append("EC");
        return HexString.hexToBytes(finalInput.toString());
    }

    private byte[] getInputBytes() {
        return HexString.hexToBytes(MyApp.getInstance().getFinalBlueToothValue());
    }

    /**
     * setupNotification emits an inner observable once the notification is set up. doOnNext
     * reports that on the UI thread, and flatMap then flattens the stream so each notification's
     * bytes reach onNotificationReceived on the main thread. It runs again each time onWriteClick
     * runs.
     */
    public void onNotifyClick() {
        if (isConnected()) {
            connectionObservable
                    .flatMap(rxBleConnection -> rxBleConnection.setupNotification(MyApp.getInstance().getCharacteristicReadNotifyUuid()))
                    .doOnNext(notificationObservable -> runOnUiThread(this::notificationHasBeenSetUp))
                    .flatMap(notificationObservable -> notificationObservable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onNotificationReceived, this::onNotificationSetupFailure);
        }
    }

    private void notificationHasBeenSetUp() {
    }

    private void onConnectionFinished() {
    }

    /**
     * Stores the frame in Common's static fields as hex and as a list of two-character items. For
     * example, 19 bytes give 38 hex characters and 19 items. While a counter is auto-stepping, the
     * frame is stored but not applied, so the next frame after the stop is what refreshes the
     * screen.
     */
    private void onNotificationReceived(byte[] bytes) {
        String hexchars = HexString.bytesToHex(bytes);
        Log.e("hex code", hexchars);
        Common.BLUETOOTH_DATA_CHAGE = hexchars;
        Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY = Common.splitToNChar(hexchars, 2);
        if (countHandlerStop) {
            Log.e("onNotificationReceived", "start");
            setTempText();
        } else {
            Log.e("onNotificationReceived", "stop");
        }

    }

    private void onNotificationSetupFailure(Throwable throwable) {
    }

    /**
     * A write counts as proof of a live link only if the device still reports CONNECTED when the
     * result arrives on the main thread.
     */
    private void onWriteSuccess() {
        if (isConnected()) {
            deviceStatues(true);
        }
    }

    public void onWriteFailure(Throwable throwable) {
        Log.e("onWriteFailure", "onWriteFailure ble" + isConnected() + throwable.getMessage());
    }


    /**
     * Reads the state of the current bleDevice object only. It is false before connect() has run
     * because bleDevice is still null.
     */
    private boolean isConnected() {
        return bleDevice != null && bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * True while connected shows the connected labels, enables controls, restarts polling and
     * closes the snackbar and the Bluetooth dialog. True while not connected starts a fresh
     * connect(). False shows the dialog, disables controls, ends the current connection and, if
     * Bluetooth is on, subscribes a new chain on the same bleDevice.
     */
    @Override
    public void deviceStatues(boolean isActive) {
        if (isActive) {
            if (isConnected()) {
                m_fridgeConnect.setImageResource(R.drawable.bluetoothblue);
                tvBluetooth.setText(getResources().getString(R.string.connected));
                txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
                clickableTrue();
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
                if (dialogBluetoothOnOff != null) {
                    dialogBluetoothOnOff.dismiss();
                }
            } else {
                connect();
            }
        } else {
            if (dialogBluetoothOnOff != null) {
                dialogBluetoothOnOff.show();
            }
            clickableFalse();
            m_fridgeConnect.setImageResource(R.drawable.fridge_connected);
            txtDeviceconnect.setText(getResources().getString(R.string.device_disconnected));
            tvBluetooth.setText(getResources().getString(R.string.disconnected));
            // The order matters: triggerDisconnect first ends the old chain, and only then is
            // setConnectionObservable subscribed. The new chain's takeUntil never sees that
            // earlier emission from the PublishSubject.
            triggerDisconnect();
            if (isBluetoothEnabled()) {
                setConnectionObservable();
            }
        }

    }

    private void triggerDisconnect() {
        disconnectTriggerSubject.onNext(null);
    }

    /**
     * Only scan errors and disconnects change the screen. Any other failure is logged by the first
     * line and otherwise ignored, leaving the UI as it was.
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
     * Chooses a message for the scan failure reason and writes it to the log only; no toast or
     * dialog shows it. Only the not-available and disabled reasons also switch the screen to its
     * disconnected state.
     */
    private void handleBleScanException(BleScanException bleScanException) {
        final String text;

        switch (bleScanException.getReason()) {
            case BleScanException.BLUETOOTH_NOT_AVAILABLE:
                text = "Bluetooth is not available";
                deviceStatues(false);
                break;
            case BleScanException.BLUETOOTH_DISABLED:
                text = "Please Turn On the Bluetooth";
                deviceStatues(false);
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
            case BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED:
                text = "Scan with specified parameters is not supported";
                break;
            case BleScanException.SCAN_FAILED_INTERNAL_ERROR:
                text = "Scan failed due to internal error";
                break;
            case BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES:
                text = "Scan cannot start due to limited hardware resources";
                break;
            case BleScanException.UNDOCUMENTED_SCAN_THROTTLE: {
                // seconds left until the suggested retry time
                Date retryDate = bleScanException.getRetryDateSuggestion();
                // Worked case: a retry date 12,800 ms from now gives 12, because toSeconds
                // truncates. A date already passed gives a negative difference that max clamps to
                // 0, and a null date gives 0 without any subtraction.
                long retrySeconds = retryDate == null ? 0L
                        : Math.max(0L, TimeUnit.MILLISECONDS.toSeconds(retryDate.getTime() - System.currentTimeMillis()));
                text = String.format(
                        Locale.getDefault(),
                        "Android 7+ does not allow more scans. Try in %d seconds",
                        retrySeconds
                );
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
     * Stops the polling loop and makes every control unclickable. It does not change isRunnable,
     * so a control can still be run programmatically through performClick.
     */
    void clickableFalse() {
        if (repeatHandler != null) {
            repeatHandler.removeCallbacksAndMessages(null);
        }
        imgAdvanceSettings.setClickable(false);
        m_editImage.setClickable(false);
        m_leftBinDown.setClickable(false);
        m_leftBinUp.setClickable(false);
        m_rightBinUp.setClickable(false);
        m_rightBinDown.setClickable(false);
        m_rightBinTemp.setClickable(false);
        m_leftBinTemp.setClickable(false);
        m_coolingImage.setClickable(false);
        m_powerBtn.setClickable(false);
        m_batteryImage.setClickable(false);
        llyLeftClick.setClickable(false);
        llyRightClick.setClickable(false);
        tvTimer.setClickable(false);
    }

    /**
     * Used when a frame reports power off: only the name edit, countdown and power views are
     * locked here. onoffCheck then makes the power button clickable again so the user can turn the
     * fridge on.
     */
    void powerOffClickableFalse() {
        m_editImage.setClickable(false);
        tvTimer.setClickable(false);
        m_powerBtn.setClickable(false);
    }

    /**
     * Clearing repeatHandler before repeatWrite makes sure only one polling loop runs. This
     * matters because clickableTrue runs after every successful write, and each call would
     * otherwise add another 5-second loop.
     */
    void clickableTrue() {
        isRunnable = true;
        if (repeatHandler != null) {
            repeatHandler.removeCallbacksAndMessages(null);
        }
        repeatWrite();
        imgAdvanceSettings.setClickable(true);
        m_editImage.setClickable(true);
        m_leftBinDown.setClickable(true);
        m_leftBinUp.setClickable(true);
        m_rightBinUp.setClickable(true);
        m_rightBinDown.setClickable(true);
        m_rightBinTemp.setClickable(true);
        m_leftBinTemp.setClickable(true);
        m_coolingImage.setClickable(true);
        m_powerBtn.setClickable(true);
        m_batteryImage.setClickable(true);
        llyLeftClick.setClickable(true);
        llyRightClick.setClickable(true);
        tvTimer.setClickable(true);
    }


    @Override
    public void onClick(View v) {
        // Every write-causing case checks isRunnable or binaryRead first. The name edit, user
        // manual, disconnect, power and countdown cases work whatever the fridge state.
        switch (v.getId()) {
            case R.id.battery_image:
                didTapButton(m_batteryImage);
                if (isRunnable) {
                    batteryControlOnclick();
                } else {
                    loadDialog(getResources().getString(R.string.alert),
                            getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.turn_on), true, true, false);
                }
                break;
            case R.id.cooling_image:
                didTapButton(m_coolingImage);
                if (isRunnable) {
                    coolingControl();
                } else {
                    loadDialog(getResources().getString(R.string.alert),
                            getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.turn_on), true, true, false);
                }
                break;
            case R.id.edit_image:
                // The edit image toggles between editing and saving. An enabled field means the
                // user is finishing an edit, so the field is locked, the keyboard is kept hidden
                // and the name is saved.
                if (m_dualZoneEdit.isEnabled()) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    m_dualZoneEdit.setEnabled(false);
                    m_editImage.setImageResource(R.drawable.edit);
                    // Any space, even inside the name, or an empty field rejects the edit. The
                    // stored MyApp name is put back in the field and written to the database again
                    // for this device address.
                    if (m_dualZoneEdit.getText().toString().contains(" ") || m_dualZoneEdit.getText().toString().isEmpty()) {
                        m_dualZoneEdit.setText(MyApp.getInstance().getFridgeName());
                        dataBaseHandler.updateDeviceName(MyApp.getInstance().getDeviceAddress().trim(),
                                MyApp.getInstance().getFridgeName());
                    } else {
                        MyApp.getInstance().setFridgeName(m_dualZoneEdit.getText().toString().trim());
                        dataBaseHandler.updateDeviceName(MyApp.getInstance().getDeviceAddress().trim(),
                                m_dualZoneEdit.getText().toString().trim());
                        Toast.makeText(m_context, getResources().getString(R.string.updated), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    m_dualZoneEdit.setEnabled(true);
                    m_editImage.setImageResource(R.drawable.checked);
                    // Enabling the field and then toggling the keyboard lets the user type
                    // straight away; the checked icon marks that the next tap will save.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
                break;
            case R.id.img_advance_setting:
                didTapButton(imgAdvanceSettings);
                if (isRunnable) {
                    // Leaving the screen has to cancel a pending power-off, or turnOffBoard would
                    // still fire on powerOffHandler after the activity has finished. A non-null
                    // countDownTimer implies powerOffHandler was created in the same tap.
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
                    // Polling is stopped before the one-second delay so no polling write is queued
                    // while the link is being torn down. The delayed task then ends the connection
                    // and replaces this screen with the settings screen.
                    new Handler().postDelayed(() -> {
                        triggerDisconnect();
                        Intent intentSetting = new Intent(this, AdvanceSettingsActivity.class);
                        startActivity(intentSetting);
                        finish();
                    }, 1000);
                    // Blocks a second tap from queuing another delayed navigation during the
                    // one-second wait.
                    imgAdvanceSettings.setClickable(false);
                } else {
                    loadDialog(getResources().getString(R.string.alert),
                            getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.turn_on), true, true, false);
                }
                break;

            case R.id.img_fridge_connect:
                didTapButton(m_fridgeConnect);
                exit();
                break;
            case R.id.img_power:
                didTapButton(m_powerBtn);
                clikedONOFF();
                break;

            // Under type 00 (both bins on), a left tap asks to turn the left bin off and records
            // "01" as the bin command. Under type 01 (left off), it records "00", restores the
            // left setpoint text and sends the turn-on command straight away. Under type 02 the
            // left tap does nothing.
            case R.id.ll_left_click:
                if (isRunnable) {
                    if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("00")) {
                        MyApp.getInstance().setCheckBinONOFF("01");
                        getAlertDisplay(false);
                    } else if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("01")) {
                        MyApp.getInstance().setCheckBinONOFF("00");
                        setLeftText();
                        setBinON();
                        wirtedataBINONOFF();
                    }
                } else {
                    loadDialog(getResources().getString(R.string.alert),
                            getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.turn_on), true, true, true);
                }
                break;

            // Mirror of the left area. Under type 00 it asks to turn the right bin off with "02",
            // and under type 02 (right off) it turns both bins on with "00".
            case R.id.ll_right_click:
                if (isRunnable) {
                    if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("00")) {
                        MyApp.getInstance().setCheckBinONOFF("02");
                        getAlertDisplay(true);
                    } else if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("02")) {
                        MyApp.getInstance().setCheckBinONOFF("00");
                        setRightText();
                        setBinON();
                        wirtedataBINONOFF();
                    }
                } else {
                    loadDialog(getResources().getString(R.string.alert),
                            getResources().getString(R.string.pls_turn_on_the_fridge_to_make_changes),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.turn_on), true, true, true);
                }
                break;
            case R.id.ll_usermanuel:
                startActivity(new Intent(this, PdfWebActivity.class));
                break;
            // The countdown text is only visible after clikedONOFF has armed a power-off, and that
            // same call creates powerOffHandler. A tap here cancels both the countdown and the
            // scheduled turnOffBoard and brings the power button back.
            case R.id.tvTimer:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                powerOffHandler.removeCallbacksAndMessages(null);
                isTimerStart = false;
                timerCheck = false;
                tvTimer.setVisibility(View.GONE);
                m_powerBtn.setVisibility(View.VISIBLE);
                m_powerBtn.setEnabled(true);
                break;


        }
    }


    /**
     * Puts back the text saved by setLeftBinOff. Both unit branches set the same text, and a unit
     * other than "0" or "1" leaves the field unchanged.
     */
    private void setLeftText() {
        if (MyApp.getInstance().getGettingTempUnit().equalsIgnoreCase("1")) {
            m_leftBinTemp.setText("" + leftText);
        } else if (MyApp.getInstance().getGettingTempUnit().equalsIgnoreCase("0")) {
            m_leftBinTemp.setText("" + leftText);
        }
    }

    private void setRightText() {
        if (MyApp.getInstance().getGettingTempUnit().equalsIgnoreCase("1")) {
            m_rightBinTemp.setText("" + rightText);
        } else if (MyApp.getInstance().getGettingTempUnit().equalsIgnoreCase("0")) {
            m_rightBinTemp.setText("" + rightText);
        }
    }

    /**
     * Polling is stopped here explicitly. The connection itself ends through
     * bindUntilEvent(DESTROY) in prepareConnectionObservable.
     */
    @Override
    public void onDestroy() {
        if (repeatHandler != null) {
            repeatHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Frame items 10 and 12 describe the left bin and items 9 and 11 the right bin. The first of
     * each pair is shown as the current reading and the second as the setpoint. The unit is stored
     * in MyApp for setLeftText and setRightText.
     */
    private void checkTempUnit(String unit) {
        MyApp.getInstance().setGettingTempUnit(unit);
        // An E6 or E7 code in the current-reading byte is shown as an error text. The setpoint is
        // still displayed, but the counter's start value and leftBintemp are left as they were.
        if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10).equalsIgnoreCase("E6")) {
            txtLeftCurrentTemp.setText("Error 6");
            if (unit.equalsIgnoreCase("0")) {
                m_leftBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)) + "\u2103");
            } else if (unit.equalsIgnoreCase("1")) {

                m_leftBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)))) + "\u2109");
            }
        } else if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10).equalsIgnoreCase("E7")) {
            txtLeftCurrentTemp.setText("Error 7");
            if (unit.equalsIgnoreCase("0")) {
                m_leftBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)) + "\u2103");
            } else if (unit.equalsIgnoreCase("1")) {

                m_leftBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)))) + "\u2109");
            }
        } else {
            if (unit.equalsIgnoreCase("0")) {
                txtLeftCurrentTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10)) + "\u2103");
                m_leftBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)) + "\u2103");
                // The counter start is set from the parsed setpoint in both unit branches, so
                // counters and the range guards always work in Celsius whatever the display unit.
                setLeftBinStartNumberForCounterHandler(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12))));
            } else if (unit.equalsIgnoreCase("1")) {
                txtLeftCurrentTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(10)))) + "\u2109");
                m_leftBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12)))) + "\u2109");
                setLeftBinStartNumberForCounterHandler(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(12))));
            }
        }

        if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(9).equalsIgnoreCase("E6")) {
            txtRightCurrentTemp.setText("Error E6");
            if (unit.equalsIgnoreCase("0")) {
                m_rightBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11)) + "\u2103");
            } else if (unit.equalsIgnoreCase("1")) {

                m_rightBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11)))) + "\u2109");
            }
        } else if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(9).equalsIgnoreCase("E7")) {
            txtRightCurrentTemp.setText("Error E7");
            if (unit.equalsIgnoreCase("0")) {
                m_rightBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11)) + "\u2103");
            } else if (unit.equalsIgnoreCase("1")) {
                m_rightBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11)))) + "\u2109");
            }
        } else {
            if (unit.equalsIgnoreCase("0")) {
                txtRightCurrentTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(9)) + "\u2103");
                m_rightBinTemp.setText(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11)) + "\u2103");
                setRightBinStartNumberForCounterHandler(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11))));
            } else if (unit.equalsIgnoreCase("1")) {
                txtRightCurrentTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(9)))) + "\u2109");
                m_rightBinTemp.setText(convertCelsiusToFahrenheit(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11)))) + "\u2109");
                setRightBinStartNumberForCounterHandler(Integer.parseInt(hexaToDecimalTemp(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(11))));
            }
        }
    }

    /**
     * Keeps the counter's starting point and the guard value in step with the device's reported
     * setpoint. The null check covers a frame that arrives before setCounterHandler has run.
     */
    private void setLeftBinStartNumberForCounterHandler(int temperature) {
        if (counterHandlerLeft != null) {
            counterHandlerLeft.startNumber = temperature;
        }
        leftBintemp = temperature;
    }

    private void setRightBinStartNumberForCounterHandler(int temperature) {
        if (counterHandlerRight != null) {
            counterHandlerRight.startNumber = temperature;
        }
        rightBintemp = temperature;
    }

    /**
     * Lights one of three circles from the two cooling bits: "00" econ, "01" norm and "10" quick.
     * Any other pair, such as "11" or the empty string from a short status byte, leaves the
     * circles unchanged.
     */
    private void coolingControlCheck(String coolingControlValue) {
        if (coolingControlValue.equalsIgnoreCase("00")) {
            m_quickCircle.setImageResource(R.drawable.circle_grey);
            m_normCircle.setImageResource(R.drawable.circle_grey);
            m_econCircle.setImageResource(R.drawable.circle_green);
        } else if (coolingControlValue.equalsIgnoreCase("01")) {
            m_quickCircle.setImageResource(R.drawable.circle_grey);
            m_normCircle.setImageResource(R.drawable.circle_green);
            m_econCircle.setImageResource(R.drawable.circle_grey);
        } else if (coolingControlValue.equalsIgnoreCase("10")) {
            m_quickCircle.setImageResource(R.drawable.circle_green);
            m_normCircle.setImageResource(R.drawable.circle_grey);
            m_econCircle.setImageResource(R.drawable.circle_grey);
        }
    }

    /**
     * "00" shows the fridge as off, clears isRunnable and leaves only the power button clickable.
     * "01" shows it as running unless a power-off countdown is pending, with the fans and
     * long-press arrows set for the active bins of the current fridge type. "10" shows green fans
     * and enables controls.
     */
    private void onoffCheck(String binaryValue) {
        if (binaryValue.equalsIgnoreCase("00")) {
            m_powerBtn.setImageResource(R.drawable.power);
            txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
            m_rightBinfan.setImageResource(R.drawable.fan_red);
            txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_on_bin));
            txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_on_bin));
            m_leftBinFan.setImageResource(R.drawable.fan_red);
            isRunnable = false;

            m_leftBinDown.setLongClickable(false);
            m_leftBinUp.setLongClickable(false);
            m_rightBinDown.setLongClickable(false);
            m_rightBinUp.setLongClickable(false);
            powerOffClickableFalse();
            m_powerBtn.setClickable(true);
        } else if (binaryValue.equalsIgnoreCase("01")) {

            // Skipped while timerCheck is set, so a running countdown keeps the power button
            // hidden and the timer shown even though the device still reports power on.
            if (!timerCheck) {
                m_powerBtn.setImageResource(R.drawable.poweron);
                txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
                clickableTrueonoffCheck();
                if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("00")) {
                    Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_rightBinfan);
                    Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_leftBinFan);
                    txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_off_bin));
                    txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_off_bin));
                    m_leftBinDown.setLongClickable(true);
                    m_leftBinUp.setLongClickable(true);
                    m_rightBinDown.setLongClickable(true);
                    m_rightBinUp.setLongClickable(true);
                } else if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("01")) {
                    txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_on_bin));
                    txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_off_bin));
                    m_leftBinFan.setImageResource(R.drawable.fan_red);
                    m_leftBinTemp.setText("--");
                    Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_rightBinfan);
                    m_leftBinDown.setLongClickable(false);
                    m_leftBinUp.setLongClickable(false);
                    m_rightBinDown.setLongClickable(true);
                    m_rightBinUp.setLongClickable(true);
                } else if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("02")) {
                    txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_on_bin));
                    txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_off_bin));
                    m_rightBinfan.setImageResource(R.drawable.fan_red);
                    m_rightBinTemp.setText("--");
                    Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_leftBinFan);
                    m_leftBinDown.setLongClickable(true);
                    m_leftBinUp.setLongClickable(true);
                    m_rightBinDown.setLongClickable(false);
                    m_rightBinUp.setLongClickable(false);
                }
            }

        } else if (binaryValue.equalsIgnoreCase("10")) {
            // This branch does not set the power icon, and clickableTrueonoffCheck sets isRunnable
            // to true here as well.
            txtDeviceconnect.setText(getResources().getString(R.string.device_connected));
            m_rightBinfan.setImageResource(R.drawable.fan_green);
            m_leftBinFan.setImageResource(R.drawable.fan_green);
            txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_off_bin));
            txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_off_bin));
            clickableTrueonoffCheck();
        }
    }

    /**
     * Saves the left setpoint text for later restore, then changes the fridge type to "01" in
     * MyApp before the device confirms. The next frame's type overwrites it. Disabling the right
     * tap area means the remaining bin cannot also be turned off.
     */
    private void setLeftBinOff() {
        leftText = m_leftBinTemp.getText().toString();
        MyApp.getInstance().setFridgeType("01");
        txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_on_bin));
        txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_off_bin));
        m_leftBinFan.setImageResource(R.drawable.fan_red);
        m_leftBinTemp.setText("--");
        Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_rightBinfan);
        m_leftBinDown.setLongClickable(false);
        m_leftBinUp.setLongClickable(false);
        m_rightBinDown.setLongClickable(true);
        m_rightBinUp.setLongClickable(true);
        llyRightClick.setClickable(false);
        llyRightClick.setEnabled(false);
    }

    /**
     * Right-bin counterpart of setLeftBinOff: it saves the right text, sets type "02" locally and
     * disables the left tap area so at least one bin stays on.
     */
    private void setRightBinOff() {
        rightText = m_rightBinTemp.getText().toString();
        MyApp.getInstance().setFridgeType("02");
        txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_on_bin));
        txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_off_bin));
        m_rightBinfan.setImageResource(R.drawable.fan_red);
        m_rightBinTemp.setText("--");
        Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_leftBinFan);
        m_leftBinDown.setLongClickable(true);
        m_leftBinUp.setLongClickable(true);
        m_rightBinDown.setLongClickable(false);
        m_rightBinUp.setLongClickable(false);
        llyLeftClick.setClickable(false);
        llyLeftClick.setEnabled(false);
    }

    /**
     * Shows both bins as running and re-enables both tap areas that setLeftBinOff or
     * setRightBinOff had disabled. The fridge type is left for the next frame to update.
     */
    private void setBinON() {
        Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_rightBinfan);
        Glide.with(getApplicationContext()).load(R.raw.fan_2).into(m_leftBinFan);
        txtTabLeftOnOff.setText(getResources().getString(R.string.tap_to_turn_off_bin));
        txtTabRightOnOFF.setText(getResources().getString(R.string.tap_to_turn_off_bin));
        m_leftBinDown.setLongClickable(true);
        m_leftBinUp.setLongClickable(true);
        m_rightBinDown.setLongClickable(true);
        m_rightBinUp.setLongClickable(true);
        llyLeftClick.setEnabled(true);
        llyRightClick.setEnabled(true);
    }

    /**
     * Same control set as clickableTrue plus long-press on the arrows, but it leaves the polling
     * loop alone. That lets it run on every incoming frame without restarting the 5-second timer.
     */
    void clickableTrueonoffCheck() {
        isRunnable = true;
        m_leftBinDown.setLongClickable(true);
        m_leftBinUp.setLongClickable(true);
        m_rightBinDown.setLongClickable(true);
        m_rightBinUp.setLongClickable(true);
        imgAdvanceSettings.setClickable(true);
        m_editImage.setClickable(true);
        m_leftBinDown.setClickable(true);
        m_leftBinUp.setClickable(true);
        m_rightBinUp.setClickable(true);
        m_rightBinDown.setClickable(true);
        m_rightBinTemp.setClickable(true);
        m_leftBinTemp.setClickable(true);
        m_coolingImage.setClickable(true);
        m_powerBtn.setClickable(true);
        m_batteryImage.setClickable(true);
        llyLeftClick.setClickable(true);
        llyRightClick.setClickable(true);
        tvTimer.setClickable(true);
    }

    /**
     * Applies one asset font to the temperature, label and voltage views. Typeface.createFromAsset
     * throws if the asset path cannot be found, which would fail onCreate.
     */
    private void settingFonts() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/EUROSTILE MN EXTENDED BOLD.TTF");

        txtLeftTemp.setTypeface(typeface);
        txtRightTemp.setTypeface(typeface);
        txtLeftCurrentTemp.setTypeface(typeface);
        txtRightCurrentTemp.setTypeface(typeface);
        m_leftBinTemp.setTypeface(typeface);
        m_rightBinTemp.setTypeface(typeface);
        m_btryProtection.setTypeface(typeface);
        m_coolingText.setTypeface(typeface);
        m_advanceSettings.setTypeface(typeface);
        m_voltageValue.setTypeface(typeface);
        m_leftbintext.setTypeface(typeface);
        m_rightbintext.setTypeface(typeface);
    }

    /**
     * Lights one of three circles from the two battery bits: "00" low, "01" med and "10" high. Any
     * other pair leaves them unchanged.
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
     * After confirmation it cancels a pending power-off exactly as the advanced-settings path
     * does. After one second it ends the connection, stops polling and returns to MainActivity,
     * finishing this screen.
     */
    public void exit() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            builder = new AlertDialog.Builder(m_context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(m_context);
        }
        builder.setTitle("Alert")
                .setMessage("Are you sure you want to disconnect fridge ?")
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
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
                        dialog.cancel();
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }, 1000);
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Accepts only a 19-byte frame that starts with 68 and ends with EC. It parses the status byte
     * at index 15 and caches every field in MyApp for later writes.
     */
    private void setTempText() {
        // The size check comes first so the get(18) call is only reached on a 19-item list.
        // Because equals is case-sensitive, the tail must arrive as upper-case EC for the frame to
        // be accepted.
        if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.size() == 19 &&
                Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(0).equals("68") &&
                Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(18).equals("EC")) {
            System.out.print("gettingtemperature" + convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(15)));
            binaryRead = convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(15));
            m_voltageValue.setText("" + hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(13)) + "." + hexaToDecimal(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(14)) + " V");
            String tempUnit = "";
            String battery = "";
            String coolingcontrol = "";
            String onoff = "";
            // Bit layout of the 8-character status string: bit 0 stage, 1-2 cooling, 3-4 power, 5
            // unit, 6-7 battery. Example: "00101001" gives cooling "01", power "01", unit "0" and
            // battery "01".
            if (binaryRead.length() == 8) {
                battery = binaryRead.substring(6, 8);
                Log.d("lll voltage", battery);
                Log.d("lll binary", binaryRead);
                tempUnit = Character.toString(binaryRead.charAt(5));
                Log.d("lll tempUnit", tempUnit);
                onoff = binaryRead.substring(3, 5);
                Log.d("lll onoff", onoff);
                coolingcontrol = binaryRead.substring(1, 3);
                Log.d("lll coolingSpeed", coolingcontrol);
                checkTempUnit(tempUnit);
                batteryControl(battery);
                coolingControlCheck(coolingcontrol);
            }
            MyApp.getInstance().setTempUnit(tempUnit);
            MyApp.getInstance().setHeader(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(0));
            MyApp.getInstance().setLength(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(1));
            // Overwrites any fridge type guessed locally by setLeftBinOff or setRightBinOff with
            // the one the device reports.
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
            // Runs after the fridge type has been cached because onoffCheck branches on MyApp's
            // fridge type.
            onoffCheck(onoff);
        }
    }

    /**
     * Only prints the device; this screen does no discovery of its own.
     */
    @Override
    public void device(BluetoothDevice device) {
        System.out.println("getting back device" + device);
    }

    @Override
    public void deviceCheckSearching(boolean searching) {
    }

    /**
     * Each time the screen returns with Bluetooth off, the Bluetooth dialog is brought to the
     * front again. Nothing reconnects from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume4", "onResume");
        if (!isBluetoothEnabled()) {
            Log.e("onResume3", "onResume");
            if (dialogBluetoothOnOff != null) {
                Log.e("onResume2", "onResume");
                dialogBluetoothOnOff.dismiss();
                dialogBluetoothOnOff.show();
            }
        }

    }

    /**
     * After confirmation it ends the connection and stops polling before finishing. A pending
     * power-off countdown is not cancelled on this path.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            builder = new AlertDialog.Builder(m_context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(m_context);
        }
        builder.setTitle(getResources().getString(R.string.alert))
                .setMessage(getResources().getString(R.string.are_you_sure_want_to_exit))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    triggerDisconnect();
                    if (repeatHandler != null) {
                        repeatHandler.removeCallbacksAndMessages(null);
                    }
                    finish();
                    dialog.cancel();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * checkONOFFTimer decides the path. From power bits "01" it arms a 5-second countdown and
     * posts turnOffBoard. From "00" it writes the toggled status at once, so turning on is
     * immediate and turning off can be cancelled through the countdown view.
     */
    private void clikedONOFF() {
        if (binaryRead == null) return;
        clicked = "on";
        checkONOFFTimer(binaryRead);
        if (timerCheck) {
            if (!isTimerStart) {
                isTimerStart = true;
                // isTimerStart stops a second tap from starting another countdown. powerOffHandler,
                // however, is recreated on every tap.
                countDownTimer = new CountDownTimer(5000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        tvTimer.setText("" + millisUntilFinished / 1000);
                    }

                    public void onFinish() {
                        isTimerStart = false;
                        if (repeatHandler != null) {
                            repeatHandler.removeCallbacksAndMessages(null);
                        }
                    }
                }.start();
            }
            // turnOffBoard is posted on this handler so that the tvTimer tap and the leave-screen
            // paths can cancel it with removeCallbacksAndMessages(null).
            powerOffHandler = new Handler();
            powerOffHandler.postDelayed(new Runnable() {
                public void run() {
                    turnOffBoard();

                }
            }, 5000);
        } else {
            // Worked case: binaryRead "00100001" with power "00" becomes "00101001", which is sent
            // as status byte "29".
            MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead, clicked));
            wirtedata();
        }
    }

    /**
     * Rebuilds the status byte from binaryRead as it is when the timer fires, then sends it.
     * Normally power bits "01" become "00". Afterwards it brings the power button back, hides the
     * countdown and clears both timer flags so the next frame's "01" branch runs again.
     */
    private void turnOffBoard() {
        {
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
        }
    }

    /**
     * Reads bits 3-4 of the last status, so binaryRead must already hold a parsed frame; the taps
     * that call it do nothing until the first frame has arrived.
     */
    private void checkONOFFTimer(String binvall) {
        String onoff = "";
        onoff = binvall.substring(3, 5);
        // Only "on" taps call this method. Any pair other than "01" or "00", such as "10", leaves
        // timerCheck and both views as they were, so clikedONOFF then acts on the previous
        // timerCheck.
        if (clicked.equalsIgnoreCase("on") && onoff.equals("01")) {
            timerCheck = true;
            m_powerBtn.setVisibility(View.GONE);
            tvTimer.setVisibility(View.VISIBLE);
            m_powerBtn.setEnabled(false);
            tvTimer.setEnabled(true);
        } else if (clicked.equalsIgnoreCase("on") && onoff.equals("00")) {
            m_powerBtn.setVisibility(View.VISIBLE);
            tvTimer.setVisibility(View.GONE);
            m_powerBtn.setEnabled(true);
            tvTimer.setEnabled(false);
            timerCheck = false;
        }
    }

    /**
     * Cycles the battery bits 00, 01, 10 and back to 00 in the cached status byte and sends a full
     * command frame. The screen updates only when the device echoes it in the next frame.
     */
    private void batteryControlOnclick() {
        if (binaryRead == null) return;
        clicked = "battery";
        MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead, clicked));
        wirtedata();
    }

    /**
     * Cycles the cooling bits 00, 01, 10 and back to 00 in the same way, leaving every other bit
     * of binaryRead as it was.
     */
    private void coolingControl() {
        if (binaryRead == null) return;
        clicked = "coolingControl";
        System.out.print("clickedcheckbf" + MyApp.getInstance().getBinaryvalue());
        MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead, clicked));
        System.out.print("clickedcheckaf" + MyApp.getInstance().getBinaryvalue());
        wirtedata();
    }

    /**
     * Encodes the setpoint as Celsius plus 50 in lower-case hex. For example, -22 gives 28, which
     * is "1c"; -4 gives "2e"; 10 gives 60, which is "3c". Within the counter range the result is
     * always two hex digits. leftBintemp takes the new value before the device confirms it.
     */
    private void clikedLeftBin(long temp) {
        leftBintemp = (temp);
        String stringTemp = Long.toString(temp + 50, 16);
        MyApp.getInstance().setLeftcurrenttemp(stringTemp);
        wirtedata();
    }

    /**
     * Right-bin counterpart of clikedLeftBin, with the same plus-50 hex encoding, so -22 is again
     * "1c".
     */
    private void clikedRightBin(long temp) {
        rightBintemp = (temp);
        String stringTemp = Long.toString(temp + 50, 16);
        MyApp.getInstance().setRightcurrenttemp(stringTemp);
        wirtedata();
    }


    /**
     * Splits the 8-bit string into its fields, changes only the one named by clicked and parses
     * the result back from binary to hex. Example: "00101001" with "coolingControl" has cooling
     * "01" and becomes "01001001", which is 73 and returns "49".
     */
    private String getWriteDateBineary(String gettingBinary, String clicked) {
        String hex = "";
        String coolingStage = "";

        coolingStage = Character.toString(gettingBinary.charAt(0));
        String coolingcontrol = gettingBinary.substring(1, 3);
        String onoff = gettingBinary.substring(3, 5);
        String tempUnit = Character.toString(gettingBinary.charAt(5));
        String battery = gettingBinary.substring(6, 8);
        hex = Integer.toHexString(Integer.parseInt(clicked.equalsIgnoreCase("on") && onoff.equals("01") ? coolingStage + coolingcontrol + "00" + tempUnit + battery :
                clicked.equalsIgnoreCase("on") && onoff.equals("00") ? coolingStage + coolingcontrol + "01" + tempUnit + battery :
                        clicked.equalsIgnoreCase("coolingControl") && coolingcontrol.equals("00") ? coolingStage + "01" + onoff + tempUnit + battery :
                                clicked.equalsIgnoreCase("coolingControl") && coolingcontrol.equals("01") ? coolingStage + "10" + onoff + tempUnit + battery :
                                        clicked.equalsIgnoreCase("coolingControl") && coolingcontrol.equals("10") ? coolingStage + "00" + onoff + tempUnit + battery :
                                                clicked.equalsIgnoreCase("battery") && battery.equals("00") ? coolingStage + coolingcontrol + onoff + tempUnit + "01" :
                                                        clicked.equalsIgnoreCase("battery") && battery.equals("01") ? coolingStage + coolingcontrol + onoff + tempUnit + "10" :
                                                                clicked.equalsIgnoreCase("battery") && battery.equals("10") ? coolingStage + coolingcontrol + onoff + tempUnit + "00" : "", 2));
        // Integer.toHexString drops leading zeros, so a small value such as "00000101" would give
        // "5". Padding restores the two digits the frame needs, giving "05".
        if (hex.length() == 1) {
            hex = "0" + hex;
        }
        Log.d("hexvaluecheck 6666", hex);
        return hex;
    }


    /**
     * Builds a full command frame from the cached header, length, type, address and verification
     * codes, the two setpoints and the status byte. The fixed bytes are 0B, 0000, 0000 and 01. The
     * checksum covers every byte between the header and the checksum itself, and the tail is
     * appended last before the frame is written.
     */
    private void wirtedata() {
        int length = hexaToDecimal(MyApp.getInstance().getLength());
        int fridgetype = hexaToDecimal(MyApp.getInstance().getFridgeType());
        int addresscodeone = hexaToDecimal(MyApp.getInstance().getAddresscodeone());
        int addresscodetwo = hexaToDecimal(MyApp.getInstance().getAddresscodetwo());
        int ver1 = hexaToDecimal(MyApp.getInstance().getVerificationcodeone());
        int ver2 = hexaToDecimal(MyApp.getInstance().getVerificationcodetwo());
        int ver3 = hexaToDecimal(MyApp.getInstance().getVerificationcodethree());
        int controlcode = hexaToDecimal("0B");
        int datalengh = hexaToDecimal("00");
        int rightbin = hexaToDecimal("00");
        int rightbintemp = hexaToDecimal(MyApp.getInstance().getRightcurrenttemp());
        int leftbintemp = hexaToDecimal(MyApp.getInstance().getLeftcurrenttemp());
        int rightvalue = hexaToDecimal("00");
        int leftvalue = hexaToDecimal("00");
        int binvalue = hexaToDecimal(MyApp.getInstance().getBinaryvalue());
        int datadomain = hexaToDecimal("01");
        int sum = length + fridgetype + addresscodeone + addresscodetwo + ver1 + ver2 + ver3 + controlcode + datalengh + rightbin + rightbintemp + leftbintemp + rightvalue + leftvalue + binvalue + datadomain;
        String hexa = Integer.toString(sum, 16);
        StringBuilder checksum = new StringBuilder();
        // Taking the last two hex digits keeps the sum modulo 256 in lower case. For example, a
        // sum of 300 is "12c", giving checksum "2c".
        checksum.append(hexa.charAt(hexa.length() - 2)).append(hexa.charAt(hexa.length() - 1));
        System.out.println("finalll555" + sum);
        System.out.println("finalll555hexa" + hexa);
        System.out.println("finalll555" + checksum.toString());
        finalBluetoothData = MyApp.getInstance().getHeader() + MyApp.getInstance().getLength() + MyApp.getInstance().getFridgeType() +
                MyApp.getInstance().getAddresscodeone() + MyApp.getInstance().getAddresscodetwo() + MyApp.getInstance().getVerificationcodeone() +
                MyApp.getInstance().getVerificationcodetwo() + MyApp.getInstance().getVerificationcodethree() + "0B" +
                "0000" + MyApp.getInstance().getRightcurrenttemp() + MyApp.getInstance().getLeftcurrenttemp() + "0000" +
                MyApp.getInstance().getBinaryvalue() + "01" + checksum.toString() + MyApp.getInstance().getTail();
        MyApp.getInstance().setFinalBlueToothValue(finalBluetoothData);
        onWriteClickChangeData();
        Log.d("writedata 6666", finalBluetoothData);
    }

    /**
     * Builds the shorter bin on/off command around the value in MyApp's checkBinONOFF. The
     * constant terms alone sum to 279 (0A plus FF plus 0E), so the hex sum always has at least
     * three digits and taking its last two characters is always in range.
     */
    private void wirtedataBINONOFF() {
        int hexValueOfLenth = hexaToDecimal("0A");
        int hexValueOfFridgeType = hexaToDecimal("FF");
        int addresscodeone = hexaToDecimal(MyApp.getInstance().getAddresscodeone());
        int addresscodetwo = hexaToDecimal(MyApp.getInstance().getAddresscodetwo());
        int ver1 = hexaToDecimal(MyApp.getInstance().getVerificationcodeone());
        int ver2 = hexaToDecimal(MyApp.getInstance().getVerificationcodetwo());
        int ver3 = hexaToDecimal(MyApp.getInstance().getVerificationcodethree());
        int controlcode = hexaToDecimal("0E");
        int datalengh = hexaToDecimal(MyApp.getInstance().getCheckBinONOFF());
        int sum = hexValueOfLenth + hexValueOfFridgeType + addresscodeone
                + addresscodetwo + ver1 + ver2 + ver3 + controlcode + datalengh;
        String hexa = Integer.toString(sum, 16);
        StringBuilder checksum = new StringBuilder();
        checksum.append(hexa.charAt(hexa.length() - 2)).append(hexa.charAt(hexa.length() - 1));
        System.out.println("finalll555" + sum);
        System.out.println("finalll555hexa" + hexa);
        System.out.println("finalll555" + checksum.toString());

        finalBluetoothData = "680AFF" + MyApp.getInstance().getAddresscodeone() +
                MyApp.getInstance().getAddresscodetwo() +
                MyApp.getInstance().getVerificationcodeone() + MyApp.getInstance().getVerificationcodetwo() +
                MyApp.getInstance().getVerificationcodethree() + "0E" +
                MyApp.getInstance().getCheckBinONOFF() + checksum.toString() + MyApp.getInstance().getTail();

        Log.d("gettingfinalvalue", finalBluetoothData);
        MyApp.getInstance().setFinalBlueToothValue(finalBluetoothData);
        onWriteClickChangeData();
        Log.d("8888 inputchecklast", finalBluetoothData);

    }


    /**
     * isRight picks which bin to switch off. The local screen changes happen before the write, so
     * the screen shows the bin as off before the device confirms; the next frame's fridge type
     * then takes over.
     */
    public void getAlertDisplay(boolean isRight) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            builder = new AlertDialog.Builder(m_context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(m_context);
        }
        builder.setTitle(getResources().getString(R.string.alert))
                .setMessage(getResources().getString(R.string.do_you_want_to_turn_off))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    if (isRight) {
                        setRightBinOff();
                    } else {
                        setLeftBinOff();
                    }
                    // checkBinONOFF was set by onClick before this dialog opened, so the frame
                    // carries "01" for the left bin or "02" for the right.
                    wirtedataBINONOFF();
                    dialog.cancel();
                })
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Handles the two buttons of the BaseActivity dialog. The right button only dismisses. The
     * left button presses power when the fridge is off. If it is running, it re-enables both bin
     * areas and clicks the left one, or the right one if only that is enabled; this turns a
     * turned-off bin back on.
     */
    @Override
    public void onMakeFragmentInteraction(boolean isLeftButton, boolean secondary) {
        super.onMakeFragmentInteraction(isLeftButton, secondary);
        if (secondary) {
            if (isLeftButton) {
                if (isRunnable) {
                    // Under type 01 setLeftBinOff left only the left area enabled, and under type
                    // 02 only the right. Both are enabled again before performClick so that the
                    // chosen area's click runs.
                    if (llyLeftClick.isEnabled()) {
                        llyRightClick.setEnabled(true);
                        llyLeftClick.setEnabled(true);
                        llyLeftClick.performClick();
                    } else if (llyRightClick.isEnabled()) {
                        llyLeftClick.setEnabled(true);
                        llyRightClick.setEnabled(true);
                        llyRightClick.performClick();
                    }
                    fragmentDialog.dismiss();
                } else {
                    fragmentDialog.dismiss();
                    m_powerBtn.performClick();
                }
            } else {
                fragmentDialog.dismiss();
            }
        } else {
            if (isLeftButton) {
                m_powerBtn.performClick();
                fragmentDialog.dismiss();
            } else {
                fragmentDialog.dismiss();
            }
        }
    }

}
