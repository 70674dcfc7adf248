/*
 * Abstract random-access list base that fixes its NOT_FOUND constant at 0.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class BaseConstantList extends AbstractList implements RandomAccess {

    public static final int NOT_FOUND;

    static {
        NOT_FOUND = 0;
    }
}
