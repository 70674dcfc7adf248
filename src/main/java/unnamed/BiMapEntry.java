/*
 * Keeps a key and a cached slot index into a HashBiMap. Every value read or write calls syncIndex
 * first, so a stale index is resolved again. An index of -1 is treated as the key being absent.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

/** Entry for one slot of a HashBiMap; looks its slot up again by key when the map has changed. */
public final class BiMapEntry extends BaseMapEntry {
  public final HashBiMap bimap;
  public final Object key;
  public int index;

  public BiMapEntry(HashBiMap bimap, int index) {
    super(false, 0);
    this.bimap = bimap;
    key = bimap.d[index];
    this.index = index;
  }

  public final void syncIndex() {
    int index = this.index;
    Object key = this.key;
    HashBiMap map = this.bimap;
    // The cached index is reused only when it is not -1, not above map.f, and the key at that slot
    // still equals ours; otherwise it is recomputed from the smeared hash of the key.
    if (index != -1 && index <= map.f && SnapshotLock.areEqual(key, map.d[index])) {
      return;
    }
    this.index = map.g(HashSmearing.smear(key), key);
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    syncIndex();
    int index = this.index;
    if (index == -1) {
      return null;
    }
    return bimap.c[index];
  }

  @Override
  public final Object setValue(Object value) {
    syncIndex();
    int index = this.index;
    HashBiMap map = this.bimap;
    // An absent key adds the pair through map.j and returns null, since there was no earlier
    // value.
    if (index == -1) {
      map.j(key, value);
      return null;
    }
    Object oldValue = map.c[index];
    // An equal value returns early without calling map.m.
    if (SnapshotLock.areEqual(oldValue, value)) {
      return value;
    }
    map.m(this.index, value);
    return oldValue;
  }
}
