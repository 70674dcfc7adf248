/*
 * Lets subclasses supply the element count through getCount, which size returns.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class BaseCollection extends AbstractCollection implements Collection, CollectionMarker {
    public abstract int getCount();

    @Override
    public final int size() {
        return getCount();
    }
}
