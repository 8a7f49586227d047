package common

import java.math.BigInteger
import java.util.Locale

object Utlis {

    /**
     * Adds up the hex digits and takes away an offset of 50, for example "4B" is 75, which gives
     * 25.
     */
    fun hexaToDecimalTempInt(inputHex: String): Int {
        var str: String = inputHex
        var value = 0
        str = str.uppercase()
        val hexDigits = "0123456789ABCDEF"
        for (i in 0..str.length - 1) {
            value = value * 16 + hexDigits.indexOf(str[i])
        }
        value -= 50
        return value
    }

    fun convertCelciusToFahrenheit(celcius: Long): Int {
        // Rounded to whole degrees, for example 2 gives 35.6, which gives 36.
        return Math.round((celcius * 9) / 5f) + 32
    }

    fun convertHextoBinary(s: String): String {
        val result: String = BigInteger(s, 16).toString(2)
        // The binary digits are read as a decimal number so they can be padded with zeros, for
        // example "0A" gives "1010" and then "00001010". Locale.ROOT keeps the digits 0 and 1
        // whatever digits the phone's language writes.
        val num = Integer.parseInt(result)
        return String.format(Locale.ROOT, "%08d", num)
    }

    fun convertSignedHexToDecimal(s: String): Short {
        return try {
            // Taking the low 16 bits gives the signed value, for example "FFFE" gives -2; bad
            // input gives 0.
            s.toInt(16).toShort()
        } catch (e: Exception) {
            0
        }
    }
}
