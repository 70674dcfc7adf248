/*
 * Hands data buffered for an HTTP/2 stream to a reader, blocking until bytes, end of stream or an
 * error is present. The Http2Stream object is the monitor for all state: read holds it while
 * checking and waits on it, and close sets closed, empties receiveBuffer and calls notifyAll on
 * it. As bytes are read, flow-control window updates are queued on the connection, and bytes
 * discarded by close are acknowledged afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.TimeZone;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

/** A source that reads the data received on a stream. */
public final class StreamSource implements Source {
  public boolean closed;
  public final Http2Stream stream;
  public final long maxByteCount;
  /**
   * When true, an empty buffer ends the read with -1 instead of waiting.
   */
  public boolean finished;
  public final BufferSink trailers;
  public final BufferSink receiveBuffer;

  public StreamSource(Http2Stream stream, long maxByteCount, boolean finished) {
    this.stream = stream;
    this.maxByteCount = maxByteCount;
    this.finished = finished;
    trailers = new BufferSink();
    receiveBuffer = new BufferSink();
  }

  @Override
  public final long read(BufferSink sink, long byteCount) {
    try {
      boolean readAgain;
      IOException exception;
      long read;
      do {
        Http2Stream stream = this.stream;
        synchronized (stream) {
          StreamSink streamSink = stream.sink;
          readAgain = true;
          // The read timeout is armed only when the stream's outgoing sink is finished or closed;
          // otherwise the wait has no timeout.
          boolean doReadTimeout = streamSink.finished || streamSink.closed;
          if (doReadTimeout) {
            stream.readTimeout.enter();
          }
          try {
            if (stream.errorCode() != null && !this.finished) {
              exception = stream.errorException;
              if (exception == null) {
                ErrorCode errorCode = stream.errorCode();
                exception = new StreamResetException(errorCode);
              }
            } else {
              exception = null;
            }
            if (this.closed) {
              throw new IOException("stream closed");
            }
            BufferSink buffer = this.receiveBuffer;
            long size = buffer.size;
            // Buffered bytes are returned before any error, which surfaces only once the buffer is
            // empty.
            if (size > 0L) {
              read = buffer.read(sink, Math.min(byteCount, size));
              WindowCounter.update(stream.readBytes, read, 0L, 2);
              long unacknowledged = stream.readBytes.unacknowledged();
              // A window update is queued once unacknowledged bytes reach half the peer's initial
              // window, for example 32767 for a window of 65535, and is skipped while an error is
              // pending.
              if (exception == null && unacknowledged >= stream.connection.peerSettings.getInitialWindowSize() / 2) {
                stream.connection.writeWindowUpdateLater(stream.id, unacknowledged);
                WindowCounter.update(stream.readBytes, 0L, unacknowledged, 1);
              }
              readAgain = false;
            } else {
              if (!this.finished && exception == null) {
                try {
                  // wait releases the stream monitor; after waking, the loop re-checks the error,
                  // closed and buffer state.
                  stream.wait();
                } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
                  throw new InterruptedIOException();
                }
              } else {
                readAgain = false;
              }
              read = -1L;
            }
          } finally {
            // Exiting in finally pairs each enter of the timeout with an exit on every path out of
            // the block.
            if (doReadTimeout) {
              stream.readTimeout.exitAndThrowIfTimedOut();
            }
          }
        }
      } while (readAgain);
      if (read != -1L) {
        return read;
      }
      if (exception != null) {
        throw exception;
      }
      return -1L;
    } catch (Throwable t) {
      // Lets a checked IOException leave read without a throws clause.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final Timeout timeout() {
    return this.stream.readTimeout;
  }

  @Override
  public final void close() {
    long size;
    Http2Stream stream = this.stream;
    synchronized (stream) {
      closed = true;
      BufferSink buffer = this.receiveBuffer;
      size = buffer.size;
      buffer.clear();
      stream.notifyAll();
    }
    if (size > 0L) {
      Http2Stream owner = this.stream;
      TimeZone timeZone = HttpUtil.TIME_ZONE;
      owner.connection.acknowledgeBytes(size);
    }
    this.stream.finishIfDone();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
