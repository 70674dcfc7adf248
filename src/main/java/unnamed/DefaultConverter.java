/*
 * A concrete AbstractConverter; instance is built from ConverterDefaults.DEFAULT_CONFIG, and other
 * configs go through the constructor.
 */
package unnamed;

public final class DefaultConverter extends AbstractConverter {
    public static final DefaultConverter instance = new DefaultConverter(ConverterDefaults.DEFAULT_CONFIG);

    public DefaultConverter(ConverterConfig config) {
        super(config);
    }
}
