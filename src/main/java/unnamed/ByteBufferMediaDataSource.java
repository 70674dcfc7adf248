/*
 * Exposes an in-memory ByteBuffer to the platform media framework as a random-access data source.
 * The size is the buffer's limit, and each read repositions the buffer before copying. Closing
 * does nothing, so the buffer stays with whoever supplied it.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return this.buffer.limit();
    }

    /**
     * Example: limit 100, position 90, size 32 gives remaining 10, so 10 bytes are copied and 10
     * is returned; position 100 or more returns -1 to mark the end.
     */
    @Override // android.media.MediaDataSource
    public final int readAt(long position, byte[] dest, int offset, int size) {
        ByteBuffer byteBuffer = this.buffer;
        if (position >= byteBuffer.limit()) {
            return -1;
        }
        // The long position is narrowed to int, and the buffer's own position is changed by every
        // read.
        byteBuffer.position((int) position);
        int min = Math.min(size, byteBuffer.remaining());
        byteBuffer.get(dest, offset, min);
        return min;
    }
}
