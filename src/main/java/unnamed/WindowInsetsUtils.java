/*
 * Reads a view's root window insets into an InsetsHolder bound to the view's root, and forwards
 * scroll indicator settings to the view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtils {
    public static InsetsHolder getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // A view not attached to a window has no root insets, so null is returned.
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsHolder insets = InsetsHolder.create(null, rootWindowInsets);
        InsetsCompatStore store = insets.store;
        store.attach(insets);
        store.bindRoot(view.getRootView());
        return insets;
    }

    public static void setScrollIndicators(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }
}
