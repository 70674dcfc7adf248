/*
 * A shared PairConsumer whose accept always throws its first argument converted to a throwable and
 * ignores the second; loading the class registers nested ExceptionWrapper mappings.
 */
package unnamed;

public final class ThrowingHandler3 implements PairConsumer {
    public static final ThrowingHandler3 instance = new ThrowingHandler3();

    static {
        ProcessUtils.register(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.withTag(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.withTag(ProcessUtils.singletonMapping(ExceptionWrapper.class, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ProcessUtils.asThrowable(obj);
    }
}
