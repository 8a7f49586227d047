/*
 * Holds app-wide state for one process: the BLE client, characteristic UUIDs, and a set of string
 * fields that other code writes and reads through plain getters and setters. onCreate runs first
 * and sets the static instance, the RxBleClient, the stored context and the default data-binding
 * component. On API 29 and above it also plants a Timber tree that writes log lines to a file. The
 * string fields start empty, and deviceAddress and fridgeName start at a placeholder, so readers
 * see those defaults until some caller stores a value.
 */
package common;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.databinding.DataBindingUtil;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.internal.RxBleLog;

import component.BaseDataBindingComponent;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import model.DeviceModel;
import timber.log.Timber;

public class MyApp extends Application {

    /**
     * Assigned only in onCreate, so getInstance returns null until the application has been
     * created.
     */
    private static MyApp ourInstance;
    /**
     * Created once in onCreate; the static getRxBleClient reaches it through the application
     * context rather than through ourInstance.
     */
    private RxBleClient rxBleClient;
    private UUID characteristicWriteUuid;
    private UUID characteristicReadNotifyUuid;
    String finalBlueToothValue = "";

    public String getFridgeOnOff() {
        return fridgeOnOff;
    }

    public void setFridgeOnOff(String fridgeOnOff) {
        this.fridgeOnOff = fridgeOnOff;
    }

    Context mContext;

    /**
     * The cast throws ClassCastException if the process's application object is not a MyApp, and
     * the result is null if onCreate has not run yet.
     */
    public static RxBleClient getRxBleClient(Context context) {
        MyApp application = (MyApp) context.getApplicationContext();
        return application.rxBleClient;
    }

    public UUID getCharacteristicWriteUuid() {
        return characteristicWriteUuid;
    }

    public void setCharacteristicWriteUuid(UUID characteristicWriteUuid) {
        this.characteristicWriteUuid = characteristicWriteUuid;
    }

    public UUID getCharacteristicReadNotifyUuid() {
        return characteristicReadNotifyUuid;
    }

    public void setCharacteristicReadNotifyUuid(UUID characteristicReadNotifyUuid) {
        this.characteristicReadNotifyUuid = characteristicReadNotifyUuid;
    }

    public String getFinalBlueToothValue() {
        return finalBlueToothValue;
    }

    public void setFinalBlueToothValue(String finalBlueToothValue) {
        this.finalBlueToothValue = finalBlueToothValue;
    }

    /**
     * Every string field starts as "" rather than null, so callers can call string methods on a
     * getter's result before any setter has run.
     */
    String header = "";
    String length = "";
    String fridgeType = "";
    String addresscodeone = "";
    String addresscodetwo = "";
    String verificationcodeone = "";
    String verificationcodetwo = "";
    String verificationcodethree = "";
    String controlcode = "";
    String rightbincurrenttemp = "";
    String leftbincurrenttemp = "";
    String rightcurrenttemp = "";
    String leftcurrenttemp = "";
    String voltageone = "";
    String voltagetwo = "";
    String binaryvalue = "";
    String datadomain = "";
    String checkword = "";
    String tail = "";
    String checkBinONOFF = "";
    String bluetoothVerificationCode = "";
    String popupVerificationcode = "";
    String tempUnit = "";
    String fridgeOnOff = "";
    /**
     * Starts null; setArr stores the caller's array reference as given, so later writes to that
     * array show through getArr.
     */
    byte[] arr;

    public byte[] getArr() {

        return arr;
    }

    public void setArr(byte[] arr) {
        this.arr = arr;
    }

    public String getBluetoothVerificationCode() {
        return bluetoothVerificationCode;
    }

    public void setBluetoothVerificationCode(String bluetoothVerificationCode) {
        this.bluetoothVerificationCode = bluetoothVerificationCode;
    }

    /**
     * The getter hands out this same map object, so a caller that adds or removes entries changes
     * the shared state seen by everyone else.
     */
    private HashMap<String, DeviceModel> stringDeviceModelHashMap = new HashMap<>();
    String gettingTempUnit = "";
    /**
     * Both fields start at the same placeholder text, which is what a reader gets before
     * setDeviceAddress or setFridgeName is called.
     */
    String deviceAddress = "00:00:00:00";
    String fridgeName = "00:00:00:00";

    public String getGettingTempUnit() {

        return gettingTempUnit;
    }

    public void setGettingTempUnit(String gettingTempUnit) {
        this.gettingTempUnit = gettingTempUnit;
    }

    public HashMap<String, DeviceModel> getStringDeviceModelHashMap() {
        return stringDeviceModelHashMap;
    }

    public void setStringDeviceModelHashMap(HashMap<String, DeviceModel> stringDeviceModelHashMap) {
        this.stringDeviceModelHashMap = stringDeviceModelHashMap;
    }

    public String getFridgeName() {
        return fridgeName;
    }

