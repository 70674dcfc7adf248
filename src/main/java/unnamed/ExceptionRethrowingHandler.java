/*
 * ErrorHandler3 singleton whose accept throws whatever ProcessUtils.castFailure builds from the
 * value and ignores the second argument. A static initializer builds a nested structure through
 * ProcessUtils when the class is loaded.
 */
package unnamed;

public final class ExceptionRethrowingHandler implements ErrorHandler3 {
    public static final ExceptionRethrowingHandler INSTANCE = new ExceptionRethrowingHandler();

    static {
        // The innermost value is IntHolder2(1). Working outward, it is wrapped alternately by
        // singletonTypeMap keyed by InternalMarker.class and by withIndex, with indices 2 through
        // 9. The outermost map is passed to unmodifiableCopy.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        // castFailure yields the Throwable to throw, so accept never returns normally.
        throw ProcessUtils.castFailure(value);
    }
}
