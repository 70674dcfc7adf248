/*
 * Holds a count paired with a LogEventDropped reason; both fields are final and set only by the
 * constructor.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

public final class DroppedEventInfo {
    public final long count;
    public final LogEventDropped$Reason reason;

    public DroppedEventInfo(long count, LogEventDropped$Reason reason) {
        this.count = count;
        this.reason = reason;
    }
}
