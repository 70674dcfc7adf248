/*
 * Singleton whose one shared descriptor describes kotlin.time.Duration as a primitive of kind
 * SingletonEnum.INSTANCE_J.
 */
package unnamed;

public final class DurationSerializer implements ConverterConfig {
    public static final DurationSerializer INSTANCE = new DurationSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.time.Duration", SingletonEnum.INSTANCE_J);

    @Override // unnamed.ConverterConfig
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
