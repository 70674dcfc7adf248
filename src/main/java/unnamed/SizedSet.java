package unnamed;

import java.util.AbstractSet;
import java.util.Set;

/**
 * A Set whose size is given by {@link #computeSize()}.
 */
public abstract class SizedSet extends AbstractSet implements Set, Sized {
  public SizedSet() {}

  /**
   * Called on every size() call; nothing here caches the result.
   */
  public abstract int computeSize();

  @Override
  public final int size() {
    return computeSize();
  }

  public SizedSet(int unused) {}
}
