/*
 * Provides a single shared `ErrorHandler3` whose `fail` never returns normally: it throws what
 * `ProcessUtils.castFailure` builds from the first argument and ignores the second.
 */
package unnamed;

public final class ServiceRegistrar implements ErrorHandler3 {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    static {
        // Built once when the class loads; the result is not kept.
        ProcessUtils.unmodifiableCopy(
            ProcessUtils.singletonTypeMap(
                InternalMarker.class,
                ProcessUtils.withIndex(
                    ProcessUtils.singletonTypeMap(
                        InternalMarker.class,
                        new IntHolder2(1)
                    ),
                    2
                )
            )
        );
    }

    @Override
    public final void fail(Object value, Object other) {
        // The failure is built from `value` alone, so `other` has no effect on what is thrown.
        throw ProcessUtils.castFailure(value);
    }
}
