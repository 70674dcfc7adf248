/*
 * Immutable value holding a start and end position and a right-to-left flag, with equality,
 * hashing and text all built from these three fields, so equal runs hash alike.
 */
package unnamed;

public final class BidiRun {

    public final int start;

    public final int end;

    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start) {
            return false;
        }
        if (this.end != bidiRun.end) {
            return false;
        }
        return this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // Scales the start hash by 31, passes it with end and 31 to ViewInflater.mix, then adds
        // the flag's Boolean hash.
        return Boolean.hashCode(this.isRtl) + ViewInflater.mix(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ")";
    }
}
