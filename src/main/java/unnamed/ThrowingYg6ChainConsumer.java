/*
 * Singleton error handler whose onError always throws what ProcessUtils.castFailure builds from
 * the first argument and ignores the second. Loading the class registers a deep chain of
 * wrapService and indexService calls over ServiceMarker.
 */
package unnamed;

public final class ThrowingYg6ChainConsumer implements ErrorHandler3 {

    public static final ThrowingYg6ChainConsumer INSTANCE;

    static {
        ThrowingYg6ChainConsumer myVar = new ThrowingYg6ChainConsumer();
        INSTANCE = myVar;
        Class<ServiceMarker> myVar2 = ServiceMarker.class;
        // Nesting starts from CompatLoginFactory(1) and alternates wrapService and indexService
        // with indexes 2 up to 7, so index 7 is applied last.
        ProcessUtils.register(ProcessUtils.wrapService(myVar2,
                ProcessUtils.indexService(ProcessUtils.wrapService(myVar2,
                ProcessUtils.indexService(ProcessUtils.wrapService(myVar2,
                ProcessUtils.indexService(ProcessUtils.wrapService(myVar2,
                ProcessUtils.indexService(ProcessUtils.wrapService(myVar2,
                ProcessUtils.indexService(ProcessUtils.wrapService(myVar2,
                ProcessUtils.indexService(ProcessUtils.wrapService(myVar2, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void onError(Object a, Object b) {
        throw ProcessUtils.castFailure(a);
    }
}
