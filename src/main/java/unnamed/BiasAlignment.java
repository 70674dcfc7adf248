/*
 * Places a child box inside a space by bias: -1 puts it at the start or top edge, 0 at the center
 * and 1 at the end or bottom. The horizontal bias is mirrored when the layout is not
 * left-to-right. Equality, hashing and toString use both bias values.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /**
     * Sizes are packed longs, with width in the high 32 bits and height in the low 32, and the
     * returned offset is packed the same way. Example: a child width of 40 in a space of 100 with
     * bias 0.5 gives a half-gap of 30 and x = round(1.5 * 30) = 45. With a right-to-left layout
     * the bias becomes -0.5, so x = 15.
     */
    public final long align(long l, long l2, LayoutDirection layoutDirection) {
        float iconPack = (((int) (l2 >> 32)) - ((int) (l >> 32))) / 2.0f;
        float iconPack2 = (((int) (l2 & 4294967295L)) - ((int) (l & 4294967295L))) / 2.0f;
        float bias = layoutDirection != LayoutDirection.Ltr ? this.horizontalBias * -1 : this.horizontalBias;
        int x = Math.round((bias + (float) 1) * iconPack);
        return Math.round(((float) 1 + this.verticalBias) * iconPack2) & 4294967295L | (long) x << 32;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0 || Float.compare(this.verticalBias, biasAlignment.verticalBias) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return (Float.hashCode(this.horizontalBias) * 31) + Float.hashCode(this.verticalBias);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        sb.append(this.verticalBias);
        sb.append(')');
        return sb.toString();
    }
}
