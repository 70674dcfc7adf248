/*
 * Provides a shared DEFAULT converter built on the ho5.a configuration.
 */
package unnamed;

public final class ThemeDefaults extends AbstractConverter {
    public static final ThemeDefaults DEFAULT = new ThemeDefaults(ho5.a);

    public ThemeDefaults(ConverterConfig converterConfig) {
        super(converterConfig);
    }
}
