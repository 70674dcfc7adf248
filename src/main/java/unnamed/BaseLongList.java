/*
 * Base for random-access lists of primitive longs, with subclasses supplying append and indexed
 * read.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseLongList extends BaseList implements RandomAccess, IndexedCollection2 {
    public abstract void addLong(long value);
    public abstract long getLongAt(int index);
}
