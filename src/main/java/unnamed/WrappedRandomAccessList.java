/*
 * Subclass of com.google.common.collect.p that adds the RandomAccess marker. The constructor
 * passes the multimap, key, delegate list and ancestor straight to the superclass.
 */
package unnamed;

import com.google.common.collect.AbstractMapBasedMultimap;

import java.util.List;
import java.util.RandomAccess;

public final class WrappedRandomAccessList extends com.google.common.collect.p implements RandomAccess {
    public WrappedRandomAccessList(AbstractMapBasedMultimap ancestor, Object key, List delegate, com.google.common.collect.n ancestorInfo) {
        super(ancestor, key, delegate, ancestorInfo);
    }
}
