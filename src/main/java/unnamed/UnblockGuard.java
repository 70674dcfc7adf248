/*
 * Counts active blocks and guards against the count going below zero; tryBlock refuses once
 * disposed is set, and unblock2 releases one block.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class UnblockGuard {



  public final AtomicInteger blockCount;
  public final AtomicBoolean disposed;

  public UnblockGuard(Supplier supplier) {
    this.blockCount = new AtomicInteger(0);
    this.disposed = new AtomicBoolean(false);
  }





  public final boolean tryBlock() {
    // The disposed check and the increment share one lock, so they act as a single step with
    // respect to unblock2.
    synchronized (this) {
      if (this.disposed.get()) {
        return false;
      }
      this.blockCount.incrementAndGet();
      return true;
    }
  }

  public final void unblock2() {
    synchronized (this) {
      this.blockCount.decrementAndGet();
      // The decrement happens before the check, so an extra unblock2 leaves the count at -1 when
      // it throws.
      if (this.blockCount.get() < 0) {
        throw new IllegalStateException("Unbalanced call to unblock() detected.");
      }
    }
  }
}
