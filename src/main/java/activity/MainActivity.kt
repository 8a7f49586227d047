/*
 * Lists nearby Bluetooth LE devices and opens the one tapped. onResume, the Bluetooth broadcast
 * that BaseActivity passes to deviceStatues, the location callback status and the permission
 * result each update resumed, bluetoothOn or locationOn and then call updateScan. updateScan
 * rebuilds the list from scratch, and each scan result passes through addScanResult into the
 * adapter. onDeviceClick either hands the device to ConnectDeviceActivity, or stores the battery
 * link details in MyApp, connects and sends a request. When the first reply arrives it opens
 * BatteryActivity.
 */
package activity

import activity.base.BaseActivity
import activity.battery.BatteryActivity
import adapter.ScanResultsAdapter
import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.ParcelUuid
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.com.kickass.R
import app.com.kickass.databinding.ActivityMainBinding
import com.polidea.rxandroidble.scan.ScanFilter
import com.polidea.rxandroidble.scan.ScanResult
import com.polidea.rxandroidble.scan.ScanSettings
import com.trello.rxlifecycle.android.ActivityEvent
import common.Common
import common.Constants
import common.HexString
import common.MyApp
import common.SharedPreference
import interfaces.DiscoveryInterface
import interfaces.ILocationSettingChange
import java.util.UUID
import model.DeviceInfo
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The launcher. It lists the named devices nearby while Bluetooth and location are on and the
 * location permission is granted. A device that advertises the battery service opens as a
 * battery, any other as a fridge; the screen finishes, and every way back starts it anew.
 */
class MainActivity : BaseActivity(), DiscoveryInterface, ILocationSettingChange {

    private lateinit var viewBinding: ActivityMainBinding
    private lateinit var sharedPreference: SharedPreference
    private lateinit var adapter: ScanResultsAdapter
    /**
     * The running scan, replaced by each updateScan and stopped by onPause.
     */
    private var scanSubscription: Subscription? = null
    /**
     * Callbacks can arrive while the screen is paused; this flag lets them update the status line
     * without starting a scan.
     */
    private var resumed = false
    private var bluetoothOn = false
    private var locationOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        sharedPreference = SharedPreference(this)
        // LocationProviderChangedReceiver reports to the context MyApp holds.
        MyApp.getInstance().setContext(this)
        adapter = ScanResultsAdapter(ArrayList())
        viewBinding.mainRv.adapter = adapter
        adapter.setOnAdapterItemClickListener {
            onDeviceClick(adapter.getItemAtPosition(viewBinding.mainRv.getChildAdapterPosition(it)))
        }
        if (!hasPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 200)
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // These values are read fresh on every resume and kept current afterwards by deviceStatues
        // and status.
        bluetoothOn = isBluetoothEnabled()
        // Only the GPS provider is checked, so a phone with just network location counts as off.
        locationOn = (getSystemService(LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        updateScan()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // The rows stay on screen until the next updateScan clears them.
        scanSubscription?.unsubscribe()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and the grant results are not read, because updateScan checks the
        // permission itself. A denial leaves the permission message showing.
        updateScan()
    }

    /**
     * Called only for STATE_ON (true) and STATE_OFF (false); the turning-on and turning-off states
     * never get here.
     */
    override fun deviceStatues(b: Boolean) {
        bluetoothOn = b
        updateScan()
    }

    override fun status(status: Boolean) {
        locationOn = status
        updateScan()
    }

    override fun device(value: BluetoothDevice?) {}

    override fun deviceCheckSearching(b: Boolean) {}

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Starts over from an empty list. The status line names the first thing still missing; with
     * nothing missing and the screen in front, a new scan runs.
     */
    private fun updateScan() {
        // The scan is stopped before the list is cleared, so a late result cannot land in the
        // fresh list.
        scanSubscription?.unsubscribe()
        adapter.clearScanResults()
        // The order of checks sets the priority. With both Bluetooth and location off, only the
        // Bluetooth message shows.
        viewBinding.mainTvStatus.setText(when {
            !bluetoothOn -> R.string.bluetooth_needs_to_be_turned_on
            !locationOn -> R.string.location_services_needs_to_be_enabled
            !hasPermission() -> R.string.location_access_permission_is_required
            else -> R.string.searching_for_devices
        })
        // resumed is not part of the status choice. When the permission result arrives before
        // onResume, the line reads searching but no scan starts; the updateScan from onResume then
        // starts it.
        if (!resumed || !bluetoothOn || !locationOn || !hasPermission()) return
        // An empty filter matches every device, and ALL_MATCHES repeats each advertisement so rows
        // stay fresh. take ends the scan after Common.bluetoothScanTimeOut results. A scan error
        // shows its message on the status line.
        scanSubscription = MyApp.getRxBleClient(this).scanBleDevices(
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build(),
            ScanFilter.Builder().build()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .take(Common.bluetoothScanTimeOut)
            .subscribe({ addScanResult(it) }) { viewBinding.mainTvStatus.text = it.message }
    }

    /**
     * Devices without a name are left out. A device seen again replaces its row.
     */
    private fun addScanResult(result: ScanResult) {
        val name = result.bleDevice.name
        if (name.isNullOrEmpty()) return
        // The advertised name is looked up for an alias, so a fridge renamed on its Bluetooth page
        // shows here under that alias.
        adapter.addScanResult(DeviceInfo(sharedPreference.getBLEChangedDeviceName(name), result.bleDevice.macAddress, result))
    }

    private fun onDeviceClick(device: DeviceInfo) {
        val bleDevice = device.scanResult.bleDevice
        // The advertisement may list no service UUIDs. The null case fails the != true test and
        // the device goes to ConnectDeviceActivity.
        if (device.scanResult.scanRecord.serviceUuids
                ?.contains(ParcelUuid.fromString(Constants.SERVICE_UUID_BATTERY)) != true) {
            // This passes the advertised name, not the alias shown in the row.
            startActivity(Intent(this, ConnectDeviceActivity::class.java)
                .putExtra(Constants.INTENT_KEY_DEVICE_NAME, bleDevice.name)
                .putExtra(Constants.INTENT_KEY_DEVICE_ADDRESS, device.deviceAddress))
            finish()
            return
        }
        val app = MyApp.getInstance()
        app.deviceAddress = device.deviceAddress
        app.fridgeName = bleDevice.name
        // The UUIDs are stored before connecting because the chain below reads them back from app.
        app.characteristicWriteUuid = UUID.fromString(Constants.WRITE_UUID_BATTERY)
        app.characteristicReadNotifyUuid = UUID.fromString(Constants.READ_UUID_BATTERY)
        viewBinding.mainTvStatus.setText(R.string.connecting)
        // The version request goes out once notifications are on; the first reply is the
        // version frame BatteryActivity decodes.
        bleDevice.establishConnection(false)
            .flatMap { connection ->
                connection.setupNotification(app.characteristicReadNotifyUuid).flatMap { notification ->
                    Observable.merge(notification, connection.writeCharacteristic(
                        app.characteristicWriteUuid, HexString.hexToBytes("DDA50500FFFB77")).ignoreElements())
                }
            }
            .first()
            .compose(bindUntilEvent(ActivityEvent.PAUSE))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bytes ->
                startActivity(Intent(this, BatteryActivity::class.java)
                    .putExtra(Constants.INTENT_KEY_VERSION, HexString.bytesToHex(bytes)))
                finish()
            }) {
                // Any failure, including a dropped link, shows a toast and starts a fresh scan,
                // which replaces the connecting status.
                putToast(getString(R.string.bluetooth_connection_failed_pls_try_again))
                updateScan()
            }
    }
}
