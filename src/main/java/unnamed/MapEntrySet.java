/*
 * Entry-set view over one of four map kinds picked by mode: 0 a po, 1 a HashBiMap, 2 a c15, 3 a
 * gj6. Each operation switches on mode and casts backing, so backing must match the mode passed
 * in. Modes without their own branch fall back to AbstractSet, whose add throws
 * UnsupportedOperationException and whose contains, remove and clear go through iterator(), as
 * clear does in mode 0.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
   public final int mode;
   public final Map backing;

   /**
    * In modes 2 and 3 an entry is written only when contains finds no equal mapping, so true means
    * a mapping was written; a key already present with another value is still passed to g or b.
    */
   public boolean add(Object o) {
      switch (mode) {
         case 2:
            {
            Map.Entry entry = (Map.Entry)o;
            boolean contains;
            if (!this.contains(entry)) {
               c15 sortedMap = (c15)this.backing;
               Comparable key2 = (Comparable)entry.getKey();
               Object value2 = entry.getValue();
               sortedMap.g(key2, value2);
               contains = true;
            } else {
               contains = false;
            }

            return contains;
            }
         case 3:
            {
            Map.Entry entry2 = (Map.Entry)o;
            boolean contains1;
            if (!this.contains(entry2)) {
               gj6 sortedMap2 = (gj6)this.backing;
               Comparable key2 = (Comparable)entry2.getKey();
               Object value2 = entry2.getValue();
               sortedMap2.b(key2, value2);
               contains1 = true;
            } else {
               contains1 = false;
            }

            return contains1;
            }
         default:
            return super.add(o);
      }
   }

   public void clear() {
      switch (mode) {
         case 1:
            ((HashBiMap)this.backing).clear();
            break;
         case 2:
            ((c15)this.backing).clear();
            break;
         case 3:
            ((gj6)this.backing).clear();
            break;
         default:
            super.clear();
            break;
      }

   }

   public boolean contains(Object o) {
      switch (mode) {
         case 1:
            {
            HashBiMap biMap = (HashBiMap)this.backing;
            boolean found;
            // Anything that is not a Map.Entry gives false here, while modes 2 and 3 cast directly
            // and throw ClassCastException.
            if (o instanceof Map.Entry) {
               Map.Entry candidate = (Map.Entry)o;
               Object key = candidate.getKey();
               Object value = candidate.getValue();
               biMap.getClass();
               // The slot is looked up by the key's s47.c hash; -1 means absent, and the entry
               // matches only if the value stored at that slot compares equal through tl6.a.
               int it = biMap.g(s47.c(key), key);
               found = it != -1 && tl6.a(biMap.c[it], value);
            } else {
               found = false;
            }

            return found;
            }
         case 2:
            {
            Map.Entry entry = (Map.Entry)o;
            Object key2 = ((c15)this.backing).get(entry.getKey());
            Object value2 = entry.getValue();
            // A null on both sides counts as a match.
            return key2 == value2 || key2 != null && key2.equals(value2);
            }
         case 3:
            {
            Map.Entry entry2 = (Map.Entry)o;
            Object key = entry2.getKey();
            Object key2 = ((gj6)this.backing).get(key);
            Object value2 = entry2.getValue();
            return key2 == value2 || key2 != null && key2.equals(value2);
            }
         default:
            return super.contains(o);
      }
   }

    public Iterator iterator() {
      switch (mode) {
         case 0:
            return new no((po) this.backing);
         case 1:
            return new l12(this);
         case 2:
            return new e15((c15) this.backing, 0);
         default:
            return new e15((gj6) this.backing, 1);
      }
   }

   public boolean remove(Object o) {
      switch (mode) {
         case 1:
            {
            HashBiMap biMap = (HashBiMap)this.backing;
            boolean removed;
            if (o instanceof Map.Entry) {
               Map.Entry candidate = (Map.Entry)o;
               Object key = candidate.getKey();
               Object value = candidate.getValue();
               int keyHash = s47.c(key);
               // Same lookup as contains; on a match, k receives the slot together with the stored
               // value's hash and the key's hash.
               int it = biMap.g(keyHash, key);
               if (it != -1 && tl6.a(biMap.c[it], value)) {
                  int valueHash = s47.c(biMap.c[it]);
                  biMap.k(it, valueHash, keyHash);
                  removed = true;
               } else {
                  removed = false;
               }
            } else {
               removed = false;
            }

            return removed;
            }
         case 2:
            {
            Map.Entry entry = (Map.Entry)o;
            boolean contains;
            // Removal is by key, but only after both key and value match, so a key mapped to a
            // different value is left in place.
            if (this.contains(entry)) {
               ((c15)this.backing).remove(entry.getKey());
               contains = true;
            } else {
               contains = false;
            }

            return contains;
            }
         case 3:
            {
            Map.Entry entry2 = (Map.Entry)o;
            boolean contains1;
            if (this.contains(entry2)) {
               ((gj6)this.backing).remove(entry2.getKey());
               contains1 = true;
            } else {
               contains1 = false;
            }

            return contains1;
            }
         default:
            return super.remove(o);
      }
   }

    /**
     * Modes 0 and 1 read the f field of the backing object directly; any mode above 2 is treated
     * as gj6, here and in iterator.
     */
    public final int size() {
      switch (mode) {
         case 0:
            return ((po)this.backing).f;
         case 1:
            return ((HashBiMap)this.backing).f;
         case 2:
            return ((c15)this.backing).size();
         default:
            return ((gj6)this.backing).size();
      }
   }

   public MapEntrySet(Map backing, int mode) {
      super();
      this.mode = mode;
      this.backing = backing;
   }

   /**
    * Fixes mode 1 to match the HashBiMap branches.
    */
   public MapEntrySet(HashBiMap backing) {
      super();
      this.mode = 1;
      this.backing = backing;
   }
}
