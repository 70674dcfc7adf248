/*
 * Error handler whose handle method never returns normally: it throws the exception that
 * ProcessUtils.castFailure builds from the first argument and ignores the second.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements ErrorHandler3 {
    public static final ThrowingErrorHandler2 INSTANCE = new ThrowingErrorHandler2();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                new CompatLoginFactory(1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
