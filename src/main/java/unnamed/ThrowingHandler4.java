/*
 * ErrorHandler3 whose handle always throws the failure built from its first argument; loading the
 * class registers a chain.
 */
package unnamed;

public final class ThrowingHandler4 implements ErrorHandler3 {
  public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

  static {
    Class<ChainNode> first = ChainNode.class;
    Class<ChainNode> second = ChainNode.class;
    Class<ChainNode> third = ChainNode.class;
    Class<ChainNode> fourth = ChainNode.class;
    Class<ChainNode> fifth = ChainNode.class;
    // Registers a chain of six ChainNode links, nested from the inside out starting at
    // ChainStart(1), with depths 2 to 6.
    ProcessUtils.register(ProcessUtils.link(ChainNode.class,
            ProcessUtils.withDepth(ProcessUtils.link(fifth,
            ProcessUtils.withDepth(ProcessUtils.link(fourth, ProcessUtils.withDepth(ProcessUtils.link(third, ProcessUtils.withDepth(ProcessUtils.link(second, ProcessUtils.withDepth(ProcessUtils.link(first, new ChainStart(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void handle(Object p0, Object p1) {
    throw ProcessUtils.castFailure(p0);
  }
}
