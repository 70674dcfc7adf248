/*
 * Stateless singleton error handler. handle throws whatever ProcessUtils.castFailure builds from
 * the first argument and ignores the second. The static initializer builds a nested type map,
 * three levels deep, around InternalMarker.
 */
package unnamed;

public final class ThrowingHandler10 implements ErrorHandler3 {
    public static final ThrowingHandler10 INSTANCE = new ThrowingHandler10();

    static {
        Class<InternalMarker> cls = InternalMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.nest(ProcessUtils.singletonTypeMap(cls, ProcessUtils.nest(ProcessUtils.singletonTypeMap(cls, new IntHolder2(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Never returns normally.
        throw ProcessUtils.castFailure(obj);
    }
}
