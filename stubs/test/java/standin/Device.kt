// The Bluetooth side of a plain stand-in device for tests and the start (Fridge, Battery),
// answering the app over Robolectric's Bluetooth shadows. Every connectGatt gets one service with
// a write and a notify characteristic anew; the device answers the app's writes with
// notifications of 20 bytes at most and advertises its name while the app scans. It acts only
// inside StandIn.pump.
// RxAndroidBle 1.7 writes and reads characteristic values through the calls deprecated in API 33.
@file:Suppress("DEPRECATION")

package standin

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothGatt
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

abstract class Device(
    val mac: String, val name: String,
    private val service: UUID, private val write: UUID, private val notify: UUID, advertised: UUID?
) {
    internal val app: Application = RuntimeEnvironment.getApplication()
    val device: BluetoothDevice = StandIn.adapter.getRemoteDevice(mac)

    /** Every frame the app wrote, as upper-case hex. */
    val received: MutableList<String> = CopyOnWriteArrayList()

    private val outbox = ConcurrentLinkedQueue<() -> Unit>()
    @Volatile private var notifier: (ByteArray) -> Unit = {}
    private var lastAdvert = 0L

    // Flags, the complete local name and, if given, one 16-bit service UUID (little-endian).
    private val record = ScanRecord.parseFromBytes(
        byteArrayOf(2, 1, 6, (name.length + 1).toByte(), 9) + name.toByteArray() +
            (advertised?.let { val u = (it.mostSignificantBits shr 32).toInt(); byteArrayOf(3, 3, u.toByte(), (u shr 8).toByte()) } ?: byteArrayOf())
    )

    init {
        val shadow = Shadow.extract<ShadowBluetoothDevice>(device)
        shadow.setName(name)
        shadow.setGattConnectionInterceptor { connected(it) }
        StandIn.devices += this
    }

    /** Works out the answer to a frame the app wrote and [send]s it. */
    protected abstract fun answer(frame: ByteArray)

    protected fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

    /** Queues [bytes] as notifications of 20 bytes at most; pump sends one a step. */
    protected fun send(bytes: ByteArray) = bytes.toList().chunked(20).forEach { outbox += { notifier(it.toByteArray()) } }

    private fun connected(gatt: BluetoothGatt) {
        val sg = Shadow.extract<ShadowBluetoothGatt>(gatt)
        val svc = BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val w = BluetoothGattCharacteristic(write, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        val n = BluetoothGattCharacteristic(notify, BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        n.addDescriptor(BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE or BluetoothGattDescriptor.PERMISSION_READ))
        svc.addCharacteristic(w); svc.addCharacteristic(n)
        sg.addDiscoverableService(svc); sg.allowCharacteristicNotification(n)
        val app = sg.gattCallback
        sg.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, s: Int, ns: Int) {
                if (ns == BluetoothProfile.STATE_DISCONNECTED) outbox.clear()
                app.onConnectionStateChange(g, s, ns)
            }
            override fun onServicesDiscovered(g: BluetoothGatt, s: Int) = app.onServicesDiscovered(g, s)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, s: Int) = app.onDescriptorWrite(g, d, s)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, s: Int) {
                val frame = c.value
                app.onCharacteristicWrite(g, c, s)
                received += hex(frame)
                answer(frame)
            }
        })
        outbox.clear()
        notifier = { n.value = it; app.onCharacteristicChanged(gatt, n) }
        outbox += { sg.notifyConnection(mac) }
    }

    /** One step of pump: one queued notification, and an advertisement every 200 ms while a scan runs. */
    internal fun tick() {
        outbox.poll()?.invoke()
        val now = System.currentTimeMillis()
        val scanner = StandIn.adapter.bluetoothLeScanner
        if (now - lastAdvert < 200 || scanner == null) return
        lastAdvert = now
        // The app's scan may start or stop meanwhile on RxAndroidBle's thread: then try next time.
        val callbacks = try { shadowOf(scanner).scanCallbacks } catch (e: ConcurrentModificationException) { return }
        val result = ScanResult(device, 0x13, 1, 0, 0xFF, 127, -50, 0, record, SystemClock.elapsedRealtimeNanos())
        callbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    companion object {
        val CCC: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
