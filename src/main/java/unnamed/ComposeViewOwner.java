/*
 * Owner contract exposing layout and modifier nodes, parent owner and depth, and accepting measure
 * listeners, layout requests and invalidation.
 */
package unnamed;

public interface ComposeViewOwner extends OwnerBase {

    void setMeasureListener(SingleArgFunction listener);

    void onLayoutChanged();

    androidx.compose.ui.node.a getLayoutNode();

    androidx.compose.ui.node.e getModifierNode();

    ComposeViewOwner getParentOwner();

    int getDepth();

    void requestLayout();

    void invalidate();
}
