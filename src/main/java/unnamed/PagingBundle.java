/*
 * Groups a source, a DataLoader and PagingCallbacks in one value whose final fields are set only
 * by the constructor.
 */
package unnamed;

public final class PagingBundle {
   public final androidx.paging.w source;
   public final DataLoader loader;
   public final PagingCallbacks callbacks;

   public PagingBundle(androidx.paging.w source, DataLoader loader, PagingCallbacks callbacks) {
      this.source = source;
      this.loader = loader;
      this.callbacks = callbacks;
   }
}
