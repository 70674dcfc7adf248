/*
 * ErrorHandler3 singleton whose handle always throws the ProcessUtils.castFailure result for the
 * first argument, ignoring the second.
 */
package unnamed;

public final class UnsupportedOperationThrower implements ErrorHandler3 {
    public static final UnsupportedOperationThrower instance = new UnsupportedOperationThrower();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withDepth(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
