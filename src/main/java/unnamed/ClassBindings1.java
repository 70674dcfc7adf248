/*
 * A singleton ErrorHandler3 whose encode always fails, plus a class initializer that builds a
 * deeply nested chain of singleton mappings keyed by ServiceMarker.class. At each level, the map
 * from the level below is passed with a rising number to ProcessUtils.createCompatLoginFactory,
 * and the result is mapped under the next marker. The outermost map goes through
 * ProcessUtils.unmodifiableCopy. The chain is built once, during class initialization.
 */
package unnamed;

public final class ClassBindings1 implements ErrorHandler3 {

    /**
     * Created before the static block below runs, because static initializers run in source order.
     */
    public static final ClassBindings1 INSTANCE = new ClassBindings1();

    static {
        // All thirteen locals hold the same ServiceMarker.class and serve only as keys in the
        // chain. Read from the inside, CompatLoginFactory(1) is mapped under marker0, and that map
        // is passed with 2 to createCompatLoginFactory. The result is mapped under marker1 and
        // passed with 3, and so on, until marker12's map is passed with 14 and placed under
        // ServiceMarker.class.
        Class<ServiceMarker> marker0 = ServiceMarker.class;
        Class<ServiceMarker> marker1 = ServiceMarker.class;
        Class<ServiceMarker> marker2 = ServiceMarker.class;
        Class<ServiceMarker> marker3 = ServiceMarker.class;
        Class<ServiceMarker> marker4 = ServiceMarker.class;
        Class<ServiceMarker> marker5 = ServiceMarker.class;
        Class<ServiceMarker> marker6 = ServiceMarker.class;
        Class<ServiceMarker> marker7 = ServiceMarker.class;
        Class<ServiceMarker> marker8 = ServiceMarker.class;
        Class<ServiceMarker> marker9 = ServiceMarker.class;
        Class<ServiceMarker> marker10 = ServiceMarker.class;
        Class<ServiceMarker> marker11 = ServiceMarker.class;
        Class<ServiceMarker> marker12 = ServiceMarker.class;
        // Nested class bindings, innermost tag 2 up to outermost tag 14
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker12,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker11,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker10,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker9,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker8,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker7,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker6,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker5,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker4,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker3,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker2,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker1,
                ProcessUtils.createCompatLoginFactory(ProcessUtils.singletonMapping(marker0,
                        new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

    @Override
    public void encode(Object value, Object context) {
        // Never returns normally: any value ends in the exception that ProcessUtils.castFailure
        // builds from it, and context is not read.
        throw ProcessUtils.castFailure(value);
    }
}
