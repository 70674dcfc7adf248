/*
 * Builds hex lookup tables once, at class load. It builds per-byte pairs of lowercase and
 * uppercase digit characters, plus reverse tables from a character to its digit value in int and
 * long form. Only the lowercase pair table is published, through HEX_PAIRS; the other tables stay
 * local to the static block.
 */
package unnamed;

public abstract class HexCodec {
    public static final int[] HEX_PAIRS;

    static {
        // Each entry packs the two hex digits of a byte, the high digit in the upper 8 bits.
        int[] lowerPairs = new int[256];
        int upperIndex = 0;
        for (int b = 0; b < 256; b++) {
            // For example, byte 0x3C gives '3' in the upper 8 bits and 'c' in the lower 8.
            int high = "0123456789abcdef".charAt(b >> 4) << 8;
            lowerPairs[b] = "0123456789abcdef".charAt(b & 0xf) | high;
        }
        HEX_PAIRS = lowerPairs;
        int[] upperPairs = new int[256];
        for (int b = 0; b < 256; b++) {
            int high = "0123456789ABCDEF".charAt(b >> 4) << 8;
            upperPairs[b] = "0123456789ABCDEF".charAt(b & 0xf) | high;
        }
        int[] digitValues = new int[256];
        for (int c = 0; c < 256; c++) {
            // -1 marks a non-hex character; only the 22 characters 0-9, a-f and A-F get a value.
            digitValues[c] = -1;
        }
        int lowerIndex = 0;
        int lowerValue = 0;
        while (lowerIndex < "0123456789abcdef".length()) {
            digitValues["0123456789abcdef".charAt(lowerIndex)] = lowerValue;
            lowerIndex++;
            lowerValue++;
        }
        int upperDigitIndex = 0;
        int upperValue = 0;
        // This pass rewrites 0-9 with the same values and adds A-F as 10-15, so lookups ignore
        // case.
        while (upperDigitIndex < "0123456789ABCDEF".length()) {
            digitValues["0123456789ABCDEF".charAt(upperDigitIndex)] = upperValue;
            upperDigitIndex++;
            upperValue++;
        }
        long[] longDigitValues = new long[256];
        for (int c = 0; c < 256; c++) {
            longDigitValues[c] = -1L;
        }
        int longLowerIndex = 0;
        int longLowerValue = 0;
        while (longLowerIndex < "0123456789abcdef".length()) {
            longDigitValues["0123456789abcdef".charAt(longLowerIndex)] = longLowerValue;
            longLowerIndex++;
            longLowerValue++;
        }
        int longUpperValue = 0;
        // The counter is upperIndex, declared at the top of the block and still 0 here.
        while (upperIndex < "0123456789ABCDEF".length()) {
            longDigitValues["0123456789ABCDEF".charAt(upperIndex)] = longUpperValue;
            upperIndex++;
            longUpperValue++;
        }
    }
}
