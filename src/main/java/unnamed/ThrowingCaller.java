/*
 * ErrorHandler3 singleton whose handle always throws the exception that ProcessUtils.castFailure
 * builds from the first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingCaller implements ErrorHandler3 {
    public static final ThrowingCaller instance = new ThrowingCaller();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withDepth(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withDepth(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
