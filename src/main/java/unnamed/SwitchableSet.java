/*
 * Abstract set whose kind picks the removeAll helper: kind 0 uses o1.h and other kinds use
 * CollectionHelper.removeAllFrom, while retainAll behaves the same for every kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

public abstract class SwitchableSet
extends AbstractSet {
    public final int kind;

    public SwitchableSet(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean removeAll(Collection collection) {
        if (this.kind != 0) {
            return CollectionHelper.removeAllFrom(this, collection);
        }
        return com.google.common.collect.o1.h(this, collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            default: {
                // getClass() throws NullPointerException on a null collection before the inherited
                // retainAll runs.
                collection.getClass();
                return super.retainAll(collection);
            }
            case 0: 
        }
        collection.getClass();
        return super.retainAll(collection);
    }
}
