/*
 * Singleton handler whose handle throws what ProcessUtils.castFailure builds from its first
 * argument; loading the class first registers a provider mapping.
 */
package unnamed;

public final class ThrowingExceptionHandler implements ErrorHandler3 {
    public static final ThrowingExceptionHandler INSTANCE = new ThrowingExceptionHandler();

    static {
        ProcessUtils.buildProviders(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override
    public final void handle(Object p, Object obj) {
        throw ProcessUtils.castFailure(p);
    }
}
