package unnamed;

public final class StatsHolder {
    public long hitCount;
    public long missCount;
    public long evictCount;
    public long totalCount;
    public int flags;

    /**
     * Weights {@code sum} by one quarter and {@code window} by three quarters; returns
     * {@code sum} unchanged when {@code window} is zero.
     */
    public static long weightedSum(long sum, long window) {
        // Each part is divided before scaling, so remainders are dropped: weightedSum(10, 7) = 2 +
        // 1*3 = 5.
        return (window == 0) ? sum : (sum / 4) + ((window / 4) * 3);
    }
}
