/*
 * Wraps a decoded resource so that recycling can be put off while it is locked. Recycling an
 * unlocked wrapper recycles the inner resource, clears it and returns the wrapper to POOL. A
 * locked wrapper only records the request, and unlock then completes it.
 */
package unnamed;

public final class LockedResource implements DecodedResource, LockHolder {
    public static final GroupItemBinding POOL = BufferPools.create(20, new ConfirmDialogs());
    public boolean locked;
    public DecodedResource resource;
    public final RecycleGuard lock = new RecycleGuard();
    public boolean recycled;

    @Override
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public final Object get() {
        return this.resource.get();
    }

    @Override
    public final RecycleGuard getLock() {
        return this.lock;
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.lock.throwIfRecycled();
        this.recycled = true;
        // After this branch, resource is null, so the delegating getters must not be called on a
        // recycled wrapper.
        if (!this.locked) {
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        this.lock.throwIfRecycled();
        if (this.locked) {
            this.locked = false;
            if (this.recycled) {
                // Calling the synchronized recycle from here works because this thread already
                // holds the monitor.
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }
}
