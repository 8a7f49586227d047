/*
 * Checks the older fridge screens by starting each activity directly with an Intent after a
 * pairing. Helpers read views of whichever screen is in front: shows waits up to 20 s for a text,
 * green checks which drawable a status circle was built from, and sets counts the frames in the
 * Fridge's received list that have "0B" at characters 16 and 17. Each test drives a control, then
 * waits for the Fridge's fields or the screen to follow. leave closes a screen with back and a
 * confirmation, which lets the loops go on to the next fridge.
 */
package app.com.kickass

import activity.AdvanceSettingsActivity
import activity.DualZoneMainScreen
import activity.PdfWebActivity
import activity.ProgressActivity
import activity.SingleZoneMainScreen
import activity.fridge.ui.BottomActivity
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.mikephil.charting.charts.LineChart
import common.Common
import common.Constants
import database.DataBaseHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Fridge
import standin.StandIn

/**
 * The old single-zone, dual-zone and advanced-settings screens, the manual and the progress
 * screen. Nothing in the app opens them any more, so each test pairs the fridge through the app,
 * leaves the dashboard (back, confirm) so that its connection is closed, and starts the screen
 * as Android can start any declared activity.
 */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    private val phone = Phone()
    /**
     * The application context, used for intents, strings, the database and assets.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun paired(fridge: Fridge) {
        phone.launch()
        phone.pair(fridge.name, fridge.code)
        phone.backAndConfirm()
        assertTrue(phone.left())
    }

    /**
     * Reified, so a single type argument names both the activity that is started and the screen
     * that is returned.
     */
    private inline fun <reified T : Activity> open(fridge: Fridge): T {
        paired(fridge)
        phone.start(Intent(app, T::class.java))
        return phone.screen<T>()
    }

    private fun shows(id: Int, text: String) =
        assertTrue("$text, not ${phone.view<TextView>(id).text}", phone.waitFor(20_000) { phone.view<TextView>(id).text.toString() == text })

    /**
     * Compares the resource id the drawable was created from, so a circle counts only when it was
     * built from circle_green.
     */
    private fun green(id: Int) = shadowOf(phone.view<ImageView>(id).drawable).createdFromResId == R.drawable.circle_green

    /**
     * The arrow test expects this count to rise by one for each released hold, and not at all
     * while an arrow is held.
     */
    private fun sets(fridge: Fridge) = fridge.received.count { it.substring(16, 18) == "0B" }

    /**
     * Casts the latest dialog to AlertDialog, so this fits only screens that confirm with one.
     */
    private fun confirm() = assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick())

    /** Presses back, confirms, and waits until no screen is left. */
    private fun leave() {
        phone.current.onBackPressed()
        confirm()
        assertTrue(phone.left())
    }

    /**
     * Time 0 and the point (1, 1) are enough for a press or release handler; the event goes
     * straight to the view, not through the window.
     */
    private fun touch(id: Int, action: Int) = phone.view<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))

    @Test
    fun singleAndDualScreensShowTheFridgesStatus() {
        val single = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        open<SingleZoneMainScreen>(single)
        // FRIDGE-1 reads 4℃ with a setpoint of 2℃ and 12.5 V; while the fridge is on, the label
        // offers to turn it off, and the normal cooling and medium protection circles are lit.
        shows(R.id.txt_left_bin_cur_temp, "4℃")
        shows(R.id.left_bin_temp, "2℃")
        shows(R.id.voltage, "12.5 V")
        shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_off_bin))
        assertTrue(green(R.id.norm_circle) && green(R.id.med_circle))
        leave()

        val dual = Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0)
        dual.status = 0x4C // fast, on, °F, low
        open<DualZoneMainScreen>(dual)
        // The left zone's 4℃ becomes 39.2 in Fahrenheit, shown "39℉", and the right zone's 3℃
        // becomes 37.4, shown "37℉".
        shows(R.id.txt_left_bin_cur_temp, "39℉")
        shows(R.id.txt_right_bin_cur_temp, "37℉")
        shows(R.id.right_bin_temp, "39℉")
        assertTrue(green(R.id.quick_circle) && green(R.id.low_circle))
    }

    @Test
    fun arrowsStepASetpointWithinItsRangeAndSendItWhenReleased() {
        val fridge = Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0)
        open<DualZoneMainScreen>(fridge)
        shows(R.id.right_bin_temp, "4℃")
        // A single click moves the left setpoint from 2 to 3 and sends it at once.
        phone.click(R.id.left_bin_up)
        assertTrue(phone.waitFor { fridge.leftSet == 3 })
        shows(R.id.left_bin_temp, "3℃")

        var sent = sets(fridge)
        // Holding the arrow keeps stepping the shown setpoint, from 3 to 6 here, without sending;
        // the release then sends the value shown.
        touch(R.id.left_bin_up, MotionEvent.ACTION_DOWN)
        shows(R.id.left_bin_temp, "6℃")
        assertEquals(sent, sets(fridge))
        touch(R.id.left_bin_up, MotionEvent.ACTION_UP)
        assertTrue(phone.waitFor { fridge.leftSet == 6 })

        sent = sets(fridge)
        // Held down, the right setpoint steps until it stops at -22; the release sends a single
        // frame for the whole hold.
        touch(R.id.right_bin_down, MotionEvent.ACTION_DOWN)
        assertTrue(phone.waitFor(30_000) { fridge.rightSet == -22 })
        touch(R.id.right_bin_down, MotionEvent.ACTION_UP)
        shows(R.id.right_bin_temp, "-22℃")
        assertEquals(sent + 1, sets(fridge))
    }

    @Test
    fun powerGoesOffAfterItsCountdownUnlessTheCountdownIsTappedAndOnAtOnce() {
        val fridge = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        open<SingleZoneMainScreen>(fridge)
        val timer = phone.view<View>(R.id.tvTimer)
        shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_off_bin))
        phone.click(R.id.img_power)
        assertEquals(View.VISIBLE, timer.visibility)
        // Tapping the countdown hides it and cancels the switch-off, so more than 6 s later power
        // is still 1.
        phone.click(R.id.tvTimer)
        assertEquals(View.GONE, timer.visibility)
        var t = SystemClock.uptimeMillis()
        assertTrue(phone.waitFor(60_000) { SystemClock.uptimeMillis() > t + 6000 })
        assertEquals(1, fridge.power)

        phone.click(R.id.img_power)
        // Without a cancel, the fridge goes off no sooner than 5 s after the tap.
        t = SystemClock.uptimeMillis()
        assertTrue(phone.waitFor(30_000) { fridge.power == 0 })
        assertTrue(SystemClock.uptimeMillis() >= t + 5000)
        shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_on_bin))

        // While the fridge is off, a setpoint arrow asks to turn it on; OK switches power on at
        // once with no countdown and leaves the setpoint at 2.
        phone.click(R.id.left_bin_up)
        assertTrue(phone.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btOk) != null })
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btOk).performClick())
        assertEquals(View.GONE, timer.visibility)
        assertTrue(phone.waitFor { fridge.power == 1 })
        assertEquals(2, fridge.leftSet)
        shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_off_bin))
    }

    @Test
    fun oneZoneOfTheDualFridgeGoesOffAndBackOn() {
        val fridge = Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0)
        open<DualZoneMainScreen>(fridge)
        shows(R.id.left_bin_temp, "2℃")
        // Turning one zone off asks for confirmation and sets type 1; turning it back on asks
        // nothing.
        phone.click(R.id.ll_left_click)
        confirm()
        assertTrue(phone.waitFor { fridge.type == 1 })
        shows(R.id.left_bin_temp, "--")
        shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_on_bin))
        phone.click(R.id.ll_left_click)
        assertTrue(phone.waitFor { fridge.type == 0 })
        shows(R.id.left_bin_temp, "2℃")
        shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_off_bin))
    }

    @Test
    fun coolingSpeedAndBatteryProtectionCycleThroughTheirValues() {
        val fridge = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        open<SingleZoneMainScreen>(fridge)
        shows(R.id.voltage, "12.5 V")
        val cooling = listOf(R.id.econ_circle, R.id.norm_circle, R.id.quick_circle)
        val protection = listOf(R.id.low_circle, R.id.med_circle, R.id.high_circle)
        // Cooling and protection start at index 1, so each sequence of taps steps 1 → 2 → 0 → 1,
        // checked both on the Fridge and by the green circle.
        for (v in listOf(2, 0, 1)) {
            phone.click(R.id.cooling_image)
            assertTrue(phone.waitFor { fridge.cooling == v && green(cooling[v]) })
        }
        for (v in listOf(2, 0, 1)) {
            phone.click(R.id.battery_image)
            assertTrue(phone.waitFor { fridge.protection == v && green(protection[v]) })
        }
    }

    @Test
    fun renamingTheFridgeStoresTheNameAndRefusesAnEmptyOne() {
        val fridge = Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0)
        open<DualZoneMainScreen>(fridge)
        shows(R.id.left_bin_temp, "2℃")
        // The edit image both starts and ends an edit; the empty name is refused, so the shown and
        // stored name stays "Cabin".
        for (name in listOf("Cabin", "")) {
            phone.click(R.id.edit_image)
            phone.type(R.id.kickass_dual_edt, name)
            phone.click(R.id.edit_image)
        }
        shows(R.id.kickass_dual_edt, "Cabin")
        assertEquals("Cabin", DataBaseHandler(app).getKeyFridgeName(fridge.mac))
        assertEquals(app.getString(R.string.updated), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openedWithBluetoothOffTheyConnectOnceItIsOnAndTapsBeforeTheFirstStatusChangeNothing() {
        for (fridge in listOf(Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1"), Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0))) {
            paired(fridge)
            val sent = sets(fridge)
            fridge.silent = true
            phone.bluetoothOff()
            // Type 3 picks the single-zone screen and any other type the dual-zone one.
            phone.start(Intent(app, if (fridge.type == 3) SingleZoneMainScreen::class.java else DualZoneMainScreen::class.java))
            phone.bluetoothOn()
            // Only the single-zone screen gets a tap on llSetTemp before the wait.
            if (fridge.type == 3) phone.click(R.id.llSetTemp)
            assertTrue(phone.waitFor(30_000) { phone.view<View>(R.id.img_power).isClickable })
            // The screen has had no status yet, so these taps must send no frame counted by sets,
            // and the fridge still shows on once status returns.
            for (id in listOf(R.id.img_power, R.id.cooling_image, R.id.battery_image)) phone.click(id)
            fridge.silent = false
            shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_off_bin))
            assertEquals(sent, sets(fridge))
            leave()
        }
    }

    @Test
    fun aCancelledCountdownLeavesTheScreenFollowingTheFridgesOwnSwitch() {
        for (fridge in listOf(Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1"), Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0))) {
            if (fridge.type == 3) open<SingleZoneMainScreen>(fridge) else open<DualZoneMainScreen>(fridge)
            val on = app.getString(R.string.tap_to_turn_off_bin)
            shows(R.id.txt_tab_left_on_off, on)
            phone.click(R.id.img_power)
            // With the countdown cancelled, the label follows only the switch changes made at the
            // fridge, in both directions.
            phone.click(R.id.tvTimer)
            fridge.status = 0x21 // switched off at the fridge
            shows(R.id.txt_tab_left_on_off, app.getString(R.string.tap_to_turn_on_bin))
            fridge.status = 0x29 // and on again
            shows(R.id.txt_tab_left_on_off, on)
            leave()
        }
    }

    @Test
    fun advancedSettingsDrawTheHistorySwitchTheUnitAndGoBackToTheFridgesScreen() {
        val fridge = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        open<SingleZoneMainScreen>(fridge)
        shows(R.id.voltage, "12.5 V")
        phone.click(R.id.img_advance_setting)
        phone.screen<AdvanceSettingsActivity>()
        // The loading dialog is showing while the history loads; after the turn, the recreated
        // screen must show its own dialog with txtPgBar, not the old one.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        phone.turn() // while the history loads: the new screen shows its own loading
        assertTrue(phone.waitFor { ShadowDialog.getLatestDialog().let { it !== loading && it.findViewById<View>(R.id.txtPgBar) != null } })
        val left = phone.view<LineChart>(R.id.chart_left_temp)
        assertTrue(phone.waitFor(30_000) { left.data != null })
        // Once the charts have data, no dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(List(24) { 4f }, left.data.getDataSetByIndex(0).values.map { it.y })
        assertEquals(List(24) { 12.5f }, phone.view<LineChart>(R.id.chart_voltage).data.getDataSetByIndex(0).values.map { it.y })
        assertEquals(View.GONE, phone.view<View>(R.id.lly_right_chart).visibility)

        // Switching the unit is written to the fridge, and the Fahrenheit chart then shows 24
        // points of 39, the 4 °C history in whole Fahrenheit degrees.
        phone.click(R.id.txt_fahrenheit)
        assertTrue(phone.waitFor { fridge.fahrenheit })
        val leftF = phone.view<LineChart>(R.id.chart_left_tempFeh)
        assertEquals(View.VISIBLE, leftF.visibility)
        assertEquals(List(24) { 39f }, leftF.data.getDataSetByIndex(0).values.map { it.y })

        // Back returns to the fridge's screen, which now reads in Fahrenheit.
        phone.click(R.id.img_back)
        phone.screen<SingleZoneMainScreen>()
        shows(R.id.txt_left_bin_cur_temp, "39℉")
    }

    @Test
    fun userManualRowOpensThePlaceholderManual() {
        open<SingleZoneMainScreen>(Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1"))
        phone.click(R.id.ll_usermanuel)
        phone.screen<PdfWebActivity>()
        val url = shadowOf(phone.view<WebView>(R.id.pdf_web_view)).lastLoadedUrl
        assertTrue(app.assets.open(url.removePrefix("file:///android_asset/")).reader().readText().contains("placeholder"))
    }

    @Test
    fun progressScreenCountsToAHundredThenOpensTheDashboardOfTheTypeGiven() {
        paired(Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0))
        // When the count reaches 100, the type extra is passed on unchanged to BottomActivity.
        phone.start(Intent(app, ProgressActivity::class.java).putExtra(Constants.INTENT_KEY_DEVICE_TYPE, Constants.INTENT_VALUE_DUAL))
        val count = phone.view<TextView>(R.id.tv_progress)
        val bottom = phone.screen<BottomActivity>()
        assertEquals("100", count.text.toString())
        assertEquals(Constants.INTENT_VALUE_DUAL, bottom.intent.getStringExtra(Constants.INTENT_KEY_DEVICE_TYPE))
        phone.settle()
    }

    @Test
    fun progressScreenTurnedBeforeItsEndAsksForTheDashboardOnce() {
        phone.start(Intent(app, ProgressActivity::class.java).putExtra(Constants.INTENT_KEY_DEVICE_TYPE, Constants.INTENT_VALUE_DUAL))
        // The screen is turned partway through, once the count has reached at least 30.
        assertTrue(phone.waitFor { (phone.view<TextView>(R.id.tv_progress).text.toString().toIntOrNull() ?: 0) >= 30 })
        phone.turn()
        val count = phone.view<TextView>(R.id.tv_progress)
        // Waits up to 30 s for the recreated screen's count to read 100.
        assertTrue(StandIn.pump(30_000) { count.text.toString() == "100" })
        // Exactly one start follows: the first nextStartedActivity is BottomActivity and the
        // second is null, so the old and new screens did not both open it.
        assertEquals(BottomActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    @Config(qualifiers = "de")
    fun advancedSettingsOpenedWithBluetoothOffAndNoStatusFrameConnectOnceItIsOnAndKeepTheUnitButtonsOff() {
        // The "de" qualifier runs this test with German resources and locale.
        val fridge = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        paired(fridge)
        Common.CHECKBLUETOOTH_DATA_CHAGE_ARRAY = listOf() // the last frame the app got was no status frame
        phone.bluetoothOff()
        phone.start(Intent(app, AdvanceSettingsActivity::class.java))
        phone.bluetoothOn()
        val volts = phone.view<LineChart>(R.id.chart_voltage)
        assertTrue(phone.waitFor(30_000) { volts.data != null })
        // No dialog is left showing once the voltage chart has data.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        volts.draw(Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888))) // labels with a decimal comma
        // With no status frame received, the Fahrenheit button stays disabled even after the
        // charts are drawn.
        assertFalse(phone.view<View>(R.id.txt_fahrenheit).isEnabled)
    }
}
