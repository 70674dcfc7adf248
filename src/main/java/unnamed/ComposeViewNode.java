/*
 * Bounds spec holding an AndroidComposeView; createNode builds a new node from that view each
 * time, and bindNode only casts the node it is given.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewNode extends BoundsSpec {
    public final AndroidComposeView view;

    public ComposeViewNode(AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public DelegatingNode createNode() {
        return new androidx.compose.ui.platform.a(this.view);
    }

    @Override
    public void bindNode(DelegatingNode node) {
        androidx.compose.ui.platform.a boundNode = (androidx.compose.ui.platform.a) node;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is identity, so two specs for the same view are never equal; hashing by the
        // view still agrees with equals, because an equal instance always has the same view.
        return other == this;
    }

    @Override
    public int hashCode() {
        return this.view.hashCode();
    }
}