    public void setFridgeName(String fridgeName) {
        this.fridgeName = fridgeName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setDeviceAddress(String deviceAddress) {

        this.deviceAddress = deviceAddress;
    }

    public String getCheckBinONOFF() {

        return checkBinONOFF;
    }

    public void setCheckBinONOFF(String checkBinONOFF) {
        this.checkBinONOFF = checkBinONOFF;
    }

    public String getPopupVerificationcode() {
        return popupVerificationcode;
    }

    public void setPopupVerificationcode(String popupVerificationcode) {
        this.popupVerificationcode = popupVerificationcode;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getFridgeType() {
        return fridgeType;
    }

    public void setFridgeType(String fridgeType) {
        this.fridgeType = fridgeType;
    }

    public String getAddresscodeone() {
        return addresscodeone;
    }

    public void setAddresscodeone(String addresscodeone) {
        this.addresscodeone = addresscodeone;
    }

    public String getAddresscodetwo() {
        return addresscodetwo;
    }

    public void setAddresscodetwo(String addresscodetwo) {
        this.addresscodetwo = addresscodetwo;
    }

    public String getVerificationcodeone() {
        return verificationcodeone;
    }

    public void setVerificationcodeone(String verificationcodeone) {
        this.verificationcodeone = verificationcodeone;
    }

    public String getVerificationcodetwo() {
        return verificationcodetwo;
    }

    public void setVerificationcodetwo(String verificationcodetwo) {
        this.verificationcodetwo = verificationcodetwo;
    }

    public String getVerificationcodethree() {
        return verificationcodethree;
    }

    public void setVerificationcodethree(String verificationcodethree) {
        this.verificationcodethree = verificationcodethree;
    }

    public String getControlcode() {
        return controlcode;
    }

    public void setControlcode(String controlcode) {
        this.controlcode = controlcode;
    }

    public String getRightbincurrenttemp() {
        return rightbincurrenttemp;
    }

    public void setRightbincurrenttemp(String rightbincurrenttemp) {
        this.rightbincurrenttemp = rightbincurrenttemp;
    }

    public String getLeftbincurrenttemp() {
        return leftbincurrenttemp;
    }

    public void setLeftbincurrenttemp(String leftbincurrenttemp) {
        this.leftbincurrenttemp = leftbincurrenttemp;
    }

    public String getRightcurrenttemp() {
        return rightcurrenttemp;
    }

    public void setRightcurrenttemp(String rightcurrenttemp) {
        this.rightcurrenttemp = rightcurrenttemp;
    }

    public String getLeftcurrenttemp() {
        return leftcurrenttemp;
    }

    public void setLeftcurrenttemp(String leftcurrenttemp) {
        this.leftcurrenttemp = leftcurrenttemp;
    }

    public String getVoltageone() {
        return voltageone;
    }

    public void setVoltageone(String voltageone) {
        this.voltageone = voltageone;
    }

    public String getVoltagetwo() {
        return voltagetwo;
    }

    public void setVoltagetwo(String voltagetwo) {
        this.voltagetwo = voltagetwo;
    }

    public String getBinaryvalue() {
        return binaryvalue;
    }

    public void setBinaryvalue(String binaryvalue) {
        this.binaryvalue = binaryvalue;
    }

    public String getDatadomain() {
        return datadomain;
    }

    public void setDatadomain(String datadomain) {
        this.datadomain = datadomain;
    }

    public String getCheckword() {
        return checkword;
    }

    public void setCheckword(String checkword) {
        this.checkword = checkword;
    }

    public String getTail() {
        return tail;
    }

    public void setTail(String tail) {
        this.tail = tail;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public static MyApp getInstance() {
        return ourInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the client and logging are built, so anything they trigger can already reach
        // the instance through getInstance.
        ourInstance = this;

        // Built with the Application itself, so the client is tied to the process lifetime rather
        // than to any one screen.
        rxBleClient = RxBleClient.create(this);
        // A static setting on the library, so it applies to every RxBleClient in the process, not
        // just this one.
        RxBleClient.setLogLevel(RxBleLog.VERBOSE);
        // Kept separately from the Application; setContext can later replace it, and getContext
        // then returns the replacement.
        mContext = getApplicationContext();
        // Bindings inflated without an explicit component use this one from now on, so it must be
        // set before any layout is bound.
        DataBindingUtil.setDefaultComponent(new BaseDataBindingComponent());
        // The log the battery screen's Log button shares (API 29 and above, as there): each line
        // goes to the file that shareViaEmail sends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The overridden log does not call super, so on these API levels lines go only to the
            // file and not to Logcat through this tree.
            Timber.plant(new Timber.DebugTree() {
                @Override
                protected void log(int priority, String tag, String message, Throwable t) {
                    try {
                        // The path is resolved and its directories are created on every call, so a
                        // log file or folder deleted while the app runs is recreated on the next
                        // line.
                        File log = CommonUtils.INSTANCE.getLogFile(MyApp.this);
                        log.getParentFile().mkdirs();
                        // The second argument opens the file in append mode, and
                        // try-with-resources closes it after each line. Each line is
                        // Date.toString(), the tag and the message; the Throwable and the priority
                        // are not written.
                        try (FileWriter out = new FileWriter(log, true)) {
                            out.write(new Date() + " " + tag + " " + message + "\n");
                        }
                    } catch (Exception e) {
                        // No volume or no write access: the line is dropped.
                    }
                }
            });
        }
    }

    /**
     * Returns the application context stored in onCreate unless setContext has replaced it.
     */
    public Context getContext() {

        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;


    }
}
