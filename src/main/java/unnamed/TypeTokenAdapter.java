/*
 * Adapts TopologicalSorter's successors, typeOf and parentOf hooks to Guava TypeToken nodes. Each
 * hook casts the node, so a node that is not a TypeToken throws ClassCastException.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

public final class TypeTokenAdapter extends TopologicalSorter {
  @Override
  public final Iterable successors(Object node) {
    return ((TypeToken)node).e();
  }

  @Override
  public final Class typeOf(Object node) {
    return ((TypeToken)node).g();
  }

  @Override
  public final Object parentOf(Object node) {
    return ((TypeToken)node).f();
  }
}
