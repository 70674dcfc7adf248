/*
 * Singleton handler whose handle never completes normally: it throws what
 * ProcessUtils.throwCastFailure produces for the first argument, and the second is never read. The
 * class initializer runs once and builds nine singleton mappings, all keyed by
 * ExceptionWrapper.class, each inner one wrapped by allocateVectorLayout before becoming the value
 * of the next, and passes the outermost to unmodifiableCopy.
 */
package unnamed;

public final class ThrowingInvokerNine implements ErrorHandler3 {
  /**
   * Shared instance; the type holds no fields, so one instance serves every caller.
   */
  public static final ThrowingInvokerNine INSTANCE = new ThrowingInvokerNine();

  @Override
  public final void handle(Object first, Object second) {
    // The throw keeps handle from returning even if throwCastFailure itself returns; a null return
    // would turn into NullPointerException.
    throw ProcessUtils.throwCastFailure(first);
  }

  static {
    // These eight locals are the same class object, one key per outer level of the nest.
    Class<ExceptionWrapper> wrapper1 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper2 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper3 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper4 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper5 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper6 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper7 = ExceptionWrapper.class;
    Class<ExceptionWrapper> wrapper8 = ExceptionWrapper.class;
    // Traced inside out: the ExceptionWrapper to NestedTypeRoot(1) mapping is laid out with 2 and
    // keyed by wrapper8, that result with 3 under wrapper7, and so on, so each number is one more
    // than the level below it and wrapper1 sits over the layout with 9.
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
                                                    wrapper6,
                                                    ProcessUtils.allocateVectorLayout(
                                                        ProcessUtils.singletonMapping(
                                                            wrapper7,
                                                            ProcessUtils.allocateVectorLayout(
                                                                ProcessUtils.singletonMapping(
                                                                    wrapper8,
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
                                ), 7
                            )
                        ), 8
                    )
                ), 9
            )
        )
    );
  }
}
