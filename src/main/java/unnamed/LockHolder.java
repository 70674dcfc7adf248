/*
 * Holds an int index. A single static LockRef around a new Object is shared by every instance.
 */
package unnamed;

public final class LockHolder {
    public static final LockRef sharedLock = new LockRef(new Object());
    public final int index;

    public LockHolder(int i) {
        this.index = i;
    }
}
