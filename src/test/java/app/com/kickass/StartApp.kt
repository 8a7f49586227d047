package app.com.kickass

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.Battery
import standin.Fridge
import standin.StandIn
import java.io.File

/**
 * The start: what Android and a user do, no more. Stand-in devices are around, the user has
 * granted the permissions and switched Bluetooth and location on, and the launcher opens.
 * Its screen is saved as target/screens/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2", type = 0)
        Battery("AA:BB:CC:DD:EE:03", "BATTERY-1")
        StandIn.switchOn()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // The condition is never true, so the full 5 seconds pass and the scan can fill the list.
        StandIn.pump(5_000) { false }
        save(activity, "start")
    }

    companion object {
        /** Draws the activity's window into target/screens/NAME.png. */
        fun save(activity: Activity, name: String) {
            val view = activity.window.decorView
            // NATIVE graphics mode makes draw give real pixels; a window not yet laid out has zero
            // size, which makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Relative to the working directory; made if missing.
            File("target/screens").mkdirs()
            // PNG is lossless, so the quality 100 has no effect.
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
