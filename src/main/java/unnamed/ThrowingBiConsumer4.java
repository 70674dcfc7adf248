/*
 * Singleton ErrorHandler3 whose handle always throws the exception that ProcessUtils.castFailure
 * builds from arg1, and it ignores arg2. Loading the class first runs a chain of ProcessUtils
 * withValue and withIndex calls over EntryKind.class, using indices 2 to 5 and starting from
 * IndexedEntry(1), and passes the result to finish.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements ErrorHandler3 {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        Class<EntryKind> first = EntryKind.class;
        Class<EntryKind> second = EntryKind.class;
        Class<EntryKind> third = EntryKind.class;
        Class<EntryKind> fourth = EntryKind.class;
        ProcessUtils.finish(ProcessUtils.withValue(EntryKind.class,
                ProcessUtils.withIndex(ProcessUtils.withValue(fourth, ProcessUtils.withIndex(ProcessUtils.withValue(third, ProcessUtils.withIndex(ProcessUtils.withValue(second, ProcessUtils.withIndex(ProcessUtils.withValue(first, new IndexedEntry(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object arg1, Object arg2) {
        throw ProcessUtils.castFailure(arg1);
    }
}
