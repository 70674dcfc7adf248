/*
 * Function object whose mode picks the operation. In modes 0, 1 and 2 it tests whether the stored
 * collection contains the argument. Any other mode treats the argument as a List, keeps only the
 * elements found in the collection and returns whether the list changed. The boolean result is
 * boxed as an Object.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements SingleArgFunction
{
    public final int mode;
    public final Collection collection;

    public CollectionPredicate(int mode, Collection collection) {
        this.mode = mode;
        this.collection = collection;
    }

    @Override
    public final Object apply3(Object contains) {
        int mode = this.mode;
        Collection collection = this.collection;
        boolean b;
        switch (mode) {
            case 0: {
                b = collection.contains(contains);
                break;
            }
            case 1: {
                b = collection.contains(contains);
                break;
            }
            case 2: {
                b = collection.contains(contains);
                break;
            }
            default: {
                // This branch changes the argument list in place, and a non-List argument throws
                // ClassCastException.
                b = ((List)contains).retainAll(collection);
                break;
            }
        }
        return b;
    }
}
