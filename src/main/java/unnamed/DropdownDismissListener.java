/*
 * When the dropdown popup closes, removes the global-layout listener from the anchor view's tree
 * observer so it receives no further layout callbacks.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DropdownDismissListener implements PopupWindow.OnDismissListener {

	public final LayoutListener layoutListener;
	public final DropdownMenuPopup popup;

	public DropdownDismissListener(DropdownMenuPopup popup, LayoutListener layoutListener) {
		super();
		this.popup = popup;
		this.layoutListener = layoutListener;
	}

	@Override
	public final void onDismiss() {
		ViewTreeObserver vto = popup.anchorView.getViewTreeObserver();

		if (vto != null) {
			// Removes exactly the listener instance that was passed to the constructor.
			vto.removeGlobalOnLayoutListener(layoutListener);
		}
	}
}
