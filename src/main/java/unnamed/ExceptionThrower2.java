/*
 * Handles an error callback by throwing whatever ProcessUtils.castFailure returns for the first
 * argument, ignores the second argument, and exposes one shared INSTANCE.
 */
package unnamed;

public final class ExceptionThrower2 implements ErrorHandler3 {
    public static final ExceptionThrower2 INSTANCE = new ExceptionThrower2();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.createR86(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)), 2)));
    }
}
