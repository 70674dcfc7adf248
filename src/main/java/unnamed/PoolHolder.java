/*
 * Holds two shared MetricsRecord objects, each built once during class initialization with a size
 * argument of 8.
 */
package unnamed;

public abstract class PoolHolder {
    public static final MetricsRecord primaryPool;
    public static final MetricsRecord secondaryPool;

    static {
        byte poolSize = 8;
        primaryPool = new MetricsRecord(poolSize);
        secondaryPool = new MetricsRecord(poolSize);
    }
}
