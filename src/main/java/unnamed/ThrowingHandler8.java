/*
 * Singleton error handler whose handle method ignores the value and always throws, building the
 * exception from the receiver with ProcessUtils.castFailure.
 */
package unnamed;

public final class ThrowingHandler8 implements ErrorHandler3 {

    public static final ThrowingHandler8 INSTANCE = new ThrowingHandler8();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object receiver, Object value) {
        throw ProcessUtils.castFailure(receiver);
    }
}
