/*
 * Provides a singleton ErrorHandler3 whose handle throws the value ProcessUtils.cast2 makes from
 * its first argument. Loading the class first builds a nested map chain through ProcessUtils.
 */
package unnamed;

public final class ClassRegistrar implements ErrorHandler3 {

    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    // Builds a twelve-level nested descriptor of InternalMarker entries
    static {
        // The innermost map holds IntHolder2(1). Each outer singletonTypeMap under
        // InternalMarker.class wraps the previous map via withLevel, with levels 2 to 12, and
        // unmodifiableCopy wraps the outermost.
        ProcessUtils.unmodifiableCopy(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.withLevel(
                ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)), 12)));
    }

    @Override
    public final void handle(Object first, Object second) {
        // handle never returns normally, and only the first argument shapes what is thrown.
        throw ProcessUtils.cast2(first);
    }
}
