/*
 * Singleton handler whose handleError2 throws whatever ProcessUtils.castFailure builds from the
 * first argument; the second argument is ignored.
 */
package unnamed;

public final class ErrorThrower implements ErrorHandler3 {
	public static final ErrorThrower INSTANCE = new ErrorThrower();
	
	static {
		ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.withLevel(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)));
	}
	
	@Override
	public final void handleError2(Object obj, Object obj2) {
	    throw ProcessUtils.castFailure(obj);
	}
}
