/*
 * Wraps an InputStream as a source: E0 reads straight into the writable segment from the sink's
 * k0(1) and returns the byte count, 0 for a zero request or -1 at end of stream, c returns the li5
 * given at construction, and close closes the stream. Errors escape unchanged except flagged
 * AssertionErrors, which become IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements e35 {
    public final InputStream input;
    public final li5 timeout;

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final long E0(z40 bufferSink, long j) {
        try {
            try {
                // Returns before timeout.f() or any segment fetch, leaving the stream untouched.
                if (j == 0L) {
                    return 0L;
                }
                this.timeout.f();
                ms4 writableSegment = bufferSink.k0(1);
                // Caps the read at the room below 8192 from offset c: with c at 8000 and j at
                // 1000, only 192 bytes are read.
                int i = (int) Math.min(j, 8192 - writableSegment.c);
                int read = this.input.read(writableSegment.a, writableSegment.c, i);
                if (read == -1) {
                    if (writableSegment.b == writableSegment.c) {
                        bufferSink.c = writableSegment.a();
                        os4.a(writableSegment);
                    }
                    return -1L;
                }
                writableSegment.c += read;
                bufferSink.d += read;
                return read;
            } catch (AssertionError e) {
                if (ExceptionUtil.isAssertionFailure(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final li5 c() {
        return this.timeout;
    }

    public final String toString() {
        return "source(" + this.input + ')';
    }

    public InputStreamSource(InputStream input, li5 timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
