/*
 * Exposes the shared DataSerializer singleton through serializer(), typed as ConverterConfig.
 */
package unnamed;

public final class Companion {

    public final ConverterConfig serializer() {
        return DataSerializer.INSTANCE;
    }
}
