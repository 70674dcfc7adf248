/*
 * ListItem whose getKey returns the object given to the constructor.
 */
package unnamed;

public final class KeyedItem extends ListItem {
    public final Object key;

    public KeyedItem(int i, Object key) {
        super();
        this.key = key;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

}
