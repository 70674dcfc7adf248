/*
 * Singleton error handler that always throws what ProcessUtils.castFailure builds from its first
 * argument. Loading the class registers CompatLoginFactory(1) wrapped over ServiceMarker with
 * indexes 2 and 3.
 */
package unnamed;

public final class ThrowingYg6Consumer implements ErrorHandler3 {

    public static final ThrowingYg6Consumer INSTANCE;

    static {
        ThrowingYg6Consumer myVar = new ThrowingYg6Consumer();
        INSTANCE = myVar;
        Class<ServiceMarker> myVar2 = ServiceMarker.class;
        ProcessUtils.register(ProcessUtils.wrapService(myVar2, ProcessUtils.indexService(ProcessUtils.wrapService(myVar2, ProcessUtils.indexService(ProcessUtils.wrapService(myVar2, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void onError(Object a, Object b) {
        throw ProcessUtils.castFailure(a);
    }
}
