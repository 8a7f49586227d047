// A plain stand-in for tests and the start, not part of the app: it switches Bluetooth and
// location on, grants the permissions a user grants, and waits with pump() while the stand-in
// devices (Fridge, Battery) answer the app over Robolectric's Bluetooth shadows.
// The adapter is the default one, as RxAndroidBle 1.7 takes it.
@file:Suppress("DEPRECATION")

package standin

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

object StandIn {
    internal val devices = CopyOnWriteArrayList<Device>()

    val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()

    /** Bluetooth and location on, and the location permissions, all that RxAndroidBle 1.7 checks. */
    fun switchOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(adapter).setEnabled(true)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLocationEnabled(true)
    }

    /**
     * Waits until [done] holds or [ms] have passed, on the wall clock and on the app's, and says
     * whether it holds (a loaded machine runs fewer steps in the same wall time). Each step lets every
     * device of this test advertise and send one notification, then runs the main looper over
     * 20 ms of its clock, so the app's delayed posts come due about as in real time.
     */
    fun pump(ms: Long = 10_000, done: () -> Boolean): Boolean {
        devices.removeIf { it.app !== RuntimeEnvironment.getApplication() }
        val start = System.currentTimeMillis()
        val appStart = SystemClock.uptimeMillis()
        while (true) {
            devices.forEach { it.tick() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            if (System.currentTimeMillis() - start > ms && SystemClock.uptimeMillis() - appStart > ms) return false
            Thread.sleep(20)
        }
    }
}
