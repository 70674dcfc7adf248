/*
 * Stateless singleton ErrorHandler3 that throws the result of ProcessUtils.castFailure for the
 * first argument. Its static initializer nests four ServiceMarker singleton mappings, wrapped with
 * levels 2, 3 and 4, around CompatLoginFactory(1) and passes the result to unmodifiableCopy.
 */
package unnamed;

public final class ChainedUnsupportedOperationHandler implements ErrorHandler3 {
    public static final ChainedUnsupportedOperationHandler INSTANCE = new ChainedUnsupportedOperationHandler();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(
            ServiceMarker.class,
            ProcessUtils.withLevel(
                ProcessUtils.singletonMapping(
                    ServiceMarker.class,
                    ProcessUtils.withLevel(
                        ProcessUtils.singletonMapping(
                            ServiceMarker.class,
                            ProcessUtils.withLevel(
                                ProcessUtils.singletonMapping(
                                    ServiceMarker.class,
                                    new CompatLoginFactory(1)),
                                2)),
                        3)),
                4)));
    }

    /**
     * The second argument is ignored, so handle never completes normally.
     */
    @Override  // unnamed.ErrorHandler3
    public final void handle(Object value, Object other) {
        throw ProcessUtils.castFailure(value);
    }
}
