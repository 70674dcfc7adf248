/*
 * Error handler whose handle method always throws the exception that ProcessUtils.castFailure
 * builds from the context argument. The value argument is never read.
 */
package unnamed;

public final class ThrowingErrorHandler3 implements ErrorHandler3 {
   /**
    * Shared single instance; the class holds no state.
    */
   public static final ThrowingErrorHandler3 INSTANCE = new ThrowingErrorHandler3();

   static {
      Class<ServiceMarker> markerClass = ServiceMarker.class;
      ProcessUtils.unmodifiableCopy(
         ProcessUtils.singletonMapping(
            ServiceMarker.class,
            ProcessUtils.withTag(ProcessUtils.singletonMapping(markerClass, new CompatLoginFactory(1)), 2)
         )
      );
   }

   @Override
   public final void handle(Object context, Object value) {
      throw ProcessUtils.castFailure(context);
   }
}
