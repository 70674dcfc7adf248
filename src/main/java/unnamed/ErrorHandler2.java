/*
 * Singleton ErrorHandler3 whose handle always throws ProcessUtils.castFailure(obj) and ignores the
 * second argument.
 */
package unnamed;

public final class ErrorHandler2 implements ErrorHandler3 {
    public static final ErrorHandler2 INSTANCE = new ErrorHandler2();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override // unnamed.ErrorHandler3
    public final void handle(Object obj, Object other) {
        throw ProcessUtils.castFailure(obj);
    }
}
