/*
 * ErrorHandler3 singleton whose handle method always throws ProcessUtils.castFailure for the
 * observable. At class load it builds a two-level ServiceMarker mapping around a
 * CompatLoginFactory.
 */
package unnamed;

public final class ThrowingVerifier implements ErrorHandler3 {
    public static final ThrowingVerifier INSTANCE = new ThrowingVerifier();

    static {
        Class<ServiceMarker> innerType = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.withLevel(ProcessUtils.singletonMapping(innerType,
                        new CompatLoginFactory(1)), 2)));
    }

    @Override
    public final void handle(Object observable, Object observer) {
        throw ProcessUtils.castFailure(observable);
    }
}
