/*
 * A single shared ErrorHandler3 whose one callback always ends by throwing what
 * ProcessUtils.castFailure builds from its first argument.
 */
package unnamed;

public final class ThrowingInvoker implements ErrorHandler3 {
    public static final ThrowingInvoker INSTANCE = new ThrowingInvoker();

    static {
        Class cls = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.indexed(ProcessUtils.singletonMapping(cls, ProcessUtils.indexed(ProcessUtils.singletonMapping(cls, ProcessUtils.indexed(ProcessUtils.singletonMapping(cls, ProcessUtils.indexed(ProcessUtils.singletonMapping(cls, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Only obj shapes the thrown value; obj2 is not read.
        throw ProcessUtils.castFailure(obj);
    }
}
