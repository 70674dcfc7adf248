/*
 * Holds a horizontal bias and turns it into a pixel offset for aligning content within available
 * space, mirrored for right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final int align(int size, int space, LayoutDirection layoutDirection) {
        // Bias -1 maps to 0 and bias 1 maps to space - size; right-to-left negates the bias. For
        // example, size 40, space 100 and bias 0.5 give 1.5 * 30 = 45 left-to-right and 0.5 * 30 =
        // 15 right-to-left.
        return Math.round(((layoutDirection == LayoutDirection.Ltr ? this.bias : -this.bias) + 1) * ((space - size) / 2.0f));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(bias=");
        return ProcessUtils.appendFloatChar(sb, this.bias, ')');
    }
}
