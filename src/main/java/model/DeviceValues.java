/*
 * Mutable holder for one device's identity and electrical readings, each kept as a String with
 * plain getters and setters. No constructor sets values, so every field starts null until its
 * setter runs. Setters store whatever they are given, including null, without parsing or checking
 * it.
 */
package model;

public class DeviceValues {
    /**
     * Fields have package access, so classes in the model package can read or write them directly
     * without going through the setters.
     */
    String DEVICE_NAME;//Device Name
    String DEVICE_MAC_ID;//Device Mac-address
    String DEVICE_ADDRESS;//Device Address
    String KEY_VERIFICATION_ADDRESS;//Key verification address
    String DEVICE_IP;//Device IP
    /**
     * Readings such as relay, current and voltage are held as text, so callers must parse them
     * before doing arithmetic; no numeric format is enforced here.
     */
    String RELAY;//Relay status
    String POWER_FACTOR;//Power Factor
    String CURRENT;//Current
    String OVERCURRENT;//OverCurrent
    String FREQUENCY;//Frequency
    String VOLTAGE;//Voltage
    String WATT;//Watt
    String DeviceStatus;//Device status


    public String getDEVICE_ADDRESS() {
        return DEVICE_ADDRESS;
    }

    /**
     * Address and key verification address are stored separately; setting one leaves the other
     * unchanged.
     */
    public void setDEVICE_ADDRESS(String DEVICE_ADDRESS) {
        this.DEVICE_ADDRESS = DEVICE_ADDRESS;
    }

    public String getKEY_VERIFICATION_ADDRESS() {
        return KEY_VERIFICATION_ADDRESS;
    }

    public void setKEY_VERIFICATION_ADDRESS(String KEY_VERIFICATION_ADDRESS) {
        this.KEY_VERIFICATION_ADDRESS = KEY_VERIFICATION_ADDRESS;
    }

    public String getDEVICE_NAME() {
        return DEVICE_NAME;
    }

    public String getDEVICE_MAC_ID() {
        return DEVICE_MAC_ID;
    }

    public void setDEVICE_MAC_ID(String DEVICE_MAC_ID) {
        this.DEVICE_MAC_ID = DEVICE_MAC_ID;
    }

    public void setDEVICE_NAME(String DEVICE_NAME) {
        this.DEVICE_NAME = DEVICE_NAME;
    }

    public String getDEVICE_IP() {
        return DEVICE_IP;
    }

    public void setDEVICE_IP(String DEVICE_IP) {
        this.DEVICE_IP = DEVICE_IP;
    }

    public String getRELAY() {
        return RELAY;
    }

    public void setRELAY(String RELAY) {
        this.RELAY = RELAY;
    }

    public String getPOWER_FACTOR() {
        return POWER_FACTOR;
    }

    public void setPOWER_FACTOR(String POWER_FACTOR) {
        this.POWER_FACTOR = POWER_FACTOR;
    }

    public String getCURRENT() {
        return CURRENT;
    }

    public void setCURRENT(String CURRENT) {
        this.CURRENT = CURRENT;
    }

    public String getOVERCURRENT() {
        return OVERCURRENT;
    }

    public void setOVERCURRENT(String OVERCURRENT) {
        this.OVERCURRENT = OVERCURRENT;
    }

    public String getFREQUENCY() {
        return FREQUENCY;
    }

    public void setFREQUENCY(String FREQUENCY) {
        this.FREQUENCY = FREQUENCY;
    }

    public String getVOLTAGE() {
        return VOLTAGE;
    }

    public void setVOLTAGE(String VOLTAGE) {
        this.VOLTAGE = VOLTAGE;
    }

    public String getWATT() {
        return WATT;
    }

    public void setWATT(String WATT) {
        this.WATT = WATT;
    }
}
