/*
 * Wraps a stream so that at most MARK_LIMIT bytes, 1024 * 1024 + 1, can be read or skipped through
 * it. remaining counts down on every read and skip, and once it hits zero both read methods return
 * -1. mark saves the current remaining count and reset restores it, so rewinding also gives back
 * the budget.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {

  private static final int MARK_LIMIT = 1024 * 1024 + 1;

  // -1 until mark() has been called
  public long markPosition = -1L;
  public long remaining = MARK_LIMIT;

  public LimitedInputStream(InputStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {
    // Caps the reported count at the budget; the cast fits because the minimum never exceeds the
    // int that in.available returns.
    return (int) Math.min(in.available(), remaining);
  }

  @Override
  public synchronized void mark(int readlimit) {
    in.mark(readlimit);
    // Stores the remaining budget rather than a byte offset; e.g. mark at 100, read 30 to reach
    // 70, then reset brings remaining back to 100.
    markPosition = remaining;
  }

  @Override
  public synchronized void reset() throws IOException {
    // Refuses to rewind before touching the budget when the wrapped stream cannot mark.
    if (!in.markSupported()) {
      throw new IOException("Mark not supported");
    }
    if (markPosition == -1L) {
      throw new IOException("Mark not set");
    }
    in.reset();
    remaining = markPosition;
  }

  @Override
  public int read() throws IOException {
    if (remaining == 0) {
      return -1;
    }
    int result = in.read();
    if (result != -1) {
      remaining--;
    }
    return result;
  }

  @Override
  public int read(byte[] buffer, int offset, int count) throws IOException {
    if (remaining == 0) {
      return -1;
    }
    // Shrinks the request to the budget, e.g. 4096 asked with 10 left reads at most 10 bytes.
    count = (int) Math.min(count, remaining);
    int result = in.read(buffer, offset, count);
    if (result != -1) {
      remaining -= result;
    }
    return result;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    // Skipping is clamped the same way and only the count actually skipped is charged.
    byteCount = Math.min(byteCount, remaining);
    long skipped = in.skip(byteCount);
    remaining -= skipped;
    return skipped;
  }
}
