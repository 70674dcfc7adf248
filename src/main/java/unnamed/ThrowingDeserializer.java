/*
 * Shared error handler whose handle never returns normally. It always throws whatever
 * ProcessUtils.castFailure builds from the value, and the target is ignored.
 */
package unnamed;

public final class ThrowingDeserializer implements ErrorHandler3 {
    public static final ThrowingDeserializer INSTANCE;

    public ThrowingDeserializer() {
    }

    static {
        INSTANCE = new ThrowingDeserializer();
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.createLoginFactory(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.createLoginFactory(ProcessUtils.singletonMapping(ExceptionWrapper.class, new CompatLoginFactory(1)), 2)), 3)));
    }

    @Override
    public void handle(Object value, Object target) {
        // The target argument is never read.
        throw ProcessUtils.castFailure(value);
    }
}
