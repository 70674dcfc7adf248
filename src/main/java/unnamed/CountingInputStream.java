/*
 * Wraps a stream, counts the bytes read through it and fails at end of stream if fewer than
 * expectedLength bytes arrived.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public CountingInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    /**
     * A negative count means end of stream: with 100 expected and 60 read it throws; with all
     * bytes read it just returns. A non-negative count is added to the total.
     */
    public final void countBytes(int count) throws IOException {
        if (count < 0) {
            long readSoFar = this.bytesRead;
            if (this.expectedLength - readSoFar > 0) {
                throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + readSoFar);
            }
            return;
        }
        this.bytesRead += count;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the inner stream says it has.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int value;
        value = super.read();
        // A single byte counts as 1; -1 passes the end-of-stream check.
        countBytes(value >= 0 ? 1 : -1);
        return value;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int count;
        count = super.read(buffer, offset, length);
        countBytes(count);
        return count;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }
}
