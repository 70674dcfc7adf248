package unnamed;

/**
 * accept never returns; it throws castFailure of the value. At class load, two InternalMarker maps
 * are nested, indexed 1 and 2.
 */
public final class SingleClassThrowingHandler implements ErrorHandler3 {
    public static final SingleClassThrowingHandler INSTANCE = new SingleClassThrowingHandler();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withIndex(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        throw ProcessUtils.castFailure(value);
    }
}
