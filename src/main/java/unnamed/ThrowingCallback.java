/*
 * Singleton ErrorHandler3 whose handle never returns normally: it throws whatever
 * ProcessUtils.castFailure builds from marker and ignores the second argument. The static
 * initializer creates INSTANCE and passes a three-level nest of singleton maps keyed by
 * InternalMarker through ProcessUtils.unmodifiableCopy.
 */
package unnamed;

public final class ThrowingCallback implements ErrorHandler3 {
    public static final ThrowingCallback INSTANCE;

    @Override
    public final void handle(Object marker, Object localTypeArguments) {
        // localTypeArguments is not read; only marker shapes the thrown failure.
        throw ProcessUtils.castFailure(marker);
    }

    static {
        ThrowingCallback lambda = new ThrowingCallback();
        INSTANCE = lambda;
        Class<InternalMarker> marker = InternalMarker.class;
        Class<InternalMarker> marker1 = InternalMarker.class;
        ProcessUtils.unmodifiableCopy(
                ProcessUtils.singletonTypeMap(InternalMarker.class,
                        ProcessUtils.wrapNested(
                                ProcessUtils.singletonTypeMap(marker1,
                                        ProcessUtils.wrapNested(
                                                ProcessUtils.singletonTypeMap(marker, new IntHolder2(1)), 2)),
                                3)));
    }
}
