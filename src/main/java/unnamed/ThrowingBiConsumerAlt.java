/*
 * A stateless singleton pair consumer whose accept always throws the exception castFailure builds
 * from the value. The static block builds a two-level ExceptionWrapper mapping tagged 2 and keeps
 * no reference to it.
 */
package unnamed;

public final class ThrowingBiConsumerAlt implements PairConsumer {
   public static final ThrowingBiConsumerAlt INSTANCE = new ThrowingBiConsumerAlt();

   static {
      Class<ExceptionWrapper> type = ExceptionWrapper.class;
      ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(type, ProcessUtils.withTag(ProcessUtils.singletonMapping(type, new CompatLoginFactory(1)), 2)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ProcessUtils.castFailure(value);
   }
}
