/*
 * Singleton ErrorHandler3 whose handle method always throws an exception that
 * ProcessUtils.newException builds from the value. Its static initializer runs once when the class
 * loads and builds a ProcessUtils registry chain for ServiceMarker.
 */
package unnamed;

public final class ClassRegistryHolder implements ErrorHandler3 {
    public static final ClassRegistryHolder INSTANCE = new ClassRegistryHolder();

    static {
        // All three keys are the same ServiceMarker class, so the chain links that class at
        // indexes 2, 3 and 4 on top of a RegistryNode(1).
        Class<ServiceMarker> firstKey = ServiceMarker.class;
        Class<ServiceMarker> secondKey = ServiceMarker.class;
        Class<ServiceMarker> thirdKey = ServiceMarker.class;
        // Chains four entries for the same class and builds them; the result is not kept.
        ProcessUtils.build(ProcessUtils.withClass(ServiceMarker.class, ProcessUtils.withIndex(ProcessUtils.withClass(thirdKey, ProcessUtils.withIndex(ProcessUtils.withClass(secondKey, ProcessUtils.withIndex(ProcessUtils.withClass(firstKey, new RegistryNode(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // The context argument is ignored.
        throw ProcessUtils.newException(value);
    }
}
