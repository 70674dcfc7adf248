package unnamed;

/**
 * Base node combining several node roles.
 */
public abstract class ComposeNodeBase extends ComposeBaseNode
        implements androidx.compose.ui.node.f, NodeCallback,
                   Marker, LayoutNodeListener, NodeObserver {
        
}
