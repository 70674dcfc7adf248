/*
 * A shared singleton ErrorHandler3 whose accept always throws. Its static block nests
 * ServiceMarker-keyed CompatLoginFactory mappings two levels deep, with values 1 and 2, when the
 * class loads.
 */
package unnamed;

public final class MappedClassRegistryConsumer implements ErrorHandler3 {

    public static final MappedClassRegistryConsumer INSTANCE = new MappedClassRegistryConsumer();

    static {
        Class<ServiceMarker> markerClass = ServiceMarker.class;
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.newCompatLoginFactory(ProcessUtils.singletonMapping(markerClass, new CompatLoginFactory(1)), 2)));
    }

    @Override
    public final void accept(Object photoContext, Object buildContext) {
        // A null photoContext gives NullPointerException from castFailure. Any other value gives
        // ClassCastException.
        throw ProcessUtils.castFailure(photoContext);
    }
}
