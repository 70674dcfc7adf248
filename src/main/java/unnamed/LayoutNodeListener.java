/*
 * Lifecycle that also receives onLayoutNodeAttached calls, each passing a node.
 */
package unnamed;

public interface LayoutNodeListener extends Lifecycle {
    public void onLayoutNodeAttached(androidx.compose.ui.node.l node);
}
