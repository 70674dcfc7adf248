/*
 * Wraps a long with equality by value. sameValue compares two raw longs without boxing them.
 */
package unnamed;

public final class StreamUseCase2 {
    public final long value;

    public StreamUseCase2(long value) {
        this.value = value;
    }

    public static final boolean sameValue(long j, long j2) {
        return j == j2;
    }

    public boolean equals(Object obj) {
        if (obj instanceof StreamUseCase2) {
            long otherValue = ((StreamUseCase2) obj).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Uses Long.hashCode, so equal values always hash alike, as equals requires.
        return Long.hashCode(this.value);
    }

    public String toString() {
        // The printed name is StreamUseCase, not the class name.
        return "StreamUseCase(value=" + this.value + ")";
    }
}
