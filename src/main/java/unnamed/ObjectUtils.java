/*
 * Static helpers that pick the first non-null of two objects and wrap an object's simple class
 * name.
 */
package unnamed;

/**
 * オブジェクトに対するユーティリティ群.
 */
public abstract class ObjectUtils {

    /**
     * Two CameraRetryConfig entries built from fixed long values, with the smaller one first.
     */
    public static final CameraRetryConfig[] durations = {
            new CameraRetryConfig((long) 120000000000L),
            new CameraRetryConfig((long) 300000000000L)
    };

    /**
     * 非 null を選択する
     */
    public static Object firstNonNull(Object first, Object second) {
        if (first != null) {
            return first;
        }
        // Falls back to second only when first is null; if both are null it throws instead of
        // returning null.
        if (second != null) {
            return second;
        }
        throw new NullPointerException("Both parameters are null");
    }

    public static GroupItemBinding simpleNameOf(Object obj) {
        return new GroupItemBinding(obj.getClass().getSimpleName());
    }
}
