/*
 * Forwards window insets from a view to a callback, wrapped as an InsetsHolder. Below API 30 it
 * first applies the raw insets to the stored view; if the new insets equal the last ones, it calls
 * the callback without recording them or clearing tags. Otherwise it records them, calls the
 * callback and, below API 30, clears the view's tags before returning.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final Callback2 listener;
    /**
     * Null until the first dispatch, so the first insets never count as a repeat.
     */
    public InsetsHolder previousInsets;
    public final View view;

    public WindowInsetsApplier(View view, Callback2 onWindowInsetsAppliedListener) {
        this.listener = onWindowInsetsAppliedListener;
        this.view = view;
        this.previousInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        InsetsHolder windowInsetsCompat = InsetsHolder.wrap(v, windowInsets);
        int i = Build.VERSION.SDK_INT;
        Callback2 onWindowInsetsAppliedListener = this.listener;
        // On API 30 and up, the raw insets are not applied to the view and no repeat check is
        // made.
        if (i < 30) {
            WindowInsetsUtils.applyInsets(windowInsets, this.view);
            if (windowInsetsCompat.equals(this.previousInsets)) {
                return onWindowInsetsAppliedListener.onApplyInsets(v, windowInsetsCompat).toWindowInsets();
            }
        }
        // Recorded before the callback runs, so a later dispatch of equal insets below API 30
        // takes the short path.
        this.previousInsets = windowInsetsCompat;
        InsetsHolder appliedInsets = onWindowInsetsAppliedListener.onApplyInsets(v, windowInsetsCompat);
        if (i >= 30) {
            return appliedInsets.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewCompatState.tags;
        ViewCompatHelper.clearTags(v);
        return appliedInsets.toWindowInsets();
    }
}
