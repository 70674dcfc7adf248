/*
 * Singleton ErrorHandler3 whose accept throws what ProcessUtils.castFailure returns for its first
 * argument. It ignores the second argument and never returns normally.
 */
package unnamed;

public final class ThrowingConsumer implements ErrorHandler3 {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }

    static {
        Class<InternalMarker> cls = InternalMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.indexed(ProcessUtils.singletonTypeMap(cls, ProcessUtils.indexed(ProcessUtils.singletonTypeMap(cls, ProcessUtils.indexed(ProcessUtils.singletonTypeMap(cls, ProcessUtils.indexed(ProcessUtils.singletonTypeMap(cls, new IntHolder2(1)), 2)), 3)), 4)), 5)));
    }
}
