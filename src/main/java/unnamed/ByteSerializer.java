/*
 * Shared single instance whose descriptor is a primitive descriptor named kotlin.Byte of kind
 * BYTE, built once when the class loads.
 */
package unnamed;

public final class ByteSerializer implements ConverterConfig {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", SingletonEnum.BYTE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

}
