/*
 * Holds a key weakly, enqueued on the given queue once it is collected, together with the key's
 * hash, which stays available after getKey starts returning null.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class WeakKeyReference extends WeakReference implements ReferenceEntry {
  public final int hash;
  public WeakKeyReference(ReferenceQueue queue, Object key, int hash) {
    super(key, queue);
    this.hash = hash;
  }

  @Override
  public final Object getKey() {
    return this.get();
  }

  @Override
  public final int getHash() {
    return this.hash;
  }

  @Override
  public ReferenceEntry getNext() {
    return null;
  }
}
