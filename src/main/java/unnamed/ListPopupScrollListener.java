/*
 * A scroll listener on a ListPopupWindow's list that, when touch scrolling begins, runs the
 * popup's queued resize task immediately instead of waiting for the handler to run it.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class ListPopupScrollListener implements AbsListView.OnScrollListener {

    public final ListPopupWindow popup;

    public ListPopupScrollListener(ListPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        PopupResizeTask resizeTask = this.popup.o0;
        PopupWindow window = this.popup.w0;
        // State 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL; idle and fling states are ignored.
        if (scrollState == 1) {
            boolean inputMethodNotNeeded;
            // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED; in that mode the listener does
            // nothing.
            if (window.getInputMethodMode() == 2) {
                inputMethodNotNeeded = true;
            } else {
                inputMethodNotNeeded = false;
            }

            if (inputMethodNotNeeded) {
                return;
            }

            if (window.getContentView() != null) {
                // Removing the queued callback first keeps the handler from running the task a
                // second time later.
                this.popup.s0.removeCallbacks(resizeTask);
                resizeTask.run();
            }
        }

    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
