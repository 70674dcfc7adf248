/*
 * Installs Compose content as an activity's content view. If the first child of the
 * android.R.id.content container is already a ComposeView, that view gets the new content and
 * nothing else changes. Otherwise a fresh ComposeView is created, and the activity is registered
 * on the decor view for the lifecycle, ViewTreeUtils and saved-state slots, each only where the
 * slot is empty. The new view is then set as content with wrap-content sizing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeActivityBinder {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WrapContentParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity component, androidx.compose.runtime.internal.a composableContent) {
        View mainChild = ((ViewGroup) component.getWindow().getDecorView().findViewById(android.R.id.content))
                .getChildAt(0);

        ComposeView existingComposeView = mainChild instanceof ComposeView ? (ComposeView) mainChild : null;
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(composableContent);
            return;
        }
        ComposeView newComposeView = new ComposeView(component);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(composableContent);
        View rootView = component.getWindow().getDecorView();
        // The owners are registered before setContentView attaches the view, so they are already
        // present when it reaches the window; owners set earlier by someone else are kept.
        if (ViewTreeLifecycle.get(rootView) == null) {
            ViewTreeLifecycle.set(rootView, component);
        }
        if (ViewTreeUtils.get(rootView) == null) {
            ViewTreeUtils.set(rootView, component);
        }
        if (ViewTreeSavedState.get(rootView) == null) {
            ViewTreeSavedState.set(rootView, component);
        }
        component.setContentView(newComposeView, WrapContentParams);
    }
}
