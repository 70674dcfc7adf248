/*
 * Singleton error handler like the field variant. handle throws the exception that
 * ProcessUtils.castFailure builds from its first argument, and the second argument is ignored.
 */
package unnamed;

public final class ReadOnlyPropertyGuard implements ErrorHandler3 {
    public static final ReadOnlyPropertyGuard INSTANCE;

    static {
        ReadOnlyPropertyGuard readOnlyPropertyGuard = new ReadOnlyPropertyGuard();
        INSTANCE = readOnlyPropertyGuard;
        Class<ServiceMarker> markerType = ServiceMarker.class;
        Class<ServiceMarker> anotherMarkerType = ServiceMarker.class;
        Class<ServiceMarker> otherMarkerType = ServiceMarker.class;
        // Runs once at class load. It nests singleton mappings keyed by ServiceMarker.class four
        // levels deep, wraps each inner level as a numbered entry 2, 3 and 4, and passes the
        // result to ProcessUtils.unmodifiableCopy.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(otherMarkerType, ProcessUtils.numberedEntry(ProcessUtils.singletonMapping(anotherMarkerType, ProcessUtils.numberedEntry(ProcessUtils.singletonMapping(markerType, ProcessUtils.numberedEntry(ProcessUtils.singletonMapping(markerType, new CompatLoginFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
