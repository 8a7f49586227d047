/*
 * Exercises the fridge's BottomActivity through its own controls. Each test pairs a Fridge object
 * by name and code, then finds the pager's pages by fragment tag and checks both what they show
 * and what the Fridge records. The Fridge's fields (status, temperatures, type, history, silent)
 * decide its answers, so a test changes them and waits for the pages to follow, while received
 * holds the app's frames as hex text. dashboard flattens the dashboard into a list of strings so
 * one comparison covers every reading. tap, drag and answer act as a user would, and most waits
 * allow 15 s because frames arrive on the looper.
 */
package app.com.kickass

import activity.MainActivity
import activity.fridge.ui.BottomActivity
import activity.fridge.ui.BottomViewModel
import android.bluetooth.BluetoothProfile
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.LineChart
import common.FragmentDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Fridge
import java.time.Duration

/** The fridge's pages (dashboard, settings, graphs, Bluetooth) and the overlay, through their own controls. */
@RunWith(RobolectricTestRunner::class)
class FridgeJobsTest {
    private val phone = Phone()
    /**
     * Set by open or connect; every helper that reads a page goes through it, so one of those must
     * run first.
     */
    private lateinit var bottom: BottomActivity
    /**
     * Lazy, so tests that use another Fridge never create it; type = 0 makes it the fridge the
     * dashboard titles "Dual Zone Fridge".
     */
    private val dual by lazy { Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0) }

    private fun open(fridge: Fridge = dual) {
        phone.launch()
        // The BottomActivity returned after pairing is the one every page helper reads.
        bottom = phone.pair(fridge.name, fridge.code)
    }

    /** Pairs as [open] does, but leaves the dashboard while its progress still counts. */
    private fun connect() {
        phone.launch()
        phone.openConnect(dual.name)
        // These are the same steps as a pairing, but the test then returns without settling, so
        // the progress count can still be seen below 100.
        phone.type(R.id.connect_et_device_code, dual.code)
        phone.click(R.id.connect_btn_connect)
        bottom = phone.screen()
    }

    /** The view of pager page [i]: 0 dashboard, 1 settings, 2 graphs, 3 Bluetooth. */
    private fun page(i: Int): View = bottom.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()

    /** The visibility of a view of page [page], bound now rather than on the next frame, so a short state is not missed between polls. */
    private fun visibility(page: Int, id: Int): Int {
        DataBindingUtil.getBinding<ViewDataBinding>(page(page))!!.executePendingBindings()
        return page(page).findViewById<View>(id).visibility
    }

    /**
     * page finds each fragment by its "f" plus position tag, the tag FragmentStateAdapter gives; a
     * page not yet created returns null and the !! fails.
     */
    private fun text(page: Int, id: Int) = page(page).findViewById<TextView>(id).text.toString()

    /** The dashboard as read: title (after the maker's name), temperatures, state, voltage, cooling, protection. */
    private fun dashboard(): List<String> {
        // A single-zone fridge shows one temperature view and a dual-zone fridge two, so the list
        // has six or seven entries. The title drops everything up to its first space, and each
        // row's reading is taken from its second child.
        val single = page(0).findViewById<View>(R.id.dashboard_cv_temp_single).visibility == View.VISIBLE
        val temps = if (single) listOf(R.id.label_tv_temp) else listOf(R.id.layout_dual_tv_temp_left, R.id.layout_dual_tv_temp_right)
        val rows = listOf(R.id.dashboard_layout_fridge_status, R.id.dashboard_layout_current_voltage,
            R.id.dashboard_layout_cooling_speed, R.id.dashboard_layout_battery_protection)
        return listOf(text(0, R.id.dashboard_tv_label_title).substringAfter(' ')) + temps.map { text(0, it) } +
            rows.map { (page(0).findViewById<ViewGroup>(it).getChildAt(1) as TextView).text.toString() }
    }

    /**
     * Callers list the expected strings in dashboard's order: title, temperatures, state, voltage,
     * cooling, protection.
     */
    private fun dashboardShows(vararg shown: String) =
        assertTrue("dashboard shows ${dashboard()}", phone.waitFor(15_000) { dashboard() == shown.toList() })

    /** Taps a control of page [page] as a user can: only while it is enabled. */
    private fun tap(page: Int, id: Int) = page(page).findViewById<View>(id).let { assertTrue(it.isEnabled); it.performClick() }

    /**
     * Fails with what as the message when done has not held within 15 s.
     */
    private fun until(what: String, done: () -> Boolean) = assertTrue(what, phone.waitFor(15_000, done))

    /** Answers the alert in front, after checking it says [message]. */
    private fun answer(message: String, yes: Boolean) = ShadowDialog.getLatestDialog().run {
        // Checking the message first makes sure the right alert is answered, since only the latest
        // dialog is looked at.
        assertEquals(message, findViewById<TextView>(R.id.tvMessage).text.toString())
        findViewById<View>(if (yes) R.id.button_positive else R.id.button_negative).performClick()
    }

    /** Drags [bar] from its thumb to [progress] with a finger's touch events. */
    private fun drag(bar: SeekBar, progress: Int) {
        // Maps a progress to an x on the track: for a bar 400 wide with no padding and max 40,
        // progress 10 lands at 10 × 400 / 40 = 100.
        val x = { p: Int -> bar.paddingLeft + p * (bar.width - bar.paddingLeft - bar.paddingRight) / bar.max.toFloat() }
        val t = SystemClock.uptimeMillis()
        // All three events share one time stamp and the bar's mid-height; the press is at the
        // current progress, and the move and release are at the target.
        listOf(MotionEvent.ACTION_DOWN to bar.progress, MotionEvent.ACTION_MOVE to progress, MotionEvent.ACTION_UP to progress)
            .forEach { (action, p) -> bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x(p), bar.height / 2f, 0)) }
    }

    @Test
    fun dashboardShowsTheStatusTheFridgeSends() {
        // Set before open, so the first dashboard already shows -12℃; the right zone's 3℃ and the
        // other readings are the Fridge's own values.
        dual.leftTemp = -12
        open()
        dashboardShows("Dual Zone Fridge", "-12℃", "3℃", "On", "12.5 V", "Normal", "Medium")
        // Fast, on, °F, high; the left sensor fails (E6).
        dual.status = 0x4E; dual.leftTemp = 180; dual.voltInt = 13; dual.voltDec = 2
        // The right zone's 3℃ becomes 3 × 9 / 5 + 32 = 37.4 in Fahrenheit, shown "37℉"; voltInt 13
        // and voltDec 2 join as "13.2 V".
        dashboardShows("Dual Zone Fridge", "Error 6", "37℉", "On", "13.2 V", "Fast", "High")
        // The left zone is off (its fan too); the right sensor fails (E7).
        dual.type = 1; dual.rightTemp = 181
        dashboardShows("Dual Zone Fridge", "--", "Error 7", "On", "13.2 V", "Fast", "High")
        // Status 0 turns everything off: both temperatures read "--", the state Off, cooling
        // Economy and protection Low.
        dual.status = 0x00
        dashboardShows("Dual Zone Fridge", "--", "--", "Off", "13.2 V", "Economy", "Low")
    }

    @Test
    fun unitCoolingAndProtectionAreWrittenFromTheSettings() {
        open()
        phone.click(R.id.navigation_setting)
        // The settings open with on, Celsius, normal and medium checked, matching the first
        // status.
        assertTrue(listOf(R.id.setting_radio_on, R.id.setting_radio_celsius, R.id.setting_radio_normal, R.id.setting_radio_medium)
            .all { page(1).findViewById<RadioButton>(it).isChecked })
        // Each choice is written at once; the dashboard behind follows the fridge's answer.
        tap(1, R.id.setting_radio_fahrenheit)
        // The left zone's 4℃ becomes 39.2 in Fahrenheit, shown "39℉".
        dashboardShows("Dual Zone Fridge", "39℉", "37℉", "On", "12.5 V", "Normal", "Medium")
        tap(1, R.id.setting_radio_fast)
        dashboardShows("Dual Zone Fridge", "39℉", "37℉", "On", "12.5 V", "Fast", "Medium")
        tap(1, R.id.setting_radio_high)
        // Protection is checked on the dashboard itself, after switching back to it.
        phone.click(R.id.navigation_dashboard)
        dashboardShows("Dual Zone Fridge", "39℉", "37℉", "On", "12.5 V", "Fast", "High")
        // After the three taps the status byte is 0x4E, the same value the first test sends for
        // fast, on, °F, high.
        assertEquals(0x4E, dual.status)
    }

    @Test
    fun seekBarsSetEachZonesTemperature() {
        open()
        phone.click(R.id.navigation_setting)
        val left = page(1).findViewById<SeekBar>(R.id.seekbar_left)
        val right = page(1).findViewById<SeekBar>(R.id.seekbar_right)
        // In this test the setpoint is the progress less 22, so 24 and 26 give 2 and 4, and
        // dragging to 10 and 30 sets -12 °C and 8 °C.
        assertEquals(listOf(24, 26), listOf(left.progress, right.progress))
        drag(left, 10)
        until("left at -12 °C") { dual.leftSet == -12 }
        drag(right, 30)
        until("right at 8 °C") { dual.rightSet == 8 }
        until("settings show the setpoints") { text(1, R.id.setting_tv_temp) == "-12℃" && text(1, R.id.setting_tv_right_temp) == "8℃" }
        // Once the fridge confirms, the bars stay where they were dropped.
        assertEquals(listOf(10, 30), listOf(left.progress, right.progress))
    }

    @Test
    fun fridgeAndEachZoneSwitchOffAndOn() {
        open()
        phone.click(R.id.navigation_setting)
        tap(1, R.id.setting_radio_off)
        until("fridge off") { dual.power == 0 }
        tap(1, R.id.setting_radio_on)
        // The left zone's control must read On again before it is tapped, otherwise the tap below
        // would ask the wrong question.
        until("fridge on, left zone shown on") { dual.power == 1 && text(1, R.id.setting_radio_left_off_on) == "On" }
        tap(1, R.id.setting_radio_left_off_on)
        // Turning a zone off asks first; after yes the Fridge's type becomes 1 and the left seek
        // bar is disabled.
        answer(bottom.getString(R.string.do_you_want_to_turn_off), yes = true)
        until("left zone off") { dual.type == 1 && text(1, R.id.setting_radio_left_off_on) == "Off" }
        assertTrue(!page(1).findViewById<View>(R.id.seekbar_left).isEnabled)
        tap(1, R.id.setting_radio_right_off_on)
        // With the left zone off, the right one may not go off too: the alert refuses, and the
        // dashboard keeps the right zone's 3℃ next to "--".
        answer("Both Bins cannot be turned off!", yes = true)
        phone.click(R.id.navigation_dashboard)
        dashboardShows("Dual Zone Fridge", "--", "3℃", "On", "12.5 V", "Normal", "Medium")
        phone.click(R.id.navigation_setting)
        // Turning the zone back on asks nothing and sets type back to 0.
        tap(1, R.id.setting_radio_left_off_on)
        until("both zones on") { dual.type == 0 }
    }

    @Test
    fun graphsOfferToTurnTheFridgeOnThenDrawTheHistory() {
        // With status 0x21 this single-zone fridge reports Off, as the next dashboard check shows.
        val fridge = Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1").apply { status = 0x21 }
        open(fridge)
        dashboardShows("Single Zone Fridge", "--", "Off", "12.5 V", "Normal", "Medium")
        phone.click(R.id.navigation_info)
        var offer: FragmentDialog? = null
        // The offer may appear a little after the tap, so the wait looks it up by its "dialog" tag
        // until it exists.
        assertTrue(phone.waitFor { offer = bottom.supportFragmentManager.findFragmentByTag("dialog") as FragmentDialog?; offer != null })
        assertTrue(offer!!.requireView().findViewById<View>(R.id.btOk).performClick())
        dashboardShows("Single Zone Fridge", "4℃", "On", "12.5 V", "Normal", "Medium")
        // The dashboard shows On at the tap; the graph tab opens only once the write has gone through.
        until("fridge running") { ViewModelProvider(bottom)[BottomViewModel::class.java].mIsRunnable.get() }
        phone.click(R.id.navigation_info)
        val chart = { id: Int -> page(2).findViewById<LineChart>(id) }
        val loader = { visibility(2, R.id.progress_layout) }
        until("loading") { loader() == View.VISIBLE }
        until("charts drawn") { chart(R.id.chart_voltage).data != null && loader() == View.GONE }
        // Drawing the charts needs the app to have sent this history request at least once.
        assertTrue(fridge.received.any { it.startsWith("6809FFFFFF1234560C") })
        val points = { id: Int -> chart(id).data.getDataSetByIndex(0).values.map { it.y } }
        // The history gives 24 points: all 12.5 on the voltage chart and all 4 on the left
        // temperature chart.
        assertEquals(List(24) { 12.5f }, points(R.id.chart_voltage))
        assertEquals(List(24) { 4f }, points(R.id.chart_left_temp))
        // A single-zone fridge in Celsius shows only the left Celsius chart; the Fahrenheit chart
        // and the right zone stay hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(chart(R.id.chart_left_temp), chart(R.id.chart_left_tempFeh), page(2).findViewById<View>(R.id.lly_right_chart)).map { it.visibility })
    }

    @Test
    fun graphsGiveUpWaitingAndTakeUpAHistoryThatCameWhileHidden() {
        // With history 0 no history comes, so the loader can only end by giving up.
        dual.history = 0
        open()
        dashboardShows("Dual Zone Fridge", "4℃", "3℃", "On", "12.5 V", "Normal", "Medium")
        phone.click(R.id.navigation_info)
        val loader = { visibility(2, R.id.progress_layout) }
        until("loading") { loader() == View.VISIBLE }
        // idleFor runs the main looper 40 s ahead, past the point where the graph page stops
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        until("loader gone after 40 s") { loader() == View.GONE }
        // The next history comes in while the Bluetooth tab is in front.
        val asked = { dual.received.count { it.startsWith("6809FFFFFF1234560C") } }
        val before = asked()
        until("asked again") { asked() > before }
        dual.history = 48
        phone.click(R.id.navigation_bluetooth)
        val model = ViewModelProvider(bottom)[BottomViewModel::class.java]
        // countValue above 0 shows that entries are arriving while the graph tab is hidden.
        until("history coming") { model.countValue > 0 }
        dual.history = 0 // so that no later round adds to it, however slow the machine
        // mLoadGraph true means the whole history has been read; the graph page opened afterwards
        // must draw it and hide its loader.
        until("history read") { model.mLoadGraph.value == true }
        phone.click(R.id.navigation_info)
        val chart = page(2).findViewById<LineChart>(R.id.chart_voltage)
        until("charts drawn") { chart.data != null && loader() == View.GONE }
        assertEquals(List(24) { 12.5f }, chart.data.getDataSetByIndex(0).values.map { it.y })
        // The voltage axis runs 0 to 30 and the chart puts its six labels 6 apart.
        val axis = chart.axisLeft
        assertEquals(listOf("0", "6", "12", "18", "24", "30"), (0..5).map { axis.valueFormatter.getFormattedValue(it * 6f, axis) })
    }

    @Test
    fun settingsWriteNothingBeforeTheFirstStatus() {
        connect()
        // From here on the Fridge stays silent, so the settings page never receives a first
        // status.
        dual.silent = true
        phone.settle()
        phone.click(R.id.navigation_setting)
        // The controls become enabled even without a status, but the taps below must still write
        // nothing.
        until("controls on") { page(1).findViewById<View>(R.id.setting_radio_off).isEnabled }
        tap(1, R.id.setting_radio_off)
        tap(1, R.id.setting_radio_fahrenheit)
        tap(1, R.id.setting_radio_left_off_on)
        // Characters 16 and 17 of each frame hold one byte; only "0A" occurs there, so none of the
        // three taps added a frame of any other kind.
        assertEquals(listOf("0A"), dual.received.map { it.substring(16, 18) }.distinct())
    }

    @Test
    fun renameShowsTheAliasOnTheTabAndInTheLauncher() {
        open()
        phone.click(R.id.navigation_bluetooth)
        tap(3, R.id.img_edit_ble)
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<TextView>(R.id.input_alias_name).text = "Camp box"
        assertTrue(popup.findViewById<View>(R.id.btn_save_name).performClick())
        until("tab shows the alias") { text(3, R.id.row_device_tv_name) == "Camp box" }
        // Leaving and relaunching shows the alias was stored, not only displayed on the tab.
        phone.backAndConfirm()
        assertTrue(phone.left())
        phone.launch()
        val rows = phone.view<ViewGroup>(R.id.main_rv)
        until("launcher lists the alias") { rows.children.any { it.findViewById<TextView>(R.id.row_scan_tv_name).text == "Camp box" } }
    }

    @Test
    fun backAndDisconnectAskFirst() {
        open()
        bottom.onBackPressed()
        answer(bottom.getString(R.string.are_you_sure_want_to_exit), yes = false)
        // Answering no keeps the activity running.
        assertTrue(!bottom.isFinishing)
        phone.click(R.id.navigation_bluetooth)
        tap(3, R.id.dfd)
        answer("Are you sure you want to disconnect FRIDGE-2?", yes = true)
        phone.screen<MainActivity>()
        // After yes the app returns to MainActivity and this BottomActivity is destroyed.
        assertTrue(bottom.isDestroyed)
        val sent = dual.received.size
        var steps = 0
        // Runs 150 polls with nothing to wait for, then checks that no frame reached the Fridge
        // after the disconnect, so no timer went on writing.
        phone.waitFor { ++steps > 150 }
        assertEquals("frames after the disconnect", sent, dual.received.size)
    }

    @Test
    fun progressGivesWayToThePagesAndTheLinkComesBack() {
        connect()
        val count = phone.view<TextView>(R.id.tv_progress)
        // Just after connect the count is still below 100; settling lets it finish.
        assertNotEquals("100", count.text.toString())
        phone.settle()
        assertEquals("100", count.text.toString())
        // bottom_container is hidden once the count has reached 100.
        assertEquals(View.GONE, phone.view<View>(R.id.bottom_container).visibility)
        // The fridge drops the link and the app links again; after the graphs, the settings page
        // links anew behind its loader.
        dual.leftTemp = 6
        // Reporting STATE_DISCONNECTED drops the link, so the new left temperature of 6 can show
        // only after the app links again.
        shadowOf(dual.device).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED)
        dashboardShows("Dual Zone Fridge", "6℃", "3℃", "On", "12.5 V", "Normal", "Medium")
        // Each new link adds a BluetoothGatt to the device's shadow, so a rise in this count marks
        // a reconnection.
        val links = { shadowOf(dual.device).bluetoothGatts.size }
        val before = links()
        phone.click(R.id.navigation_info)
        // The graph page must be resumed before the test leaves it, so the settings page is
        // entered from the graphs.
        until("graph page") { bottom.supportFragmentManager.findFragmentByTag("f2")!!.isResumed }
        phone.click(R.id.navigation_setting)
        until("loader") { visibility(1, R.id.progress_layout) == View.VISIBLE }
        until("new link") { links() > before }
        // 7℃ shows that readings flow over the new link; only after that must the settings loader
        // hide.
        dual.leftTemp = 7
        dashboardShows("Dual Zone Fridge", "7℃", "3℃", "On", "12.5 V", "Normal", "Medium")
        until("loader gone") { visibility(1, R.id.progress_layout) == View.GONE }
    }
}
