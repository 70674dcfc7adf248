/*
 * Wraps another stream and passes each call through to it. The read and skip variants also store
 * any IOException they hit in exception before rethrowing it. Code holding this object can then
 * see afterwards that the stream failed, even if the throw was caught elsewhere.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionCatchingInputStream extends InputStream {
    /**
     * Created empty when the class loads.
     */
    public static final ArrayDeque POOL;
    public com.bumptech.glide.load.resource.bitmap.a wrapped;
    /**
     * Last IOException seen by a read or skip call; null until one occurs, and mark, reset,
     * available and close never set it.
     */
    public IOException exception;

    static {
        char[] cArr = Constants.buffer;
        POOL = new ArrayDeque(0);
    }

    @Override
    public final int available() {
        return this.wrapped.available();
    }

    @Override
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public final void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override
    public final boolean markSupported() {
        this.wrapped.getClass();
        // Reports mark support whatever the wrapped stream does, but the getClass call still
        // throws if wrapped is null.
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() {
        this.wrapped.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        try {
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.wrapped.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
