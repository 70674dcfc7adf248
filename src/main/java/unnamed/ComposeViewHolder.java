/*
 * Wraps a Compose-backed Android view so it can serve as a ViewOwner.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeViewHolder implements ViewOwner {
    public final AbstractComposeView view;

    public ComposeViewHolder(AbstractComposeView view) {
        this.view = view;
    }
}
