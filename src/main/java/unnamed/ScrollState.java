/*
 * Plain mutable holder for a pinned flag, an offset, a length and a dirty flag, with no logic.
 */
package unnamed;

public final class ScrollState {

    public boolean pinned;

    public int offset;

    public int length;

    public boolean dirty;
}
