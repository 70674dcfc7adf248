/*
 * Returns the items found for a given Integer key.
 */
package unnamed;

import java.util.List;

public interface ItemLookup {
    List getItemsAt(Integer num);
}
