/*
 * Provides one shared instance whose static initializer builds a twelve-level nested mapping keyed
 * by ServiceMarker.class around a CompatLoginFactory, passes it to unmodifiableCopy and keeps no
 * reference to the result. invoke, the only instance method, rejects every call by throwing what
 * ProcessUtils.unsupported returns.
 */
package unnamed;

public final class ServiceRegistry implements ErrorHandler3 {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    static {
        Class<ServiceMarker> key0 = ServiceMarker.class;
        Class<ServiceMarker> key1 = ServiceMarker.class;
        Class<ServiceMarker> key2 = ServiceMarker.class;
        Class<ServiceMarker> key3 = ServiceMarker.class;
        Class<ServiceMarker> key4 = ServiceMarker.class;
        Class<ServiceMarker> key5 = ServiceMarker.class;
        Class<ServiceMarker> key6 = ServiceMarker.class;
        Class<ServiceMarker> key7 = ServiceMarker.class;
        Class<ServiceMarker> key8 = ServiceMarker.class;
        Class<ServiceMarker> key9 = ServiceMarker.class;
        Class<ServiceMarker> key10 = ServiceMarker.class;
        // Innermost mapping is key0 to the factory; each enclosing level is passed through
        // wrapLevel with an int counting from 2 innermost up to 12 outermost.
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key10,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key9,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key8,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key7,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key6,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key5,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key4,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key3,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key2,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key1,
                ProcessUtils.wrapLevel(ProcessUtils.singletonMapping(key0, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void invoke(Object o, Object o1) {
        // Throws for every argument; o1 is never read.
        throw ProcessUtils.unsupported(o);
    }
}
