/*
 * Declares one hook that builds a composition for a given compose view.
 */
package unnamed;

import androidx.compose.ui.platform.AbstractComposeView;

public interface ComposeViewFactory {
    hu1 createComposition(AbstractComposeView target);
}
