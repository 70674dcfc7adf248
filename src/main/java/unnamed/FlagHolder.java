/*
 * Lock-free bit set of flags held in an AtomicInt.
 */
package unnamed;

import androidx.compose.runtime.internal.AtomicInt;

public abstract class FlagHolder implements k55 {
    public final AtomicInt flags
        = new AtomicInt(0);

    public final boolean hasFlag(int flag) {
        return (flags.get() & flag) != 0;
    }

    public final void addFlag(int flag) {
        int oldValue;
        do {
            oldValue = flags.get();
            // If any bit of flag is already set, nothing is written; otherwise compareAndSet
            // retries after any concurrent change, so 0b01 plus 0b10 gives 0b11.
            if ((oldValue & flag) != 0) {
                break;
            }
        } while (!flags.compareAndSet(oldValue, oldValue | flag));
    }
}
