/*
 * Wraps one private SharedPreferences file for strings, ints and string maps, with maps stored as
 * Gson JSON text. Device renames live in one such map under Constants.KEY_BLE_DEVICE_RENAME, keyed
 * by device address, with the new name as the value.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SharedPreference {

    private static String PREFS_NAME = "KICKASS";
    android.content.SharedPreferences msharedPreferences;
    SharedPreferences.Editor meditor;

    public SharedPreference(Context context) {

        msharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    /**
     * apply writes to memory at once and to disk in the background, so a getString right after
     * sees the new value.
     */
    public void setString(String key, String value) {

        meditor = msharedPreferences.edit();
        meditor.putString(key, value);
        meditor.apply();
    }

    /**
     * Returns null for a missing key, while getInt returns 0 for one.
     */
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

    public void saveHashMap(String key, HashMap<String, String> map) {

        Gson gson = new Gson();
        String json = gson.toJson(map);
        setString(key, json);
    }


    /**
     * A missing key yields "", and Gson returns null for empty input, so callers must handle a
     * null map.
     */
    public HashMap<String, String> getHashMap(String key) {
        Gson gson = new Gson();
        String json = msharedPreferences.getString(key, "");
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Reads the whole map, adds or replaces the entry for this address, and writes the whole map
     * back as new JSON.
     */
    public boolean saveBLEChangedDeviceName(String deviceAddress, String deviceName) {

        HashMap<String, String> renamedDevices = getHashMap(Constants.KEY_BLE_DEVICE_RENAME);
        if (renamedDevices == null) {
            renamedDevices = new HashMap<>();
        }
        renamedDevices.put(deviceAddress, deviceName);

        saveHashMap(Constants.KEY_BLE_DEVICE_RENAME, renamedDevices);
        if (renamedDevices.containsValue(deviceName)) {
            return true;
        }
        return false;

    }

    /**
     * The key is trimmed before lookup, so " AA:BB " finds an entry saved as "AA:BB"; with no
     * entry, the address is returned unchanged.
     */
    public String getBLEChangedDeviceName(String deviceAddress) {

        String valueLocal=deviceAddress;// This will work when no devices renamed
        HashMap<String, String> renamedDevices = getHashMap(Constants.KEY_BLE_DEVICE_RENAME);
        if (renamedDevices != null) {
            if (renamedDevices.containsKey(deviceAddress.trim())) {
                return renamedDevices.get(deviceAddress.trim());
            }
        }
        return  valueLocal;
    }
    /**
     * commit writes synchronously, unlike the apply used by the setters, and removes every key in
     * this file.
     */
    public void clearAll() {
        meditor = msharedPreferences.edit();
        meditor.clear().commit();
    }

}
