/*
 * An ErrorHandler3 whose accept always throws the failure that ProcessUtils.castFailure builds for
 * the target. Its static block builds a ServiceMarker mapping and discards it.
 */
package unnamed;

public final class ThrowingHandler9 implements ErrorHandler3 {
    public static final ThrowingHandler9 INSTANCE = new ThrowingHandler9();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override
    public final void accept(Object target, Object value) {
        throw ProcessUtils.castFailure(target);
    }
}
