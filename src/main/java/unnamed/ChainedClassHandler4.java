/*
 * Singleton ErrorHandler3 whose encode never returns normally: it throws whatever
 * ProcessUtils.castFailure builds from the first argument. Its static block runs once at class
 * load and nests singletonMapping calls keyed by ServiceMarker.class around a
 * CompatLoginFactory(1). Each layer goes through createCompatLoginFactory, with 2, 4, 5 and 6 from
 * the inside out. The outermost map goes to unmodifiableCopy, and the copy is not stored.
 */
package unnamed;

public final class ChainedClassHandler4 implements ErrorHandler3 {
    public static final ChainedClassHandler4 INSTANCE = new ChainedClassHandler4();

    @Override
    public final void encode(Object obj, Object obj2) {
        // The second argument plays no part, and the exception comes from the helper and is thrown
        // here.
        throw ProcessUtils.castFailure(obj);
    }

    static {
        Class<ServiceMarker> singletonMapping = ServiceMarker.class;
        // Calls run innermost first, so the number-2 step sees the map built around
        // CompatLoginFactory(1) before steps 4, 5 and 6 wrap it.
        ProcessUtils.unmodifiableCopy(
                ProcessUtils.singletonMapping(singletonMapping,
                        ProcessUtils.createCompatLoginFactory(
                                ProcessUtils.singletonMapping(singletonMapping,
                                        ProcessUtils.createCompatLoginFactory(
                                                ProcessUtils.singletonMapping(singletonMapping,
                                                        ProcessUtils.createCompatLoginFactory(
                                                                ProcessUtils.singletonMapping(singletonMapping,
                                                                        ProcessUtils.createCompatLoginFactory(
                                                                                ProcessUtils.singletonMapping(singletonMapping,
                                                                                new CompatLoginFactory(1)), 2)), 4)), 5)), 6)));
    }
}
