/*
 * Shares one pending list obtained from a ListPool and, for items not yet handled, removes a
 * single null placeholder from it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public abstract class CallbackStack {
    public static final ListPool pendingList;

    static {
        com.google.common.collect.y0 builder = new com.google.common.collect.y0();
        builder.b();
        builder.a();
        pendingList = new ListPool(5);
    }

    // Removes the most recent null entry from the pending list
    public static void removeNullFromStack(StackItem item) {
        // Handled items leave the list untouched.
        if (item.isHandled()) {
            return;
        }
        ArrayList list = (ArrayList) pendingList.get();
        Objects.requireNonNull(list);
        // Scanning from the end removes only the last null and then stops; e.g. [a, null, b, null]
        // becomes [a, null, b].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == null) {
                list.remove(i);
                return;
            }
        }
    }
}
