/*
 * Provides a singleton whose static initializer registers one nested RegisteredEntry type chain,
 * built from EntryTag(1) and wrapped at indices 2 through 5. The registration runs once, at class
 * load. accept always throws the failure that castFailure builds from its first argument.
 */
package unnamed;

public final class SerializerRegistry2 implements ErrorHandler3 {
    public static final SerializerRegistry2 INSTANCE = new SerializerRegistry2();

    static {
        Class<RegisteredEntry> innerType = RegisteredEntry.class;
        Class<RegisteredEntry> secondType = RegisteredEntry.class;
        Class<RegisteredEntry> thirdType = RegisteredEntry.class;
        Class<RegisteredEntry> outerType = RegisteredEntry.class;
        ProcessUtils.register(ProcessUtils.typed(RegisteredEntry.class,
                ProcessUtils.indexed(ProcessUtils.typed(outerType, ProcessUtils.indexed(ProcessUtils.typed(thirdType, ProcessUtils.indexed(ProcessUtils.typed(secondType, ProcessUtils.indexed(ProcessUtils.typed(innerType, new EntryTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.ErrorHandler3
    public final void accept(Object first, Object second) {
        // The second argument is ignored.
        throw ProcessUtils.castFailure(first);
    }
}
