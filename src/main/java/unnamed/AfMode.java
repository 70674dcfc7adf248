/*
 * Wraps an int auto focus mode so instances compare and hash by that int alone, and ALL_MODES
 * holds instances for 0 through 5.
 */
package unnamed;

import java.util.List;

/** Auto focus mode value. */
public final class AfMode {

    /**
     * Because equals compares only value, a mode built elsewhere matches its entry here, e.g.
     * ALL_MODES.contains(new AfMode(2)) is true.
     */
    public static final List ALL_MODES = CollectionHelpers.listOf(new AfMode[]{new AfMode(0), new AfMode(1), new AfMode(2), new AfMode(3), new AfMode(4), new AfMode(5)});

    public final int value;

    public AfMode(int value) {
        this.value = value;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AfMode)) {
            return false;
        }
        AfMode afMode = (AfMode) o;
        return this.value == afMode.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return ProcessUtils.concatStringIntChar("AfMode(value=", this.value, ')');
    }
}
