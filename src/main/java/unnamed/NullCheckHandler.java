/*
 * Singleton ErrorHandler3 whose handle never returns normally. It throws what
 * ProcessUtils.castFailure builds from the first argument and ignores the second.
 */
package unnamed;

public final class NullCheckHandler implements ErrorHandler3 {
    public static final NullCheckHandler INSTANCE = new NullCheckHandler();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)));
    }

    @Override
    public final void handle(Object managerClass, Object thisRef) {
        throw ProcessUtils.castFailure(managerClass);
    }
}
