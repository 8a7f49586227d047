package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SharedPreference {

    private static String MY_STRING_PREF = "KICKASS";
    android.content.SharedPreferences msharedPreferences;
    SharedPreferences.Editor meditor;

    public SharedPreference(Context context) {

        msharedPreferences = context.getSharedPreferences(MY_STRING_PREF, Context.MODE_PRIVATE);
    }


    public void setString(String key, String value) {

        meditor = msharedPreferences.edit();
        meditor.putString(key, value);
        meditor.apply();
    }

    public String getString(String key) {
        return msharedPreferences.getString(key, null);
    }

    public void setInt(String key, int value) {

        meditor = msharedPreferences.edit();
        meditor.putInt(key, value);
        meditor.apply();
    }

    public int getInt(String key) {
        return msharedPreferences.getInt(key, 0);
    }

    public void saveHashMap(String key, HashMap<String, String> obj) {

        Gson gson = new Gson();
        String json = gson.toJson(obj);
        setString(key, json);
    }


    public HashMap<String, String> getHashMap(String key) {
        Gson gson = new Gson();
        String json = msharedPreferences.getString(key, "");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public boolean saveBLEChangedDeviceName(String localDeviceAddress, String localDeviceNameString) {

        HashMap<String, String> tempHashmap = getHashMap("KEY_BLE_DEVICE_RENAME");
        if (tempHashmap == null) {
            tempHashmap = new HashMap<>();
        }
        tempHashmap.put(localDeviceAddress, localDeviceNameString);

        saveHashMap("KEY_BLE_DEVICE_RENAME", tempHashmap);
        if (tempHashmap.containsValue(localDeviceNameString)) {
            return true;
        }
        return false;

    }

    public String getBLEChangedDeviceName(String localDeviceAddress) {

        String valueLocal=localDeviceAddress;// This will work when no devices renamed
        HashMap<String, String> tempHashmap = getHashMap("KEY_BLE_DEVICE_RENAME");
        if (tempHashmap != null) {
            if (tempHashmap.containsKey(localDeviceAddress.trim())) {
                return tempHashmap.get(localDeviceAddress.trim());
            }
        }
        return  valueLocal;
    }
    public void clearAll() {
        meditor = msharedPreferences.edit();
        meditor.clear().commit();
    }

}
