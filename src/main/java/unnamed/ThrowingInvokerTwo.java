/*
 * Singleton handler that throws throwCastFailure's result for the first argument; the static block
 * nests two ExceptionWrapper-keyed mappings, the inner laid out with 2.
 */
package unnamed;

public final class ThrowingInvokerTwo implements ErrorHandler3 {
  public static final ThrowingInvokerTwo INSTANCE = new ThrowingInvokerTwo();

  @Override
  public final void handle(Object first, Object second) {
    // Never returns normally, and the second argument is ignored.
    throw ProcessUtils.throwCastFailure(first);
  }

  static {
    Class<ExceptionWrapper> wrapper1 = ExceptionWrapper.class;
    ProcessUtils.unmodifiableCopy(
        ProcessUtils.singletonMapping(
            wrapper1,
            ProcessUtils.allocateVectorLayout(
                ProcessUtils.singletonMapping(
                    ExceptionWrapper.class,
                    new NestedTypeRoot(1)
                ), 2
            )
        )
    );
  }
}
