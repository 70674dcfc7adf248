/*
 * Singleton handler that always throws what throwCastFailure returns for the first argument; its
 * static block nests three ExceptionWrapper-keyed mappings for unmodifiableCopy.
 */
package unnamed;

public final class ThrowingInvokerThree implements ErrorHandler3 {
  public static final ThrowingInvokerThree INSTANCE = new ThrowingInvokerThree();

  @Override
  public final void handle(Object first, Object second) {
    throw ProcessUtils.throwCastFailure(first);
  }

  static {
    Class<ExceptionWrapper> wrapper1 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper2 = ExceptionWrapper.class;
    // Inside out: NestedTypeRoot(1) is laid out with 2 under wrapper2, and that result with 3
    // under wrapper1.
    ProcessUtils.unmodifiableCopy(
        ProcessUtils.singletonMapping(
            wrapper1,
            ProcessUtils.allocateVectorLayout(
                ProcessUtils.singletonMapping(
                    wrapper2,
                    ProcessUtils.allocateVectorLayout(
                        ProcessUtils.singletonMapping(
                            ExceptionWrapper.class,
                            new NestedTypeRoot(1)
                        ), 2
                    )
                ), 3
            )
        )
    );
  }
}
