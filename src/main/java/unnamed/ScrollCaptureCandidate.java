/*
 * Immutable holder for one scroll-capture candidate that keeps node, depth, viewportBounds and
 * coordinates as given. It overrides only toString, which labels viewportBounds as
 * viewportBoundsInWindow, so equality stays by identity.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final androidx.compose.ui.node.l coordinates;
    public final int depth;
    public final androidx.compose.ui.semantics.c node;
    public final RectBounds viewportBounds;

    public ScrollCaptureCandidate(androidx.compose.ui.semantics.c cVar, int i, RectBounds rectBounds, androidx.compose.ui.node.l lVar) {
        this.node = cVar;
        this.depth = i;
        this.viewportBounds = rectBounds;
        this.coordinates = lVar;
    }

    @Override
    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
