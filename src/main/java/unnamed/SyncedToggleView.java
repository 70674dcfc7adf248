/*
 * A child menu entry whose enabled state is copied to its parent whenever it changes.
 */
package unnamed;

import android.content.Context;

public final class SyncedToggleView extends ChildMenu {

    @Override
    public final void setEnabledState(boolean enabled) {
        // Applied to itself first and then to the parent, so the parent ends up in whatever state
        // this child was last given.
        super.setEnabledState(enabled);
        parent.setEnabledState(enabled);
    }

    public SyncedToggleView(Context context, ParentMenu menu, MenuEntry entry) {
        super(context, menu, entry);
    }
}
