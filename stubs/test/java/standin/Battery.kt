// A plain stand-in battery for tests and the start, answering the app over Robolectric's
// Bluetooth shadows: DD A5 REG 00 CS CS 77 asks for register 03 (basic information), 04 (cell
// voltages) or 05 (version text); the answer is DD REG 00 LEN DATA… CS CS 77, CS being 0x10000
// less the sum of 00, LEN and DATA. It keeps its values; nothing moves by itself.
package standin

import common.Constants
import java.util.UUID

class Battery(mac: String, name: String) : Device(
    mac, name, UUID.fromString(Constants.SERVICE_UUID_BATTERY), UUID.fromString(Constants.WRITE_UUID_BATTERY),
    UUID.fromString(Constants.READ_UUID_BATTERY), UUID.fromString(Constants.SERVICE_UUID_BATTERY)
) {
    /** 0.01 V */
    var voltage = 1333
    /** 0.01 A, below 0 while discharging */
    var current = -500
    /** 0.01 Ah */
    var residual = 5000
    var nominal = 10000
    var cycles = 12
    /** Protection bits 0..12, as the app's warning list counts them. */
    var warnings = 0
    /** % */
    var charge = 50
    /** Sensors, 0.1 K; the app reads three */
    var temps = intArrayOf(2982, 2992, 2972)
    /** Four cells, mV */
    val cells = intArrayOf(3333, 3335, 3330, 3334)
    var version = "BAT100 V1.0"

    // Basic information: voltage, current, residual, nominal, cycles, date, balance (2 words),
    // protection, software version, charge, FET state, cell count, sensor count, temperatures.
    override fun answer(frame: ByteArray) = when (hex(frame)) {
        "DDA50300FFFD77" -> send(reply(3, listOf(voltage, current, residual, nominal, cycles, 0, 0, 0, warnings).flatMap(::word) +
            listOf(0x10, charge, 0x03, cells.size, temps.size) + temps.flatMap(::word)))
        "DDA50400FFFC77" -> send(reply(4, cells.flatMap(::word)))
        "DDA50500FFFB77" -> send(reply(5, version.toByteArray().map { it.toInt() }))
        else -> {}
    }

    private fun word(x: Int) = listOf(x shr 8, x)

    private fun reply(reg: Int, data: List<Int>): ByteArray {
        val body = listOf(0x00, data.size) + data
        val cs = 0x10000 - body.sumOf { it and 0xFF }
        return (listOf(0xDD, reg) + body + word(cs) + 0x77).map { it.toByte() }.toByteArray()
    }
}
