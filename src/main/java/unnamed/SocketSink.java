/*
 * Writes a Buffer's segments to a socket's output stream as a Sink, under an async timeout. write
 * and flush wrap each blocking stream call in timeout.enter and exit, and turn an expired timeout
 * into a timeout exception. close shuts down only the output side. It uses bit 1 of the shared
 * AtomicInteger in SocketHolder, and closes the whole socket once bits 1 and 2 are both set.
 * Checked exceptions are rethrown undeclared through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements Sink {
  /**
   * Holds the Socket and the AtomicInteger of shutdown flags that close reads and updates.
   */
  public final SocketHolder socketState;
  public final OutputStream outputStream;
  public final SocketAsyncTimeout timeout;

  public SocketSink(final SocketHolder socketState) throws IOException {
    this.socketState = socketState;
    this.outputStream = ((Socket)socketState.socket).getOutputStream();
    this.timeout = new SocketAsyncTimeout(((Socket)socketState.socket));
  }

  @Override public final void write(final Buffer source, final long byteCount) {
    try {
      long remainingByteCount = byteCount;
      // Range-checks byteCount against the buffer's size before anything is written.
      DeviceTypes.checkOffsetAndCount(source.size, 0L, remainingByteCount);
      while (remainingByteCount > 0) {
        // Each segment pass first fails fast if the deadline has already passed.
        this.timeout.throwIfReached();
        final Segment head = source.head;
        // Writes at most the rest of the head segment. For example, with 10 bytes left and a
        // segment holding 4, this pass writes 4 and the loop continues for the other 6.
        final int toCopy = (int) Math.min(remainingByteCount, head.limit - head.pos);
        timeout.enter();
        try {
          try {
            outputStream.write(head.data, head.pos, toCopy);
          } catch (IOException e) {
            // If exit returns true, the timeout fired during the call, so the IOException is
            // reported through newTimeoutException.
            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
          }
        } catch (Throwable e) {
          // Any other failure also leaves the timeout before propagating.
          timeout.exit();
          throw e;
        }
        // A write that succeeded but ran past the deadline still counts as a timeout.
        if (timeout.exit()) {
          throw timeout.newTimeoutException(null);
        }
        // The source's bookkeeping changes only after the bytes are written, so a failed write
        // leaves the buffer as it was.
        head.pos += toCopy;
        remainingByteCount -= toCopy;
        source.size -= toCopy;
        // A drained head segment is unlinked and returned to SegmentPool.
        if (head.pos == head.limit) {
          source.head = head.pop();
          SegmentPool.recycle(head);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override public final void flush() {
    try {
      this.timeout.enter();
      try {
        try {
          outputStream.flush();
        } catch (IOException e) {
          throw timeout.exit() ? timeout.newTimeoutException(e) : e;
        }
      } catch (Throwable e) {
        timeout.exit();
        throw e;
      }
      if (timeout.exit()) {
        throw timeout.newTimeoutException(null);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override public final void close() {
    try {
      this.timeout.enter();
      // Set when the write side was shut down (or the socket closed) by this call.
      boolean shutDown = false;
      try {
        try {
          AtomicInteger state = (AtomicInteger) socketState.shutdownState;
          Socket socket = (Socket) socketState.socket;
          while (true) {
            // With current 0, the value becomes 1 and only output is shut down. With current 2, it
            // becomes 3 and the whole socket is closed. When bit 1 is already set, updated is 0
            // and nothing is done. A failed compareAndSet retries with the fresh value.
            int current = state.get();
            int updated;
            if ((current & 1) != 0) {
              updated = 0;
            } else {
              updated = current | 1;
              if (!state.compareAndSet(current, updated)) {
                continue;
              }
            }
            if (updated == 0) {
              // The write side was already shut down.
              break;
            }
            if (updated == 3) {
              // Both sides are shut down now.
              socket.close();
              shutDown = true;
              break;
            }
            // Flushes buffered bytes before shutting down output. If the socket does not support
            // shutdownOutput, its stream is closed instead.
            if (!socket.isClosed() && !socket.isOutputShutdown()) {
              outputStream.flush();
              try {
                socket.shutdownOutput();
              } catch (UnsupportedOperationException e) {
                outputStream.close();
              }
              shutDown = true;
            }
            break;
          }
        } catch (IOException e) {
          throw timeout.exit() ? timeout.newTimeoutException(e) : e;
        }
      } catch (Throwable e) {
        timeout.exit();
        throw e;
      }
      // Unlike write and flush, close reports an expired timeout only when this call actually shut
      // something down.
      if (timeout.exit() && shutDown) {
        throw timeout.newTimeoutException(null);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override public final Timeout timeout() {
    return timeout;
  }

  @Override public final String toString() {
    return "sink(" + socketState.socket + ")";
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable escapes as it is; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
