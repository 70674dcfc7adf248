/*
 * Singleton ErrorHandler3 whose handle always throws. Loading the class runs a static chain of
 * ProcessUtils calls built from ServiceMarker and a CompatLoginFactory(1).
 */
package unnamed;

public final class RethrowingHandler implements ErrorHandler3 {
    public static final RethrowingHandler INSTANCE = new RethrowingHandler();

    static {
        Class<ServiceMarker> cls = ServiceMarker.class;
        Class<ServiceMarker> cls2 = cls;
        Class<ServiceMarker> cls3 = ServiceMarker.class;
        ProcessUtils.C(ProcessUtils.v(ServiceMarker.class, ProcessUtils.x(ProcessUtils.v(cls, ProcessUtils.x(ProcessUtils.v(cls2, ProcessUtils.x(ProcessUtils.v(cls3, new CompatLoginFactory(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ErrorHandler3
    public final void handle(Object first, Object second) {
        // The second argument is ignored; what is thrown is the result of ProcessUtils.i applied
        // to the first.
        throw ProcessUtils.i(first);
    }
}
