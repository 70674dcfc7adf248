/*
 * Rounds a float half up to one decimal place and returns its string form, with NaN and the
 * infinities spelled out.
 */
package unnamed;

public abstract class FloatFormatter {
    public static final String formatRounded(float number) {
        if (Float.isNaN(number)) return "NaN";
        if (Float.isInfinite(number)) return number < 0 ? "-Infinity" : "Infinity";
        // This always evaluates to 1, so the scale is 10 and the result carries one decimal place.
        int decimals = Math.max(1, 0);
        float shiftorder = (float) Math.pow(10.0F, decimals);
        // Round half up to the given number of decimals
        float tmp = number * shiftorder;
        int integer = (int) tmp;
        // Example: 2.36f times 10 gives 23.6; truncation gives 23, the remainder 0.6 is at least
        // 0.5, so the result is 24 and then 2.4.
        integer += tmp - (float) integer >= 0.5f ? 1 : 0;
        number = integer / shiftorder;
        if (decimals > 0) {
            return String.valueOf(number);
        } else {
            // Decimals = 0 => no decimal separator printed
            return String.valueOf((int) number);
        }
    }
}
