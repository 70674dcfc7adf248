/*
 * Per-item state record that ties an owner function to a binding queue. Both indices start at -1
 * until they are assigned.
 */
package unnamed;

public final class ItemState {
    public final SingleArgFunction owner;
    public final GroupItemBinding queue;
    public int flags;
    public int primaryIndex;
    public int secondaryIndex;
    public LazyValue state;

    public ItemState(SingleArgFunction owner) {
        this.owner = owner;
        this.queue = new GroupItemBinding(27);
        this.primaryIndex = -1;
        this.secondaryIndex = -1;
    }
}
