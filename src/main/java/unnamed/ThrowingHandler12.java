/*
 * Stateless handler shared through INSTANCE; handle never returns normally, throwing what
 * ProcessUtils.castFailure yields for the first argument and ignoring the second.
 */
package unnamed;

public final class ThrowingHandler12
implements ErrorHandler3 {
    public static final ThrowingHandler12 INSTANCE = new ThrowingHandler12();

    static {
        Class<ServiceMarker> clazz = ServiceMarker.class;
        Class<ServiceMarker> clazz2 = ServiceMarker.class;
        // Factories nest three deep, numbered 1 inside 2 inside 3, with each level mapped under
        // ServiceMarker.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(clazz2,
                        ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(clazz, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object object, Object object2) {
        throw ProcessUtils.castFailure(object);
    }
}
