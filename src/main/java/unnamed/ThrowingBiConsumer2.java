/*
 * A stateless singleton pair consumer whose accept always throws the exception
 * ProcessUtils.castFailure builds from its first argument. The static block builds an unmodifiable
 * copy of nested single-entry mappings keyed by ExceptionWrapper, tagged 2, 3 and 4, without
 * keeping it.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements PairConsumer {
   public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

   static {
      Class<ExceptionWrapper> type = ExceptionWrapper.class;
      ProcessUtils.unmodifiableCopy(ProcessUtils.singletonMapping(type, ProcessUtils.withTag(ProcessUtils.singletonMapping(type, ProcessUtils.withTag(ProcessUtils.singletonMapping(type, ProcessUtils.withTag(ProcessUtils.singletonMapping(type, new CompatLoginFactory(1)), 2)), 3)), 4)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ProcessUtils.castFailure(value);
   }
}
