/*
 * Holds a shared Integer Range spanning only zero, from 0 to 0.
 */
package unnamed;

import android.util.Range;

public abstract class ZeroRangeHolder {
    public static final Range<Integer> ZERO_RANGE = new Range<>(0, 0);
}
