/*
 * Immutable wrapper around a long. Two hints are equal, and hash alike, exactly when their values
 * match, and toString prints, for example, StreamUseHint(value=3). isEqualValue makes the same
 * comparison on raw longs without creating instances.
 */
package unnamed;

public final class StreamUseHint {

    public final long value;

    public StreamUseHint(long value) {
        this.value = value;
    }

    public static final boolean isEqualValue(long value1, long value2) {
        return value1 == value2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StreamUseHint)) {
            return false;
        }
        if (this.value != ((StreamUseHint) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "StreamUseHint(value=" + this.value + ")";
    }
}
