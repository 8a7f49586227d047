/*
 * Shows temperature and voltage series read from a Bluetooth LE board as MPAndroidChart line
 * charts, and lets the user switch the board's temperature unit. onCreate opens one shared
 * RxAndroidBle connection. Once the write characteristic is found, notifications are enabled and a
 * graph request frame is written, and a successful write resets the reading state through
 * deviceStatues(true). Every notification passes through gettingBoardData, which joins chunks into
 * frames and draws the charts when graphdatalist holds 48 of them, and then through setReadValues,
 * which parses a 19-byte status frame into MyApp and unlocks the unit buttons. A unit tap rebuilds
 * the status byte and writes a new frame via wirtedata, while deviceStatues(false) ends the
 * connection, clears the buffers and builds a new chain if Bluetooth is still on.
 */
package activity;

import activity.base.BaseActivity;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.com.kickass.R;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble.exceptions.BleScanException;
import com.polidea.rxandroidble.utils.ConnectionSharingAdapter;
import com.trello.rxlifecycle.android.ActivityEvent;

import common.Common;
import common.DialogUtil;
import common.HexString;
import common.MyApp;

import interfaces.DiscoveryInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Of the DiscoveryInterface callbacks, only deviceStatues does any work; device and
 * deviceCheckSearching have empty bodies, as do both chart selection callbacks.
 */
public class AdvanceSettingsActivity extends BaseActivity implements View.OnClickListener, OnChartValueSelectedListener, DiscoveryInterface {

