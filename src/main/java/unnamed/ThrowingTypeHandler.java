/*
 * ErrorHandler3 singleton whose handle method always throws the exception that
 * ProcessUtils.castFailure builds for the observable. At class load it builds a ServiceMarker
 * mapping nested three levels deep, tagged with levels 2 and 3, around a CompatLoginFactory.
 */
package unnamed;

public final class ThrowingTypeHandler implements ErrorHandler3 {
    public static final ThrowingTypeHandler INSTANCE = new ThrowingTypeHandler();

    static {
        Class<ServiceMarker> innerType = ServiceMarker.class;
        Class<ServiceMarker> middleType = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.withLevel(ProcessUtils.singletonMapping(middleType,
                        ProcessUtils.withLevel(ProcessUtils.singletonMapping(innerType,
                                new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object observable, Object observer) {
        throw ProcessUtils.castFailure(observable);
    }
}
