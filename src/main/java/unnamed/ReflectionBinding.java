/*
 * Acts as a shared error handler whose fail method always throws, and on class load builds a
 * three-level nested, unmodifiable mapping.
 */
package unnamed;

public final class ReflectionBinding implements ErrorHandler3 {
    public static final ReflectionBinding INSTANCE = new ReflectionBinding();

    @Override
    public final void fail(Object obj, Object obj2) {
        // Only the first argument is used to build the exception, and the method never returns
        // normally.
        throw ProcessUtils.castFailure(obj);
    }

    static {
        // The CompatLoginFactory(1) entry is wrapped twice, with wrap levels 2 and 3, under the
        // ServiceMarker key.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapEntry(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)));
    }
}
