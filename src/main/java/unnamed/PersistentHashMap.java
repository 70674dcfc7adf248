/*
 * Read-only map backed by a HamtNode root and a cached entry count. Lookups hash the key, with a
 * null key hashing to 0, and descend from shift 0. Key, entry and value views wrap this map.
 * Equality checks identity and size first, then compares nodes directly when the other map is
 * node-backed, and otherwise uses generic map comparison.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class PersistentHashMap extends BaseMap {
   public static final PersistentHashMap EMPTY;
   public final HamtNode node;
   public final int count;

   static {
      HamtNode emptyNode = HamtNode.EMPTY;
      // Shared empty instance, with the empty root node and a count of 0.
      EMPTY = new PersistentHashMap(emptyNode, 0);
   }

   public PersistentHashMap(HamtNode node, int count) {
      Intrinsics.checkNotNullParameter(node, "node");
      super();
      this.node = node;
      this.count = count;
   }

   @Override
   public final Set keySet() {
      // KeySetView mode 0 yields keys; mode 1, used by entrySet, yields entries.
      return new KeySetView(this, 0);
   }

   @Override
   public final Set entrySet() {
      return new KeySetView(this, 1);
   }

   @Override
   public final int size() {
      return this.count;
   }

   @Override
   public final boolean containsKey(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.node.containsKey(hash, 0, key);
   }

   @Override
   public final Collection values() {
      return new ValuesView(1, this);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Map)) {
         return false;
      } else if (this.size() != ((Map)other).size()) {
         return false;
      } else if (other instanceof PersistentHashMap) {
         return this.node.contentEquals(((PersistentHashMap)other).node, MapConstants.NODE_VALUE_EQUIVALENCE);
      } else if (other instanceof MapWrapper) {
         return this.node.contentEquals(((MapWrapper)other).node, MapConstants.MAP_VALUE_EQUIVALENCE);
      } else {
         return super.equals(other);
      }
   }

   @Override
   public final Object get(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.node.get(hash, 0, key);
   }

}
