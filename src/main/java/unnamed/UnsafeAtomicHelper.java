/*
 * Performs FutureNode's atomic updates through Unsafe and field offsets resolved once in the
 * static block. Compare-and-set calls pass those offsets to the matching Cas helper; the
 * get-and-set methods loop on compare-and-set until TOMBSTONE is installed, and the put methods
 * write WaiterNode fields with plain stores.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * {@link AtomicHelperBase} based on {@link sun.misc.Unsafe}.
 *
 * <p>Static initialization of this class will fail if the {@link sun.misc.Unsafe} object cannot
 * be accessed.
 */
public final class UnsafeAtomicHelper extends AtomicHelperBase {
    public static final Unsafe unsafe;
    public static final long valueOffset;
    public static final long waitersOffset;
    public static final long listenersOffset;
    public static final long waiterThreadOffset;
    public static final long waiterNextOffset;

    static {
        Unsafe instance;
        try {
            instance = Unsafe.getUnsafe();
        } catch (SecurityException tryReflectionInstead) {
          try {
            instance = (Unsafe) AccessController.doPrivileged(new UnsafeLookupAction());
          } catch (PrivilegedActionException e) {
            throw new RuntimeException("Could not initialize intrinsics", e.getCause());
          }
        }
        try {
          // Field names are looked up reflectively and must match the declared fields
          waitersOffset = instance.objectFieldOffset(FutureNode.class.getDeclaredField("f"));
          listenersOffset = instance.objectFieldOffset(FutureNode.class.getDeclaredField("d"));
          valueOffset = instance.objectFieldOffset(FutureNode.class.getDeclaredField("c"));
          waiterThreadOffset =
              instance.objectFieldOffset(WaiterNode.class.getDeclaredField("a"));
          waiterNextOffset =
              instance.objectFieldOffset(WaiterNode.class.getDeclaredField("b"));
          // Assigned only after every offset resolves, so a missing field leaves the class
          // uninitialized.
          unsafe = instance;
        } catch (NoSuchFieldException e) {
          throw new RuntimeException(e);
        }
    }

    /**
     * Compares by reference; true only when the value at valueOffset was still expect and was
     * replaced by update.
     */
    @Override
    public final boolean compareAndSetValue(FutureNode fut, Object expect,
        Object update) {
      return ValueCas.compareAndSwap(unsafe, fut, valueOffset, expect, update);
    }

    @Override
    public final boolean compareAndSetListeners(FutureNode future,
        ListenerNode expect, ListenerNode update) {
      return ListenerCas.compareAndSwap(unsafe, future, listenersOffset, expect, update);
    }

    @Override
    public final boolean compareAndSetWaiters(FutureNode future,
        WaiterNode expect, WaiterNode update) {
      return WaiterCas.compareAndSwap(unsafe, future, waitersOffset, expect, update);
    }

    /**
     * Returns the previous list and leaves TOMBSTONE in d; if d already holds TOMBSTONE it is
     * returned without a write, so a second call returns TOMBSTONE. A failed compare-and-set
     * re-reads d and retries.
     */
    @Override
    public final ListenerNode getAndSetListeners(FutureNode future) {
      ListenerNode newValue = ListenerNode.TOMBSTONE;
      ListenerNode oldValue;
      do {
        oldValue = future.d;
        if (newValue == oldValue) {
          return oldValue;
        }
      } while (!compareAndSetListeners(future, oldValue, newValue));
      return oldValue;
    }

    @Override
    public final WaiterNode getAndSetWaiters(FutureNode future) {
      WaiterNode newValue = WaiterNode.TOMBSTONE;
      WaiterNode oldValue;
      do {
        oldValue = future.f;
        if (newValue == oldValue) {
          return oldValue;
        }
      } while (!compareAndSetWaiters(future, oldValue, newValue));
      return oldValue;
    }

    /**
     * Unsafe.putObject is a plain store with no memory barrier or atomic check.
     */
    @Override
    public final void putWaiterThread(WaiterNode waiter, Thread newValue) {
      unsafe.putObject(waiter, waiterThreadOffset, newValue);
    }

    @Override
    public final void putNextWaiter(WaiterNode waiter, WaiterNode newValue) {
      unsafe.putObject(waiter, waiterNextOffset, newValue);
    }
}
