/*
 * Adapts a MediaStream to MediaDataSource, tracking the read position itself and reporting an
 * unknown size of -1.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    /**
     * Set to -1 after a failed read, which skips the forward-seek guard and forces a seek on the
     * next call.
     */
    public long position;

    public final MediaStream stream;

    public StreamMediaDataSource(MediaStream mediaStream) {
        super();
        this.stream = mediaStream;
    }

    @Override
    public final long getSize() {
        return -1L;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long requested, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (requested < 0) {
            return -1;
        }
        try {
            long current = this.position;
            MediaStream mediaStream = this.stream;
            // Backward requests always reach seek, but forward ones must fall inside the bytes
            // currently available. For example, at position 100 with 50 available, 149 is accepted
            // and 150 returns -1.
            if (current != requested) {
                // a seek beyond the buffered data is not possible
                if (current >= 0 && requested >= current + mediaStream.input.available()) {
                    return -1;
                }
                mediaStream.seek(requested);
                this.position = requested;
            }
            // Reads are capped at what is currently available, so a call can return fewer bytes
            // than asked for.
            if (size > mediaStream.input.available()) {
                size = mediaStream.input.available();
            }
            int read = mediaStream.read(buffer, offset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException e) {
        }
        this.position = -1;
        return -1;
    }
}
