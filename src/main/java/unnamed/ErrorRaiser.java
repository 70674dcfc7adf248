/*
 * Singleton error handler whose raise always throws the exception that ProcessUtils.processFailed
 * builds from the first argument, ignoring the second.
 */
package unnamed;

public final class ErrorRaiser implements ErrorHandler3 {
    public static final ErrorRaiser INSTANCE = new ErrorRaiser();

    @Override
    public final void raise(Object obj, Object obj2) {
        throw ProcessUtils.processFailed(obj);
    }

    static {
        Class<InternalMarker> cls = InternalMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(cls, new IntHolder2(1)), 2)));
    }
}
