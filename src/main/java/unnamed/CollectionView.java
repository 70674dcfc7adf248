/*
 * Exposes one of two collections as a BaseCollection, chosen by kind. Zero reads a
 * com.google.common.collect.v source. Any other value treats the source as a SortedMultisetView
 * and reads the entry set of its TreeMultiset delegate.
 */
package unnamed;

import com.google.common.collect.TreeMultiset;

import java.util.Iterator;

public class CollectionView extends BaseCollection {
   public final int kind;
   
   public final IndexedCollection source;
   
   public CollectionView(IndexedCollection source, int kind) {
      super(2);
      this.kind = kind;
      this.source = source;
   }
   
   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      if(kind != 0) {
         // Iteration and size both go through the delegate's entry set, so each distinct element
         // counts once, not once per occurrence.
         return ((TreeMultiset)((SortedMultisetView)this.source).delegate).entrySet().iterator();
      } else {
         return ((com.google.common.collect.v)this.source).r();
      }
   }
   
   @Override
   public IndexedCollection asCollection() {
      int kind = this.kind;
      IndexedCollection object;
      if(kind != 0) {
         object = (SortedMultisetView)this.source;
      } else {
         object = (com.google.common.collect.v)this.source;
      }
      return object;
   }
   
   @Override
   public final int size() {
      int kind = this.kind;
      int size;
      if(kind != 0) {
         size = ((SortedMultisetView)this.source).delegate.entrySet().size();
      } else {
         size = ((com.google.common.collect.v)this.source).i();
      }
      
      return size;
   }
}
