/*
 * Abstract random-access list base that leaves subclasses to set a capacity and an ascending flag.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractFlaggedList extends BaseList implements RandomAccess, IndexedCollection2 {

    public abstract void setCapacity(int capacity);
    public abstract void setAscending(boolean ascending);

}
