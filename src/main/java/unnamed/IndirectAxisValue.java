/*
 * Wraps a single int so that equality, hashing and the printed form all depend on that int alone.
 */
package unnamed;

public final class IndirectAxisValue {
    public final int value;

    public IndirectAxisValue(int i) {
        this.value = i;
    }

    /**
     * Only another IndirectAxisValue with the same int is equal; any other type, null included,
     * gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IndirectAxisValue)) {
            return false;
        }
        int i = ((IndirectAxisValue) other).value;
        return this.value == i;
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both read only value.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ProcessUtils.concatStringIntChar("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", this.value, ')');
    }
}
