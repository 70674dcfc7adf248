/*
 * Immutable pair of long bounds, begin and end. Both constructors store only these two values, and
 * neither checks that begin precedes end.
 */
package unnamed;

public final class LongInterval {
    public final long begin;
    public final long end;

    public LongInterval(long begin, long end) {
        super();
        this.begin = begin;
        this.end = end;
    }

    // the additional values are accepted but not stored
    public LongInterval(long begin, long end, long extra1, long extra2, long extra3, long extra4, long extra5, long extra6, long extra7) {
        super();
        this.begin = begin;
        this.end = end;
    }
}
