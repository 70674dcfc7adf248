/*
 * Singleton error handler. handle ignores its second argument and throws whatever
 * ProcessUtils.castFailure builds from the first, so no caller gets a normal return.
 */
package unnamed;

public final class ReadOnlyFieldGuard implements ErrorHandler3 {
    public static final ReadOnlyFieldGuard INSTANCE;

    static {
        ReadOnlyFieldGuard readOnlyFieldGuard = new ReadOnlyFieldGuard();
        INSTANCE = readOnlyFieldGuard;
        Class<InternalMarker> markerType = InternalMarker.class;
        // Runs once when the class loads, wrapping a nested type map keyed by InternalMarker.class
        // in ProcessUtils.unmodifiableCopy.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(markerType, ProcessUtils.indexedEntry(ProcessUtils.singletonTypeMap(markerType,
                new IntHolder2(1)),
                2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
