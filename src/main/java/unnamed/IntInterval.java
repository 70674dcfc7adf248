/*
 * Immutable pair of int indices, checked at construction, with value equality and an
 * "Interval(start=…, end=…)" text form.
 */
package unnamed;

public final class IntInterval {
    public final int start;
    public final int end;

    public IntInterval(int start, int end) {
        this.start = start;
        this.end = end;
        boolean startValid;
        // Start must be zero or more; -1 reaches Requirements.fail("negative start index").
        if (start >= 0) {
            startValid = true;
        } else {
            startValid = false;
        }
        if (!startValid) {
            Requirements.fail("negative start index");
        }
        boolean endValid;
        // End may equal start, so a zero-length interval such as (3, 3) passes, while (5, 2)
        // fails.
        if (end >= start) {
            endValid = true;
        } else {
            endValid = false;
        }
        if (!endValid) {
            Requirements.fail("end index greater than start");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntInterval)) {
            return false;
        }
        IntInterval intInterval = (IntInterval) obj;
        if (this.start != intInterval.start) {
            return false;
        }
        return this.end == intInterval.end;
    }

    public final int hashCode() {
        // Computes 31 * start + end. For example, (2, 5) gives 2 * 31 + 5 = 67.
        return Integer.hashCode(this.end) + ((Integer.hashCode(this.start) + 0) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        // Appends the end value and the closing ')' through ProcessUtils.appendIntChar.
        return ProcessUtils.appendIntChar(sb, this.end, ')');
    }
}
