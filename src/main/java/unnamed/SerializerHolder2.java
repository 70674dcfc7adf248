/*
 * Returns the shared SerializerInstance singleton as this type's serializer.
 */
package unnamed;

public final class SerializerHolder2
{
    public final ConverterConfig serializer() {
        return SerializerInstance.INSTANCE;
    }
}
