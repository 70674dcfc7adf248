/*
 * Error handler whose reject throws the failure ProcessUtils builds from the first argument,
 * ignoring the second.
 */
package unnamed;

public final class ThrowingHandler implements ErrorHandler3 {
    public static final ThrowingHandler instance = new ThrowingHandler();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
