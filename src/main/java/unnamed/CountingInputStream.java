package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Fails at end of stream when fewer bytes than expectedLength have arrived. For example, expecting
 * 100 and reading 60 throws; reading more than expected is not an error.
 */
public final class CountingInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public CountingInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    public final void countBytes(int i) throws IOException {
        // A negative count marks end of stream and is never added to bytesRead.
        if (i < 0) {
            long j = this.bytesRead;
            if (this.expectedLength - j > 0) {
                throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + j);
            }
            return;
        }
        this.bytesRead += i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports at least the bytes still expected, cast to int.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int i;
        i = super.read();
        countBytes(i >= 0 ? 1 : -1);
        return i;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int i3;
        i3 = super.read(bArr, i, i2);
        countBytes(i3);
        return i3;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        // Delegates so that each byte is counted once, in the three-argument read.
        return read(bArr, 0, bArr.length);
    }
}
