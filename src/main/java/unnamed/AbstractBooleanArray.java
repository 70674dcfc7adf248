/*
 * Base for random-access, modifiable lists with an abstract boolean setter.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractBooleanArray extends BaseList implements RandomAccess, ModifiableList {
    public abstract void setValue(boolean z);
}
