/*
 * Lists nearby Bluetooth LE devices other than the connected fridge, and lets the user rename or
 * disconnect that fridge. Everything runs through the shared BottomViewModel: mStartScan starts a
 * scan, mOnConnect reruns the location-settings check and mClickConnected asks whether to
 * disconnect. mDeviceName and bleDeviceRenamed carry the fridge's advertised name and its alias.
 * onViewCreated and each onResume connect a Play services client, whose onConnected checks the
 * location settings and then hands on to BottomActivity. Scan failures and the disconnect also go
 * to BottomActivity, so the fragment must be hosted there.
 */
package activity.fridge.ui.bluetooth

import activity.fridge.ui.BottomActivity
import activity.fridge.ui.BottomViewModel
import adapter.ScanResultsAdapter
import android.app.Dialog
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.com.kickass.R
import app.com.kickass.databinding.FragmentBluetoothBinding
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
import model.DeviceInfo
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The fridge's Bluetooth page: the connected fridge under its alias, with rename and disconnect,
 * and the other devices nearby. BottomActivity runs the location and permission checks and says
 * through mStartScan when to scan.
 */
class BluetoothFragment : Fragment(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private lateinit var viewBinding: FragmentBluetoothBinding
    /**
     * activityViewModels shares one instance with the host activity and its other fragments.
     */
    private val viewModel: BottomViewModel by activityViewModels()

    private lateinit var rxBleClient: RxBleClient
    /**
     * This is set in onCreateView, and onResume reaches it through ?. calls.
     */
    private var adapterFridge: ScanResultsAdapter? = null
    private var scanSubscription: Subscription? = null

    private var inputAliasName: EditText? = null
    private var closeBleRenameDialog: AppCompatButton? = null
    private var btnSaveName: AppCompatButton? = null
    private var bleRenamePopupDialog: Dialog? = null

    private var sharedPreference: SharedPreference? = null
    private var mGoogleApiClient: GoogleApiClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth, container, false)
        viewBinding.viewModel = viewModel
        rxBleClient = MyApp.getRxBleClient(requireContext())
        sharedPreference = SharedPreference(requireContext().applicationContext)

        // Adding rows does not change the list's size on screen.
        viewBinding.btRv.setHasFixedSize(true)
        adapterFridge = ScanResultsAdapter(ArrayList())
        viewBinding.btRv.adapter = adapterFridge
        // initDialog has to run first, because setObservers uses the dialog's buttons through !!
        // and would throw if they were still null.
        initDialog()
        setObservers()
        return viewBinding.root
    }

    private fun initDialog() {
        bleRenamePopupDialog = Dialog(requireContext())
        bleRenamePopupDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog cannot be cancelled, only the close and save buttons dismiss it.
        bleRenamePopupDialog!!.setCancelable(false)
        bleRenamePopupDialog!!.setContentView(R.layout.popup_rename_ble_device_layout)
        closeBleRenameDialog = bleRenamePopupDialog!!.findViewById(R.id.close_filter_dialog)
        btnSaveName = bleRenamePopupDialog!!.findViewById(R.id.btn_save_name)
        inputAliasName = bleRenamePopupDialog!!.findViewById(R.id.input_alias_name)
    }

    private fun setObservers() {
        viewModel.mStartScan.observe(viewLifecycleOwner) {
            // Only true values act; false is ignored. The same holds for the next two observers.
            if (it) startScan()
        }

        viewModel.mOnConnect.observe(viewLifecycleOwner) {
            // Runs the settings check again on the client that is already connected.
            if (it) onConnected(null)
        }

        viewModel.mClickConnected.observe(viewLifecycleOwner) {
            if (it) showDialogToDisconnect()
        }

        viewBinding.imgEditBle.setOnClickListener {
            // The input is filled with the current alias and the cursor is placed at its end.
            inputAliasName!!.setText(viewModel.bleDeviceRenamed.get())
            inputAliasName!!.setSelection(inputAliasName!!.text.length)
            bleRenamePopupDialog!!.show()
        }

        closeBleRenameDialog!!.setOnClickListener {
            bleRenamePopupDialog!!.dismiss()
        }

        btnSaveName!!.setOnClickListener {
            bleRenamePopupDialog!!.dismiss()
            // The alias is stored under the advertised name, which is the key both scan lists pass
            // to getBLEChangedDeviceName. A blank alias is saved as well. The shown name changes
            // only when the save returns true.
            val alias = inputAliasName!!.text.trim().toString()
            if (sharedPreference!!.saveBLEChangedDeviceName(viewModel.mDeviceName.get(), alias)) {
                viewModel.bleDeviceRenamed.set(alias)
            }
        }
    }

    private fun showDialogToDisconnect() {
        // Yes hands the disconnect to BottomActivity; No does nothing.
        CustomAlertDialog(activity, object : CustomAlertDialog.OnButtonClicked {
            override fun onPositiveClicked() {
                (activity as BottomActivity).disconnectAndLoadMain()
            }

            override fun onNegativeClicked() {
            }
        }).showAlert(resources.getString(R.string.alert),
            "Are you sure you want to disconnect ${viewModel.bleDeviceRenamed.get()?.trim()}?",
            true, "Yes", "No")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first settings check. onResume, which follows, runs it again.
        checkLocationServiceIsEnabled()
    }

    /**
     * Connects a new Play services client; onConnected then checks the location settings.
     */
    private fun checkLocationServiceIsEnabled() {
        // Each call builds and connects a new client and replaces the reference.
        mGoogleApiClient = GoogleApiClient.Builder(requireContext().applicationContext)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
        mGoogleApiClient!!.connect()
    }

    private fun startScan() {
        // The earlier scan is stopped so that repeated start signals never run two scans at once.
        scanSubscription?.unsubscribe()
        scanSubscription = rxBleClient.scanBleDevices(
            ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .build(),
            ScanFilter.Builder().build()
        )
            .observeOn(AndroidSchedulers.mainThread())
            // Stop after 250 scan results
            .take(250)
            .subscribe({ addScanResult(it) }) { onScanFailure(it) }
    }

    /**
     * With the location settings met, BottomActivity goes on to the permission check; otherwise
     * the system dialog asks to turn them on and its result comes back to BottomActivity.
     */
    override fun onConnected(bundle: Bundle?) {
        // This message stays on screen until a later step replaces it, for example when the
        // settings dialog is declined.
        viewModel.mSearchText.set(getString(R.string.location_services_needs_to_be_enabled))

        val locationRequest = LocationRequest.create().apply {
            // High accuracy means the check is met only when GPS is available.
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        // Bluetooth is needed as well, and the dialog offers no "never".
        builder.setNeedBle(true)
        builder.setAlwaysShow(true)

        LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
            .addOnCompleteListener { result ->
                try {
                    // getResult throws ApiException when the settings are not met. Otherwise the
                    // flow goes straight on to the permission check.
                    result.getResult(ApiException::class.java)
                    (activity as BottomActivity).checkPermissionIsEnabled()
                } catch (ex: ApiException) {
                    // Only RESOLUTION_REQUIRED gets a dialog. Any other status code leaves the
                    // location message showing.
                    if (ex.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            (ex as ResolvableApiException).startResolutionForResult(
                                activity as BottomActivity, (activity as BottomActivity).REQUEST_LOCATION)
                        } catch (e: IntentSender.SendIntentException) {
                            // Ignore the error.
                        } catch (e: ClassCastException) {
                            // Ignore the error.
                        }
                    }
                }
            }
    }

    override fun onConnectionSuspended(cause: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Every resume starts from an empty list and checks the location settings again.
     */
    override fun onResume() {
        super.onResume()
        // The old rows are dropped before the settings check, so a scan started after it fills an
        // empty list.
        adapterFridge?.clearScanResults()
        checkLocationServiceIsEnabled()
    }

    override fun onPause() {
        super.onPause()
        scanSubscription?.unsubscribe()
    }

    /**
     * Leaves out the connected fridge and devices without a name. A device seen again replaces
     * its row.
     */
    private fun addScanResult(bleScanResult: ScanResult) {
        val name = bleScanResult.bleDevice.name
        // The comparison uses the advertised name, not the alias, so the connected fridge stays
        // out of the list even after a rename.
        if (name == viewModel.mDeviceName.get() || name.isNullOrEmpty()) return
        adapterFridge!!.addScanResult(DeviceInfo(sharedPreference!!.getBLEChangedDeviceName(name),
            bleScanResult.bleDevice.macAddress, bleScanResult))
    }

    private fun onScanFailure(throwable: Throwable) {
        // Only BleScanException is passed on. Other errors end the scan and leave the list as it
        // is.
        if (throwable is BleScanException) {
            (activity as BottomActivity).handleBleScanException(throwable)
        }
    }
}
