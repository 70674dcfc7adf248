/*
 * Immutable pairing of a title with a list of items. The list is stored as passed, not copied, so
 * later changes to it show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    public static final int DEFAULT_FLAGS = 0;
    public final String title;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public ItemGroup(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
