/*
 * Singleton ErrorHandler3 whose accept never returns normally: it throws what
 * ProcessUtils.castFailure builds from the first argument and ignores the second.
 */
package unnamed;

public final class SingleErrorConsumer implements ErrorHandler3 {
    public static final SingleErrorConsumer INSTANCE = new SingleErrorConsumer();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ProcessUtils.castFailure(obj);
    }

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.indexed(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)), 2)));
    }
}
