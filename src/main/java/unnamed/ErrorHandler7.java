/*
 * Singleton error handler whose throwError always throws the failure built from its first
 * argument; the class initializer also builds an unmodifiable service mapping.
 */
package unnamed;

public final class ErrorHandler7 implements ErrorHandler3 {
   public static final ErrorHandler7 INSTANCE;

   @Override
   public final void throwError(Object req, Object second) {
	   throw ProcessUtils.castFailure(req);
   }

   static {
      ErrorHandler7 instance = new ErrorHandler7();
      INSTANCE = instance;
      ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, ProcessUtils.wrapMapping(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)), 2)));
   }
}
