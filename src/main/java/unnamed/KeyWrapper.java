package unnamed;

/**
 * Wraps a base config. Key never holds another KeyWrapper, because every wrapper already stores an
 * unwrapped key.
 */
public final class KeyWrapper
    implements BaseConfig {

    public final SingleArgFunction owner;

    public final BaseConfig key;

    public KeyWrapper(BaseConfig baseConfig, SingleArgFunction singleArgFunction) {
        Intrinsics.checkNotNullParameter(baseConfig, "baseKey");

        owner = singleArgFunction;
        // Unwrap nested wrappers so the key always points at the innermost base key
        if (baseConfig instanceof KeyWrapper) {
            baseConfig = ((KeyWrapper)baseConfig).key;
        }

        key = baseConfig;
    }
}
