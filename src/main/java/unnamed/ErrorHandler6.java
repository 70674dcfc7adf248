/*
 * An ErrorHandler3 whose accept always throws the failure that ProcessUtils.castFailure builds for
 * the target. Its static block builds a ProcessUtils mapping for ServiceMarker and discards the
 * result.
 */
package unnamed;

public final class ErrorHandler6 implements ErrorHandler3 {
    public static final ErrorHandler6 INSTANCE = new ErrorHandler6();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapMapping(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)));
    }

    @Override
    public final void accept(Object target, Object value) {
        throw ProcessUtils.castFailure(target);
    }
}
