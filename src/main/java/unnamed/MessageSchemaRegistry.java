/*
 * Singleton ErrorHandler3 whose handle throws the exception that ProcessUtils.castFailure builds
 * from the first argument, ignoring the second.
 */
package unnamed;

public final class MessageSchemaRegistry implements ErrorHandler3 {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();

    static {
        // Nests eight singletonMapping calls keyed by ServiceMarker. The innermost wraps
        // CompatLoginFactory(1), and each outer layer passes the inner one through indexed with 2
        // up to 8 before unmodifiableCopy runs.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override // unnamed.ErrorHandler3
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
