/*
 * Shared ErrorHandler3 whose handle always throws ProcessUtils.castFailure of its first argument.
 * Its static setup copies one ServiceMarker mapping to CompatLoginFactory(1).
 */
package unnamed;

public final class ThrowingSimpleHandler implements ErrorHandler3 {
    public static final ThrowingSimpleHandler INSTANCE;
    static {
        ThrowingSimpleHandler handler = new ThrowingSimpleHandler();
        INSTANCE = handler;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
