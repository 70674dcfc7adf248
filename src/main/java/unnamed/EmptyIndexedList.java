/*
 * Abstract list base whose only addition is the constant ZERO_INDEX, set to 0.
 */
package unnamed;

import java.util.AbstractList;

public abstract class EmptyIndexedList extends AbstractList {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
    }

}
