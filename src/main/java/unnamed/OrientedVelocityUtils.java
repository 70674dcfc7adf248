/*
 * Positions and velocities are each packed into one long, with the x float's bits in the high 32
 * bits and y's bits in the low 32. trackVelocityAndFling optionally smooths a pointer's position
 * over its last three samples and optionally projects it onto a single axis. It then offsets the
 * result by a reference and records it at the sample's timestamp. The two getOriented methods
 * apply the same axis projection to a raw position or velocity without smoothing. The projection
 * needs both an Orientation and an axis code of 1 (take x) or 2 (take y); otherwise values pass
 * through unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.ArrayList;

public abstract class OrientedVelocityUtils {

    public static final float[] lookupTable = new float[91];

    /**
     * prevSample carries the smoothing history between calls: items holds up to three samples and
     * count is the next slot to overwrite. Callers must pass the same ListState for one pointer
     * across its samples.
     */
    public static final void trackVelocityAndFling(MultiTypeDelegate samples2, PointerSample sample, Orientation input, IndirectAxisValue output, ListState prevSample, long reference) {
        ArrayList updateSampleList = prevSample.items;
        long position = sample.position;
        boolean down = sample.down;
        // The high 32 bits hold the float bits of x. The cast to int keeps them after the shift.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (sample.position & 0xffffffffL));
        boolean released = sample.released;
        // A press that is down and not yet released starts a new history, so samples from an
        // earlier gesture are not averaged in.
        if (!released && down) {
            prevSample.count = 0;
            updateSampleList.clear();
        }
        // With isPendingRelease expanded, this runs only when released and down agree, either both
        // true or both false.
        if (!isPendingRelease(sample) && (released || !down)) {
            // The last three samples are kept in a ring buffer
            if (updateSampleList.size() == 3) {
                // The first three samples are appended while count stays 0, so the fourth
                // overwrites slot 0, the oldest. For example, count 0 becomes 1 after writing slot
                // 0, and after slot 2 count reaches 3 and wraps to 0 below.
                updateSampleList.set(prevSample.count++, sample);
            } else {
                updateSampleList.add(sample);
            }
            if (prevSample.count == 3) {
                prevSample.count = 0;
            }
            ArrayList<Float> xValues = new ArrayList<>(updateSampleList.size());
            int size = updateSampleList.size();
            for (int index = 0; index < size; index++) {
                xValues.add(Float.valueOf(Float.intBitsToFloat((int) (((PointerSample) updateSampleList.get(index)).position >> 32))));
            }
            // x becomes the mean of the buffered x values. For samples at 10, 20 and 30 it becomes
            // 20.
            x = (float) NumberLists.average(xValues);
            ArrayList<Float> yValues = new ArrayList<>(updateSampleList.size());
            int size2 = updateSampleList.size();
            for (int index = 0; index < size2; index++) {
                yValues.add(Float.valueOf(Float.intBitsToFloat((int) (((PointerSample) updateSampleList.get(index)).position & 0xffffffffL))));
            }
            y = (float) NumberLists.average(yValues);
        }
        long orientedPosition = (long) Float.floatToRawIntBits(x) << 32
                | Float.floatToRawIntBits(y) & 0xffffffffL;
        if (input != null) {
            int axis = output.value;
            float axisValue;
            if (axis == 1) {
                axisValue = Float.intBitsToFloat((int) (orientedPosition >> 32));
            } else {
                // For an axis code other than 1 or 2, the smoothed position is recorded without
                // projection.
                if (axis != 2) {
                    long timestamp = sample.timestamp;
                    long combined = OffsetMath.combine(orientedPosition, reference);
                    ((SampleTarget) samples2.target).setSampleAt(timestamp, combined);
                    return;
                }
                axisValue = Float.intBitsToFloat((int) (orientedPosition & 0xffffffffL));
            }
            // Horizontal puts the chosen value in x and zeroes y, and Vertical does the reverse.
            // For example, axis 2 with y = 5 under Horizontal gives (5, 0).
            if (input == Orientation.Horizontal) {
                orientedPosition = (long) Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            } else {
                orientedPosition = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(axisValue) & 0xffffffffL;
            }
        }
        long timestamp = sample.timestamp;
        long combined = OffsetMath.combine(orientedPosition, reference);
        ((SampleTarget) samples2.target).setSampleAt(timestamp, combined);
    }

    /**
     * True only for a sample that is released and no longer down. Such a sample is kept out of the
     * smoothing buffer.
     */
    public static final boolean isPendingRelease(PointerSample sample) {
        return sample.released && !sample.down;
    }

    public static final long getOrientedPosition(PointerSample sample, Orientation orientation, IndirectAxisValue indirectAxisValue) {
        if (orientation == null) {
            return sample.position;
        }
        int axis = indirectAxisValue.value;
        float value;
        if (axis == 1) {
            value = Float.intBitsToFloat((int) (sample.position >> 32));
        } else {
            if (axis != 2) {
                return sample.position;
            }
            value = Float.intBitsToFloat((int) (sample.position & 0xffffffffL));
        }
        long low;
        long high;
        if (orientation == Orientation.Horizontal) {
            long bits = Float.floatToRawIntBits(value);
            low = Float.floatToRawIntBits(0.0F);
            high = bits << 32;
        } else {
            long bits = Float.floatToRawIntBits(0.0F);
            low = Float.floatToRawIntBits(value);
            high = bits << 32;
        }
        // & binds tighter than |, so low is masked before it is combined with high. This keeps a
        // negative value's sign extension out of the high half.
        return high | 0xffffffffL & low;
    }

    public static final long getOrientedVelocity(PointerSample sample, Orientation orientation, IndirectAxisValue indirectAxisValue) {
        long velocity = sample.velocity;
        if (orientation == null) {
            return velocity;
        }
        int axis = indirectAxisValue.value;
        float value;
        if (axis == 1) {
            value = Float.intBitsToFloat((int) (velocity >> 32));
        } else {
            if (axis != 2) {
                return velocity;
            }
            value = Float.intBitsToFloat((int) (velocity & 0xffffffffL));
        }
        if (orientation == Orientation.Horizontal) {
            // The velocity picked by the axis code moves onto the orientation's axis, and the
            // other component is zeroed.
            return (long) Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        }
        long zeroBits = Float.floatToRawIntBits(0.0F);
        return Float.floatToRawIntBits(value) & 0xffffffffL | zeroBits << 32;
    }
}
