/*
 * Passes an image stream through while splicing in a fixed EXIF segment and a chosen orientation
 * byte after its first two bytes. Positions 0 and 1 come from the wrapped stream, 2 to 30 from
 * EXIF_SEGMENT, and 31 is the orientation byte. From 32 on, the wrapped stream resumes at its
 * third byte. mark and reset are refused because position counts the bytes handed out.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    // EXIF segment served before the orientation byte
    public static final byte[] EXIF_SEGMENT = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
    public static final int ORIENTATION_POSITION;
    public int position;
    public final byte orientation;

    static {
        ORIENTATION_POSITION = 31;
    }

    public ExifOrientationStream(InputStream inputStream, int orientation) {
        super(inputStream);
        // The orientation must lie between -1 and 8 inclusive and is stored as one byte.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException(ProcessUtils.concatIntString(orientation, "Cannot add invalid orientation: "));
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read() throws IOException {
        int value;
        int pos = this.position;
        if (pos < 2 || pos > ORIENTATION_POSITION) {
            value = super.read();
        } else if (pos == ORIENTATION_POSITION) {
            value = this.orientation;
        } else {
            // Example: position 5 returns EXIF_SEGMENT[3]. Masking with 255 keeps the byte
            // non-negative, so it cannot be mistaken for end of stream.
            value = EXIF_SEGMENT[pos - 2] & 255;
        }
        if (value != -1) {
            this.position++;
        }
        return value;
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final long skip(long count) throws IOException {
        long skipped = super.skip(count);
        if (skipped > 0) {
            this.position = (int) (((long) this.position) + skipped);
        }
        return skipped;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        int pos = this.position;
        // Each call serves only one region. At position 0 or 1 it reads only up to position 2, and
        // inside the segment it copies only up to position 31. Example: position 2 with length 100
        // copies 29 bytes, so the next call returns the orientation alone.
        if (pos > ORIENTATION_POSITION) {
            read = super.read(buffer, offset, length);
        } else if (pos == ORIENTATION_POSITION) {
            buffer[offset] = this.orientation;
            read = 1;
        } else if (pos < 2) {
            read = super.read(buffer, offset, 2 - pos);
        } else {
            read = Math.min(ORIENTATION_POSITION - pos, length);
            System.arraycopy(EXIF_SEGMENT, this.position - 2, buffer, offset, read);
        }
        if (read > 0) {
            this.position += read;
        }
        return read;
    }
}
