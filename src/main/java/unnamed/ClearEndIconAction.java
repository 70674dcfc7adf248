/*
 * Clears the end-icon click behaviour of an EndIconHost, choosing what to clear by the type given
 * at construction.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ClearEndIconAction
extends EndIconDelegate {
    public final int type;

    public ClearEndIconAction(EndIconHost endIconHost, int n) {
        super(endIconHost);
        this.type = n;
    }

    @Override
    public void clear() {
        // Only type 0 acts: it drops the stored long-click listener and the one on the view, then
        // passes null to setIconClickable; every other type is a no-op.
        switch (this.type) {
            case 0: {
                EndIconHost endIconHost = this.endIconHost;
                endIconHost.longClickListener = null;
                CheckableImageButton endIconView = endIconHost.endIconView;
                endIconView.setOnLongClickListener(null);
                IconHelper.setIconClickable(endIconView, null);
                return;
            }
            default: {
                return;
            }
        }
    }
}
