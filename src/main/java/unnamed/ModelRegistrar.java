/*
 * Singleton ErrorHandler3 whose handle always throws what ProcessUtils.failure builds from the
 * value; the static block builds an unmodifiable map once, when the class loads.
 */
package unnamed;

public final class ModelRegistrar implements ErrorHandler3 {

    public static final ModelRegistrar INSTANCE = new ModelRegistrar();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonTypeMap(InternalMarker.class, ProcessUtils.wrap(ProcessUtils.singletonTypeMap(InternalMarker.class, new IntHolder2(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ProcessUtils.failure(value);
    }
}