    private RelativeLayout rv_parentLayout;
    private TextView txtBack,
            txtHelp, txtMotorValue, txtMotorTxt,
            txtTemMet,
            txtTemText,
            txtVotText,
            txtxCelsius,
            txtxCelsiusText,
            txtFahr,
            txtFahrText, txtDeviceConnect;
    private ImageView btnBack;
    private LineChart chartLeftBinTemp, chartRightBinTemp, chartVoltage, chartLeftTempFeh, chartRightTempFeh;
    private Legend legendchartLeftBinTemp, legendchartLeftBinFeh, legendchartVoltage, legendchartRightBinTemp, legendchartRightBinFeh;
    private Typeface typeface;
    /**
     * finalBluetoothData keeps the last frame wirtedata assembled. boardType holds entry 2 of the
     * last parsed status frame: "01", "02" and "03" choose which chart rows gettingBoardData
     * shows, and "03" also gives the left series the single-bin label when that series is first
     * created.
     */
    private String finalBluetoothData = "", boardType = "";
    private Dialog dialogBluetoothOnOff;
    /**
     * The unit bit from the parsed status byte. "0" selects the Celsius charts and "1" the
     * Fahrenheit ones, both in gettingBoardData and in checkTempUnit. It is "" until a status byte
     * of eight binary digits has been read, and in that state gettingBoardData updates no
     * temperature chart.
     */
    private String tempUnit = "";
    /**
     * One value per decoded 8-character record, filled by gettingBoardData once 48 frames are
     * stored. The FH lists hold the same readings passed through convertCelsiusToFahrenheit.
     * clearGraphValues swaps all of them for new empty lists on disconnect.
     */
    private ArrayList<Integer> leftBinArray, rightBinArray, leftBinArrayFH, rightBinArrayFH;
    /**
     * One voltage per record, built from the record's third and fourth bytes.
     */
    private ArrayList<Float> voltageValueArray;
    private boolean BluetoothStatus = true;
    /**
     * Gate for setReadValues: while it is true, the next valid status frame is parsed and the flag
     * drops to false, so later notifications leave binaryRead and tempUnit alone.
     * deviceStatues(true) and both unit taps set it back to true.
     */
    private boolean setReadData = true;
    /**
     * loaderTimeout hides the loader 40 seconds after startHandler posts it, unless the 48-frame
     * branch of gettingBoardData or the back button removes it first. Each startHandler call
     * replaces both fields, so a later removeCallbacks reaches only the newest runnable.
     */
    private Handler loaderTimeoutHandler;
    private Runnable loaderTimeout;
    /**
     * Set by a unit tap. The next notification is then copied into Common as the status frame for
     * setReadValues, and the flag is cleared in the same step.
     */
    private boolean setWriteClicked = false;
    /**
     * Graph frame payloads keyed by countValue, the frame's running number from 1. Only the text
     * between the frame's first 20 characters and its last 4 is stored.
     */
    private HashMap<Integer, String> graphdatalist;
    /**
     * Incremented once per completed frame in gettingBoardData and reset to 0 by
     * deviceStatues(true), so the first frame after a reset is stored under key 1.
     */
    private int countValue = 0;
    /**
     * Entry 15 of the status frame as binary text. getWriteDateBineary reads its eight positions
     * to build the unit-change byte, so it must hold at least eight characters when a unit is
     * tapped.
     */
    private String binaryRead;
    private LinearLayout llyLeftChart, llyRightChart, llyVoltageChart;
    private boolean retryOnWriteFailure = true;
    /**
     * 8-character slices cut from frames 25 to 48. In this class, only deviceStatues(false) clears
     * it.
     */
    private List<String> records = new ArrayList<>();
    /**
     * Text of the frame being assembled across notifications. gettingBoardData appends to it and,
     * after a frame ends, seeds it with whatever of the next frame arrived in the same chunk.
     */
    private String graphData;
    private RxBleDevice bleDevice;
    /**
     * Shared connection stream from prepareConnectionObservable. The notification setup, the graph
     * request and the unit-change write all flatMap from it, so they run on one link instead of
     * opening their own.
     */
    private Observable<RxBleConnection> connectionObservable;
    /**
     * An emission here ends every chain built on the current connection, through takeUntil in
     * prepareConnectionObservable.
     */
    private PublishSubject<Void> disconnectTriggerSubject = PublishSubject.create();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_settings);
        // The dialog exists before any Bluetooth callback can reach deviceStatues(false), which
        // shows it.
        dialogBluetoothOnOff = DialogUtil.makeDialog(R.layout.dialog_bottom, AdvanceSettingsActivity.this, false, false);
        intViews();
        settingFonts();
        // The unit buttons stay disabled until setReadValues has parsed a status frame and called
        // setEnableViews.
        setEnableFalseViews();
        // The loader stays up while graph frames are awaited; startHandler hides it after 40
        // seconds if the charts have not been drawn by then.
        setProgressBarVisibility();
        startHandler();
        // bleDevice is only assigned inside connect(). Until then isConnected() is false, and
        // Bluetooth switched on later connects through deviceStatues(true).
        if (isBluetoothEnabled()) {
            connect();
            txtDeviceConnect.setText(getResources().getString(R.string.device_connected));
        } else {
            txtDeviceConnect.setText(getResources().getString(R.string.device_disconnected));
        }
    }

    private void connect() {
        // Looks the device up by the address stored in MyApp. A later call replaces bleDevice and
        // builds a new chain on the new handle.
        bleDevice = MyApp.getRxBleClient(this).getBleDevice(MyApp.getInstance().getDeviceAddress());
        setConnectionObservable();
    }

    private void setConnectionObservable() {
        // A new shared observable and a new subscription are made on every call, so each retry or
        // reconnect starts a fresh connection chain.
        connectionObservable = prepareConnectionObservable();
        connectionObservable
                .flatMap(rxBleConnection -> rxBleConnection.discoverServices())
                .flatMap(rxBleDeviceServices -> rxBleDeviceServices.getCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> Log.i(getClass().getSimpleName(), "Hey, connection has been subscribed!"))
                .subscribe(
                        characteristic -> {
                            // Notifications are set up before the graph request is written, so the
                            // reply frames reach onNotificationReceived; onWriteClick then sends
                            // the request over the same shared link.
                            onNotifyClick();
                            onWriteClick();
                            Log.i(getClass().getSimpleName(), "Hey, connection has been established!");
                        },
                        this::onConnectionFailure,
                        this::onConnectionFinished
                );
    }

    private Observable<RxBleConnection> prepareConnectionObservable() {
        // establishConnection(true) requests auto-connect, so the chain can wait for the device
        // instead of failing at once. takeUntil ends it when triggerDisconnect emits,
        // bindUntilEvent ends it when the activity is destroyed, and ConnectionSharingAdapter lets
        // later subscribers reuse the open connection.
        return bleDevice
                .establishConnection(true)
                .takeUntil(disconnectTriggerSubject)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new ConnectionSharingAdapter());
    }

    /**
     * Writes the graph request. A successful write calls deviceStatues(true), which clears
     * graphdatalist and countValue so frames are collected from key 1. Nothing is sent while
     * isConnected() is false.
     */
    public void onWriteClick() {
        if (isConnected()) {
            connectionObservable
                    .flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid(), getGraphRequestBytes()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            bytes -> {
                                onWriteSuccess();
                            },
                            this::onWriteFailure);
        }
    }

    private byte[] getGraphRequestBytes() {
        // The frame is 68 09 FF FF FF, the three verification bytes from MyApp, 0C, the checkword
        // and EC. getGraphCheckWord sums every byte here except the leading 68 and the trailing
        // EC, and it expects the verification code as six hex characters.
        return HexString.hexToBytes("6809FFFFFF" + MyApp.getInstance().getPopupVerificationcode() + "0C" + getGraphCheckWord() + "EC");
    }

    /**
     * Sends the frame that wirtedata stored in MyApp. getInputBytes reads it when the write runs
     * on the connection, so the value must be stored before this is called.
     */
    public void onWriteClickChangeData() {
        if (isConnected()) {
            connectionObservable.flatMap(rxBleConnection -> rxBleConnection.writeCharacteristic(MyApp.getInstance().getCharacteristicWriteUuid(), getInputBytes()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            bytes -> {
                                onWriteClickChangeDataSuccess();
                            },
                            this::onWriteClickChangeDataFailure);
        }
    }

    private void onWriteClickChangeDataSuccess() {
    }

    public void onWriteClickChangeDataFailure(Throwable throwable) {
        Log.e("onWriteDataFailure", "" + throwable);
    }

    private byte[] getInputBytes() {
        return HexString.hexToBytes(MyApp.getInstance().getFinalBlueToothValue());
    }

    /**
     * setupNotification emits an inner observable once notifications are enabled. doOnNext runs
     * notificationHasBeenSetUp on the UI thread, and the second flatMap turns the inner stream
     * into the byte arrays handed to onNotificationReceived on the main thread.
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

    /**
     * Graph reassembly sees every notification first. Because the copy into Common happens before
     * setReadValues, the same call can parse a post-write notification as the new status frame.
     */
    private void onNotificationReceived(byte[] bytes) {
        String hex = HexString.bytesToHex(bytes);
        Log.e("hex code", hex);
        System.out.println("changeDataListener11111111" + hex);
        gettingBoardData(hex);
        // Only the first notification after a unit tap replaces the shared status frame.
        if (setWriteClicked) {
            Common.BLUETOOTH_DATA_CHAGE = hex;
            Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY = Common.splitToNChar(hex, 2);
            setWriteClicked = false;
        }

        setReadValues();
    }

    private void onNotificationSetupFailure(Throwable throwable) {

    }

    private void onWriteSuccess() {
        // deviceStatues(true) runs only if the link still reports connected; otherwise the success
        // changes nothing.
        if (isConnected()) {
            deviceStatues(true);
        }
    }

    /**
     * retryOnWriteFailure allows one reconnect attempt per connected session. The first failure rebuilds
     * the connection and shows the loader again. Later failures only hide the loader, until
     * deviceStatues(true) sets the flag back.
     */
    public void onWriteFailure(Throwable throwable) {
        if (retryOnWriteFailure) {
            Log.e("onWriteFailure", "onWriteFailure");
            setProgressBarVisibilityGone();
            Log.e("onWriteFailure", "onWriteFailure");
            setProgressBarVisibility();
            // Rebuilds the chain, which on success enables notifications and sends the graph
            // request again.
            setConnectionObservable();
            retryOnWriteFailure = false;
        } else {
            setProgressBarVisibilityGone();
            Log.e("onWriteFailure else", "onWriteFailure");
        }
    }

    /**
     * False while connect() has not assigned bleDevice, as when Bluetooth was off at the start.
     */
    private boolean isConnected() {
        return bleDevice != null && bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    private void onConnectionFinished() {

    }

    private void triggerDisconnect() {
        // PublishSubject<Void> can only carry null. The emission completes the connection stream
        // through takeUntil in prepareConnectionObservable.
        disconnectTriggerSubject.onNext(null);
    }

    private void onConnectionFailure(Throwable throwable) {
        // Scan errors are turned into a logged message, and a dropped link is handled like a
        // disconnect. Any other error ends the subscription with no change on screen.
        if (throwable instanceof BleScanException) {
            handleBleScanException((BleScanException) throwable);
        } else if (throwable instanceof BleDisconnectedException) {
            deviceStatues(false);
            Log.e("disconnected", "disconnected ble");
        }
    }

    private void handleBleScanException(BleScanException bleScanException) {
        // Only builds and logs a message for the reason. Just the not-available and disabled
        // reasons also switch the screen to its disconnected state.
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
            // default sits among the cases but is chosen only when no label matches. Every branch
            // ends with break, so none falls through into the next.
            case BleScanException.BLUETOOTH_CANNOT_START:
            default:
                text = "Unable to start scanning";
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
            case BleScanException.UNDOCUMENTED_SCAN_THROTTLE:
                // When no retry date is given, the null argument prints as "null" in place of %d.
                text = String.format(
                        Locale.getDefault(),
                        "Android 7+ does not allow more scans. Try in %d seconds",
                        bleScanException.getRetryDateSuggestion() == null ? null
                                : secondsTill(bleScanException.getRetryDateSuggestion())
                );
                break;
        }

        Log.w("EXCEPTION", text, bleScanException);
    }

    private void intViews() {
        // The lists and the map exist from the start, so the unit handlers' isEmpty checks and
        // gettingBoardData never see null.
        leftBinArray = new ArrayList<>();
        rightBinArray = new ArrayList<>();
        leftBinArrayFH = new ArrayList<>();
        rightBinArrayFH = new ArrayList<>();
        voltageValueArray = new ArrayList<>();
        graphdatalist = new HashMap<>();
        typeface = Typeface.createFromAsset(getAssets(), "font/EUROSTILE MN EXTENDED BOLD.TTF");
        rv_parentLayout = findViewById(R.id.rv_parentLayout);
        llyLeftChart = findViewById(R.id.lly_left_chart);
        llyRightChart = findViewById(R.id.lly_right_chart);
        llyVoltageChart = findViewById(R.id.lly_voltage_chart);
        // The right-bin row stays hidden until the 48-frame branch of gettingBoardData picks rows
        // by board type.
        llyRightChart.setVisibility(View.GONE);
        btnBack = findViewById(R.id.img_back);
        txtTemText = findViewById(R.id.txt_tf_tem);
        txtVotText = findViewById(R.id.txt_tf_voltage);
        txtHelp = findViewById(R.id.txt_help);
        txtMotorValue = findViewById(R.id.txt_motor_value);
        txtMotorTxt = findViewById(R.id.txt_motor_value_text);
        txtTemMet = findViewById(R.id.txt_tem_meter_text);

        txtxCelsius = findViewById(R.id.txt_celsius);
        txtxCelsiusText = findViewById(R.id.txt_celsius_text);
        txtFahr = findViewById(R.id.txt_fahrenheit);
        txtFahrText = findViewById(R.id.txt_fahrenheit_tex);
        txtBack = findViewById(R.id.txt_back);
        txtDeviceConnect = findViewById(R.id.txt_device_connect);

        chartLeftBinTemp = findViewById(R.id.chart_left_temp);
        chartRightBinTemp = findViewById(R.id.chart_right_temp);
        chartVoltage = findViewById(R.id.chart_voltage);

        chartLeftTempFeh = findViewById(R.id.chart_left_tempFeh);
        chartRightTempFeh = findViewById(R.id.chart_right_feh);

        // The back image stays clickable until onBackPressed disables it.
        btnBack.setOnClickListener(this);
        btnBack.setClickable(true);
        txtxCelsius.setOnClickListener(this);
        txtFahr.setOnClickListener(this);

        txtDeviceConnect.setText(getResources().getString(R.string.device_connected));  //actual display status of BT at start is Connected
    }

    private void chartInitView() {
        // Configures both Celsius charts. Each configure method reads its chart's data, so
        // chartLeftBinTemp and chartRightBinTemp must have set it first.
        leftChart();
        rightChart();
    }

    private void chartInitFehView() {
        // Fahrenheit counterpart of chartInitView, with the same need for data to be set first.
        leftChartFeh();
        rightChartFeh();
    }

    private void voltageChart() {
        // Styles the voltage chart after chartVoltage(...) has set its data; getData() is read at
        // the end, so running this first would hit null data. It runs again on each redraw and
        // reapplies every setting.
        chartVoltage.setOnChartValueSelectedListener(this);
        chartVoltage.getDescription().setEnabled(false);
        chartVoltage.setTouchEnabled(true);
        chartVoltage.setDragDecelerationFrictionCoef(0.9f);
        chartVoltage.setDragEnabled(true);
        chartVoltage.setScaleEnabled(true);
        chartVoltage.setDrawGridBackground(false);
        chartVoltage.setHighlightPerDragEnabled(true);
        chartVoltage.setPinchZoom(true);
        chartVoltage.setBackgroundColor(Color.TRANSPARENT);
        // Each call restarts a 2.5-second draw animation along the x axis.
        chartVoltage.animateX(2500);
        // get the legend (only possible after setting data)
        legendchartVoltage = chartVoltage.getLegend();
        // modify the legend ...
        legendchartVoltage.setForm(Legend.LegendForm.SQUARE);
        legendchartVoltage.setTextSize(11f);
        legendchartVoltage.setTypeface(typeface);
        // The voltage legend offset is three quarters of a screen dimension, from portrait_margin
        // or landscape_margin, while the temperature charts use fixed offsets of 170 and 330.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            legendchartVoltage.setXOffset(portrait_margin());
        } else {
            legendchartVoltage.setXOffset(landscape_margin());
        }
        legendchartVoltage.setTextColor(Color.BLACK);
        legendchartVoltage.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendchartVoltage.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legendchartVoltage.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legendchartVoltage.setDrawInside(false);
        legendchartVoltage.getXEntrySpace();
        legendchartVoltage.getXEntrySpace();
        XAxis xAxis = chartVoltage.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(24);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels the x axis by entry index divided by 60, and prints a number only when it differs
        // from the last label. For example, a label at 60 gives "1" and a following one at 90 is
        // blank, since 90 / 60 is also 1; 0 matches the starting previousValue, so it is blank.
        // previousValue lives in the formatter, so it carries over between drawing passes.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            int previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value / 60;
                if (previousValue == i) {
                    return "";
                }
                previousValue = i;
                return "" + i;
            }
        });
        YAxis axisLeft = chartVoltage.getAxisLeft();
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        // Fixed range from 0 to 30 V, whatever the data.
        axisLeft.setAxisMaximum(30f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(true);
        // Rounds to two decimals and blanks repeated labels. For example, 12.345 is shown as
        // "12.35V" unless the label before it was also 12.35. The US locale keeps the decimal
        // point that parseDouble reads, whatever the device's locale.
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            double previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String format = String.format(Locale.US, "%.02f", value);
                double val = Double.parseDouble(format);
                if (previousValue == val) {
                    return "";
                }
                previousValue = val;
                return format + "V";
            }
        });
        // Only the left axis carries labels; the data set is tied to it with
        // setAxisDependency(LEFT).
        YAxis rightAxis = chartVoltage.getAxisRight();
        rightAxis.setEnabled(false);

        //It set the steped graph not a curved graph
        List<ILineDataSet> dataSets = chartVoltage.getData().getDataSets();
        for (ILineDataSet iSet : dataSets) {
            // The cast holds because chartVoltage(...) only adds a LineDataSet to this chart.
            LineDataSet set = (LineDataSet) iSet;
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setMode(LineDataSet.Mode.STEPPED);
        }
        // dont forget to refresh the drawing
        chartVoltage.invalidate();
    }

    private void chartVoltage(ArrayList<Float> voltageValueArray) {
        // Builds entries with the list position as x and the voltage as y, so the records of
        // frames 25 to 48 lie one after another on the x axis. An existing data set is updated in
        // place, keeping its label and style; only the first call creates the red VOLTAGE set.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < voltageValueArray.size(); i++) {
            float val = voltageValueArray.get(i);
            values.add(new Entry(i, val));
        }
        if (chartVoltage.getData() != null && chartVoltage.getData().getDataSetCount() > 0) {
            // After the values are swapped, notifyDataChanged lets the data recompute its minimum
            // and maximum, and notifyDataSetChanged makes the chart re-measure before its next
            // draw.
            LineDataSet set1 = (LineDataSet) chartVoltage.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartVoltage.getData().notifyDataChanged();
            chartVoltage.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "VOLTAGE");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.RED);
            // These circle settings are overridden when voltageChart turns circles and value
            // labels off.
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            chartVoltage.setData(data);

        }
    }

    private void rightChart() {

        chartRightBinTemp.setOnChartValueSelectedListener(this);
        chartRightBinTemp.getDescription().setEnabled(false);
        chartRightBinTemp.setTouchEnabled(true);
        chartRightBinTemp.setDragDecelerationFrictionCoef(0.9f);
        chartRightBinTemp.setDragEnabled(true);
        chartRightBinTemp.setScaleEnabled(true);
        chartRightBinTemp.setDrawGridBackground(false);
        chartRightBinTemp.setHighlightPerDragEnabled(true);
        chartRightBinTemp.setPinchZoom(true);
        chartRightBinTemp.setBackgroundColor(Color.TRANSPARENT);
        // get the legend (only possible after setting data)
        chartRightBinTemp.animateX(2500);
        legendchartRightBinTemp = chartRightBinTemp.getLegend();
        // modify the legend ...
        legendchartRightBinTemp.setForm(Legend.LegendForm.SQUARE);
        legendchartRightBinTemp.setTextSize(11f);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            legendchartRightBinTemp.setXOffset(170f);
        } else {
            legendchartRightBinTemp.setXOffset(330f);
        }
        legendchartRightBinTemp.setTypeface(typeface);
        legendchartRightBinTemp.setTextColor(Color.BLACK);
        legendchartRightBinTemp.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendchartRightBinTemp.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legendchartRightBinTemp.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legendchartRightBinTemp.setDrawInside(false);
        XAxis xAxis = chartRightBinTemp.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(24);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            int previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value / 60;
                if (previousValue == i) {
                    return "";
                }
                previousValue = i;
                return "" + i;
            }
        });
        YAxis axisLeft = chartRightBinTemp.getAxisLeft();
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        axisLeft.setAxisMaximum(20f);
        axisLeft.setAxisMinimum(-20f);
        axisLeft.setDrawGridLines(true);
        // Formats like the voltage axis, with ℃ appended. A label equal to the previous one is
        // blank, and so is a first label of 0.00, because previousValue starts at 0.
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            double previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String format = String.format(Locale.US, "%.02f", value);
                double val = Double.parseDouble(format);
                if (previousValue == val) {
                    return "";
                }
                previousValue = val;
                return format + "\u2103";
            }
        });

        YAxis rightAxis = chartRightBinTemp.getAxisRight();
        rightAxis.setEnabled(false);
        //It set the steped graph not a curved graph
        List<ILineDataSet> dataSets = chartRightBinTemp.getData().getDataSets();

        for (ILineDataSet iSet : dataSets) {
            LineDataSet set = (LineDataSet) iSet;
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setMode(LineDataSet.Mode.STEPPED);
        }
        // dont forget to refresh the drawing
        chartRightBinTemp.invalidate();
    }

    private void chartRightBinTemp(ArrayList<Integer> rightBinArray) {
        // Builds right-bin Celsius entries from integers at their list positions. The first call
        // creates a data set labelled with the right-bin string; later calls only replace its
        // values.
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < rightBinArray.size(); i++) {
            float val = rightBinArray.get(i);
            values.add(new Entry(i, val));
        }

        if (chartRightBinTemp.getData() != null && chartRightBinTemp.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartRightBinTemp.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartRightBinTemp.getData().notifyDataChanged();
            chartRightBinTemp.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(values, getResources().getString(R.string.right_bin_caps));
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            chartRightBinTemp.setData(data);
        }

    }

    private void rightChartFeh() {

        chartRightTempFeh.setOnChartValueSelectedListener(this);
        chartRightTempFeh.getDescription().setEnabled(false);
        chartRightTempFeh.setTouchEnabled(true);
        chartRightTempFeh.setDragDecelerationFrictionCoef(0.9f);
        chartRightTempFeh.setDragEnabled(true);
        chartRightTempFeh.setScaleEnabled(true);
        chartRightTempFeh.setDrawGridBackground(false);
        chartRightTempFeh.setHighlightPerDragEnabled(true);
        chartRightTempFeh.setPinchZoom(true);
        chartRightTempFeh.setBackgroundColor(Color.TRANSPARENT);
        // get the legend (only possible after setting data)
        chartRightTempFeh.animateX(2500);
        legendchartRightBinFeh = chartRightTempFeh.getLegend();
        // modify the legend ...
        legendchartRightBinFeh.setForm(Legend.LegendForm.SQUARE);
        legendchartRightBinFeh.setTextSize(11f);
        legendchartRightBinFeh.setTypeface(typeface);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            legendchartRightBinFeh.setXOffset(170f);
        } else {
            legendchartRightBinFeh.setXOffset(330f);
        }
        legendchartRightBinFeh.setTextColor(Color.BLACK);
        legendchartRightBinFeh.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendchartRightBinFeh.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legendchartRightBinFeh.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legendchartRightBinFeh.setDrawInside(false);
        XAxis xAxis = chartRightTempFeh.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(24);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            int previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value / 60;
                if (previousValue == i) {
                    return "";
                }
                previousValue = i;
                return "" + i;
            }
        });
        YAxis axisLeft = chartRightTempFeh.getAxisLeft();
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        axisLeft.setAxisMaximum(140f);
        axisLeft.setAxisMinimum(-40f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);
        // Same repeat-blanking formatter, with ℉ appended.
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            double previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String format = String.format(Locale.US, "%.02f", value);
                double val = Double.parseDouble(format);
                if (previousValue == val) {
                    return "";
                }
                previousValue = val;
                return format + "\u2109";
            }
        });

        YAxis rightAxis = chartRightTempFeh.getAxisRight();
        rightAxis.setEnabled(false);
        //It set the steped graph not a curved graph
        List<ILineDataSet> dataSets = chartRightTempFeh.getData().getDataSets();

        for (ILineDataSet iSet : dataSets) {

            LineDataSet set = (LineDataSet) iSet;
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setMode(LineDataSet.Mode.STEPPED);

        }
        // dont forget to refresh the drawing
        chartRightTempFeh.invalidate();
    }

    private void chartRightBinFehTemp(ArrayList<Integer> rightBinArray) {
        // Fahrenheit right-bin entries; the callers feed it rightBinArrayFH.
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < rightBinArray.size(); i++) {
            float val = rightBinArray.get(i);
            values.add(new Entry(i, val));
        }
        if (chartRightTempFeh.getData() != null && chartRightTempFeh.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartRightTempFeh.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartRightTempFeh.getData().notifyDataChanged();
            chartRightTempFeh.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(values, getResources().getString(R.string.right_bin_caps));
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            chartRightTempFeh.setData(data);

        }

    }

    private void leftChart() {

        chartLeftBinTemp.setOnChartValueSelectedListener(this);
        chartLeftBinTemp.getDescription().setEnabled(false);
        chartLeftBinTemp.setTouchEnabled(true);
        chartLeftBinTemp.setDragDecelerationFrictionCoef(0.9f);
        chartLeftBinTemp.setDragEnabled(true);
        chartLeftBinTemp.setScaleEnabled(true);
        chartLeftBinTemp.setDrawGridBackground(false);
        chartLeftBinTemp.setHighlightPerDragEnabled(true);
        chartLeftBinTemp.setPinchZoom(true);
        chartLeftBinTemp.setBackgroundColor(Color.TRANSPARENT);
        // get the legend (only possible after setting data)
        chartLeftBinTemp.animateX(2500);
        legendchartLeftBinTemp = chartLeftBinTemp.getLegend();
        // modify the legend ...
        legendchartLeftBinTemp.setForm(Legend.LegendForm.SQUARE);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            legendchartLeftBinTemp.setXOffset(170f);
        } else {
            legendchartLeftBinTemp.setXOffset(330f);
        }
        legendchartLeftBinTemp.setTextSize(11f);
        legendchartLeftBinTemp.setTypeface(typeface);
        legendchartLeftBinTemp.setTextColor(Color.BLACK);
        legendchartLeftBinTemp.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendchartLeftBinTemp.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legendchartLeftBinTemp.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legendchartLeftBinTemp.setDrawInside(false);
        XAxis xAxis = chartLeftBinTemp.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(24);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            int previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value / 60;
                if (previousValue == i) {
                    return "";
                }
                previousValue = i;
                return "" + i;
            }
        });

        YAxis axisLeft = chartLeftBinTemp.getAxisLeft();

        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        axisLeft.setAxisMaximum(20f);
        axisLeft.setAxisMinimum(-20f);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            double previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String format = String.format(Locale.US, "%.02f", value);
                double val = Double.parseDouble(format);
                if (previousValue == val) {
                    return "";
                }
                previousValue = val;
                return format + "\u2103";
            }
        });
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);
        YAxis rightAxis = chartLeftBinTemp.getAxisRight();
        rightAxis.setEnabled(false);

        //It set the steped graph not a curved graph

        List<ILineDataSet> dataSets = chartLeftBinTemp.getData().getDataSets();

        for (ILineDataSet iSet : dataSets) {

            LineDataSet set = (LineDataSet) iSet;
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setMode(LineDataSet.Mode.STEPPED);

        }
        // dont forget to refresh the drawing
        chartLeftBinTemp.invalidate();
    }

    private void chartLeftBinTemp(ArrayList<Integer> leftBinArray) {
        // Left-bin Celsius entries. The legend label is picked only when the data set is first
        // created: board type "03" gets the single-bin string and any other value the left-bin
        // string. A later change of board type keeps that first label.
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < leftBinArray.size(); i++) {
            float val = leftBinArray.get(i);
            values.add(new Entry(i, val));
        }
        if (chartLeftBinTemp.getData() != null && chartLeftBinTemp.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartLeftBinTemp.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartLeftBinTemp.getData().notifyDataChanged();
            chartLeftBinTemp.notifyDataSetChanged();

        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            if (boardType.equalsIgnoreCase("03")) {
                set1 = new LineDataSet(values, getResources().getString(R.string.single_bin));
            } else {
                set1 = new LineDataSet(values, getResources().getString(R.string.left_bin_caps));
            }
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            chartLeftBinTemp.setData(data);

        }
    }

    private void leftChartFeh() {

        chartLeftTempFeh.setOnChartValueSelectedListener(this);
        chartLeftTempFeh.getDescription().setEnabled(false);
        chartLeftTempFeh.setTouchEnabled(true);
        chartLeftTempFeh.setDragDecelerationFrictionCoef(0.9f);
        chartLeftTempFeh.setDragEnabled(true);
        chartLeftTempFeh.setScaleEnabled(true);
        chartLeftTempFeh.setDrawGridBackground(false);
        chartLeftTempFeh.setHighlightPerDragEnabled(true);
        chartLeftTempFeh.setPinchZoom(true);
        chartLeftTempFeh.setBackgroundColor(Color.TRANSPARENT);
        // get the legend (only possible after setting data)
        chartLeftTempFeh.animateX(2500);
        legendchartLeftBinFeh = chartLeftTempFeh.getLegend();
        // modify the legend ...
        legendchartLeftBinFeh.setForm(Legend.LegendForm.SQUARE);
        legendchartLeftBinFeh.setTextSize(11f);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            legendchartLeftBinFeh.setXOffset(170f);
        } else {
            legendchartLeftBinFeh.setXOffset(330f);
        }
        legendchartLeftBinFeh.setTypeface(typeface);
        legendchartLeftBinFeh.setTextColor(Color.BLACK);
        legendchartLeftBinFeh.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legendchartLeftBinFeh.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legendchartLeftBinFeh.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legendchartLeftBinFeh.setDrawInside(false);
        XAxis xAxis = chartLeftTempFeh.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        xAxis.setDrawGridLines(true);
        xAxis.setLabelCount(24);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            int previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value / 60;
                if (previousValue == i) {
                    return "";
                }
                previousValue = i;
                return "" + i;
            }
        });
        YAxis axisLeft = chartLeftTempFeh.getAxisLeft();
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.yellow));
        axisLeft.setAxisMaximum(140f);
        axisLeft.setAxisMinimum(-40f);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {
            double previousValue = 0;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String format = String.format(Locale.US, "%.02f", value);
                double val = Double.parseDouble(format);
                if (previousValue == val) {
                    return "";
                }
                previousValue = val;
                return format + "\u2109";
            }
        });
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularityEnabled(true);

        YAxis rightAxis = chartLeftTempFeh.getAxisRight();
        rightAxis.setEnabled(false);
        //It set the steped graph not a curved graph
        List<ILineDataSet> dataSets = chartLeftTempFeh.getData().getDataSets();
        for (ILineDataSet iSet : dataSets) {
            LineDataSet set = (LineDataSet) iSet;
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setMode(LineDataSet.Mode.STEPPED);
        }
        // dont forget to refresh the drawing
        chartLeftTempFeh.invalidate();
    }

    private void chartLeftBinTempFeh(ArrayList<Integer> leftBinArray) {
        // Fahrenheit left-bin entries, with the same first-creation label rule as
        // chartLeftBinTemp.
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < leftBinArray.size(); i++) {
            float val = leftBinArray.get(i);
            values.add(new Entry(i, val));
        }
        if (chartLeftTempFeh.getData() != null && chartLeftTempFeh.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartLeftTempFeh.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartLeftTempFeh.getData().notifyDataChanged();
            chartLeftTempFeh.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            // create a dataset and give it a type
            if (boardType.equalsIgnoreCase("03")) {
                set1 = new LineDataSet(values, getResources().getString(R.string.single_bin));
            } else {
                set1 = new LineDataSet(values, getResources().getString(R.string.left_bin_caps));
            }

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            LineData data = new LineData(set1);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            chartLeftTempFeh.setData(data);
        }

    }

    private void settingFonts() {
        // Uses the typeface loaded in intViews, so it must run after intViews.
        txtBack.setTypeface(typeface);
        txtTemText.setTypeface(typeface);
        txtVotText.setTypeface(typeface);
        txtMotorValue.setTypeface(typeface);
        txtMotorTxt.setTypeface(typeface);
        txtTemMet.setTypeface(typeface);
        txtxCelsius.setTypeface(typeface);
        txtxCelsiusText.setTypeface(typeface);
        txtFahr.setTypeface(typeface);
        txtFahrText.setTypeface(typeface);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                // The pending loader timeout is removed before leaving, so it cannot fire after
                // the screen has gone.
                loaderTimeoutHandler.removeCallbacks(loaderTimeout);
                onBackPressed();
                break;
            case R.id.txt_celsius:
                if (isBluetoothEnabled()) {
                    if (isConnected()) {
                        // A tap on the unit already in use sends nothing. Otherwise the toggled
                        // status byte is stored, the frame is written, and the Celsius charts are
                        // shown and redrawn if graph values exist. Data is set before leftChart
                        // and rightChart read it.
                        if (!tempUnit.equalsIgnoreCase("0")) {
                            setWriteClicked = true;
                            // getWriteDateBineary flips the unit bit of binaryRead; wirtedata then
                            // adds this byte to its checksum and its frame.
                            MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead));
                            wirtedata();
                            chartLeftBinTemp.setVisibility(View.VISIBLE);
                            chartLeftTempFeh.setVisibility(View.GONE);
                            chartRightBinTemp.setVisibility(View.VISIBLE);
                            chartRightTempFeh.setVisibility(View.GONE);
                            MyApp.getInstance().setGettingTempUnit("0");
                            // Lets setReadValues parse the board's reply, which updates tempUnit
                            // and the button highlight.
                            setReadData = true;
                            // Charts are redrawn only once graph values exist; before that, the
                            // 48-frame branch of gettingBoardData draws them.
                            if (!leftBinArray.isEmpty()) {
                                chartLeftBinTemp(leftBinArray);
                                leftChart();
                            }
                            if (!rightBinArray.isEmpty()) {
                                chartRightBinTemp(rightBinArray);
                                rightChart();
                            }
                        }

                    } else {
                        // The link is down while Bluetooth is on, so the chain is rebuilt instead
                        // of writing.
                        setConnectionObservable();
                    }
                } else
                    showSnackBar(rv_parentLayout, getResources().getString(R.string.bluetooth_connection_failed_pls_try_again));
                break;
            case R.id.txt_fahrenheit:
                if (isBluetoothEnabled()) {
                    if (isConnected()) {
                        // Mirror of the Celsius branch for the Fahrenheit charts and the FH lists.
                        if (!tempUnit.equalsIgnoreCase("1")) {
                            setWriteClicked = true;
                            MyApp.getInstance().setBinaryvalue(getWriteDateBineary(binaryRead));
                            wirtedata();
                            setReadData = true;
                            MyApp.getInstance().setGettingTempUnit("1");
                            chartLeftBinTemp.setVisibility(View.GONE);
                            chartLeftTempFeh.setVisibility(View.VISIBLE);
                            chartRightBinTemp.setVisibility(View.GONE);
                            chartRightTempFeh.setVisibility(View.VISIBLE);
                            if (!leftBinArrayFH.isEmpty()) {
                                chartLeftBinTempFeh(leftBinArrayFH);
                                leftChartFeh();
                            }
                            if (!rightBinArrayFH.isEmpty()) {
                                chartRightBinFehTemp(rightBinArrayFH);
                                rightChartFeh();
                            }
                        }

                    } else {
                        setConnectionObservable();
                    }
                } else
                    showSnackBar(rv_parentLayout, getResources().getString(R.string.bluetooth_connection_failed_pls_try_again));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Disabling the image button keeps repeated taps from queueing more delayed switches.
        btnBack.setClickable(false);
        // The type stored from entry 2 of the status frame picks the next screen: "03" opens
        // SingleZoneMainScreen and anything else DualZoneMainScreen. One second later the
        // connection is ended, that screen is started and this activity finishes.
        if (MyApp.getInstance().getFridgeType().equalsIgnoreCase("03")) {
            new Handler().postDelayed(() -> {
                triggerDisconnect();
                startActivity(new Intent(AdvanceSettingsActivity.this, SingleZoneMainScreen.class));
                finish();
            }, 1000);
        } else {
            new Handler().postDelayed(() -> {
                triggerDisconnect();
                startActivity(new Intent(AdvanceSettingsActivity.this, DualZoneMainScreen.class));
                finish();
            }, 1000);

        }
    }

    private void startHandler() {

        // Creates a new handler and runnable on every call and posts the runnable for 40 seconds;
        // the runnable only hides the loader.
        loaderTimeoutHandler = new Handler();
        loaderTimeout = () -> {
            setProgressBarVisibilityGone();
            if (graphdatalist.size() >= 0 && graphdatalist.size() < 48) {
            }

        };
        loaderTimeoutHandler.postDelayed(loaderTimeout, 40000);
    }

    private void setReadValues() {
        // Parses at most one status frame per setReadData reset. The shared array must have
        // exactly 19 entries, the first "68" and the last "EC"; anything else is ignored and
        // setReadData stays true.
        if (setReadData && Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.size() == 19) {
            if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(0).equals("68")) {
                if (Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(18).equals("EC")) {
                    System.out.print("gettingtemperature" + convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(15)));
                    setReadData = false;
                    // Entry 15 is the status byte. Its unit bit sits at index 5 of the eight
                    // binary digits, and the log tags and getWriteDateBineary name positions 0,
                    // 1-2, 3-4 and 6-7.
                    binaryRead = convertHextoBinary(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(15));
                    // tempUnit is cleared first, so a status byte that does not give eight digits
                    // leaves no unit selected.
                    tempUnit = "";
                    if (binaryRead.length() == 8) {
                        Log.d("lll voltage", binaryRead.substring(6, 8));
                        Log.d("lll binary", binaryRead);
                        tempUnit = Character.toString(binaryRead.charAt(5));
                        Log.d("lll tempUnit", "" + tempUnit);
                        Log.d("lll onoff", "" + binaryRead.substring(3, 5));
                        Log.d("lll coolingSpeed", "" + binaryRead.substring(1, 3));
                        checkTempUnit(tempUnit);
                    }

                    // Copies the frame's entries into MyApp for wirtedata. Entries 5 to 7 are not
                    // copied here, and wirtedata uses MyApp's verification-code getters for those
                    // places.
                    MyApp.getInstance().setHeader(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(0));
                    MyApp.getInstance().setLength(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(1));
                    MyApp.getInstance().setFridgeType(Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(2));
                    boardType = Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY.get(2);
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

                    // By the time the buttons are enabled, binaryRead is set, which
                    // getWriteDateBineary needs.
                    setEnableViews();
                }
            }
        }
    }

    private void gettingBoardData(String chunk) {
        // Reassembles graph frames from notification chunks. Chunks that end a frame complete the
        // text in graphData, keep its payload in graphdatalist and carry any start of the next
        // frame. When 48 payloads are stored, the records are decoded and all charts are drawn.
        String payload;
        Log.i("data_length", String.valueOf(chunk.length()));
        Log.d("graphdorigin 1111", "   " + chunk);

        //Conditions for Graph Data

        //Condition for check the string values end with datas only

        if ((chunk.contains("EC68")) || (chunk.substring(chunk.length() - 2).equalsIgnoreCase("EC")) ||
                chunk.contains("68EC68") ||
                (chunk.substring(chunk.length() - 4).equalsIgnoreCase("EC"))) {

            // One key per completed frame, so the map keys follow arrival order from 1.
            countValue++;

            // frameEnd is appended to the pending packet, nextFrameStart is kept as the start of the next one
            String nextFrameStart;
            String frameEnd;
            // A chunk holding a whole frame, from 68 to EC, replaces any buffered text.
            if (chunk.substring(0, 2).equalsIgnoreCase("68")
                    && chunk.substring(chunk.length() - 2).equalsIgnoreCase("EC")) {

                graphData = chunk;
                nextFrameStart = "";
                frameEnd = "";

            } else if (chunk.contains("68EC68")) {

                // Example: "AB1268EC6801" splits before EC into "AB1268" and "EC6801"; "AB1268EC"
                // closes the frame and "6801" starts the next one.
                String parts[] = (chunk).split("(?=EC)");

                frameEnd = parts[0] + "EC";

                // parts[1] still begins with EC, so substring(2) drops it.
                nextFrameStart = parts[1].substring(2);

            } else if (chunk.substring(chunk.length() - 2).equalsIgnoreCase("EC")) {

                // Example: "0A0BEC" splits into "0A0B" and "EC", so "0A0BEC" is appended and
                // nothing is carried over.
                String parts[] = (chunk).split("(?=EC)");
                frameEnd = parts[0] + "EC";

                nextFrameStart = "";

            } else {
                // Remaining case, EC68 inside the chunk. Example: "33EC6801" splits before 68 into
                // "33EC", which ends the frame, and "6801", which starts the next.
                String[] parts = (chunk).split("(?=68)");

                frameEnd = parts[0];

                nextFrameStart = parts[1];

            }
            graphData = graphData + frameEnd;
            Log.d("graphdata1", "" + graphData);


            //Condition for Getting only Graph value

            if (graphData.length() >= 20) {

                String afterHeader = graphData.substring(20);
                payload = afterHeader.substring(0, afterHeader.length() - 4);
                graphdatalist.put(countValue, payload);
                Log.d("graphdata1final", payload);
            }

            // The buffer restarts with the carried start of the next frame, or empty.
            graphData = "";
            //Set Old Values
            graphData = nextFrameStart;


            // Runs when exactly 48 frames are stored. Keys 1 to 24 are passed over, and keys 25 to
            // 48 are cut into 8-character records.
            if (graphdatalist.size() == 48) {
                for (int i = 1; i <= graphdatalist.size(); i++) {
                    if (i <= 24) {
                        System.out.print("checkinggg" + i);
                    } else {
                        try {
                            // Each record is 4 bytes. A last piece shorter than 8 characters is
                            // kept in records but skipped below.
                            for (int start = 0; start < graphdatalist.get(i).length(); start += 8) {
                                records.add((graphdatalist.get(i)).substring(start, Math.min(start + 8, graphdatalist.get(i).length())));
                            }
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();

                        }
                        System.out.println("hexadata" + leftBinArray.toString());

                    }

                }
                // Each 8-character record holds the right-bin byte, the left-bin byte and two
                // voltage bytes, in that order. For "0C0E0C05", the right value comes from "0C",
                // the left from "0E", and the voltage from "0C" and "05". Both temperatures also
                // go through convertCelsiusToFahrenheit into the FH lists.
                if (!records.isEmpty()) {
                    for (String value : records) {

                        if (value != null) {
                            if (value.length() == 8) {

                                rightBinArray.add(hexToDecimalTempInt(value.substring(0, 2)));
                                leftBinArray.add(hexToDecimalTempInt((value.substring(2, 4))));
                                leftBinArrayFH.add(convertCelsiusToFahrenheit(hexToDecimalTempInt((value.substring(2, 4)))));
                                rightBinArrayFH.add(convertCelsiusToFahrenheit(hexToDecimalTempInt((value.substring(0, 2)))));

                                // The two voltage bytes are joined as decimal text around a dot.
                                // If hexaToDecimal returns 12 and 5, the value is 12.5; 12 and 50
                                // also give 12.5, since "12.50" parses to the same number.
                                Float voltFloat = Float.valueOf(String.valueOf(hexaToDecimal(value.substring(4, 6)) + "." + hexaToDecimal(value.substring(6, 8))));
                                voltageValueArray.add(voltFloat);
                            }
                        }

                    }
                }

                // The voltage data is set before voltageChart reads it, and the same order holds
                // for the temperature charts below.
                chartVoltage(voltageValueArray);
                voltageChart();
                // Only the series for the board's unit is drawn; while tempUnit is still "", no
                // temperature chart is updated.
                if (tempUnit.equalsIgnoreCase("0")) {
                    chartLeftBinTemp.setVisibility(View.VISIBLE);
                    chartLeftTempFeh.setVisibility(View.GONE);
                    chartRightBinTemp.setVisibility(View.VISIBLE);
                    chartRightTempFeh.setVisibility(View.GONE);

                    chartLeftBinTemp(leftBinArray);
                    chartRightBinTemp(rightBinArray);
                    chartInitView();
                } else if (tempUnit.equalsIgnoreCase("1")) {
                    chartLeftBinTemp.setVisibility(View.GONE);
                    chartLeftTempFeh.setVisibility(View.VISIBLE);
                    chartRightBinTemp.setVisibility(View.GONE);
                    chartRightTempFeh.setVisibility(View.VISIBLE);

                    chartLeftBinTempFeh(leftBinArrayFH);
                    chartRightBinFehTemp(rightBinArrayFH);
                    chartInitFehView();

                }
                // Board type "01" shows only the right row, "02" and "03" only the left, and any
                // other value both rows.
                if (boardType.equalsIgnoreCase("01")) {
                    llyLeftChart.setVisibility(View.GONE);
                    llyRightChart.setVisibility(View.VISIBLE);
                } else if (boardType.equalsIgnoreCase("02")) {
                    llyRightChart.setVisibility(View.GONE);
                    llyLeftChart.setVisibility(View.VISIBLE);
                } else if (boardType.equalsIgnoreCase("03")) {
                    llyRightChart.setVisibility(View.GONE);
                    llyLeftChart.setVisibility(View.VISIBLE);
                } else {
                    llyLeftChart.setVisibility(View.VISIBLE);
                    llyRightChart.setVisibility(View.VISIBLE);
                }
                // The charts are drawn, so the 40-second timeout is cancelled and the loader
                // closed.
                loaderTimeoutHandler.removeCallbacks(loaderTimeout);
                setProgressBarVisibilityGone();
            }

        } else {
            // A chunk with no frame end: one starting with 68 begins a new buffer and discards
            // earlier text; any other chunk is appended.
            if (chunk.charAt(0) == '6' && chunk.charAt(1) == '8') {
                graphData = chunk;
                Log.d("graphdata2", graphData);
            } else {
                graphData = graphData + chunk;
                Log.d("graphdata3", graphData);
            }
        }
    }

    private void setEnableViews() {
        txtxCelsius.setEnabled(true);
        txtFahr.setEnabled(true);
    }

    private void setEnableFalseViews() {
        txtxCelsius.setEnabled(false);
        txtFahr.setEnabled(false);
    }

    private void checkTempUnit(String tempUnit) {
        // Highlights the active unit button green with white text and gives the other an outline.
        // Any value other than "0" or "1" leaves both buttons as they were.
        if (tempUnit.equalsIgnoreCase("0")) {
            txtxCelsius.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_green));
            txtFahr.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_line_circle));
            txtxCelsius.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
            txtFahr.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBlack));
        } else if (tempUnit.equalsIgnoreCase("1")) {

            txtxCelsius.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_line_circle));
            txtFahr.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.circle_green));

            txtxCelsius.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBlack));
            txtFahr.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));

        }
    }

    @Override
    public void device(BluetoothDevice device) {

    }

    @Override
    public void deviceCheckSearching(boolean searching) {


    }

    @Override
    public void deviceStatues(boolean deviceConnected) {
        // The central state switch. true with a live link resets all reading state for a new round
        // of graph frames; true without one reconnects. false shows the Bluetooth dialog, ends the
        // connection, clears every buffer and, if Bluetooth is on, rebuilds the chain so
        // auto-connect can wait for the device.
        if (deviceConnected) {
            if (isConnected()) {
                BluetoothStatus = true;
                // A new connected session gets one more reconnect attempt in onWriteFailure.
                retryOnWriteFailure = true;
                // Frames from an earlier attempt are dropped, and countValue restarts so that keys
                // begin at 1.
                graphdatalist = new HashMap<>();
                txtDeviceConnect.setText(getResources().getString(R.string.device_connected));
                // A unit change is built from the parsed status byte, so the buttons wait for one.
                if (binaryRead != null)
                    setEnableViews();
                setReadData = true;
                countValue = 0;
                setProgressBarVisibility();
                gettingService();
                // Restarts the 40-second loader timeout for this round.
                startHandler();
                if (snackbar != null && snackbar.isShown())
                    snackbar.dismiss();
                if (dialogBluetoothOnOff != null) {
                    dialogBluetoothOnOff.dismiss();
                }
            } else {
                // bleDevice is absent or not connected, so connect() takes a new device handle and
                // builds a new chain.
                connect();
            }
        } else {
            if (dialogBluetoothOnOff != null) {
                dialogBluetoothOnOff.show();
            }
            // While disconnected, a failed write only hides the loader.
            retryOnWriteFailure = false;
            BluetoothStatus = false;
            txtDeviceConnect.setText(getResources().getString(R.string.device_disconnected));
            // Ends the old connection chain before setConnectionObservable below builds a new one.
            triggerDisconnect();
            records.clear();
            graphdatalist.clear();
            // The charts keep what they show; only the lists behind them are replaced.
            clearGraphValues();
            setEnableFalseViews();
            setProgressBarVisibilityGone();
            if (loaderTimeoutHandler != null) {
                loaderTimeoutHandler.removeCallbacks(loaderTimeout);
            }
            if(isBluetoothEnabled()){
                setConnectionObservable();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume4", "onResume");
        // With Bluetooth off, the dialog is dismissed and shown again on every resume.
        if (!isBluetoothEnabled()) {
            Log.e("onResume3", "onResume");
            if (dialogBluetoothOnOff != null) {
                Log.e("onResume2", "onResume");
                dialogBluetoothOnOff.dismiss();
                dialogBluetoothOnOff.show();
            }
        }
    }

    private void gettingService() {

        if (graphdatalist != null) {
            graphdatalist.clear();
        }
    }

    private String getWriteDateBineary(String binaryRead) {
        // Returns the status byte with its unit bit flipped, as lowercase hex padded to two
        // digits, or "" when nothing has been read. For "00001100", index 5 is 1, so 0 goes there:
        // "00001000" is 8, which gives "08". For "10110100" the result is "10110000", which is 176
        // and gives "b0".
        String finalhexa = "";
        if (!TextUtils.isEmpty(binaryRead)) {

            String coolingStage = Character.toString(binaryRead.charAt(0));
            String coolingspeed = binaryRead.substring(1, 3);
            String onOff = binaryRead.substring(3, 5);
            String temp = Character.toString(binaryRead.charAt(5));
            String voltage = binaryRead.substring(6, 8);
            String strTwo = "1";
            String strOne = "0";
            String bineaFinal = "";
            if (temp.equals("0")) {

                bineaFinal = coolingStage + coolingspeed + onOff + strTwo + voltage;
            } else if (temp.equals("1")) {
                bineaFinal = coolingStage + coolingspeed + onOff + strOne + voltage;
            }

            finalhexa = Integer.toHexString(Integer.parseInt(bineaFinal, 2));
            if (finalhexa.length() == 1) {
                finalhexa = "0" + finalhexa;
            }
        }
        return finalhexa;
    }

    private void wirtedata() {
        // Assembles and sends the unit-change frame from values parsed into MyApp. The checksum
        // adds every byte from the length through the literal 01, in the same order as the frame
        // text, and leaves out the header and the tail.
        int sum =
                (hexaToDecimal(MyApp.getInstance().getLength()) + hexaToDecimal(MyApp.getInstance().getFridgeType()) + hexaToDecimal(MyApp.getInstance().getAddresscodeone()) +
                        hexaToDecimal(MyApp.getInstance().getAddresscodetwo()) + hexaToDecimal(MyApp.getInstance().getVerificationcodeone()) + hexaToDecimal(MyApp.getInstance().getVerificationcodetwo()) +
                        hexaToDecimal(MyApp.getInstance().getVerificationcodethree()) + hexaToDecimal("0B") + hexaToDecimal("00") + hexaToDecimal("00") + hexaToDecimal(MyApp.getInstance().getRightcurrenttemp()) +
                        hexaToDecimal(MyApp.getInstance().getLeftcurrenttemp()) + hexaToDecimal("00") + hexaToDecimal("00") + hexaToDecimal(MyApp.getInstance().getBinaryvalue()) + hexaToDecimal("01"));

        // The checkword is the low byte of the sum, taken as its last two lowercase hex digits: a
        // sum of 1234 is 4d2 in hex, which gives "d2". The sum needs at least two hex digits for
        // charAt to find both.
        String hexaValue = Integer.toString(sum, 16);
        String checkword = "" + hexaValue.charAt(hexaValue.length() - 2) + hexaValue.charAt(hexaValue.length() - 1);
        System.out.println("finalll555" + sum);
        System.out.println("finalll555hexa" + hexaValue);
        System.out.println("finalll555" + checkword);
        // The frame is the header, length, type, two address bytes, three verification bytes, 0B
        // 00 00, right and left current temperature, 00 00, the rebuilt status byte, 01, the
        // checkword and the tail.
        finalBluetoothData = MyApp.getInstance().getHeader() + MyApp.getInstance().getLength() + MyApp.getInstance().getFridgeType() + MyApp.getInstance().getAddresscodeone() + MyApp.getInstance().getAddresscodetwo() +
                MyApp.getInstance().getVerificationcodeone() + MyApp.getInstance().getVerificationcodetwo() + MyApp.getInstance().getVerificationcodethree() + "0B0000" +
                MyApp.getInstance().getRightcurrenttemp() + MyApp.getInstance().getLeftcurrenttemp() + "0000" + MyApp.getInstance().getBinaryvalue() + "01" + checkword + MyApp.getInstance().getTail();

        Log.d("gettingfinalvalue", finalBluetoothData);

        // Stored before onWriteClickChangeData, whose getInputBytes reads it back.
        MyApp.getInstance().setFinalBlueToothValue(finalBluetoothData);

        onWriteClickChangeData();

        Log.d("8888 inputchecklast", finalBluetoothData);
    }

    private String getGraphCheckWord() {
        // Checkword for the graph request, using the same low-byte rule as wirtedata. If
        // hexaToDecimal returns each byte's value, a verification code "010203" sums to 9 + 3 ×
        // 255 + 1 + 2 + 3 + 12 = 792, which is 318 in hex, so the checkword is "18".
        String popupVerificationcode = MyApp.getInstance().getPopupVerificationcode();
        int sum =
                (hexaToDecimal("09") + hexaToDecimal("FF") + hexaToDecimal("FF") + hexaToDecimal("FF") +
                        hexaToDecimal(popupVerificationcode.substring(0, 2)) + hexaToDecimal(popupVerificationcode.substring(2, 4)) + hexaToDecimal(popupVerificationcode.substring(4, 6)) + hexaToDecimal("0C"));

        String hexaValue = Integer.toString(sum, 16);
        String checkword = "" + hexaValue.charAt(hexaValue.length() - 2) + hexaValue.charAt(hexaValue.length() - 1);
        System.out.println("finalll555" + sum);
        System.out.println("finalll555hexa" + hexaValue);
        System.out.println("finalll555" + checkword);

        return checkword;
    }

    private void setProgressBarVisibility() {
        // Shows the loading dialog and its text; setProgressBarVisibilityGone closes it.
        DialogUtil.showLoading(AdvanceSettingsActivity.this);
        DialogUtil.showText(AdvanceSettingsActivity.this);
    }

    private void setProgressBarVisibilityGone() {
        DialogUtil.hideLoading();
    }

    private void clearGraphValues() {
        // Swaps each list and the map for new empty ones; the charts themselves are not touched.
        leftBinArray = new ArrayList<>();
        rightBinArray = new ArrayList<>();
        leftBinArrayFH = new ArrayList<>();
        rightBinArrayFH = new ArrayList<>();
        voltageValueArray = new ArrayList<>();
        graphdatalist = new HashMap<>();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs when the activity receives the change instead of being recreated. It moves every
        // legend to the new orientation's offset and asks each chart to refresh its layout.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            legendchartLeftBinTemp = chartLeftBinTemp.getLegend();
            legendchartLeftBinTemp.setXOffset(170f);
            chartLeftBinTemp.notifyDataSetChanged();

            legendchartVoltage = chartVoltage.getLegend();
            legendchartVoltage.setXOffset(portrait_margin());
            chartVoltage.notifyDataSetChanged();

            legendchartRightBinTemp = chartRightBinTemp.getLegend();
            legendchartRightBinTemp.setXOffset(170f);
            chartRightBinTemp.notifyDataSetChanged();


            legendchartRightBinFeh = chartRightTempFeh.getLegend();
            legendchartRightBinFeh.setXOffset(170f);
            chartRightTempFeh.notifyDataSetChanged();


            legendchartLeftBinFeh = chartLeftTempFeh.getLegend();
            legendchartLeftBinFeh.setXOffset(170f);
            chartLeftTempFeh.notifyDataSetChanged();
        } else {
            legendchartLeftBinTemp = chartLeftBinTemp.getLegend();
            legendchartLeftBinTemp.setXOffset(landscape_margin());
            chartLeftBinTemp.notifyDataSetChanged();

            legendchartVoltage = chartVoltage.getLegend();
            legendchartVoltage.setXOffset(landscape_margin());
            chartVoltage.notifyDataSetChanged();

            legendchartRightBinTemp = chartRightBinTemp.getLegend();
            legendchartRightBinTemp.setXOffset(landscape_margin());
            chartRightBinTemp.notifyDataSetChanged();


            legendchartRightBinFeh = chartRightTempFeh.getLegend();
            legendchartRightBinFeh.setXOffset(landscape_margin());
            chartRightTempFeh.notifyDataSetChanged();


            legendchartLeftBinFeh = chartLeftTempFeh.getLegend();
            legendchartLeftBinFeh.setXOffset(landscape_margin());
            chartLeftTempFeh.notifyDataSetChanged();
        }
    }

    //Portrait mode margin value add
    Integer portrait_margin() {
        int margin = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // width / density gives dp, and applyDimension scales it back by the display density,
            // so value_convert is close to the width in pixels. The margin is three quarters of
            // it: 1080 pixels at density 2 gives 540 dp, then 1080 again, and a margin of 810.
            int value_convert = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width / density, getResources().getDisplayMetrics());
            margin = (value_convert * 3) / (4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return margin;

    }

    //Landscape mode margin value add
    Integer landscape_margin() {
        int margin = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            float density = displayMetrics.density;
            // The same calculation, applied to the height in pixels.
            int value_convert = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height / density, getResources().getDisplayMetrics());
            margin = (value_convert * 3) / (4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return margin;

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
