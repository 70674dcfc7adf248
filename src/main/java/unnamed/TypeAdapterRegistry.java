/*
 * Error handler whose reject throws the failure ProcessUtils builds from the first argument,
 * ignoring the second.
 */
package unnamed;

public final class TypeAdapterRegistry implements ErrorHandler3 {
    public static final TypeAdapterRegistry instance = new TypeAdapterRegistry();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapMapping(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapMapping(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapMapping(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
