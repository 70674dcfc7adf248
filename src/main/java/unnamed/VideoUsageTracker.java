/*
 * Keeps a videoUsage counter that starts at zero. accept ignores its argument. reset resets the
 * counter and writes a debug log line when the CXCP tag is loggable at level 3.
 */
package unnamed;

import android.util.Log;

public final class VideoUsageTracker implements ResettableConsumer {
    public final AtomicCounter videoUsage;

    public VideoUsageTracker() {
        super();
        AtomicCounter atomicCounter = new AtomicCounter(0);
        this.videoUsage = atomicCounter;
    }

    @Override
    public final void accept(RequestControlFactory capabilities) {
    }

    @Override
    public final void reset() {
        this.videoUsage.reset();
        if (LogGate.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0");
        }
    }
}
