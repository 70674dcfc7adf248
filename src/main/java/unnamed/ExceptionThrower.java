/*
 * Provides a shared handler whose accept always throws ProcessUtils.castFailure for its first
 * argument. Class loading also builds a single-level ServiceMarker mapping.
 */
package unnamed;

public final class ExceptionThrower implements ErrorHandler3 {
    public static final ExceptionThrower INSTANCE;

    static {
        INSTANCE = new ExceptionThrower();
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
