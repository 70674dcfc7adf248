/*
 * Shared ErrorHandler3 whose accept never returns normally: it throws the throwable that
 * ProcessUtils.castFailure builds from the first argument, and it ignores the second argument.
 */
package unnamed;

public final class FailingConsumer implements ErrorHandler3 {
    public static final FailingConsumer INSTANCE = new FailingConsumer();

    static {
        Class<ServiceMarker> cls = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(cls, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(cls, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(cls, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object new_value, Object cell) {
        throw ProcessUtils.castFailure(new_value);
    }
}
