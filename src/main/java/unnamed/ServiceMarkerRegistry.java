/*
 * Singleton error handler: throwError never returns normally, because it throws whatever
 * ProcessUtils.castFailure builds from obj and ignores phase. Its static block builds a
 * ServiceMarker mapping nested three levels deep, tagged 2 and then 3.
 */
package unnamed;

public final class ServiceMarkerRegistry implements ErrorHandler3 {
    public static final ServiceMarkerRegistry INSTANCE = new ServiceMarkerRegistry();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withTag(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withTag(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void throwError(Object obj, Object phase) {
        throw ProcessUtils.castFailure(obj);
    }
}
