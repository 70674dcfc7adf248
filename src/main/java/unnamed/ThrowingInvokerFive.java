/*
 * Stateless singleton handler: handle throws whatever ProcessUtils.throwCastFailure yields for its
 * first argument and never reads the second. Its static block builds six singleton mappings, each
 * keyed by ExceptionWrapper.class and nested through allocateVectorLayout, and hands the outermost
 * to unmodifiableCopy.
 */
package unnamed;

public final class ThrowingInvokerFive implements ErrorHandler3 {
  public static final ThrowingInvokerFive INSTANCE = new ThrowingInvokerFive();

  @Override
  public final void handle(Object first, Object second) {
    // Never completes normally; if throwCastFailure returns rather than throws, its result is
    // thrown, and a null result surfaces as NullPointerException.
    throw ProcessUtils.throwCastFailure(first);
  }

  static {
    // All five locals hold the same class object and serve as keys for the outer levels.
    Class<ExceptionWrapper> wrapper1 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper2 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper3 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper4 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper5 = ExceptionWrapper.class;
    // Built inside out: ExceptionWrapper maps to NestedTypeRoot(1), that map is laid out with 2
    // and keyed by wrapper5, then laid out with 3 under wrapper4, and so on up to 6 under
    // wrapper1.
    ProcessUtils.unmodifiableCopy(
        ProcessUtils.singletonMapping(
            wrapper1,
            ProcessUtils.allocateVectorLayout(
                ProcessUtils.singletonMapping(
                    wrapper2,
                    ProcessUtils.allocateVectorLayout(
                        ProcessUtils.singletonMapping(
                            wrapper3,
                            ProcessUtils.allocateVectorLayout(
                                ProcessUtils.singletonMapping(
                                    wrapper4,
                                    ProcessUtils.allocateVectorLayout(
                                        ProcessUtils.singletonMapping(
                                            wrapper5,
                                            ProcessUtils.allocateVectorLayout(
                                                ProcessUtils.singletonMapping(
                                                    ExceptionWrapper.class,
                                                    new NestedTypeRoot(1)
                                                ), 2
                                            )
                                        ), 3
                                    )
                                ), 4
                            )
                        ), 5
                    )
                ), 6
            )
        )
    );
  }
}
