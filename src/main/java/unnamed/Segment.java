/*
 * A block of up to 8192 bytes linked into a circular doubly linked list, whose readable bytes run
 * from pos up to limit. Copies may share one array, and shared marks that others read the same
 * bytes. Only an owner may have bytes appended.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public final boolean owner;
    public Segment next;
    public Segment prev;
    public boolean shared;
    public int pos;
    public int limit;

    public Segment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        Intrinsics.e(data, "data");

        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Unlinks this segment and returns its successor, or null when it was alone in the ring; prev
     * and next must be set.
     */
    public final Segment pop() {
        Segment next = this.next;
        Segment result = (next != this) ? next : null;
        Segment prev = this.prev;
        Intrinsics.b(prev);
        prev.next = this.next;
        next = this.next;
        Intrinsics.b(next);
        next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment right after this one; this segment must already be linked.
     */
    public final void push(Segment segment) {
        Intrinsics.e(segment, "segment");
        segment.prev = this;
        segment.next = this.next;
        Segment next = this.next;
        Intrinsics.b(next);
        next.prev = segment;
        this.next = segment;
    }

    /**
     * Both segments then use one array, so the original is marked shared and the copy is a
     * non-owner that cannot be written to.
     */
    public final Segment sharedCopy() {
        this.shared = true;
        Segment copy = new Segment(this.data, this.pos, this.limit, true, false);
        return copy;
    }

    public final void writeTo(Segment sink, int byteCount) {
        Intrinsics.e(sink, "sink");
        int i;
        byte[] sinkData = sink.data;
        if (!sink.owner) {
            throw new IllegalStateException("only owner can write");
        }

        i = sink.limit;
        // Example: sink pos 6000, limit 8000 and byteCount 3000 would overflow 8192. But 8000 +
        // 3000 - 6000 = 5000 fits, so 2000 bytes move to the front (pos 0, limit 2000), and the
        // append then brings limit to 5000. A shared sink cannot be compacted, because copies read
        // the same array.
        if (i + byteCount > 8192) {
            if (sink.shared) {
                throw new IllegalArgumentException();
            }

            // Compact the sink's data to the front to make room
            i = sink.limit + byteCount - sink.pos;
            if (i <= 8192) {
                ListUtils2.copyInto(0, sink.pos, sink.limit, sinkData, sinkData);
                sink.limit = sink.limit - sink.pos;
                sink.pos = 0;
            } else {
                throw new IllegalArgumentException();
            }
        }

        i = sink.limit;
        ListUtils2.copyInto(i, this.pos, this.pos + byteCount, this.data, sinkData);
        sink.limit += byteCount;
        this.pos += byteCount;
    }
}
