/*
 * Singleton ErrorHandler3 whose encode always throws the exception that ProcessUtils.castFailure
 * builds from its first argument. Its static block runs once at class load and builds a chain of
 * singletonMapping calls keyed by ServiceMarker.class around a CompatLoginFactory(1). Each layer
 * passes through createCompatLoginFactory with the numbers 2 to 7 in turn, from the inside out.
 * The result goes to unmodifiableCopy, and the copy is not stored in any field.
 */
package unnamed;

public final class ChainedClassHandler6 implements ErrorHandler3 {
    public static final ChainedClassHandler6 INSTANCE = new ChainedClassHandler6();

    @Override
    public final void encode(Object obj, Object obj2) {
        // Only the first argument reaches castFailure, and the call throws rather than returns.
        throw ProcessUtils.castFailure(obj);
    }

    static {
        Class<ServiceMarker> singletonMapping = ServiceMarker.class;
        // The innermost expression runs first: CompatLoginFactory(1) is mapped under
        // ServiceMarker.class, then each createCompatLoginFactory call, with 2 up to 7, wraps the
        // map built just before it, so six factory steps run in total before unmodifiableCopy.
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
                                                                                        ProcessUtils.createCompatLoginFactory(
                                                                                                ProcessUtils.singletonMapping(singletonMapping,
                                                                                                        ProcessUtils.createCompatLoginFactory(
                                                                                                                ProcessUtils.singletonMapping(singletonMapping,
                                                                                                                new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
