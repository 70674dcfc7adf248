/*
 * A shared ErrorHandler3 whose handle always rethrows the given throwable through
 * ProcessUtils.castFailure and ignores its second argument. Loading the class also builds an
 * unmodifiable mapping keyed by ServiceMarker through ProcessUtils.
 */
package unnamed;

public final class ThrowingHandler6 implements ErrorHandler3 {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        Class<ServiceMarker> markerClass = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.transformMapping(ProcessUtils.singletonMapping(markerClass, new CompatLoginFactory(1)), 2)));
    }

    @Override // unnamed.ErrorHandler3
    public final void handle(Object throwable, Object obj) {
        throw ProcessUtils.castFailure(throwable);
    }
}
