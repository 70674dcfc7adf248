/*
 * Singleton ErrorHandler3 whose handle always throws ProcessUtils.castFailure of its first
 * argument; the second argument is unused.
 */
package unnamed;

public final class NullCheckHandler2 implements ErrorHandler3 {
    public static final NullCheckHandler2 INSTANCE = new NullCheckHandler2();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)));
    }

    @Override
    public final void handle(Object obj, Object handler) {
        throw ProcessUtils.castFailure(obj);
    }
}
