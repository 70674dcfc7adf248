/*
 * Accumulates a packed pair of floats and reports how far it has passed a threshold. With an
 * orientation set it measures along one axis; with a null orientation it measures total distance.
 * Each clampDelta call adds the BoxedLong difference of delta and maxDelta to the stored offset.
 * It returns a packed NaN pair while the measured length is below the threshold, and otherwise the
 * offset shortened by the threshold. For Horizontal, the main axis sits in the high 32 bits and
 * the cross axis in the low bits.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollOffsetTracker {
    public Orientation orientation;
    public long offset;

    public ScrollOffsetTracker(Orientation orientation, int mask) {
        // Bit 0 of mask set drops the orientation to null, so tracking uses total distance; the
        // offset starts at 0.
        this(0L, (mask & 1) != 0 ? null : orientation);
    }

    public ScrollOffsetTracker(long offset, Orientation orientation) {
        this.orientation = orientation;
        this.offset = offset;
    }

    public final long clampDelta(long delta, long maxDelta, float threshold) {
        this.offset = BoxedLong.plus(this.offset, BoxedLong.minus(delta, maxDelta));
        float mainAxis = this.orientation == null ? BoxedLong.distance(this.offset) : Math.abs(mainAxisComponent(this.offset));
        // The negated >= also treats a NaN length as below the threshold, so a NaN length returns
        // the NaN pair.
        if (!(mainAxis >= threshold)) {
            // packed value with both components NaN
            return 9205357640488583168L;
        } else if (this.orientation == null) {
            return BoxedLong.minus(this.offset,
                    BoxedLong.times(threshold, BoxedLong.div(BoxedLong.distance(this.offset), this.offset)));
        } else {
            // Moves the main-axis value toward zero by the threshold and keeps the cross-axis
            // value. For example, 15 with threshold 10 gives 5, and -15 gives -5.
            float newMainAxisComponent = mainAxisComponent(this.offset) -
                    (Math.signum(mainAxisComponent(this.offset)) * threshold);
            float crossAxisComponent = Float.intBitsToFloat((int) (
                    (this.orientation == Orientation.Horizontal ?
                            this.offset & 0xffffffff : this.offset >> Integer.SIZE)));

            if (this.orientation == Orientation.Horizontal) {
                return (long) Float.floatToRawIntBits(newMainAxisComponent) << Integer.SIZE |
                        Float.floatToRawIntBits(crossAxisComponent) & 0xffffffffL;
            } else {
                /* Orientation.Vertical */
                return Float.floatToRawIntBits(newMainAxisComponent) & 0xffffffffL |
                        (Float.floatToRawIntBits(crossAxisComponent) & 0xffffffffL) << Integer.SIZE;
            }
        }
    }

    public final float mainAxisComponent(long packedDelta) {
        return Float.intBitsToFloat((int) (this.orientation == Orientation.Horizontal ?
                packedDelta >> Integer.SIZE :
                packedDelta & 0xffffffff));
    }
}
