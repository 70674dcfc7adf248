/*
 * Stateless singleton whose accept never returns normally: it throws whatever
 * ProcessUtils.castFailure builds from the first argument and ignores the second. Loading the
 * class also runs the nested ProcessUtils mapping calls.
 */
package unnamed;

public final class ThrowingBiConsumer implements ErrorHandler3 {

    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        Class marker = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(marker, ProcessUtils.withIndex(
                ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withIndex(
                        ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object t1, Object t2) {
        throw ProcessUtils.castFailure(t1);
    }
}
