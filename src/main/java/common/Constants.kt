/*
 * Holds the string constants the app shares: intent extra keys and values, the UUIDs of one GATT
 * service with its read and write characteristics, the short codes for device states, and the
 * words shown for them.
 */
package common

object Constants {

    const val INTENT_KEY_VERSION = "INTENT_KEY_VERSION"
    const val INTENT_VALUE_VERSION_DATA = "INTENT_VALUE_VERSION_DATA"

    const val INTENT_KEY_DEVICE_NAME = "INTENT_KEY_DEVICE_NAME"
    const val INTENT_KEY_DEVICE_TYPE = "INTENT_KEY_DEVICE_TYPE"
    const val INTENT_VALUE_SINGLE = "INTENT_VALUE_SINGLE"
    const val INTENT_VALUE_DUAL = "INTENT_VALUE_DUAL"
    const val INTENT_KEY_DEVICE_ADDRESS = "INTENT_KEY_DEVICE_ADDRESS"
    const val KEY_BLE_DEVICE_RENAME = "KEY_BLE_DEVICE_RENAME"

    const val SERVICE_UUID_BATTERY = "0000ff00-0000-1000-8000-00805f9b34fb"
    const val READ_UUID_BATTERY = "0000ff01-0000-1000-8000-00805f9b34fb"
    const val WRITE_UUID_BATTERY = "0000ff02-0000-1000-8000-00805f9b34fb"

    /**
     * One code can mean different states in different groups, so a code has meaning only within
     * its group. For example, "00" is power off here but both bins on below.
     */
    const val POWER_VALUE_OFF = "00"
    const val POWER_VALUE_ON = "01"

    const val BIN_POWER_VALUE_ON_BOTH = "00"
    const val LEFT_BIN_POWER_VALUE_OFF = "01"
    const val RIGHT_BIN_POWER_VALUE_OFF = "02"

    const val FAN_ON = "FAN_ON"
    const val FAN_OFF = "FAN_OFF"
    const val FAN_RUN = "FAN_RUN"

    const val BATTERY_STATUS_DISCHARGING_VALUE = "FF"
    const val BATTERY_STATUS_STANDBY_VALUE = "00"
    const val BATTERY_STATUS_CHARGING_VALUE = "01"

    const val BATTERY_STATUS_DISCHARGING = "DISCHARGING"
    const val BATTERY_STATUS_STANDBY = "STANDBY"
    const val BATTERY_STATUS_CHARGING = "CHARGING"

    /**
     * Cooling and battery levels use the same three codes, each paired by suffix with a label:
     * "10" with Fast or High, "01" with Normal or Medium, and "00" with Economy or Low.
     */
    const val COOLING_VALUE_FAST = "10"
    const val COOLING_VALUE_NORMAL = "01"
    const val COOLING_VALUE_ECONOMY = "00"

    const val COOLING_FAST = "Fast"
    const val COOLING_NORMAL = "Normal"
    const val COOLING_ECONOMY = "Economy"

    const val BATTERY_VALUE_HIGH = "10"
    const val BATTERY_VALUE_MEDIUM = "01"
    const val BATTERY_VALUE_LOW = "00"

    const val BATTERY_HIGH = "High"
    const val BATTERY_MEDIUM = "Medium"
    const val BATTERY_LOW = "Low"

    const val CLICKED_COOLING = "CLICKED_COOLING"
    const val CLICKED_BATTERY = "CLICKED_BATTERY"
    const val CLICKED_TEMP_UNIT = "CLICKED_TEMP_UNIT"
    const val CLICKED_POWER = "CLICKED_POWER"
    const val LEFT_BIN = "LEFT_BIN"
    const val RIGHT_BIN = "RIGHT_BIN"

    /**
     * The temperature unit is one character, unlike the two-character codes above.
     */
    const val TEMP_VALUE_CELSIUS = "0"
    const val TEMP_VALUE_FAHRENHEIT = "1"

}
