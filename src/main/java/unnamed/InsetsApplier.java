/*
 * The first time the view it is registered on attaches to a window, it removes itself and asks the
 * view to request insets again; detaching does nothing.
 */
package unnamed;

import android.view.View;

public final class InsetsApplier implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
