/*
 * Callback that receives a selection as an insertion-ordered LinkedHashSet.
 */
package unnamed;

import java.util.LinkedHashSet;

public interface SelectionCallback2 {
    public abstract void onSelectionChanged(LinkedHashSet selection);
}
