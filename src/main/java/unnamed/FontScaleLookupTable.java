/*
 * Converts font sizes between sp and dp by interpolating across two paired lookup arrays, where
 * fromSpValues[i] corresponds to toDpValues[i]. Both directions call
 * InterpolationUtils.interpolate and differ only in which array is the input axis. Equality,
 * hashing and toString all work on the array contents rather than the array objects.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleLookupTable implements FloatTransform {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleLookupTable(float[] fromSpValues, float[] toDpValues) {
        // Equal, nonzero lengths keep every index paired; the arrays are stored by reference, so a
        // caller who changes them later changes the conversions and the hash code.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    /*
     * Converts value in dp into sp using interpolation
     */
    @Override
    public final float convertDpToSp(float valueDp) {
        // toDpValues serves as the input axis and fromSpValues as the output.
        return InterpolationUtils.interpolate(valueDp, toDpValues, fromSpValues);
    }

    @Override
    public final float convertSpToDp(float valueSp) {
        return InterpolationUtils.interpolate(valueSp, fromSpValues, toDpValues);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        if (!(o instanceof FontScaleLookupTable)) {
            return false;
        }

        FontScaleLookupTable that = (FontScaleLookupTable) o;
        return Arrays.equals(this.fromSpValues, that.fromSpValues) &&
                Arrays.equals(this.toDpValues, that.toDpValues);
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(fromSpValues);
        result = 31 * result + Arrays.hashCode(toDpValues);
        return result;
    }

    @Override
    public final String toString() {
        return "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) +
                '}';
    }
}
