/*
 * Singleton describing a double value: the one shared instance returns one PrimitiveDescriptor
 * named "kotlin.Double" with the DOUBLE kind, and both are created when the class loads.
 */
package unnamed;

public final class DoubleSerializer implements ConverterConfig {
    public static final DoubleSerializer instance;
    public static final PrimitiveDescriptor descriptor;

    static {
        instance = new DoubleSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Double", SingletonEnum.DOUBLE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
