package app.com.kickass

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import activity.ConnectDeviceActivity
import activity.fridge.ui.BottomActivity
import activity.fridge.ui.progress.ProgressFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

/**
 * Test helper that plays Android's part for the app's screens: it opens the launcher, starts each
 * activity the app asks for on top of the one that asked (pausing and stopping that one, and
 * destroying it once it finishes), and waits while the stand-in devices answer.
 */
class Phone {
    /**
     * Screens in the order they were started; the last one is in front. Only this class adds or
     * removes them.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()

    /**
     * Throws when no screen is open; use top() where that can happen.
     */
    val current: Activity get() = stack.last().get()

    /** The screen in front, if any. */
    fun top(): Activity? = stack.lastOrNull()?.get()

    /** Grants what a user grants, switches Bluetooth and location on, and opens the launcher. */
    fun launch(): Activity {
        StandIn.switchOn()
        val app = RuntimeEnvironment.getApplication()
        // Fails at once if the manifest declares no launcher activity.
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts the activity [intent] names, as Android does for any declared activity. */
    fun start(intent: Intent): Activity {
        // Only explicit intents work here: one without a component fails, and a class that is not
        // an Activity fails when built.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Android's order: the old screen pauses before the new one is set up, and stops only once
        // the new one covers it.
        stack.lastOrNull()?.pause()
        stack += Robolectric.buildActivity(type, intent).setup()
        if (stack.size > 1) stack[stack.size - 2].stop()
        return current
    }

    /** Switches Bluetooth off, as a user does. */
    fun bluetoothOff() = shadowOf(StandIn.adapter).setEnabled(false)

    /** Switches Bluetooth on again, and Android tells the app. */
    fun bluetoothOn() {
        StandIn.switchOn()
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
    }

    /** Turns the phone: Android destroys the screen in front and makes it anew. */
    fun turn() {
        stack.last().recreate()
    }

    /** Starts what the app asked for and destroys what finished. */
    fun follow() {
        // Reading an intent takes it off the queue, so each is started once; the loop ends when
        // none is left.
        while (true) start(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break)
        // filter works on a copy, so removing from stack inside the loop does not disturb it.
        for (c in stack.filter { it.get().isFinishing }) {
            val top = c === stack.last()
            // Only the front screen is still resumed; those beneath were stopped when covered.
            if (top) c.pause().stop()
            c.destroy()
            stack.remove(c)
            // The screen beneath comes back as after back: restarted, then resumed.
            if (top && stack.isNotEmpty()) stack.last().restart().resume()
        }
    }

    /** Waits up to [ms] for [done], following the app's screens meanwhile. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean) = StandIn.pump(ms) { follow(); done() }

    /** Waits until the current screen is a [T] and gives it. */
    inline fun <reified T : Activity> screen(ms: Long = 15_000): T {
        assertTrue("no ${T::class.simpleName} came up, still on ${top()}", waitFor(ms) { top() is T })
        return current as T
    }

    /** Whether the app has no screen left open. */
    fun left() = waitFor { stack.isEmpty() }

    /** Presses back and confirms in the dialog the screen shows. */
    fun backAndConfirm() {
        current.onBackPressed()
        // Fails if the button has no click listener, since performClick then returns false.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_positive).performClick())
    }

    /** Waits until the current screen's progress overlay has counted to 100 and gone. */
    fun settle() = assertTrue("still counting", waitFor {
        (current as FragmentActivity).supportFragmentManager.fragments.none { it is ProgressFragment }
    })

    fun <V : View> view(id: Int): V = current.findViewById<V>(id)!!

    fun click(id: Int) = assertTrue(view<View>(id).performClick())

    /** Taps the row of list [listId] that shows [text], once the list shows it. */
    fun tapRow(listId: Int, text: String) {
        var row: View? = null
        // The list is looked up again on each try, as its rows may be rebuilt while waiting; the
        // match is kept for the click.
        assertTrue("no row $text", waitFor { row = view<ViewGroup>(listId).children.firstOrNull { shows(it, text) }; row != null })
        assertTrue(row!!.performClick())
    }

    /**
     * Matches the exact text of any TextView anywhere within v.
     */
    private fun shows(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) || (v is ViewGroup && v.children.any { shows(it, text) })

    /** Opens the connect screen of [name] and waits, as a user does, until it names the device. */
    fun openConnect(name: String) {
        tapRow(R.id.main_rv, name)
        screen<ConnectDeviceActivity>()
        assertTrue(waitFor { view<TextView>(R.id.connect_tv_device_id).text.toString() == name })
    }

    fun pair(name: String, code: String): BottomActivity {
        openConnect(name)
        type(R.id.connect_et_device_code, code)
        click(R.id.connect_btn_connect)
        // Waits for the progress overlay to go, so the caller starts on a settled dashboard.
        return screen<BottomActivity>().also { settle() }
    }

    fun type(id: Int, text: String) = view<EditText>(id).setText(text)
}
