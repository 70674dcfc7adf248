/*
 * ErrorHandler3 singleton whose accept throws ProcessUtils.castFailure for the value. Loading the
 * class builds a four-level nesting through ProcessUtils.
 */
package unnamed;

public final class NestedClassThrowingHandler implements ErrorHandler3 {
    public static final NestedClassThrowingHandler INSTANCE = new NestedClassThrowingHandler();

    static {
        // IntHolder2(1) sits innermost. It is wrapped alternately by singletonTypeMap keyed by
        // InternalMarker.class and by withIndex with 2, 3 and then 4. The result is passed to
        // unmodifiableCopy.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class,
                ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)),
                2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        throw ProcessUtils.castFailure(value);
    }
}
