/*
 * Scans for nearby Bluetooth Low Energy devices with RxAndroidBle and lists them in a
 * RecyclerView, after checking that the device's location settings allow scanning. onCreateView
 * builds the list adapter, the rename dialog and the observers on the shared view model.
 * onViewCreated and onResume each connect a fresh GoogleApiClient, and its onConnected callback
 * runs the settings check and passes success to the activity's permission check. A scan starts
 * only when mStartScan emits true; its results arrive on the main thread and addScanResult updates
 * or inserts them into the list the adapter shares. A non-null scanSubscription marks a running
 * scan, and onPause, onResume and onDestroy end it.
 */
package activity.battery

import adapter.ScanResultsAdapter
import android.app.Dialog
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentBatteryBluetoothBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.polidea.rxandroidble.RxBleClient
import com.polidea.rxandroidble.exceptions.BleScanException
import com.polidea.rxandroidble.scan.ScanFilter
import com.polidea.rxandroidble.scan.ScanResult
import com.polidea.rxandroidble.scan.ScanSettings
import common.CustomAlertDialog
import common.MyApp
import common.SharedPreference
import database.DataBaseHandler
import java.util.Collections
import java.util.Comparator
import model.DeviceInfo
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Implements the GoogleApiClient callbacks so that the client built in
 * checkLocationServiceIsEnabled reports its connection back to this fragment.
 */
