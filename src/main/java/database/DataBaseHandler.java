/*
 * Stores saved devices in one SQLite table, one row per ip, with name, address and verification
 * columns. insertData adds a row only for an ip not yet present, so later lookups by ip normally
 * find at most one row. Each lookup method returns a single column from the last matching row, or
 * "" when nothing matches. getDevices reads every row into a map keyed by device address.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

import model.DeviceModel;
import model.DeviceValues;

public class DataBaseHandler extends SQLiteOpenHelper {
    // the name of the database
    private static String DATABASE_NAME = "SAVED_DEVICES";

    //  the version of the database
    private static int DATABASE_VERSION = 1;

    // the name of our table in the database
    private static final String TABLE_STORED_VALUES = "DEVICE_STORED_VALUES";

    // the names of the columns to be fetched
    private static final String KEY_IP = "ip";
    private static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_DEVICE_ADDRESS = "device_address";
    public static final String KEY_VERIFICATION_ADDRESS = "verification_address";

    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // "id integer primary key" aliases SQLite's rowid, so ids are assigned automatically
        // because inserts never supply one.
        String createTable = "create table " + TABLE_STORED_VALUES + "(id integer primary key, " + KEY_IP + " text," + KEY_DEVICE_NAME + " text, " + KEY_DEVICE_ADDRESS + " text, " +
                KEY_VERIFICATION_ADDRESS + " text " + " )";

        sqLiteDatabase.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the table and all saved devices, then rebuilds it empty through
        // onCreate.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_STORED_VALUES);
        onCreate(sqLiteDatabase);
    }

    /**
     * For example, two calls with ip "A" leave one row, and the second call's name and addresses
     * are ignored; renames go through updateDeviceName instead.
     */
    public void insertData(DeviceValues values) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM " + TABLE_STORED_VALUES + " WHERE ip= ?", new String[]{String.valueOf(values.getDEVICE_IP())});
        if (cursor.getCount() <= 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_IP, values.getDEVICE_IP());
            contentValues.put(KEY_DEVICE_NAME,  values.getDEVICE_NAME());
            contentValues.put(KEY_DEVICE_ADDRESS,  values.getDEVICE_ADDRESS());
            contentValues.put(KEY_VERIFICATION_ADDRESS,  values.getKEY_VERIFICATION_ADDRESS());
            sqLiteDatabase.insert(TABLE_STORED_VALUES, null, contentValues);
        }
        cursor.close();
    }

    /**
     * Removes every row but keeps the table, so later inserts need no onCreate.
     */
    public void deleteData() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.execSQL("DELETE  FROM " + TABLE_STORED_VALUES);
    }

    // Get the rows whose ip matches the given SQL value
    public Cursor getData(String name) {
        // The cursor is returned open, so the caller must close it.
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor res = sqLiteDatabase.rawQuery("select * from " + TABLE_STORED_VALUES + " where " + KEY_IP + " = " + name, null);
        return res;
    }

    public void updateDeviceName(String ip, String deviceName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_DEVICE_NAME, deviceName);
        // The ip is bound as a parameter; when no row has that ip, nothing changes and no row is
        // created.
        db.update(TABLE_STORED_VALUES, values, "ip=?", new String[]{String.valueOf(ip)});
    }


    public String checkDevice(String deviceIP) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_STORED_VALUES + " where ip=?", new String[]{String.valueOf(deviceIP)});

        String deviceAddress = "";
        // The loop keeps overwriting, so with several rows for one ip the last row's address wins;
        // with none, "" is returned.
        if (cursor.moveToFirst()) {
            do {
                 deviceAddress = cursor.getString(cursor.getColumnIndex(KEY_DEVICE_ADDRESS));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return deviceAddress;
    }

    public String getKeyVerificationAddress(String devicIp) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_STORED_VALUES + " where ip=?", new String[]{String.valueOf(devicIp)});
        String verificationAddress = "";
        if (cursor.moveToFirst()) {
            do {
                // Same pattern as checkDevice: last matching row's verification value, or "" when
                // the ip is absent.
                verificationAddress = cursor.getString(cursor.getColumnIndex(KEY_VERIFICATION_ADDRESS));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return verificationAddress;
    }

    /**
     * Rows that share a device address collapse to one entry, the last one read, so the map can be
     * smaller than the table.
     */
    public HashMap<String,DeviceModel> getDevices() {
        HashMap<String,DeviceModel> fridges = new HashMap<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_STORED_VALUES , null);
        if (cursor.moveToFirst()) {
            do {
                String deviceAddress = cursor.getString(cursor.getColumnIndex(KEY_DEVICE_ADDRESS));
                Log.e("datacheck",deviceAddress);
                DeviceModel model = new DeviceModel();
                model.setDeviceAddress(cursor.getString(cursor.getColumnIndex(KEY_DEVICE_ADDRESS)));
                model.setDeviceName(cursor.getString(cursor.getColumnIndex(KEY_DEVICE_NAME)));
                fridges.put(deviceAddress,model);
            } while (cursor.moveToNext());
        }
        Log.e("datacheck",fridges.size()+"");
        cursor.close();
        return fridges;
    }

    public String getKeyFridgeName(String devicIp) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_STORED_VALUES + " where ip=?", new String[]{String.valueOf(devicIp)});
        String deviceName = "";
        if (cursor.moveToFirst()) {
            do {
                // Last matching row's device name, or "" when no row has this ip.
                deviceName = cursor.getString(cursor.getColumnIndex(KEY_DEVICE_NAME));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return deviceName;
    }

}
