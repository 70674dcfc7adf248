/*
 * Holds two parallel arrays of the same fixed size, values and ph5 entries, plus a count starting
 * at 0 and an hu0 owner.
 */
package unnamed;

public final class SlotBuffer {
    public int count;
    public final hu0 owner;
    public final Object[] values;
    public final ph5[] entries;

    public SlotBuffer(int size, hu0 owner) {
        this.owner = owner;
        this.values = new Object[size];
        this.entries = new ph5[size];
    }
}
