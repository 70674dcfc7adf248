/*
 * Picks a scroll listener for a NestedScrollView based on the platform level.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollEffectHolder {
    public final ScrollListener effect;

    public NestedScrollEffectHolder(NestedScrollView nestedScrollView) {
        // API 35 and above gets the dedicated listener, and older levels get a listener that does
        // nothing.
        if (Build.VERSION.SDK_INT >= 35) {
            this.effect = new ScrollListenerApi35(nestedScrollView);
        } else {
            this.effect = new NoOpScrollListener();
        }
    }
}
