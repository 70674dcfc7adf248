/*
 * A singleton ErrorHandler3 whose encode always throws, and whose class initializer builds one
 * unnested mapping of ServiceMarker.class to CompatLoginFactory(1) via
 * ProcessUtils.unmodifiableCopy.
 */
package unnamed;

public final class ClassBindings3 implements ErrorHandler3 {

    public static final ClassBindings3 INSTANCE = new ClassBindings3();

    @Override
    public void encode(Object value, Object context) {
        throw ProcessUtils.castFailure(value);
    }

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }
}
