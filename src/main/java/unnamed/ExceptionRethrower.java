/*
 * Error consumer whose handle never returns normally: it throws whatever ProcessUtils.castFailure
 * builds from the message and does not read the throwable argument.
 */
package unnamed;

public final class ExceptionRethrower implements ErrorConsumer {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
    }

    @Override // unnamed.ErrorConsumer
    public final void handle(Object message, Object throwable) {
        throw ProcessUtils.castFailure(message);
    }
}
