/*
 * Holds app-wide constants and static state for battery and Bluetooth LE data, plus some helpers.
 * These are a table of thirteen battery warnings keyed 0 to 12, a fixed-width string splitter, and
 * two check-word builders. Both builders read the popup verification code from MyApp. They pass
 * its first three character pairs and some fixed pieces through BaseActivity.hexaToDecimal, add
 * the results, and keep the last two hex digits of the sum. initWarningMessagesLst must run before
 * the warning maps are read, because they start empty.
 */
package common;

import activity.base.BaseActivity;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Common {
    private Context context;
    public static final int bluetoothScanTimeOut=250;

    public final static  HashMap<Integer,String> batteryWarningMessageLst=new HashMap<>();
    public final static  HashMap<Integer,String> batteryWarningDescMessageLst=new HashMap<>();
    public final static  HashMap<Integer,String> batteryCapturedWarningLst=new HashMap<>();
    public static String BATTERY_DATA_HARDWARE="";
    public static List<String>  BATTERY_DATA_CELL;
    public static List<String>  BLUETOOTH_DATA_CHAGE_ARRAY;
    public static List<String>  CHECKBLUETOOTH_DATA_CHAGE_ARRAY;
    public static String BLUETOOTH_DATA_CHAGE="1";
    public final static String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED ="com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE ="com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";

    /**
     * Fills both maps with keys 0 to 12, and a key's title and description describe the same
     * warning: key 10, for example, maps to the short-circuit title and its text. A second call
     * only overwrites the same keys with the same values.
     */
    public  static void initWarningMessagesLst(){
        batteryWarningMessageLst.put(0,"Cell Over Voltage Protection");
        batteryWarningMessageLst.put(1,"Cell Under Voltage Protection");
        batteryWarningMessageLst.put(2,"Package Over Voltage Protection");
        batteryWarningMessageLst.put(3,"Package Under Voltage Protection");
        batteryWarningMessageLst.put(4,"Charging High Temperature Protection");
        batteryWarningMessageLst.put(5,"Charging Low Temperature Protection");
        batteryWarningMessageLst.put(6,"Discharging High Temperature Protection");
        batteryWarningMessageLst.put(7,"Discharging Low Temperature Protection");
        batteryWarningMessageLst.put(8,"Charging Over Current Protection");
        batteryWarningMessageLst.put(9,"Discharging Over Current Protection");
        batteryWarningMessageLst.put(10,"Short Circuit Protection");
        batteryWarningMessageLst.put(11,"IC Error");
        batteryWarningMessageLst.put(12,"MOSFET Manually Locked");
        batteryWarningDescMessageLst.put(0,"The voltage of your battery has exceeded the normal range.\nPlease check the user Manual for troubleshooting.");
        batteryWarningDescMessageLst.put(1,"The voltage of your battery is below the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(2,"The voltage of your battery has exceeded the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(3,"The voltage of your battery is below the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(4,"The temperature of your battery has exceeded the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(5,"The temperature of your battery is below the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(6,"The temperature of your battery has exceeded the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(7,"The temperature of your battery is below the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(8,"The charging current of your battery has exceeded the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(9,"The discharging current of your battery has exceeded the normal range.\nPlease check the user Manual for troubleshooting.\n");
        batteryWarningDescMessageLst.put(10,"The battery is short-circuited. Please check the user Manual for troubleshooting.");
        batteryWarningDescMessageLst.put(11,"IC Error");
        batteryWarningDescMessageLst.put(12,"MOSFET Manually Locked");

    }


    public Common(Context context) {
        this.context = context;
    }


    /**
     * Cuts text into consecutive pieces of size characters, and the last piece is shorter when the
     * length is not a multiple of size. For example, "ABCDEFG" with size 3 gives ABC, DEF and G.
     * Empty text gives an empty list, and size must be above zero for i to advance.
     */
    public static List<String> splitToNChar(String text, int size) {
        List<String> parts = new ArrayList<>();

        int length = text.length();
        for (int i = 0; i < length; i += size) {
            // Math.min keeps the end index within the string, so the substring call does not throw
            // on the tail.
            parts.add(text.substring(i, Math.min(length, i + size)));
        }
        return parts;
    }


    /**
     * Builds a two-character check word from the verification code, which needs at least six
     * characters for the three substring calls below.
     */
    public  static  String getCheckword(){
        String CheckCode  =MyApp.getInstance().getPopupVerificationcode();

        // Each term is a two-character piece passed through BaseActivity.hexaToDecimal. There are
        // four fixed pieces, then the code's first, second and third pairs, then a closing fixed
        // piece, which is "0A" here and "0C" in getGraphCheckWord.
        int  sum = BaseActivity.hexaToDecimal("09")+
                BaseActivity.hexaToDecimal("FF")+
                BaseActivity.hexaToDecimal("FF")+
                BaseActivity.hexaToDecimal("FF")+
                BaseActivity.hexaToDecimal(CheckCode.substring(0,2))+
                BaseActivity.hexaToDecimal(CheckCode.substring(2,4))+
                BaseActivity.hexaToDecimal(CheckCode.substring(4,6))+
                BaseActivity.hexaToDecimal("0A");
        // Integer.toString with radix 16 gives lowercase digits with no padding, so a sum of 1010
        // becomes "3f2" and the method returns "f2". A sum with a single hex digit makes
        // charAt(length - 2) throw out of this method.
        String  content = Integer.toString(sum, 16);
        String sub = "" + content.charAt(content.length() - 2) + content.charAt(content.length() - 1);
        System.out.println("finalll555"+sum);
        System.out.println("finalll555hexa"+content);
        System.out.println("finalll555"+sub);
        return sub;
    }

    /**
     * Does the same computation as getCheckword with "0C" as the last fixed piece. Here any
     * exception, such as from a code shorter than six characters or a single-digit sum, is caught
     * and printed, and the empty string is returned.
     */
    public  static  String getGraphCheckWord(){
        String sub = "";
        try {


            String CheckCode  =MyApp.getInstance().getPopupVerificationcode();

            int  sum = BaseActivity.hexaToDecimal("09")+
                    BaseActivity.hexaToDecimal("FF")+
                    BaseActivity.hexaToDecimal("FF")+
                    BaseActivity.hexaToDecimal("FF")+
                    BaseActivity.hexaToDecimal(CheckCode.substring(0,2))+
                    BaseActivity.hexaToDecimal(CheckCode.substring(2,4))+
                    BaseActivity.hexaToDecimal(CheckCode.substring(4,6))+
                    BaseActivity.hexaToDecimal("0C");
            String  content = Integer.toString(sum, 16);
            sub = "" + content.charAt(content.length() - 2) + content.charAt(content.length() - 1);
            System.out.println("finalll555"+sum);
            System.out.println("finalll555hexa"+content);
            System.out.println("finalll555"+sub);

            return  sub;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  sub;


    }

}
