/*
 * A weak-keyed cache entry that adds links for two separate doubly linked queues, one in access
 * order and one in write order, plus a timestamp for each. The getters and setters only read and
 * store these fields.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class CacheEntry<K, V> extends WeakEntry<K, V> {
  public CacheEntry(ReferenceQueue queue, K key, int hash, CacheNode next) {
    super(queue, key, hash, next);
  }

  /**
   * Volatile, so a time written by one thread is seen by others without a lock. The queue links
   * below are plain fields and get no such guarantee.
   */
  private volatile long accessTime;
  private CacheNode nextInAccessOrder;
  private CacheNode previousInAccessOrder;

  @Override public CacheNode getNextInAccessQueue() {
    return nextInAccessOrder;
  }

  @Override public void setNextInAccessQueue(CacheNode next) {
    this.nextInAccessOrder = next;
  }

  @Override public CacheNode getPreviousInAccessQueue() {
    return previousInAccessOrder;
  }

  @Override public void setPreviousInAccessQueue(CacheNode previous) {
    this.previousInAccessOrder = previous;
  }

  @Override public long getAccessTime() {
    return accessTime;
  }

  @Override public void setAccessTime(long time) {
    this.accessTime = time;
  }

  /**
   * The write-order links and time mirror the access-order ones but form their own queue.
   */
  private CacheNode nextInWriteOrder;
  private CacheNode previousInWriteOrder;
  private volatile long writeTime;

  @Override public CacheNode getNextInWriteQueue() {
    return nextInWriteOrder;
  }

  @Override public void setNextInWriteQueue(CacheNode next) {
    this.nextInWriteOrder = next;
  }

  @Override public CacheNode getPreviousInWriteQueue() {
    return previousInWriteOrder;
  }

  @Override public void setPreviousInWriteQueue(CacheNode previous) {
    this.previousInWriteOrder = previous;
  }

  @Override public long getWriteTime() {
    return writeTime;
  }

  @Override public void setWriteTime(long time) {
    this.writeTime = time;
  }
}
