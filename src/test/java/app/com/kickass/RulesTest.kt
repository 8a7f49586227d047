package app.com.kickass

import activity.base.BaseActivity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.Common
import common.HexString
import common.MyApp
import common.SharedPreference
import common.Utlis
import database.DataBaseHandler
import model.DeviceValues
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Battery
import standin.Fridge
import standin.StandIn
import java.util.Locale

/** The rules the jobs rest on: hex frames, check words, saved devices, aliases, Bluetooth state. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun framesAndReadingsDecodeFromHex() {
        assertArrayEquals(byteArrayOf(0x68, 0xEC.toByte()), HexString.hexToBytes("68ec"))
        assertEquals("FF0A", HexString.bytesToHex(byteArrayOf(-1, 10)))
        assertEquals(listOf("68", "EC", "0"), Common.splitToNChar("68EC0", 2))
        // 0x0C80 is 12 × 256 + 128 = 3200.
        assertEquals(3200, BaseActivity.hexaToDecimal("0c80"))
        // Text that is not hex, and empty text, give null rather than throwing.
        assertNull(BaseActivity.hexaToDecimal("ZZ"))
        assertNull(BaseActivity.hexaToDecimal(""))
        val base = object : BaseActivity() {}
        assertEquals("25", base.hexaToDecimalTemp("4b")) // 75 - 50
        // Temperatures carry an offset of 50, so a raw 00 reads as -50.
        assertEquals(-50, base.hexToDecimalTempInt("00"))
        // 0xFFFFFFFF is 2^32 − 1, beyond Int, so this helper returns a Long.
        assertEquals(4294967295L, base.hexaToDecimalLong("FFFFFFFF"))
        // Binary text is padded to eight digits: 0x0A is 1010, shown as 00001010.
        assertEquals("00001010", base.convertHextoBinary("0A"))
        assertEquals("10000000", base.convertHextoBinary("80"))
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("ar")) // a language that writes its own digits
        // The finally restores the default locale even when the assertion fails, so later code
        // does not run under Arabic.
        try { assertEquals("00001010", base.convertHextoBinary("0A")) } finally { Locale.setDefault(locale) }
        assertEquals("KA1.", base.hexToAscii("4B41312E"))
        // 2 °C is 35.6 °F and gives 36, so the result is rounded rather than cut off.
        assertEquals(36, base.convertCelsiusToFahrenheit(2)) // 35.6
        assertEquals(30, base.convertCelsiusToFahrenheit(-1L)) // 30.2
        // 0xFE0C is 65036; read as a signed 16-bit value, that is 65036 − 65536 = -500.
        assertEquals(-500, Utlis.convertSignedHexToDecimal("FE0C").toInt()) // battery current, 0.01 A
        assertEquals(32767, Utlis.convertSignedHexToDecimal("7FFF").toInt())
        assertEquals(0, Utlis.convertSignedHexToDecimal("zz").toInt())
    }

    @Test
    fun checkWordIsTheLowByteOfTheFrameSum() {
        // 09 + FF*3 + F0 + 00 + 00 + 0A = 0x400; the graph request ends in 0C instead, 0x402.
        MyApp.getInstance().popupVerificationcode = "F00000"
        assertEquals("00", Common.getCheckword())
        assertEquals("02", Common.getGraphCheckWord())
        // Resetting to empty leaves the singleton clean for the next test; with no code, the graph
        // check word is empty instead of a sum.
        MyApp.getInstance().popupVerificationcode = ""
        assertEquals("", Common.getGraphCheckWord())
    }

    @Test
    fun savedFridgeIsFoundByItsAddressKeptOnceAndRenamed() {
        val db = DataBaseHandler(app)
        fun save(name: String, code: String) = db.insertData(DeviceValues().apply {
            setDEVICE_IP("AA:BB:CC:DD:EE:01"); setDEVICE_ADDRESS("AA:BB:CC:DD:EE:01")
            setDEVICE_NAME(name); setKEY_VERIFICATION_ADDRESS(code)
        })
        save("FRIDGE-1", "123456")
        // This is a second save under the same address, and the lookups below still give the first
        // save's code and name.
        save("OTHER", "654321")
        assertEquals("AA:BB:CC:DD:EE:01", db.checkDevice("AA:BB:CC:DD:EE:01"))
        assertEquals("", db.checkDevice("AA:BB:CC:DD:EE:02"))
        assertEquals("123456", db.getKeyVerificationAddress("AA:BB:CC:DD:EE:01"))
        assertEquals("FRIDGE-1", db.getKeyFridgeName("AA:BB:CC:DD:EE:01"))
        db.updateDeviceName("AA:BB:CC:DD:EE:01", "Camp")
        assertEquals("Camp", db.getKeyFridgeName("AA:BB:CC:DD:EE:01"))
        db.onUpgrade(db.writableDatabase, 1, 2) // a later version starts the saved devices afresh
        assertEquals("", db.checkDevice("AA:BB:CC:DD:EE:01"))
    }

    @Test
    fun launcherShowsAliasesInPlaceOfNamesSortedIgnoringCase() {
        val prefs = SharedPreference(app)
        assertTrue(prefs.saveBLEChangedDeviceName("FRIDGE-1", "Van"))
        assertTrue(prefs.saveBLEChangedDeviceName("BATTERY-1", "spare"))
        // Saving a second alias for FRIDGE-1 replaces Van with camp.
        assertTrue(prefs.saveBLEChangedDeviceName("FRIDGE-1", "camp"))
        Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        Fridge("AA:BB:CC:DD:EE:02", "FRIDGE-2")
        Battery("AA:BB:CC:DD:EE:03", "BATTERY-1")
        val phone = Phone()
        phone.launch()
        val rows = phone.view<RecyclerView>(R.id.main_rv)
        fun names() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.row_scan_tv_name).text.toString() }
        // Sorting ignores case, giving camp, FRIDGE-2, spare; a case-sensitive order would put
        // FRIDGE-2 first, because upper-case letters sort before lower-case ones. FRIDGE-2 has no
        // alias and keeps its name.
        assertTrue("rows ${names()}", phone.waitFor { names() == listOf("camp", "FRIDGE-2", "spare") })
    }

    @Test
    fun launcherStopsWhileBluetoothIsOffAndFindsDevicesAgainWhenOn() {
        Fridge("AA:BB:CC:DD:EE:01", "FRIDGE-1")
        val phone = Phone()
        phone.launch()
        val rows = phone.view<RecyclerView>(R.id.main_rv)
        assertTrue(phone.waitFor { rows.childCount == 1 })
        fun turn(on: Boolean) {
            shadowOf(StandIn.adapter).setEnabled(on)
            // The adapter is switched before the broadcast, so its state already matches the
            // broadcast when the app receives it.
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE,
                if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
        }
        turn(false)
        val status = phone.view<TextView>(R.id.main_tv_status)
        // Switching Bluetooth off both empties the list and puts the Bluetooth message in the
        // status line.
        assertTrue(phone.waitFor { rows.childCount == 0 && status.text.toString() == app.getString(R.string.bluetooth_needs_to_be_turned_on) })
        turn(true)
        assertTrue(phone.waitFor { rows.childCount == 1 })
    }
}
