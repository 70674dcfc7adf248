/*
 * Values view for one key. It reads the multimap on every call, so it reflects later additions and
 * removals.
 */
package unnamed;

import com.google.common.collect.LinkedListMultimap;

import java.util.AbstractSequentialList;
import java.util.ListIterator;

/**
 * List view of the values stored under one key of a {@link LinkedListMultimap}.
 */
public final class MultimapValueList extends AbstractSequentialList {

  public final Object key;

  public final LinkedListMultimap multimap;

  public MultimapValueList(LinkedListMultimap multimap, Object key) {
    this.key = key;
    this.multimap = multimap;
  }

  @Override
  public ListIterator listIterator(int index) {
    // AbstractSequentialList derives get and iteration from this iterator, which starts at index.
    return new ValueForKeyIterator(multimap, key, index);
  }

  @Override
  public int size() {
    KeyList entry = (KeyList) multimap.keyToKeyList.get(key);
    // An absent key gives 0; otherwise the result is the key list's stored count.
    return (entry == null) ? 0 : entry.count;
  }
}
