/*
 * Lifecycle subtype with one callback that receives a Compose FocusStateImpl.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

public interface FocusStateListener extends Lifecycle
{
    void onFocusStateChanged(final FocusStateImpl state);
}