class BatteryBluetoothFragment : Fragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private lateinit var viewBinding: FragmentBatteryBluetoothBinding
    private val viewModel: BatteryViewModel by activityViewModels()

    private lateinit var rxBleClient: RxBleClient
    var adapterFridge: ScanResultsAdapter? = null
    /**
     * The adapter holds this same list instance, so addScanResult changes it in place and then
     * notifies the adapter; it runs on the main thread because the scan is observed there.
     */
    private val data: ArrayList<DeviceInfo> = ArrayList()

    /**
     * isScanning treats any non-null value as a running scan, so every path that stops the scan
     * also sets this back to null.
     */
    private var scanSubscription: Subscription? = null
    /**
     * Sorts by deviceName, which addScanResult fills from the stored alias, so rows appear in
     * alias order; compareTo is case-sensitive, so "Zeta" sorts before "alpha" because upper-case
     * letters have lower code points.
     */
    private val SORTING_COMPARATOR =
        Comparator<DeviceInfo> { lhs, rhs -> lhs.deviceName.compareTo(rhs.deviceName)}

    var inputAliasName: EditText? = null
    var closeBleRenameDialog: AppCompatButton? = null
    var btnSaveName: AppCompatButton? = null
    var bleRenamePopupDialog: Dialog? = null
    var btnEditBleName: ImageView? = null

    private var sharedPreference: SharedPreference? = null
    var mGoogleApiClient: GoogleApiClient? = null
    protected var mLocationRequest: LocationRequest? = null
    private var dataBaseHandler: DataBaseHandler? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_battery_bluetooth, container, false)
        // Binds the activity-scoped view model, which other screens of the same activity also use,
        // into the layout's expressions.
        viewBinding.viewModel = viewModel
        rxBleClient = MyApp.getRxBleClient(requireContext())

        sharedPreference = SharedPreference(activity?.applicationContext)
        dataBaseHandler = DataBaseHandler(requireContext())

        btnEditBleName = viewBinding.root.findViewById(R.id.img_edit_ble)

        // Order matters: configureResultList needs viewBinding, and setObservers dereferences the
        // dialog views and btnEditBleName with !!, so initDialog and the findViewById above must
        // run first.
        initAdapter()
       initDialog()
       setObservers()
        return viewBinding.root
    }

    private fun initAdapter() {

        // Loads the saved device rows from the database into the app-wide map before the list is
        // built.
        MyApp.getInstance().setStringDeviceModelHashMap(dataBaseHandler?.devices)
        configureResultList()
    }

    private fun initDialog() {
        bleRenamePopupDialog = Dialog(requireContext())

        bleRenamePopupDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through its close or save button.
        bleRenamePopupDialog?.setCancelable(false)
        bleRenamePopupDialog?.setContentView(R.layout.popup_rename_ble_device_layout)
        closeBleRenameDialog = bleRenamePopupDialog?.findViewById(R.id.close_filter_dialog)
        btnSaveName = bleRenamePopupDialog?.findViewById(R.id.btn_save_name)
        inputAliasName = bleRenamePopupDialog!!.findViewById(R.id.input_alias_name)
    }

    private fun setObservers() {
        // Each of these three observers acts only on true; a false value is ignored.
        viewModel.mStartScan.observe(viewLifecycleOwner){
            if(it) startScan()
        }

        viewModel.mOnConnect.observe(viewLifecycleOwner){
            // Runs the same location-settings check that the client's connection callback runs,
            // without waiting for a new client.
            if(it) onConnected(null)
        }

        viewModel.mClickConnected.observe(viewLifecycleOwner){
            if(it) showDialogToDisconnect()
        }

        btnEditBleName!!.setOnClickListener {
            // Pre-fills the field with the current alias and puts the cursor after its last
            // character.
            inputAliasName!!.setText(viewModel.bleDeviceRenamed.get())
            inputAliasName!!.setSelection(inputAliasName!!.text.length)

            bleRenamePopupDialog!!.show()
        }

        closeBleRenameDialog!!.setOnClickListener {
            bleRenamePopupDialog!!.dismiss()
        }

        btnSaveName!!.setOnClickListener {
            bleRenamePopupDialog!!.dismiss()
            // The dialog closes whatever the outcome; the trimmed alias is stored under the name
            // in mDeviceName, and the shown name changes only if the save returns true.
            if (sharedPreference!!.saveBLEChangedDeviceName(viewModel.mDeviceName.get(),
                    inputAliasName!!.text.trim().toString())
            ) {
                viewModel.bleDeviceRenamed.set(inputAliasName!!.text.trim().toString())
            }
        }
    }

    private fun showDialogToDisconnect(){
        // Yes hands the disconnect to the hosting activity, which must be a BatteryActivity for
        // the cast to succeed; No does nothing.
        CustomAlertDialog(activity, object : CustomAlertDialog.OnButtonClicked {
            override fun onPositiveClicked() {
               (activity as BatteryActivity).disconnectAndLoadMain()
            }

            override fun onNegativeClicked() {

            }
        }).showAlert(resources.getString(R.string.alert),
            "Are you sure you want to disconnect ${viewModel.bleDeviceRenamed.get()?.trim()}?",
            true, "Yes", "No")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check Location
        checkLocationServiceIsEnabled()
    }

    private fun checkLocationServiceIsEnabled() {

        var client: GoogleApiClient? = null
        // With no attached activity the client stays null, so the old client is still disconnected
        // below and the field becomes null.
        if (activity != null) {
            if (activity?.applicationContext != null) {

                client = GoogleApiClient.Builder(activity?.applicationContext!!)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build()
            }
        }

        // A new client is built on each call (from onViewCreated and from onResume); the
        // previous one is disconnected before it is replaced.
        mGoogleApiClient?.disconnect()
        mGoogleApiClient = client
        // Connecting is asynchronous; success arrives later in onConnected.
        client?.connect()
    }

    private fun startScan() {
        // Cancels any earlier scan so that only one subscription feeds the list at a time.
        if (isScanning()) {
            scanSubscription!!.unsubscribe()
        }

        // Low-latency mode with every match and an empty filter reports every advertising device;
        // doOnUnsubscribe nulls the field whenever the subscription is unsubscribed.
        scanSubscription = rxBleClient.scanBleDevices(
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build()
            ,
            ScanFilter.Builder()
                // add custom filters if needed
                .build()
        )
            .observeOn(AndroidSchedulers.mainThread())
            // Stop after 250 scan results
            .take(250)
            .doOnUnsubscribe { this.clearSubscription() }
            .subscribe({ scanResult -> if (scanResult != null) addScanResult(scanResult) }
            ) { throwable -> if (throwable != null) onScanFailure(throwable) }

        Timber.tag("startScan2").e("startScan")
    }


    /**
     * Shows the location prompt text, then asks the settings client whether high-accuracy location
     * with BLE is available. Success goes to the activity's permission check; RESOLUTION_REQUIRED
     * opens the system dialog, whose result goes to the activity under REQUEST_LOCATION;
     * SETTINGS_CHANGE_UNAVAILABLE is only logged, and other codes are ignored.
     */
    override fun onConnected(bundle: Bundle?) {

        viewModel.mSearchText.set(getString(R.string.location_services_needs_to_be_enabled))

        mLocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest!!)
        // setNeedBle makes the settings check also require Bluetooth scanning to be available.
        builder.setNeedBle(true)
        builder.setAlwaysShow(true)

        val task =
            LocationServices.getSettingsClient(requireContext())
                .checkLocationSettings(builder.build())

        task.addOnCompleteListener { result ->
            // The fragment may have left its activity before the check completes.
            if (activity == null) return@addOnCompleteListener
            try {
                // Throws ApiException when the settings are not met, which sends control to the
                // catch block below by status code.
                result.getResult(ApiException::class.java)

                Log.e("SUCCESS", "success")
                (activity as BatteryActivity).checkPermissionIsEnabled()
            } catch (ex: ApiException) {
                when (ex.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        viewModel.mSearchText.set(getString(R.string.location_services_needs_to_be_enabled))
                        Log.e("RESOLUTION_REQUIRED", "success")

                        // Cast to a resolvable exception.
                        val resolvable = ex as ResolvableApiException
                        resolvable.startResolutionForResult(activity as BatteryActivity, BatteryActivity.REQUEST_LOCATION)
                    } catch (e: IntentSender.SendIntentException) {
                        // Ignore the error.
                    } catch (e: ClassCastException) {
                        // Ignore the error.
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        Log.e("SETTINGS_UNAVAILABLE", "success")
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onResume() {
        super.onResume()
        // Records this screen's index in the shared view model.
        viewModel.mScreenIndex = 3
        // Stops any scan and empties the list before the location check runs again; a new scan
        // starts only when mStartScan next emits true.
        clearScanResult()
        checkLocationServiceIsEnabled()

    }

    override fun onPause() {
        super.onPause()
        // Unsubscribing runs doOnUnsubscribe, which nulls the field, so the next startScan starts
        // from an idle state.
        if (isScanning()) {
            scanSubscription!!.unsubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the client from the last location check.
        mGoogleApiClient?.disconnect()
        if (isScanning()) {
            scanSubscription!!.unsubscribe()
            clearSubscription()
        }
    }

    /**
     * Stops a scan still running at this point, so it cannot keep delivering results into the
     * list after it is cleared.
     */
    private fun clearScanResult(){
        // Unsubscribing also triggers doOnUnsubscribe; nulling the field here as well keeps
        // isScanning false either way.
        scanSubscription?.unsubscribe()
        scanSubscription = null
        adapterFridge?.clearScanResults()
    }

    private fun isScanning(): Boolean {
        return scanSubscription != null
    }

    private fun clearSubscription() {
        scanSubscription = null
    }

    /**
     * Skips devices whose name is null, empty or equal to mDeviceName. Others are shown under
     * their stored alias and matched by bleDevice equality: a device seen a second time replaces
     * its row at index i, and only that row is redrawn.
     */
    private fun addScanResult(bleScanResult: com.polidea.rxandroidble.scan.ScanResult) {
        if (bleScanResult.bleDevice.name != viewModel.mDeviceName.get()
                && bleScanResult.bleDevice.name != null
                && !bleScanResult.bleDevice.name.equals("", ignoreCase = true)) {

            val bleChangedDeviceName = if (sharedPreference != null)
                sharedPreference!!.getBLEChangedDeviceName(bleScanResult.bleDevice.name)
            else
                bleScanResult.bleDevice.name
            val deviceInfo = DeviceInfo(
                bleChangedDeviceName!!,
                bleScanResult.bleDevice.macAddress,
                bleScanResult
            )

            var alreadyPresent = false
            // A linear search, so each result costs one pass over the list.
            for (i in 0 until data.size) {
                if (data[i].scanResult.bleDevice == deviceInfo.scanResult.bleDevice) {
                    alreadyPresent = true
                    data[i] = deviceInfo
                    adapterFridge!!.notifyItemChanged(i)
                    break
                }
            }
            if (!alreadyPresent) {
                data.add(deviceInfo)
                // Sorting runs only when a new device is added; an update in place keeps the
                // device's row where it is and refreshes only that row.
                Collections.sort(data, SORTING_COMPARATOR)
                adapterFridge!!.notifyDataSetChanged()
            }
        }

    }

    private fun onScanFailure(throwable: Throwable) {
        // Only BleScanException is forwarded to the activity; any other error ends the scan with
        // no visible change here.
        if (throwable is BleScanException) {
            (activity as BatteryActivity).handleBleScanException(throwable)
        }
    }

    private fun configureResultList() {
        // The RecyclerView's size does not change with its contents, so adding or removing rows
        // does not force a new layout pass for the view itself.
        viewBinding.btRv.setHasFixedSize(true)
        adapterFridge = ScanResultsAdapter(data)
        viewBinding.btRv.adapter = adapterFridge

        adapterFridge!!.setOnAdapterItemClickListener {
            val childAdapterPosition = viewBinding.btRv.getChildAdapterPosition(it)
            adapterFridge!!.getItemAtPosition(childAdapterPosition)
        }
    }

    private fun onAdapterItemClick(itemAtPosition: ScanResult) {
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
