/*
 * Base whose scroll checks both return false unless a subclass overrides them.
 */
package unnamed;

public abstract class ScrollSupport {
    public boolean canScrollHorizontally(int[] values) {
        return false;
    }

    public boolean canScrollVertically() {
        return false;
    }
}
