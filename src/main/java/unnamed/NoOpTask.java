package unnamed;

/**
 * An implementation that does nothing.
 */
public final class NoOpTask extends TypeResolver {
  /**
   * Shared instance; invalidate does nothing, so one object serves all callers.
   */
  public static final NoOpTask INSTANCE = new NoOpTask();

  @Override
  public final void invalidate() {}
}
