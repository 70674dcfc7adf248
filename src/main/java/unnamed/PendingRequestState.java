/*
 * Mutable record holding a handler, a finished flag and a byte count.
 */
package unnamed;

public final class PendingRequestState extends RecordBase {
    public PointerData handler;
    public boolean finished;
    public long byteCount;
}
