/*
 * Returns DeveloperSerializer's shared INSTANCE, as a ConverterConfig, on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final ConverterConfig serializer() {
        return DeveloperSerializer.INSTANCE;
    }
}
