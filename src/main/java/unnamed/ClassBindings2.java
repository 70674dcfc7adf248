/*
 * A singleton ErrorHandler3 whose encode always throws, with a class initializer that builds a
 * six-marker nested chain of singleton mappings keyed by ServiceMarker.class, the shallower
 * counterpart of the chain in ClassBindings1.
 */
package unnamed;

public final class ClassBindings2 implements ErrorHandler3 {

    public static final ClassBindings2 INSTANCE = new ClassBindings2();

    static {
        // The six locals all hold ServiceMarker.class. CompatLoginFactory(1) goes under marker0,
        // each map is wrapped with the next number, and marker5's map, wrapped with 7, lands under
        // ServiceMarker.class.
        Class<ServiceMarker> marker0 = ServiceMarker.class;
        Class<ServiceMarker> marker1 = ServiceMarker.class;
        Class<ServiceMarker> marker2 = ServiceMarker.class;
        Class<ServiceMarker> marker3 = ServiceMarker.class;
        Class<ServiceMarker> marker4 = ServiceMarker.class;
        Class<ServiceMarker> marker5 = ServiceMarker.class;
        // Nested class bindings, innermost tag 2 up to outermost tag 7
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker5,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker4,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker3,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker2,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker1,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker0,
                        new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public void encode(Object value, Object context) {
        // Always throws the exception from ProcessUtils.castFailure for the given value; context
        // is ignored.
        throw ProcessUtils.castFailure(value);
    }
}
