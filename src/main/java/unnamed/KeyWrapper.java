package unnamed;

/**
 * Wraps a base config. Key never holds another KeyWrapper, because every wrapper already stores an
 * unwrapped key.
 */
public final class KeyWrapper
    implements BaseConfig {

    public final Mapper2 owner;

    public final BaseConfig key;

    public KeyWrapper(BaseConfig baseConfig, Mapper2 mapper2) {
        Intrinsics.checkNotNullParameter(baseConfig, "baseKey");

        owner = mapper2;
        // Unwrap nested wrappers so the key always points at the innermost base key
        if (baseConfig instanceof KeyWrapper) {
            baseConfig = ((KeyWrapper)baseConfig).key;
        }

        key = baseConfig;
    }
}
