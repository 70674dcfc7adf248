/*
 * Error consumer whose handle never returns normally: it throws what ProcessUtils.castFailure
 * builds from the message, without reading the throwable. Its static block nests one ServiceMarker
 * singleton mapping, indexed with 2, inside another.
 */
package unnamed;

public final class ExceptionRethrowerWithTypes implements ErrorConsumer {
    public static final ExceptionRethrowerWithTypes INSTANCE = new ExceptionRethrowerWithTypes();

    static {
        ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withIndex(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)));
    }

    @Override // unnamed.ErrorConsumer
    public final void handle(Object message, Object throwable) {
        throw ProcessUtils.castFailure(message);
    }
}
