package unnamed;

/**
 * Converter preset with ConverterConfigs.DEFAULT and exposed as a shared instance; all of its
 * behaviour comes from AbstractConverter.
 */
public final class DefaultHolder extends AbstractConverter {
    public static final DefaultHolder DEFAULT = new DefaultHolder(ConverterConfigs.DEFAULT);

    public DefaultHolder(ConverterConfig converterLibrary) {
        super(converterLibrary);
    }
}
