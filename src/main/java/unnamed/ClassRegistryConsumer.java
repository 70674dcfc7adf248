/*
 * A shared singleton ErrorHandler3 whose accept never returns normally. Loading the class runs a
 * static block that nests ServiceMarker-keyed CompatLoginFactory mappings three levels deep, with
 * values 1, 2 and 3, and passes the result to ProcessUtils.unmodifiableCopy.
 */
package unnamed;

public final class ClassRegistryConsumer implements ErrorHandler3 {

    public static final ClassRegistryConsumer INSTANCE = new ClassRegistryConsumer();

    static {
        Class<ServiceMarker> markerClass = ServiceMarker.class;
        Class<ServiceMarker> markerClass2 = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.newCompatLoginFactory(ProcessUtils.singletonMapping(markerClass2,
                        ProcessUtils.newCompatLoginFactory(ProcessUtils.singletonMapping(markerClass, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object photoContext, Object buildContext) {
        // castFailure calls getClass on the argument, so a null photoContext ends in
        // NullPointerException. Any other value ends in ClassCastException.
        throw ProcessUtils.castFailure(photoContext);
    }
}
