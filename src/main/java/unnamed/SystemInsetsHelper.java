/*
 * Uses View.computeSystemWindowInsets to split the insets given in rect: the part this view
 * consumes is written into result, and rect is overwritten with the remaining system window insets
 * to pass on.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class SystemInsetsHelper {

    public static void applyWindowInsets(View view, Rect rect, Rect result) {
        WindowInsets insets = new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(rect))
                .build();
        WindowInsets returned = view.computeSystemWindowInsets(insets, result);
        Insets systemInsets = returned.getSystemWindowInsets();
        rect.set(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
    }
}
