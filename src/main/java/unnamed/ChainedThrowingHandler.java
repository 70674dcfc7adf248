/*
 * Stateless singleton ErrorHandler3 whose handle always ends by throwing whatever
 * ProcessUtils.castFailure produces for the first argument. Class loading builds a three-deep
 * ServiceMarker singleton mapping, with levels 2 and 3, around CompatLoginFactory(1).
 */
package unnamed;

public final class ChainedThrowingHandler implements ErrorHandler3 {
    public static final ChainedThrowingHandler INSTANCE = new ChainedThrowingHandler();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(
            ServiceMarker.class,
            ProcessUtils.withLevel(
                ProcessUtils.singletonMapping(
                    ServiceMarker.class,
                    ProcessUtils.withLevel(
                        ProcessUtils.singletonMapping(
                            ServiceMarker.class,
                            new CompatLoginFactory(1)),
                        2)),
                3)));
    }

    /**
     * The second argument is ignored, and handle never completes normally.
     */
    @Override  // unnamed.ErrorHandler3
    public final void handle(Object value, Object other) {
        throw ProcessUtils.castFailure(value);
    }
}
