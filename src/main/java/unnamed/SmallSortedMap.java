/*
 * Implements a map of Comparable keys that keeps its smallest entries in a sorted list and the
 * rest in a sorted overflow map. Every key in the list is smaller than every overflow key, and
 * putEntry and removeArrayEntryAt move the boundary entry between the two to keep that true.
 * Lookups binary-search the list first and then fall back to the overflow map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Keeps up to 16 entries in a sorted array; further entries overflow into a TreeMap.
public final class SmallSortedMap extends AbstractMap
{
  public static final int ZERO;
  public List entryList;
  public Map overflowEntries;
  public boolean isImmutable;
  public volatile MapEntrySet lazyEntrySet;
  public Map descendingOverflowEntries;

  static
  {
    ZERO = 0;
  }

  public static SmallSortedMap createEmpty()
  {
    SmallSortedMap map = new SmallSortedMap();
    map.entryList = Collections.EMPTY_LIST;
    // Starts with shared empty collections; putEntry and ensureOverflowMap swap in an ArrayList
    // and a TreeMap when the first entry is added.
    map.descendingOverflowEntries = map.overflowEntries = Collections.EMPTY_MAP;
    return map;
  }

  // Binary search over the array entries; returns -(insertionPoint + 1) when the key is absent.
  public final int indexOfKey(Comparable key)
  {
    int left = 0;
    int right = entryList.size() - 1;
    if (right >= 0)
    {
      // Compares with the last key first, so appending a larger key costs one comparison: with
      // three entries, right is 2, and a larger key returns -4, meaning insertion point 3.
      int cmp = key.compareTo(((MapArrayEntry)entryList.get(right)).key);
      if (cmp > 0) {
        return -(right + 2);
      } else if (cmp == 0) {
        return right;
      }
    }

    while (left <= right)
    {
      int mid = (left + right) / 2;
      int cmp = key.compareTo(((MapArrayEntry)entryList.get(mid)).key);
      if (cmp < 0) {
        right = mid - 1;
      } else if (cmp > 0) {
        left = mid + 1;
      } else {
        return mid;
      }
    }
    return -(left + 1);
  }

  public final void checkMutable() {
    if (isImmutable)
      throw new UnsupportedOperationException();
  }

  public final Map.Entry getArrayEntryAt(int index)
  {
    return (Map.Entry)entryList.get(index);
  }

  @Override
  public final void clear()
  {
    checkMutable();
    // Empty collections are not cleared, so a map from createEmpty never calls clear on its shared
    // empty collections.
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowEntries.isEmpty())
      overflowEntries.clear();
  }

  @Override
  public final boolean containsKey(Object o)
  {
    Comparable key = (Comparable)o;
    return (indexOfKey(key) >= 0) || overflowEntries.containsKey(key);
  }

  public final Set getOverflowEntries()
  {
    return overflowEntries.isEmpty() ?
      Collections.EMPTY_SET :
      overflowEntries.entrySet();
  }

  public final SortedMap ensureOverflowMap()
  {
    checkMutable();
    // The TreeMap and its descending view are created only while the overflow is empty and not
    // already a TreeMap.
    if ((overflowEntries.isEmpty()) && (!(overflowEntries instanceof TreeMap))) {
      TreeMap map = new TreeMap();
      overflowEntries = map;
      descendingOverflowEntries = map.descendingMap();
    }
    return (SortedMap)overflowEntries;
  }

  @Override
  public final Set entrySet()
  {
    if (lazyEntrySet == null) {
      lazyEntrySet = new MapEntrySet(this, 2);
    }
    return lazyEntrySet;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SmallSortedMap)) {
      return super.equals(o);
    }

    SmallSortedMap other = (SmallSortedMap)o;
    int size = size();
    if (size != other.size()) {
      return false;
    }

    int numArrayEntries = entryList.size();
    if (numArrayEntries != other.entryList.size()) {
      // With equal sizes but a different split between list and overflow, the entries are compared
      // as sets instead of position by position.
      return entrySet().equals(other.entrySet());
    }

    for (int i = 0; i < numArrayEntries; i++) {
      if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
        return false;
      }
    }

    // When both lists have the same length, the overflow maps hold the remaining entries and are
    // compared directly.
    if (numArrayEntries != size) {
      return overflowEntries.equals(other.overflowEntries);
    }
    return true;
  }

  public final Object putEntry(Comparable key, Object value)
  {
    checkMutable();
    int index = indexOfKey(key);
    if (index >= 0)
    {
      return ((MapArrayEntry)entryList.get(index)).setValue(value);
    }
    checkMutable();
    // Before the first insertion, the list is swapped for a growable ArrayList of capacity 16.
    if ((entryList.isEmpty()) && (!(entryList instanceof ArrayList)))
      entryList = new ArrayList(16);
    int insertionPoint = -(index + 1);
    // A key that would land at position 16 or later goes straight to the overflow map.
    if (insertionPoint >= 16)
    {
      return ensureOverflowMap().put(key, value);
    }
    // When the list is full, its largest entry moves to the overflow map to make room: inserting
    // at position 3 into 16 entries evicts the entry at 15.
    if (entryList.size() == 16)
    {
      MapArrayEntry lastEntry = (MapArrayEntry)entryList.remove(15);
      ensureOverflowMap().put(lastEntry.key, lastEntry.value);
    }

    entryList.add(insertionPoint, new MapArrayEntry(this, key, value));

    return null;
  }

  @Override
  public final Object get(Object o)
  {
    Comparable key = (Comparable)o;
    int index = indexOfKey(key);
    if (index >= 0) {
      return ((MapArrayEntry)entryList.get(index)).value;
    }
    return overflowEntries.get(key);
  }

  public final Object removeArrayEntryAt(int index) {
    checkMutable();
    Object removed = ((MapArrayEntry)entryList.remove(index)).value;
    // Refills the list with the smallest overflow entry, which is appended at the end because it
    // is larger than every key in the list.
    if (!overflowEntries.isEmpty()) {
      Iterator iterator = ensureOverflowMap().entrySet().iterator();
      Map.Entry entry = (Map.Entry)iterator.next();
      entryList.add(new MapArrayEntry(this, (Comparable)entry
        .getKey(), entry.getValue()));
      iterator.remove();
    }
    return removed;
  }

  @Override
  public final int hashCode() {
    int h = 0;
    int listSize = entryList.size();
    for (int i = 0; i < listSize; i++) {
      h += ((MapArrayEntry)entryList.get(i)).hashCode();
    }
    if (overflowEntries.size() > 0) {
      return overflowEntries.hashCode() + h;
    }
    return h;
  }

  @Override
  public final Object put(Object key, Object value)
  {
    return putEntry((Comparable)key, value);
  }

  @Override
  public final Object remove(Object o)
  {
    checkMutable();
    Comparable key = (Comparable)o;
    int index = indexOfKey(key);
    if (index >= 0) {
      return removeArrayEntryAt(index);
    }
    if (overflowEntries.isEmpty()) {
      return null;
    }
    return overflowEntries.remove(key);
  }

  @Override
  public final int size()
  {
    return entryList.size() + overflowEntries.size();
  }
}
