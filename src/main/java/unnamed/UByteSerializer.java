/*
 * Singleton whose descriptor is named kotlin.UByte and built inline over ByteSerializer's
 * descriptor; getDescriptor returns that one static descriptor on every call.
 */
package unnamed;

public final class UByteSerializer implements ConverterConfig
{
    public static final UByteSerializer INSTANCE;
    public static final WrappedDescriptor descriptor;
    
    static {
        INSTANCE = new UByteSerializer();
        descriptor = InlineDescriptors.create("kotlin.UByte", ByteSerializer.INSTANCE);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return UByteSerializer.descriptor;
    }
}
