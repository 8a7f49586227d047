package model;

/**
 * A saved fridge as read back from the database: its Bluetooth address and its name.
 */
public class DeviceModel {
    /**
     * Both fields stay null until their setters are called.
     */
    private String deviceAddress;
    private String deviceName;

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
