/*
 * Float x/y point reused through a shared ObjectPool. obtain takes an instance from POOL and
 * overwrites both coordinates, recycle hands it back, and createInstance gives the pool new zeroed
 * points.
 */
package unnamed;

/**
 * Represents a point with x and y (float) coordinates, pooled
 */
public final class PooledPointF extends PoolableObject {
    public static final ObjectPool POOL = ObjectPool.create(32, new PooledPointF(0));
    public float x;
    public float y;

    static {
        // Runs after POOL's initializer, following textual order.
        POOL.refillFactor = 0.5F;
    }

    public PooledPointF(int i) {
        x = 0.0F;
        y = 0.0F;
    }

    public static PooledPointF obtain(float x, float y) {
        PooledPointF obj = (PooledPointF) POOL.acquire();
        obj.x = x;
        obj.y = y;
        return obj;
    }

    public static void recycle(PooledPointF instance) {
        POOL.release(instance);
    }

    @Override
    public final PoolableObject createInstance() {
        return new PooledPointF(0);
    }

    public PooledPointF() {}
}
