/*
 * Base for measured layout elements: keeps a size packed as width in the high 32 bits and height
 * in the low 32, plus the constraints. Whenever either changes, it recomputes the size clamped to
 * the constraints and an offset that centers the measured content within it. Subclasses supply
 * measure and placeAt.
 */
package unnamed;

public abstract class PlaceableLayout {
    public long size;
    public long constraints;
    public long center = 0L;
    public int offsetX;
    public int offsetY;

    public PlaceableLayout() {
        long zero = 0;
        // Packs a zero width and height into one long.
        this.size = zero & 4294967295L | zero << 32;
        this.constraints = androidx.compose.ui.layout.h.b;

    }

    public int getWidth() {
        return (int) (this.size >> 32);
    }

    public int getHeight() {
        return (int) (this.size & 4294967295L);
    }

    public final void setSize(long measuredSize) {
        // An unchanged size skips the recompute.
        if (!OffsetMath.areEqual(this.size, measuredSize)) {
            this.size = measuredSize;
            this.recomputeOffset();
        }

    }

    public abstract int measure(MeasureScope2 var1);

    public Object getParentData() {
        return null;
    }

    public final void setConstraints(long measuredSize) {
        if (!Constraints.areEqual(this.constraints, measuredSize)) {
            this.constraints = measuredSize;
            this.recomputeOffset();
        }

    }

    public final void recomputeOffset() {
        // offsetX and offsetY hold the measured width and height coerced into the constraint
        // ranges, not a position.
        this.offsetX = CenterCalculator.coerceIn((int) (this.size >> 32), Constraints.minWidth(this.constraints), Constraints.maxWidth(this.constraints));
        this.offsetY = CenterCalculator.coerceIn((int) (this.size & 4294967295L), Constraints.minHeight(this.constraints), Constraints.maxHeight(this.constraints));
        // Packs half the difference between clamped and measured size per axis; for example width
        // 120 under a maximum of 100 gives offsetX 100 and an x part of (100 - 120) / 2 = -10.
        this.center = (long) ((this.offsetX - (int) (this.size >> 32)) / 2) << 32 | 4294967295L & (this.offsetY - (int) (this.size & 4294967295L)) / 2;
    }

    public abstract void placeAt(long var1, float var3, SingleArgFunction var4);
}
