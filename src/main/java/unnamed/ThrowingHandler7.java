/*
 * Error handler whose fail throws the exception that ProcessUtils.castFailure builds from the
 * result; INSTANCE is the shared instance.
 */
package unnamed;

public final class ThrowingHandler7 implements ErrorHandler3 {
    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override
    public final void fail(Object result, Object e) {
        throw ProcessUtils.castFailure(result);
    }
}
