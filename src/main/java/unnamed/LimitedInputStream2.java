/*
 * Input stream wrapper that caps how many bytes can be read or skipped after mark. mark records
 * the read limit as the remaining budget. Every read, skip and available call is clamped to that
 * budget through clampToRemaining and reduces it through consumeRemaining. reset lifts the cap
 * again. With no mark set, everything passes straight through to the wrapped
 * ExceptionCatchingInputStream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream2 extends FilterInputStream {
    // Bytes still allowed since the last mark; Integer.MIN_VALUE means no limit.
    public int remaining = Integer.MIN_VALUE;

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // Example: after mark(100), reading 30 bytes leaves a budget of 70.
        this.remaining = readLimit;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // After reset, reads are unlimited until the next mark.
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final int available() throws IOException {
        if (this.remaining == Integer.MIN_VALUE) {
            return super.available();
        }
        // Example: a budget of 70 with 500 bytes available in the wrapped stream reports 70.
        int available = Math.min(this.remaining, super.available());
        return available;
    }

    @Override
    public final int read() throws IOException {
        // A zero budget makes a single-byte read report end of stream without touching the wrapped
        // stream.
        if (this.clampToRemaining(1L) == -1L) {
            return -1;
        }
        int value = super.read();
        this.consumeRemaining(1L);
        return value;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Example: with a budget of 5 and len 10, the wrapped stream is asked for at most 5 bytes;
        // if it returns 4, the budget drops to 1.
        int count = (int)clampToRemaining((long)len);
        if (count == -1) {
            return -1;
        }
        count = super.read(b, off, count);
        consumeRemaining((long)count);
        return count;
    }

    @Override
    public final long skip(long n) throws IOException {
        long count = this.clampToRemaining(n);
        if (count == -1L) {
            // Skip returns 0 rather than -1 when the budget is used up, because skip reports a
            // byte count.
            return 0L;
        }
        count = super.skip(count);
        this.consumeRemaining(count);
        return count;
    }

    // Returns -1 when nothing may be read, otherwise n capped at the remaining limit.
    public final long clampToRemaining(long n) {
        int remaining = this.remaining;
        if (remaining == 0) {
            return -1L;
        }
        if (remaining != Integer.MIN_VALUE && n > remaining) {
            return remaining;
        }
        return n;
    }

    public final void consumeRemaining(long amountConsumed) {
        int remaining = this.remaining;
        // A count of -1 means end of stream from read, so it does not reduce the budget; with no
        // limit set, nothing is tracked.
        if (remaining != Integer.MIN_VALUE && amountConsumed != -1L) {
            this.remaining = (int) (remaining - amountConsumed);
        }
    }


    public LimitedInputStream2(ExceptionCatchingInputStream delegate) {
        super(delegate);
    }

}
