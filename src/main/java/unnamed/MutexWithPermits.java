/*
 * Passes the permit count to its superclass and adds Mutex2 on top, with no behavior of its own.
 */
package unnamed;

public final class MutexWithPermits extends kotlinx.coroutines.sync.b implements Mutex2 {
   public MutexWithPermits(int permits) {
      super(permits);
   }
}
