/*
 * Immutable pair of longs with value equality and a hash built from both fields.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LongPair) {
                LongPair that = (LongPair)other;
                long thisFirst = this.first;
                long thatFirst = that.first;
                boolean equal;
                // first is compared through OffsetMath.areEqual, while second uses plain ==.
                if (OffsetMath.areEqual(thisFirst, thatFirst) && this.second == that.second) {
                    equal = true;
                } else {
                    equal = false;
                }

                if (equal) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int firstHash = Long.hashCode(this.first);
        int secondHash = Long.hashCode(this.second);
        // Combines the two hashes with a multiplier of 31. For example, first = 1 and second = 2
        // give 1 * 31 + 2 = 33.
        return firstHash * 31 + secondHash;
    }
}
