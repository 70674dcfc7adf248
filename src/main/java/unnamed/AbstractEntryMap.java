/*
 * Map base whose entrySet returns a new EntrySetView over this map on each call, with subclasses
 * supplying entryIterator.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractEntryMap extends AbstractMap {
    public abstract Iterator entryIterator();

    @Override
    public final Set entrySet() {
        return new EntrySetView(this, 0);
    }
}
