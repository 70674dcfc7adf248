/*
 * Passes queue, referent and hash to the h1 constructor and returns the stored successor from a(),
 * so a chain of entries can be walked.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/** An entry that strongly references the next entry. */
public final class ChainedWeakEntry extends com.google.common.collect.h1 {
  public final com.google.common.collect.h1 next;

  public ChainedWeakEntry(
      ReferenceQueue queue,
      Object ref,
      int hash,
      com.google.common.collect.h1 next) {
    super(queue,ref, hash);
    this.next = next;
  }

  @Override
  public final LinkedEntry a() {
    return next;
  }
}
