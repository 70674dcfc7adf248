/*
 * Provides a singleton ErrorHandler3 whose handle throws what ProcessUtils.cast2 makes from its
 * first argument. Loading the class first builds a shorter nested map chain.
 */
package unnamed;

public final class ShortClassRegistrar implements ErrorHandler3 {

    public static final ShortClassRegistrar INSTANCE = new ShortClassRegistrar();

    // Builds a three-level nested descriptor of InternalMarker entries
    static {
        // IntHolder2(1) sits innermost, wrapped at levels 2 and 3.
        ProcessUtils.unmodifiableCopy(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)),
                2)), 3)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw ProcessUtils.cast2(first);
    }
}
