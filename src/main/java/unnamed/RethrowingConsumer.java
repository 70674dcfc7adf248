/*
 * Singleton handler whose handle always throws the exception that ProcessUtils.castFailure builds
 * from the receiver. Its static block runs once at class load and calls unmodifiableCopy on a
 * one-entry mapping keyed by ChainMarker.class.
 */
package unnamed;

public final class RethrowingConsumer implements ErrorHandler3 {
    public static final RethrowingConsumer INSTANCE = new RethrowingConsumer();

    @Override
    public final void handle(Object receiver, Object handler) {
        throw ProcessUtils.castFailure(receiver);
    }

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ChainMarker.class, new CompatLoginFactory(1)));
    }
}
