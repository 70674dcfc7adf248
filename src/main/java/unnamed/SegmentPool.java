/*
 * Process-wide pool of reusable Segment objects, split into buckets hashed by thread. Each bucket
 * is an AtomicReference to the head of a singly linked stack. take and recycle claim a bucket by
 * swapping in LOCK and never wait: if the bucket is already claimed, take allocates and recycle
 * discards.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    // Marker placed in a bucket while a thread is working on it.
    public static final Segment LOCK = new Segment(new byte[0], 0, 0, false, false);
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference[] hashBuckets;

    static {
        // The bucket count is the largest power of two not above twice the processor count minus
        // one. For example, 4 processors give highestOneBit(7) = 4, and one processor gives 1.
        int bit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        HASH_BUCKET_COUNT = bit;
        AtomicReference[] buckets = new AtomicReference[bit];
        for (int i2 = 0; i2 < bit; i2++) {
            buckets[i2] = new AtomicReference();
        }
        hashBuckets = buckets;
    }

    public static final Segment take() {
        // Bucket chosen by thread id; the count is a power of two.
        int i2 = (int) ((Thread.currentThread().getId()) & (HASH_BUCKET_COUNT - 1L));
        AtomicReference bucket = hashBuckets[i2];
        Segment LOCK = SegmentPool.LOCK;
        Segment first = (Segment) bucket.getAndSet(LOCK);
        if (first == LOCK) {
            return new Segment();
        }
        if (first == null) {
            bucket.set(null);
            return new Segment();
        }
        // Popping clears next and byteCount so the returned segment carries no pool state; an
        // empty bucket gets null restored instead.
        bucket.set(first.next);
        first.next = null;
        first.byteCount = 0;
        return first;
    }

    public static final void recycle(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        // Only detached segments may be pooled, and shared segments are never pooled.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (segment.shared) {
            return;
        }
        int i2 = (int) ((Thread.currentThread().getId()) & (HASH_BUCKET_COUNT - 1L));
        AtomicReference bucket = hashBuckets[i2];
        Segment LOCK = SegmentPool.LOCK;
        Segment first = (Segment) bucket.getAndSet(LOCK);
        if (first == LOCK) {
            return;
        }
        int firstByteCount = first != null ? first.byteCount : 0;
        // The head's byteCount grows by 8192 per pushed segment: an empty bucket's first push
        // records 8192 and the eighth records 65536. After that, further segments are dropped
        // until a take pops one.
        if (firstByteCount >= 65536) {
            bucket.set(first);
        } else {
            segment.next = first;
            segment.pos = 0;
            segment.limit = 0;
            segment.byteCount = 8192 + firstByteCount;
            bucket.set(segment);
        }
    }
}
