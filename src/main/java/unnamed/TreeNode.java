/*
 * Contract for a node in a selectable tree: leaf test, selection checks against a SelectionState,
 * root access, and hooks that apply and announce a selection.
 */
package unnamed;

public interface TreeNode {
    boolean isLeaf();

    boolean canSelect(SelectionState state);

    boolean canDeselect(SelectionState state);

    boolean isSelectable(SelectionState state);

    TreeNode getRoot();

    void applySelection(SelectionState state);

    void notifySelection(SelectionState state);
}
