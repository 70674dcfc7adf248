/*
 * Stateless singleton whose accept ignores its argument and throws whatever
 * ProcessUtils.castFailure returns for the target, so every call through this ErrorHandler3 ends
 * in an exception.
 */
package unnamed;

public final class ThrowingCallback2 implements ErrorHandler3 {
    public static final ThrowingCallback2 INSTANCE = new ThrowingCallback2();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withLevel(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withLevel(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object target, final Object argument) {
        throw ProcessUtils.castFailure(target);
    }
}
