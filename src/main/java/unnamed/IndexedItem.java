/*
 * Carries a fixed int index on top of the coroutines base class it extends.
 */
package unnamed;

public final class IndexedItem extends kotlinx.coroutines.internal.a {
    public final int index;

    public IndexedItem(int i) {
        this.index = i;
    }
}
