/*
 * Singleton ErrorHandler3 whose accept always throws the exception that ProcessUtils.castFailure
 * builds from its first argument. The second argument is ignored.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements ErrorHandler3 {
    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

    @Override
    public final void accept(Object first, Object second) {
        throw ProcessUtils.castFailure(first);
    }

    static {
        // When the class is first loaded, it builds three nested single-entry mappings keyed by
        // ServiceMarker, with factory levels 1, 2 and 3. The outermost mapping is passed to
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
