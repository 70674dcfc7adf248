package unnamed;

import android.os.SystemClock;

public abstract class ElapsedTimeUtil {
    public static final double NANOS_TO_MILLIS = 1d / Math.pow(10, 6);
    public static final int ZERO = 0;

    /**
     * Returns the realtime (including sleep time) elapsed since the given timestamp, in milliseconds.
     * @param date in nanos.
     */
    public static double elapsedMillisSince(long date) {
        return NANOS_TO_MILLIS * (SystemClock.elapsedRealtimeNanos() - date);
    }
}
