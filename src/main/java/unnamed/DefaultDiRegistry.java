/*
 * Shared default converter: a single static instance built on DefaultDiModule's configuration.
 */
package unnamed;

public final class DefaultDiRegistry extends AbstractConverter {
    public static final DefaultDiRegistry DEFAULT = new DefaultDiRegistry(DefaultDiModule.INSTANCE);

    public DefaultDiRegistry(ConverterConfig config) {
        super(config);
    }
}
