/*
 * Shared ErrorHandler3 whose handle never returns normally. It throws what
 * ProcessUtils.castFailure builds from the first argument and ignores the second.
 */
package unnamed;

public final class ThrowingInitHandler implements ErrorHandler3 {
    public static final ThrowingInitHandler INSTANCE;
    static {
        ThrowingInitHandler handler = new ThrowingInitHandler();
        INSTANCE = handler;
        Class<ServiceMarker> type1 = ServiceMarker.class;
        Class<ServiceMarker> type2 = ServiceMarker.class;
        Class<ServiceMarker> type3 = ServiceMarker.class;
        Class<ServiceMarker> type4 = ServiceMarker.class;
        Class<ServiceMarker> type5 = ServiceMarker.class;
        // Built from the inside out. type1 maps to CompatLoginFactory(1), and each
        // createCompatLoginFactory wraps the mapping below it with counts 2 through 6. Every level
        // is keyed by ServiceMarker.class, and the outermost mapping is copied as unmodifiable.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(type5,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(type4,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(type3,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(type2,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(type1, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
