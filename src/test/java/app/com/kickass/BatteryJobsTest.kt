/*
 * Drives the app's battery screens through a Robolectric phone. Each test launches the app, taps
 * the BATTERY-1 row to reach BatteryActivity, then changes fields of the Battery object and waits
 * for the screens to follow. The Battery object records every frame the app sends in received as
 * hex text, and the tests search that list for the requests the app must make. Page readings go
 * through value, which reads whichever of a row's two value views is present. Nearly every check
 * goes through phone.waitFor, because answers arrive on the looper rather than at once.
 */
package app.com.kickass

import activity.MainActivity
import activity.battery.BatteryActivity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StorageVolumeBuilder
import standin.Battery
import java.time.Duration
import java.util.Locale

/** The battery's screens, reached from the launcher, with the stand-in battery answering. */
@RunWith(RobolectricTestRunner::class)
class BatteryJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Phone and
     * Battery and no state carries over.
     */
    private val phone = Phone()
    private val battery = Battery("AA:BB:CC:DD:EE:03", "BATTERY-1")

    /**
     * Takes a name because a renamed battery is listed under its new name; BatteryActivity must be
     * in front before any reading is taken.
     */
    private fun open(name: String = "BATTERY-1") {
        phone.tapRow(R.id.main_rv, name)
        phone.screen<BatteryActivity>()
        phone.settle()
    }

    /** The value a row of a battery page shows. */
    private fun value(row: Int) = phone.view<View>(row).let {
        (it.findViewById<TextView>(R.id.layout_ba_value_tv_value) ?: it.findViewById(R.id.layout_ba_value_tv_linear_value)).text.toString()
    }

    /**
     * Reads from the dialog shown last, so call it only after the tap that opened the dialog.
     */
    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun dashboardShowsChargeReadingsStatusAndTimesFromTheBattery() {
        // Charge is set before launch, so the very first reading already carries 30%.
        battery.charge = 30
        phone.launch()
        open()
        val ring = phone.view<CircularProgressBar>(R.id.ba_progress_charge)
        // Passes only when every listed row, the ring's progress and colour, and the percentage
        // text all match in the same poll, so a half-updated screen cannot pass.
        fun shows(charge: Int, color: Int, vararg values: Pair<Int, String>) = assertTrue(phone.waitFor {
            values.all { value(it.first) == it.second } && ring.progress == charge.toFloat() &&
                ring.progressBarColor == ContextCompat.getColor(phone.current, color) &&
                phone.view<TextView>(R.id.ba_tv_percentage).text.toString() == "$charge%"
        })
        // 30% is drawn yellow, 15% red and 80% green; a negative current reads DISCHARGING, with a
        // time to empty and "--" in time_to_null.
        shows(30, R.color.colorStatusYellow, R.id.ba_layout_voltage to "13.33 V", R.id.ba_layout_current to "-5.00 A",
            R.id.ba_layout_status to "DISCHARGING", R.id.ba_layout_temp to "26.10 C",
            R.id.ba_layout_time_to_empty to "6H-0M", R.id.ba_layout_time_to_null to "--")
        // 1000 is shown as "10.00 A", the raw value over 100; a positive current turns the status
        // to CHARGING and moves the time from time_to_empty to time_to_null.
        battery.current = 1000
        battery.charge = 15
        shows(15, R.color.colorStatusRed, R.id.ba_layout_status to "CHARGING", R.id.ba_layout_current to "10.00 A",
            R.id.ba_layout_time_to_null to "8H-30M", R.id.ba_layout_time_to_empty to "--")
        battery.current = 0
        battery.charge = 80
        shows(80, R.color.colorStatusGreen, R.id.ba_layout_status to "STANDBY", R.id.ba_layout_time_to_empty to "533H-20M")
    }

    @Test
    fun settingsListTheWarningsDescribeThemAndSwitchTheTemperatureUnit() {
        // Two bits are set, and the list must show exactly two warnings, in the order asserted
        // below.
        battery.warnings = 0b101
        phone.launch()
        open()
        phone.click(R.id.navigation_setting)
        val list = phone.view<RecyclerView>(R.id.warning_lst)
        assertTrue(phone.waitFor { list.childCount == 2 })
        assertEquals(listOf("Cell Over Voltage Protection", "Package Over Voltage Protection"),
            (0 until 2).map { (list.getChildAt(it) as TextView).text.toString() })
        // The dialog's label and description belong to the row that was tapped; performClick
        // returns true only if the close button handles the click.
        phone.tapRow(R.id.warning_lst, "Package Over Voltage Protection")
        assertEquals("Package Over Voltage Protection", dialogView(R.id.warning_label).text.toString())
        assertTrue(dialogView(R.id.warning_desc).text.startsWith("The voltage of your battery has exceeded the normal range."))
        assertTrue(dialogView(R.id.btn_close).performClick())
        // Clearing every warning hides the whole list rather than leaving an empty one.
        battery.warnings = 0
        assertTrue(phone.waitFor { list.visibility == View.GONE })

        // 26.10 C becomes 26.1 × 9 / 5 + 32 = 78.98, which is shown rounded as "79 ℉"; switching
        // back restores the two-decimal Celsius text.
        phone.click(R.id.setting_radio_fahrenheit)
        phone.click(R.id.navigation_dashboard)
        assertTrue(phone.waitFor { value(R.id.ba_layout_temp) == "79 ℉" })
        phone.click(R.id.navigation_setting)
        phone.click(R.id.setting_radio_celsius)
        assertTrue(phone.waitFor { value(R.id.ba_layout_temp) == "26.10 C" })

        // German formats decimals with a comma, yet the Fahrenheit text must still read "79 ℉";
        // the finally block restores the default locale so later tests are not affected.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            phone.click(R.id.setting_radio_fahrenheit)
            assertTrue(phone.waitFor { value(R.id.ba_layout_temp) == "79 ℉" })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun dashboardWaitsForAWholeFrameAndJoinsOneOfThreePieces() {
        battery.temps = intArrayOf(2982)
        phone.launch()
        open()
        // The first answers carry only one temperature. The test waits until this same request has
        // gone out three times, then supplies six temperatures and a new voltage, which the
        // dashboard must show together.
        assertTrue(phone.waitFor { battery.received.count { it == "DDA50300FFFD77" } >= 3 })
        battery.temps = intArrayOf(2982, 2992, 2972, 2950, 2950, 2950)
        battery.voltage = 1250
        // 1250 is shown as "12.50 V", again the raw value over 100.
        assertTrue(phone.waitFor { value(R.id.ba_layout_voltage) == "12.50 V" && value(R.id.ba_layout_temp) == "26.10 C" })
    }

    @Test
    fun openedWithBluetoothOffItConnectsOnceItIsOn() {
        phone.launch()
        open()
        // Leaving first closes the link, so the next start begins with no connection and with
        // Bluetooth off.
        phone.backAndConfirm()
        assertTrue(phone.left())
        phone.bluetoothOff()
        phone.start(Intent(RuntimeEnvironment.getApplication(), BatteryActivity::class.java))
        phone.bluetoothOn()
        phone.settle()
        // The longer 20 s wait covers switching Bluetooth back on and connecting before the first
        // reading arrives.
        assertTrue(phone.waitFor(20_000) { value(R.id.ba_layout_voltage) == "13.33 V" })
    }

    @Test
    fun aTurnedScreenStopsPollingWhenTheUserLeaves() {
        phone.launch()
        open()
        phone.turn()
        phone.settle()
        // Counting from after the turn shows that the recreated screen keeps polling, not just the
        // old one.
        val sent = battery.received.size
        assertTrue(phone.waitFor { battery.received.size > sent + 2 })
        phone.backAndConfirm()
        assertTrue(phone.left())
        // Robolectric reports Duration.ZERO when the main looper has nothing scheduled, so no poll
        // is still pending once the user has left.
        assertTrue(phone.waitFor { shadowOf(Looper.getMainLooper()).nextScheduledTaskTime == Duration.ZERO })
    }

    @Test
    fun infoShowsCellsRatedCapacityCyclesAndSerialNumber() {
        // cells[2] is the third cell, so only the third row changes to 3301 mV.
        battery.cells[2] = 3301
        battery.nominal = 20000
        battery.cycles = 7
        phone.launch()
        open()
        phone.click(R.id.navigation_info)
        val rows = listOf(R.id.ba_layout_cell1, R.id.ba_layout_cell2, R.id.ba_layout_cell3, R.id.ba_layout_cell4,
            R.id.ba_layout_rated_capacity, R.id.ba_layout_cycles, R.id.ba_layout_serial)
        // 20000 is shown as "200.00 Ah", the raw value over 100; cycles appear unchanged.
        val shown = listOf("3333 mV", "3335 mV", "3301 mV", "3334 mV", "200.00 Ah", "7", "BAT100 V1.0")
        assertTrue(phone.waitFor { rows.map(::value) == shown })
        assertTrue(battery.received.contains("DDA50400FFFC77"))
    }

    @Test
    fun bluetoothTabRenamesAndDisconnectsAndBackAsksBeforeLeaving() {
        phone.launch()
        open()
        phone.click(R.id.navigation_bluetooth)
        phone.click(R.id.img_edit_ble)
        // The spaces around the name are dropped: " CAMP POWER " is shown as "CAMP POWER".
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input_alias_name)!!.setText(" CAMP POWER ")
        assertTrue(dialogView(R.id.btn_save_name).performClick())
        assertTrue(phone.waitFor { phone.view<TextView>(R.id.row_device_tv_name).text.toString() == "CAMP POWER" })

        // Confirming the dialog opened from dfd returns to MainActivity, where the battery is now
        // listed under its new name.
        phone.click(R.id.dfd)
        assertTrue(dialogView(R.id.button_positive).performClick())
        phone.screen<MainActivity>()
        open("CAMP POWER")

        phone.current.onBackPressed()
        assertEquals(phone.current.getString(R.string.are_you_sure_want_to_exit), dialogView(R.id.tvMessage).text.toString())
        assertTrue(dialogView(R.id.button_negative).performClick())
        // A one-second wait whose condition never holds gives any delayed finish time to happen
        // before checking that BatteryActivity is still in front.
        phone.waitFor(1000) { false }
        assertTrue(phone.current is BatteryActivity)
        phone.backAndConfirm()
        assertTrue(phone.left())
    }

    @Test
    fun logButtonSharesTheLogFileOfTheSession() {
        val app = RuntimeEnvironment.getApplication()
        // Registers a mounted primary storage volume with the shadowed StorageManager before
        // launch, so the app sees primary external storage when the log button is pressed.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(StorageVolumeBuilder(
            "primary", Environment.getExternalStorageDirectory(), "Phone", Process.myUserHandle(), Environment.MEDIA_MOUNTED
        ).setIsPrimary(true).build())
        phone.launch()
        open()
        phone.click(R.id.button_log)
        // The button starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the log's
        // content URI; the class-typed getParcelableExtra calls need API 33 or newer.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://app.com.kickass.provider/logs/logs.html", uri.toString())
        // Reading the URI through the content resolver proves the provider serves the file; the
        // log text is also the assertion message, so a failure prints it.
        val log = phone.current.contentResolver.openInputStream(uri)!!.reader().readText()
        assertTrue(log, log.contains("connection has been established"))
    }
}
