/*
 * Stateless singleton ErrorHandler3 whose handle always throws ProcessUtils.castFailure(value) and
 * ignores the second argument. Class loading builds a two-deep ServiceMarker singleton mapping
 * around CompatLoginFactory(1) with level 2.
 */
package unnamed;

public final class UnsupportedOperationHandler implements ErrorHandler3 {
    public static final UnsupportedOperationHandler INSTANCE = new UnsupportedOperationHandler();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(
            ServiceMarker.class,
            ProcessUtils.withLevel(
                ProcessUtils.singletonMapping(
                    ServiceMarker.class,
                    new CompatLoginFactory(1)),
                2)));
    }

    @Override  // unnamed.ErrorHandler3
    public final void handle(Object value, Object other) {
        throw ProcessUtils.castFailure(value);
    }
}
