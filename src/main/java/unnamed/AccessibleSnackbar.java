/*
 * Builds a Material snackbar whose display time follows the system accessibility settings. make
 * walks up from a given view to pick a parent, inflates the content layout that matches the
 * theme's snackbar styles, and sets the message. setAction fills in or hides the action button and
 * records whether one is shown. updateTimeout then turns the requested duration into the
 * recommended timeout and, under the FontTable manager's lock, either retimes the record already
 * showing or queues a record for this bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class AccessibleSnackbar extends TransientBar {
    /**
     * Read from the parent's context in the constructor; only updateTimeout uses it.
     */
    public final AccessibilityManager accessibilityManager;
    /**
     * Set by setAction and read by updateTimeout, so call setAction first if the timeout should
     * account for the button.
     */
    public boolean hasAction;
    /**
     * make reads index 0 as the button style and index 1 as the text view style.
     */
    public static final int[] snackbarStyleAttrs = {MaterialAttrs.snackbarButtonStyle, MaterialAttrs.snackbarTextViewStyle};

    public AccessibleSnackbar(Context context, ViewGroup parent,
                              SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        this.accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService("accessibility");
    }

    public static AccessibleSnackbar make(View view, String message, int duration) {
        View currentView = view;
        ViewGroup parent = null;

        // The first CoordinatorLayout, or the FrameLayout with id android.R.id.content, ends the
        // walk. Any other FrameLayout is kept as a fallback and is overwritten by each higher one,
        // so the outermost one wins.
        do {
            if (currentView instanceof CoordinatorLayout) {
                parent = (ViewGroup) currentView;
                break;
            } else if (currentView instanceof FrameLayout) {
                if (currentView.getId() == android.R.id.content) {
                    parent = (ViewGroup) currentView;
                    break;
                } else {
                    parent = (ViewGroup) currentView;
                }
            }
            if (currentView != null) {
                ViewParent currentParent = currentView.getParent();
                // The walk stops when the parent is not a View, which happens at the top of the
                // hierarchy.
                currentView = currentParent instanceof View ? (View) currentParent : null;
            }
        } while (currentView != null);

        if (parent != null) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray styledAttrs = context.obtainStyledAttributes(snackbarStyleAttrs);
            int snackbarButtonStyleResId = styledAttrs.getResourceId(0, -1);
            int snackbarTextViewStyleResId = styledAttrs.getResourceId(1, -1);
            styledAttrs.recycle();
            // -1 is the default for an unresolved attribute. If either style is missing, the
            // design layout is used; the mtrl layout is used only when both styles resolve.
            int layoutResId = (snackbarButtonStyleResId == -1 || snackbarTextViewStyleResId == -1) ? MaterialLayouts.design_layout_snackbar_include : MaterialLayouts.mtrl_layout_snackbar_include;
            // The layout is not attached here because the bar constructor receives the parent
            // separately.
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutResId, parent, false);
            AccessibleSnackbar snackbar = new AccessibleSnackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
            snackbar.duration = duration;
            return snackbar;
        } else {
            // Reached when no CoordinatorLayout or FrameLayout lies between view and the root.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
    }

    public final void setAction(View.OnClickListener listener) {
        // The label comes from a fixed string resource, not from the caller. With empty text the
        // button is hidden (8 is GONE), its listener is cleared and the given listener is dropped.
        CharSequence text = this.context.getText(2131886670);
        Button actionView = ((SnackbarContentLayout) this.view.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty(text)) {
            this.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText(text);
            actionView.setOnClickListener(new ViewClickHandler(11, this, listener));
        } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            this.hasAction = false;
        }
    }

    public final void updateTimeout() {
        FontTable manager = FontTable.getInstance();
        // flag 4 marks the bar as having an action, 3 stands for icons and text
        int duration = this.duration == -2 ? -2 : this.accessibilityManager.getRecommendedTimeoutMillis(this.duration, 3 | (this.hasAction ? 4 : 0));
        StoreHolder2 callback = this.managerCallback;
        Object lock = manager.lock;
        synchronized(lock) {
            // If this bar is showing, its record takes the new duration. The pending timeout
            // message, keyed by the record, is removed before a new one is scheduled, so the old
            // deadline cannot fire.
            if (manager.isCurrent(callback)) {
                BarRecord current = (BarRecord) manager.currentRecord;
                current.duration = duration;
                ((Handler) manager.handler).removeCallbacksAndMessages(current);
                manager.scheduleTimeout((BarRecord) manager.currentRecord);
            } else {
                boolean isNext;
                BarRecord next = (BarRecord) manager.nextRecord;
                if (next != null && next.callback.get() == callback) {
                    isNext = true;
                } else {
                    isNext = false;
                }

                // An existing next record for the same callback is updated in place rather than
                // replaced.
                if (isNext) {
                    next.duration = duration;
                } else {
                    manager.nextRecord = new BarRecord(duration, callback);
                }

                // If a current record exists and cancelRecord with 4 returns true, the next record
                // waits. Otherwise the current slot is cleared and showNext runs at once.
                if (manager.currentRecord != null && manager.cancelRecord((BarRecord) manager.currentRecord, 4)) {
                } else {
                    manager.currentRecord = null;
                    manager.showNext();
                }
            }
        }
    }
}
