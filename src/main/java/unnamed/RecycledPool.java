/*
 * Recycling returns each key to PooledKey's shared ArrayDeque. It synchronizes on that deque
 * because ArrayDeque has no locking of its own. The data argument is not read.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RecycledPool extends SizedCache {
    public RecycledPool(long keepAliveTime) {
        super(keepAliveTime);
    }


    @Override
    public final void recycle(Object instance, Object data) {
        PooledKey key = (PooledKey) instance;
        key.getClass();
        ArrayDeque queue = PooledKey.QUEUE;
        synchronized (queue) {
            queue.offer(key);
        }
    }
}
