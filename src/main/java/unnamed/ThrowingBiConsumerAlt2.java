/*
 * Singleton ErrorHandler3 whose accept always throws, turning the first argument into an exception
 * through ProcessUtils.castFailure; the second argument plays no part.
 */
package unnamed;

public final class ThrowingBiConsumerAlt2 implements ErrorHandler3 {
    public static final ThrowingBiConsumerAlt2 INSTANCE = new ThrowingBiConsumerAlt2();

    @Override
    public final void accept(Object first, Object second) {
        throw ProcessUtils.castFailure(first);
    }

    static {
        // Loading this class builds a single-entry ServiceMarker mapping nested three deep, with
        // factory levels 1, 2 and 3 from the inside out. The outermost result goes to
        // unmodifiableCopy.
        Class<ServiceMarker> loginProtocolClass = ServiceMarker.class;
        Class<ServiceMarker> loginServiceClass = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(
            ServiceMarker.class,
            ProcessUtils.createCompatLoginFactory(
                ProcessUtils.singletonMapping(
                    loginServiceClass,
                    ProcessUtils.createCompatLoginFactory(
                        ProcessUtils.singletonMapping(
                            loginProtocolClass,
                            new CompatLoginFactory(1)
                        ),
                        2
                    )
                ),
                3
            )
        ));
    }
}
