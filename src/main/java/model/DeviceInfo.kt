/*
 * Holds one scanned Bluetooth LE device with its name, address and scan result.
 */
package model

import com.polidea.rxandroidble.scan.ScanResult

data class DeviceInfo(
    var deviceName: String,
    var deviceAddress: String,
    var scanResult: ScanResult
)
