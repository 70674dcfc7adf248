package unnamed;

import android.os.Handler;

public abstract class ResumeTokenHolder {
    public static final Dispatcher2 RESUME_TOKEN = new Dispatcher2(14, "RESUME_TOKEN");
    public static volatile Handler mainHandler;

    // Converts each 32-bit half to a float and packs the raw float bits back into a long.
    public static final long floatBitsRoundTrip(long packed) {
        // The int half is widened to float before its bits are taken, so values beyond 2^24 may
        // round.
        long hiRound = Float.floatToRawIntBits((int) (packed >> 32));
        return (hiRound << 32) | (Float.floatToRawIntBits((int) (packed & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
    }
}
