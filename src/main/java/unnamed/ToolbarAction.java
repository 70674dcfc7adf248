/*
 * Runnable that runs one of two toolbar actions chosen by actionId: 0 collapses the expanded
 * action view when there is one, and any other value calls n on the toolbar.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int actionId;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int action) {
        this.actionId = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int action = this.actionId;
        Toolbar toolbar = this.toolbar;
        switch (action) {
            case 0: {
                ExpandedMenuItem item;
                androidx.appcompat.widget.g expandedActionViewMenuPresenter = toolbar.M0;
                // If there is no presenter, or it holds no item, action 0 does nothing.
                if (expandedActionViewMenuPresenter == null) {
                    item = null;
                } else {
                    item = expandedActionViewMenuPresenter.d;
                }

                if (item != null) {
                    item.collapseActionView();
                }

                return;
            }
            default:
                toolbar.n();
                return;
        }
    }
}
