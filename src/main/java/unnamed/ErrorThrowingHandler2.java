/*
 * Field-less singleton whose reject ignores its second argument and always throws the exception
 * ProcessUtils.castFailure builds from the first.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements ErrorHandler3 {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }
}
