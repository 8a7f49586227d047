package common;

/**
 * Converts between frames as hex text and the bytes sent over Bluetooth.
 */
public class HexString {

    /**
     * Reads pairs of hex digits in either case, for example "68ec" gives 0x68, 0xEC.
     */
    public static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last character: "abc" gives one byte, 0xAB. A non-hex
        // pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Pairs above 7F wrap to negative bytes through the cast: "EC" is stored as -20.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Two upper-case hex digits per byte with no separators, for example "68EC".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Formatter adds 256 to a negative byte, so -20 prints "EC" and every byte takes
            // exactly two digits. An empty array gives "".
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
