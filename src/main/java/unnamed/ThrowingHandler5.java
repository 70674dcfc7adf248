/*
 * Stateless singleton handler whose handle always throws the error ProcessUtils.castError builds
 * from owner; request is ignored.
 */
package unnamed;

public final class ThrowingHandler5 implements ErrorHandler3 {
   public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

   @Override
   public void handle(Object owner, Object request) {
      throw ProcessUtils.castError(owner);
   }

   static {
      ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(ServiceMarker.class, new CompatLoginFactory(1)));
   }
}
