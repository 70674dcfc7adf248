package unnamed;

/**
 * Two policies in fixed order, FIRST then SECOND, and the array's elements stay writable.
 */
public abstract class ProviderRegistry {
    public static final ProviderPolicy[] providers = {PolicyConstants.FIRST, PolicyConstants.SECOND};
}
