/*
 * Mutable holder of one int. equals and hashCode depend only on count, so changing count changes
 * equality.
 */
package unnamed;

public final class DeltaCounter2 {
    public int count;

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof DeltaCounter2)) return false;
        DeltaCounter2 that = (DeltaCounter2) other;

        return (this.count == that.count);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the value itself, so a count of 5 hashes to 5.
        return ((Integer)this.count).hashCode();
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }
}
