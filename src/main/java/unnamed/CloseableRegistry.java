/*
 * Owns keyed and unkeyed closeables, closes all of them on close, and then calls the onCleared
 * hook, which subclasses may override.
 */
package unnamed;

import java.util.Collection;

public abstract class CloseableRegistry {
    public final CloseableHolder closeables = new CloseableHolder();

    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        CloseableHolder holder = this.closeables;
        if (holder != null) {
            // Once cleared, the holder no longer stores new closeables; each one is closed at
            // once.
            if (holder.cleared) {
                CloseableHolder.closeResource(autoCloseable);
                return;
            }
            // Replaces any closeable stored under the same key and closes the old one
            synchronized (holder.lock) {
                autoCloseable = (AutoCloseable) holder.keyedCloseables.put(str, autoCloseable);
            }
            CloseableHolder.closeResource(autoCloseable);
        }
    }

    public final void close() {
        CloseableHolder holder = this.closeables;
        if (holder != null && !holder.cleared) {
            // cleared is set before taking the lock, so addCloseable calls arriving after this
            // point close their argument instead of storing it.
            holder.cleared = true;
            synchronized (holder.lock) {
                for (AutoCloseable closeable : (Collection<AutoCloseable>) holder.keyedCloseables.values()) {
                    CloseableHolder.closeResource(closeable);
                }
                for (AutoCloseable closeable : (Collection<AutoCloseable>) holder.closeables) {
                    CloseableHolder.closeResource(closeable);
                }
                // Only the unkeyed list is emptied; the keyed map keeps its entries, so
                // getCloseable can still return them after close.
                holder.closeables.clear();
            }
        }
        // onCleared runs on every close call, even a repeated one after the holder is already
        // cleared.
        onCleared();
    }

    public final AutoCloseable getCloseable(String str) {
        CloseableHolder holder = this.closeables;
        if (holder != null) {
            AutoCloseable closeable;
            synchronized (holder.lock) {
                closeable = (AutoCloseable) holder.keyedCloseables.get(str);
            }
            return closeable;
        }
        return null;
    }

    public void onCleared() {
    }
}
