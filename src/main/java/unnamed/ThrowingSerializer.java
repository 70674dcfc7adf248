/*
 * Shared error handler that always fails: handle throws the exception ProcessUtils.castFailure
 * produces for the given value.
 */
package unnamed;

public final class ThrowingSerializer implements ErrorHandler3 {
	public static final ThrowingSerializer INSTANCE;

	public ThrowingSerializer() {
	}

	static {
		INSTANCE = new ThrowingSerializer();
		ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.createLoginFactory(ProcessUtils.singletonMapping(ExceptionWrapper.class, ProcessUtils.createLoginFactory(ProcessUtils.singletonMapping(ExceptionWrapper.class, new CompatLoginFactory(1)), 2)), 3)));
	}

	@Override
	public void handle(Object value, Object target) {
		// The target argument is never read.
		throw ProcessUtils.castFailure(value);
	}
}
