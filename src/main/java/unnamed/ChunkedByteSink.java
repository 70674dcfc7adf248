/*
 * Collects primitive and byte-array writes into a little-endian buffer and hands them to
 * subclasses one full chunk at a time. Between calls the buffer stays in write mode. process()
 * flips it, passes each whole chunk to processChunk, then compacts the leftover bytes back to the
 * front. hash() drains the buffer, passes any tail shorter than a chunk to processRemainder once,
 * then returns buildResult().
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ChunkedByteSink extends PointerPredicates {
    public final int chunkSize;
    public final int flushThreshold;
    public final ByteBuffer buffer;

    public ChunkedByteSink(int chunkSize) { m6.d(chunkSize % chunkSize == 0);
        // Seven spare bytes so a primitive can still be written before the buffer is drained
        this.buffer = ByteBuffer.allocate(chunkSize + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.chunkSize = chunkSize;
        this.flushThreshold = chunkSize;
    }

    /**
     * The buffer is drained once fewer than 8 bytes are free, so the next putLong always fits.
     * With chunkSize 64 the capacity is 71, and after 64 bytes only 7 are free, so one chunk is
     * processed.
     */
    public final void processIfFull() {
        if (buffer.remaining() < 8) {
            process();
        }
    }

    /**
     * Each processChunk call must consume flushThreshold bytes, or this loop never ends.
     * Afterwards fewer than chunkSize bytes remain, at the front of the buffer.
     */
    public final void process() {
        buffer.flip();
        while (buffer.remaining() >= flushThreshold) {
            processChunk(buffer);
        }
        buffer.compact();
    }

    public abstract void processChunk(ByteBuffer byteBuffer);

    public abstract void processRemainder(ByteBuffer byteBuffer);

    @Override
    public final PointerPredicates putChar(char c) {
        buffer.putChar(c);
        processIfFull();
        return this;
    }

    @Override
    public final PointerPredicates putInt(int i) {
        buffer.putInt(i);
        processIfFull();
        return this;
    }

    @Override
    public final PointerPredicates putLong(long l) {
        buffer.putLong(l);
        processIfFull();
        return this;
    }

    @Override
    public final PointerPredicates putBytes(byte[] b, int off) {

        ByteBuffer remaining = ByteBuffer.wrap(b, 0, off).order(ByteOrder.LITTLE_ENDIAN);
        // Fast path: all the bytes fit in the free space, so they are copied and drained like a
        // primitive.
        if (remaining.remaining() <= buffer.remaining()) {
            buffer.put(remaining);
            processIfFull();
            return this;
        }

        // The buffer holds fewer than chunkSize bytes here, so this tops it up to exactly one
        // chunk. process() then drains it to empty, later full chunks go straight from the wrapped
        // array, and the tail (under one chunk) is stored.
        int bytesToCopy = chunkSize - buffer.position();
        for (int i = 0; i < bytesToCopy; i++) {
            buffer.put(remaining.get());
        }

        process();

        while (remaining.remaining() >= flushThreshold) {
            processChunk(remaining);
        }

        buffer.put(remaining);
        return this;
    }

    @Override
    public final HashResult hash() {
        process();
        // After process() the buffer is in write mode again, so it is flipped to read the tail.
        // Its position is then set to the limit so the tail counts as consumed.
        buffer.flip();
        if (buffer.remaining() > 0) {
            processRemainder(buffer);
            buffer.position(buffer.limit());
        }

        return buildResult();
    }

    public abstract HashResult buildResult();
}
