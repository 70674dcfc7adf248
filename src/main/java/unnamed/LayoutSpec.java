/*
 * Base for layout steps that carry an x and a y offset. Subclasses implement the abstract layout
 * call, and createBehavior returns null unless overridden.
 */
package unnamed;

public abstract class LayoutSpec {
    public final int offsetX;
    public final int offsetY;

    public LayoutSpec(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Bit 1 of flags zeroes offsetX and bit 2 zeroes offsetY. For example, flags 3 with (5, 8)
     * gives (0, 0).
     */
    public LayoutSpec(int offsetX, int offsetY, int flags) {
        this(
            (flags & 1) != 0 ? 0 : offsetX,
            (flags & 2) != 0 ? 0 : offsetY
        );
    }

    public abstract void layout(
        rw scope,
        DrawPath path,
        DrawTarget target,
        FragmentInitialBinding binding,
        ItemLookup lookup
    );

    public LayoutBehavior createBehavior(rw scope) {
        return null;
    }

    @Override
    public final String toString() {
        // Uses the simple class name, or an empty string when there is none.
        String simpleName = Reflection.a(getClass()).c();
        return simpleName == null ? "" : simpleName;
    }
}
