/*
 * Singleton error handler whose handle throws whatever ProcessUtils.castFailure returns for its
 * first argument and ignores the second argument.
 */
package unnamed;

public final class ThrowingHandler11 implements ErrorHandler3 {
    /**
     * One shared instance, since the class has no instance fields.
     */
    public static final ThrowingHandler11 INSTANCE = new ThrowingHandler11();

    static {
        Class<InternalMarker> markerClass = InternalMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.wrapEntry(ProcessUtils.singletonTypeMap(markerClass, new IntHolder2(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
