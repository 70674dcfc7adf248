/*
 * Singleton converter config that exposes one shared primitive descriptor named for the Kotlin
 * Uuid type.
 */
package unnamed;

public final class UuidSerializer implements ConverterConfig {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.uuid.Uuid", SingletonEnum.INSTANCE);

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
