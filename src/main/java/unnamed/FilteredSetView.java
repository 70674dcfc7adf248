/*
 * Set view backed by an EmptyState2 delegate: membership and emptiness are asked of the delegate,
 * size is read from its size field, and equality, hash and text come from it as well. Iteration
 * and the mutators are not declared here and fall to concrete subclasses.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class FilteredSetView implements Set, ReadOnlySetMarker {

  public final EmptyState2 delegate;

  @Override
  public final Object[] toArray() {
    return ObjectArrayUtils.toObjectArray(this);
  }

  @Override
  public final Object[] toArray(Object[] array) {
    NullChecks.checkParameterNotNull(array, "array");
    return ObjectArrayUtils.toTypedObjectArray(this, array);
  }

  public FilteredSetView(EmptyState2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean contains(Object element) {
    return this.delegate.contains(element);
  }

  @Override
  public final boolean isEmpty() {
    return this.delegate.isEmpty();
  }

  @Override
  public final int size() {
    return this.delegate.size;
  }

  @Override
  public final boolean containsAll(Collection elements) {
    NullChecks.checkParameterNotNull(elements, "elements");
    Iterator iterator = elements.iterator();

    Object element;
    // Stops at the first element the delegate lacks and returns false; an empty collection returns
    // true.
    do {
      if (!iterator.hasNext()) {
        return true;
      }

      element = iterator.next();
    } while (this.delegate.contains(element));

    return false;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      EmptyState2 otherDelegate = ((FilteredSetView) other).delegate;
      return this.delegate.equals(otherDelegate);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.delegate.hashCode();
  }

  @Override
  public final String toString() {
    return this.delegate.toString();
  }
}
