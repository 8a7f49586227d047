// A plain stand-in fridge for tests and the start, answering the app over Robolectric's
// Bluetooth shadows with the frames the app's own code writes and parses:
// 68 LEN TYPE A1 A2 V1 V2 V3 CTRL DATA… CW EC, CW being the low byte of the sum of LEN..DATA.
// It keeps what it is told and reports it back; its temperatures do not move.
package standin

import java.util.UUID

/**
 * [code] is the 6-digit verification code. [type] is 03 for a single-zone fridge, or 00, 01, 02
 * for a dual-zone one with both zones on, the left zone off or the right zone off. Temperatures
 * are whole °C and travel as °C + 50 (so 180 sends E6, shown as "Error 6"); a single-zone fridge
 * has only the left zone and sends FF for the right one.
 */
class Fridge(mac: String, name: String, val code: String = "123456", var type: Int = 0x03) :
    Device(mac, name, SERVICE, WRITE, NOTIFY, null) {
    var leftTemp = 4
    var rightTemp = 3
    var leftSet = 2
    var rightSet = 4
    /** Voltage as shown: "$voltInt.$voltDec V". */
    var voltInt = 12
    var voltDec = 5
    /** Status byte: bits 6-5 cooling, 4-3 power, 2 °F, 1-0 battery protection. */
    var status = 0x29
    /** How many history records it sends when asked (48 in full). */
    var history = 48
    /** While set, it hears the app but answers nothing. */
    var silent = false

    val cooling get() = status shr 5 and 3
    val power get() = status shr 3 and 3
    val fahrenheit get() = status and 4 != 0
    val protection get() = status and 3

    private val right get() = if (type == 3) 0xFF else rightTemp + 50
    private val rightSetByte get() = if (type == 3) 0xFF else rightSet + 50

    // 0A asks for the status, 0B sets the setpoints and the status byte, 0E switches the zones
    // (type 00/01/02) and 0C asks for the history; a wrong code gets a short frame.
    override fun answer(frame: ByteArray) {
        val b = frame.map { it.toInt() and 0xFF }
        val n = b.size
        if (silent || n < 11 || b[0] != 0x68 || b[n - 1] != 0xEC || b[n - 2] != b.subList(1, n - 2).sum() and 0xFF) return
        val v = b.subList(5, 8)
        if (v != code.chunked(2).map { it.toInt(16) }) return send(frame(v, b[8], 0xEE))
        when (b[8]) {
            0x0A -> {}
            0x0B -> if (n == 19) {
                leftSet = b[12] - 50
                if (type != 3) rightSet = b[11] - 50
                status = b[15]
            }
            0x0E -> if (type != 3 && b[9] <= 2) type = b[9]
            // [history] frames of 16 bytes with one record (right, left, voltage) each; the app reads 25..48.
            0x0C -> return (1..history).forEach { send(frame(v, 0x0C, it, right, leftTemp + 50, voltInt, voltDec)) }
            else -> return
        }
        send(frame(v, 0x0A, right, leftTemp + 50, rightSetByte, leftSet + 50, voltInt, voltDec, status, 0x01))
    }

    private fun frame(v: List<Int>, ctrl: Int, vararg data: Int): ByteArray {
        val body = listOf(9 + data.size, type, 0x00, 0x01) + v + ctrl + data.toList()
        return (listOf(0x68) + body + (body.sum() and 0xFF) + 0xEC).map { it.toByte() }.toByteArray()
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb")
        val WRITE: UUID = UUID.fromString("00001001-0000-1000-8000-00805f9b34fb")
        val NOTIFY: UUID = UUID.fromString("00001002-0000-1000-8000-00805f9b34fb")
    }
}
