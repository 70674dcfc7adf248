/*
 * Singleton handler whose handle always throws ProcessUtils.castFailure of the receiver. Its
 * static block nests three one-entry mappings keyed by ChainMarker.class around a
 * CompatLoginFactory. The inner two mappings are tagged with atLevel 2 and then 3, and the result
 * goes to unmodifiableCopy.
 */
package unnamed;

public final class ThrowingConsumer2 implements ErrorHandler3 {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    @Override
    public final void handle(Object receiver, Object handler) {
        throw ProcessUtils.castFailure(receiver);
    }

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ChainMarker.class,
                ProcessUtils.atLevel(ProcessUtils.singletonMapping(ChainMarker.class,
                        ProcessUtils.atLevel(ProcessUtils.singletonMapping(ChainMarker.class, new CompatLoginFactory(1)), 2)), 3)));
    }
}
