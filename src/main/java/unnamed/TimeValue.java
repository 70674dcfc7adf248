/*
 * Wraps one long time value, held as timeMillis, as a TypedScope.
 */
package unnamed;

public final class TimeValue implements TypedScope {
    public final long timeMillis;

    public TimeValue(long t) {
        this.timeMillis = t;
    }
}
