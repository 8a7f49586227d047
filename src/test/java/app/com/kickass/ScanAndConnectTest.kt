package app.com.kickass

import activity.ConnectDeviceActivity
import activity.MainActivity
import activity.battery.BatteryActivity
import activity.fridge.ui.BottomActivity
import android.content.Intent
import android.widget.TextView
import common.Constants
import common.DialogUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Battery
import standin.Fridge

/** Finding the devices and connecting to them, from the launcher on. */
@RunWith(RobolectricTestRunner::class)
class ScanAndConnectTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty screen stack.
     */
    private val phone = Phone()

    @Test
    fun launcherListsTheDevicesAround() {
        Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        Battery("AA:BB:CC:DD:EE:03", "BATTERY-1")
        phone.launch()
        val rows = phone.view<androidx.recyclerview.widget.RecyclerView>(R.id.main_rv)
        assertTrue(phone.waitFor { rows.childCount == 2 })
        val names = (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.row_scan_tv_name)!!.text.toString() }
        // Rows come sorted by name, so the battery is listed before the fridge.
        assertEquals(listOf("BATTERY-1", "FRIDGE-1"), names)
    }

    @Test
    fun newFridgePairedWithItsCodeOpensTheDashboardOfItsType() {
        Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        phone.launch()
        // The first fridge, made without a type, leads to the single dashboard.
        assertEquals(Constants.INTENT_VALUE_SINGLE, phone.pair("FRIDGE-1", "123456").intent.getStringExtra(Constants.INTENT_KEY_DEVICE_TYPE))

        Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", code = "A1B2C3", type = 0)
        // The launcher is started again on top of the dashboard so that the second fridge can be
        // picked.
        phone.start(android.content.Intent(phone.current, MainActivity::class.java))
        // The code is typed in lower case against the device's A1B2C3, so the code is accepted
        // regardless of case, and type 0 leads to the dual dashboard.
        assertEquals(Constants.INTENT_VALUE_DUAL, phone.pair("FRIDGE-2", "a1b2c3").intent.getStringExtra(Constants.INTENT_KEY_DEVICE_TYPE))
    }

    @Test
    fun wrongOrMissingCodeIsRefused() {
        Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        phone.launch()
        phone.openConnect("FRIDGE-1")
        phone.click(R.id.connect_btn_connect)
        // The empty-code toast is checked at once, while the refusal below is waited for.
        assertEquals(phone.current.getString(R.string.enter_verification_code), ShadowToast.getTextOfLatestToast())
        phone.type(R.id.connect_et_device_code, "654321")
        phone.click(R.id.connect_btn_connect)
        val invalid = phone.current.getString(R.string.invalid_verification_code)
        assertTrue(phone.waitFor { ShadowToast.getTextOfLatestToast() == invalid })
        assertTrue(phone.current is ConnectDeviceActivity)
    }

    @Test
    fun fridgePairedBeforeReconnectsWithoutItsCode() {
        val fridge = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        phone.launch()
        phone.pair("FRIDGE-1", "123456")
        phone.backAndConfirm()
        assertTrue(phone.left())
        // Clearing what the fridge received makes first() the first frame of the reconnect.
        fridge.received.clear()
        phone.launch()
        phone.tapRow(R.id.main_rv, "FRIDGE-1")
        phone.screen<BottomActivity>()
        phone.settle()
        // The frame carries the code 123456 saved at pairing, though no code was typed this time.
        assertTrue(fridge.received.first().startsWith("6809FFFFFF1234560A"))
    }

    @Test
    fun batteryOpensTheBatteryScreensWithItsSerialNumber() {
        val battery = Battery("AA:BB:CC:DD:EE:03", "BATTERY-1")
        battery.version = "BAT100 V1.0"
        phone.launch()
        phone.tapRow(R.id.main_rv, "BATTERY-1")
        phone.screen<BatteryActivity>()
        phone.settle()
        phone.click(R.id.navigation_info)
        val serial = phone.view<android.view.View>(R.id.ba_layout_serial).findViewById<TextView>(R.id.layout_ba_value_tv_value)!!
        // The serial shown on the info tab begins with the battery's version text.
        assertTrue(phone.waitFor { serial.text.startsWith("BAT100 V1.0") })
    }

    @Test
    fun connectTappedOnAScreenOpenedWithBluetoothOffLeavesTheScreenUsable() {
        val fridge = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        // The loading dialog is shared across tests, so one left showing would fail the check
        // below.
        DialogUtil.hideLoading() // none left up by an earlier test
        // Bluetooth is switched off before the screen is started, so the connect tap meets a
        // disabled adapter.
        phone.bluetoothOff()
        // Android brings the connect screen back, with the launcher's extras, while Bluetooth is off.
        phone.start(Intent(RuntimeEnvironment.getApplication(), ConnectDeviceActivity::class.java)
            .putExtra(Constants.INTENT_KEY_DEVICE_NAME, fridge.name).putExtra(Constants.INTENT_KEY_DEVICE_ADDRESS, fridge.mac))
        phone.type(R.id.connect_et_device_code, fridge.code)
        phone.click(R.id.connect_btn_connect)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(phone.current is ConnectDeviceActivity)
    }
}
