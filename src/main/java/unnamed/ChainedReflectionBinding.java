/*
 * Acts as a shared error handler whose fail method always throws, and on class load builds a
 * five-level nested, unmodifiable mapping.
 */
package unnamed;

public final class ChainedReflectionBinding implements ErrorHandler3 {
    public static final ChainedReflectionBinding INSTANCE = new ChainedReflectionBinding();

    @Override
    public final void fail(Object obj, Object obj2) {
        // Only the first argument is used to build the thrown exception, and the method never
        // returns normally.
        throw ProcessUtils.castFailure(obj);
    }

    static {
        // The CompatLoginFactory(1) entry is wrapped four times, with wrap levels 2 through 5,
        // under the ServiceMarker key.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)));
    }
}
