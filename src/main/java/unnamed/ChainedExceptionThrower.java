/*
 * Provides a shared two-argument handler whose accept always throws the result of
 * ProcessUtils.castFailure for its first argument, ignoring the second. Class loading also builds
 * a nested mapping chain, whose result is discarded.
 */
package unnamed;

public final class ChainedExceptionThrower implements ErrorHandler3 {
    public static final ChainedExceptionThrower INSTANCE;

    static {
        INSTANCE = new ChainedExceptionThrower();
        // Five singletonMapping levels keyed by ServiceMarker, with wrapFactory applied between
        // them using 2, 3, 4 and 5 from inside out, around a CompatLoginFactory(1).
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapFactory(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapFactory(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapFactory(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapFactory(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
