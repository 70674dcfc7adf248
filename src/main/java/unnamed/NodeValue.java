/*
 * Contract for a cache entry's value holder: reading or awaiting the value, its weight,
 * replacement, copying for a new entry, and load state.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ExecutionException;

public interface NodeValue {
  Object get();

  Object awaitValue() throws ExecutionException;

  int getWeight();

  void setValue(Object newValue);

  NodeValue copyFor(ReferenceQueue queue, Object newValue, CacheNode newEntry);

  boolean isLoading();

  boolean isActive();

  CacheNode getEntry();
}
