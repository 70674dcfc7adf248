/*
 * Singleton ErrorHandler3 whose handle never returns, because it throws whatever
 * ProcessUtils.castFailure builds from the value. Loading the class runs the static block, which
 * wraps a CompatLoginFactory(1) in seven ExceptionWrapper mappings joined by nest levels 2 to 7
 * and passes the result to ProcessUtils.seal.
 */
package unnamed;

public final class ClassChainHolder
        implements ErrorHandler3 {
    public static final ClassChainHolder INSTANCE = new ClassChainHolder();

    static {
        ProcessUtils.seal(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.nest(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.nest(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.nest(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.nest(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.nest(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.nest(ProcessUtils.singletonMapping(ExceptionWrapper.class, new CompatLoginFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void handle(Object value, Object other) {
        throw ProcessUtils.castFailure(value);
    }


}
