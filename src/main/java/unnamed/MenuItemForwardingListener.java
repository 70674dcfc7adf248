/*
 * Controls how touch forwarding opens and closes a popup for two kinds of host view, chosen by the
 * constructor: color 0 for an ActionMenuItemView and color 1 for an OverflowButton. getPopup finds
 * the popup's DismissController, onForwardingStarted says whether forwarding may begin, and
 * dismissPopup closes the popup.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemForwardingListener extends ForwardingTouchListener {
    public final int color;
    public final View view;

    public MenuItemForwardingListener(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.color = 0;
        this.view = actionMenuItemView;
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (this.color) {
            case 0:
                // For a menu item, forwarding starts only when its z handler exists and matches
                // the view's w value, and a popup already exists and is visible.
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
                ItemClickHandler itemClickHandler = actionMenuItemView.z;
                if (itemClickHandler != null && itemClickHandler.matches(actionMenuItemView.w)) {
                    DismissController popup = getPopup();
                    if (popup != null && popup.isVisible()) {
                        return true;
                    }
                }
                return false;
            default:
                ((OverflowButton) this.view).menu.n();
                return true;
        }
    }

    @Override
    public boolean dismissPopup() {
        switch (this.color) {
            case 1:
                androidx.appcompat.widget.b menuPresenter = ((OverflowButton) this.view).menu;
                // The overflow case returns false while menuPresenter.s0 is set; otherwise it
                // calls f() and returns true.
                if (menuPresenter.s0 != null) {
                    return false;
                }
                menuPresenter.f();
                return true;
            default:
                return super.dismissPopup();
        }
    }

    @Override
    public final DismissController getPopup() {
        switch (this.color) {
            case 0:
                PopupHolder popupHolder = ((ActionMenuItemView) this.view).l0;
                if (popupHolder != null) {
                    // Any null link in this chain yields no popup.
                    PopupProvider popupProvider = ((MenuPopupCallback) popupHolder).presenter.r0;
                    if (popupProvider != null) {
                        return popupProvider.getController();
                    }
                }
                return null;
            default:
                PopupProvider popupProvider2 = ((OverflowButton) this.view).menu.q0;
                if (popupProvider2 == null) {
                    return null;
                }
                return popupProvider2.getController();
        }
    }

    /**
     * The superclass receives overflowButton2 while view holds overflowButton, so the two
     * arguments may be different views.
     */
    public MenuItemForwardingListener(OverflowButton overflowButton, OverflowButton overflowButton2) {
        super(overflowButton2);
        this.color = 1;
        this.view = overflowButton;
    }
}
