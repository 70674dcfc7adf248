/*
 * Singleton error handler that behaves the same way: throwError throws the failure
 * ProcessUtils.castFailure builds from obj, never returning normally. Its static block builds the
 * same three-level ServiceMarker mapping, tagged 2 and 3.
 */
package unnamed;

public final class ServiceMarkerRegistryDuplicate implements ErrorHandler3 {
    public static final ServiceMarkerRegistryDuplicate INSTANCE = new ServiceMarkerRegistryDuplicate();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withTag(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withTag(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void throwError(Object obj, Object phase) {
        throw ProcessUtils.castFailure(obj);
    }
}
