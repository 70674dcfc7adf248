/*
 * Hands out the shared ConverterConfigProvider instance as its KSerializer.
 */
package unnamed;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return ConverterConfigProvider.INSTANCE;
    }
}
