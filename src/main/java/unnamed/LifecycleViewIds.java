/*
 * Holds one resource id constant, set once in the static initializer.
 */
package unnamed;

public abstract class LifecycleViewIds {
    public static final int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131298264;
    }
}
