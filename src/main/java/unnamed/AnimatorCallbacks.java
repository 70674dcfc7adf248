/*
 * Shows and hides a popup view around an animation, choosing the branch by `kind`. Kinds 0 and 1
 * reach the same kind of `PopupFragment`: kind 0 through a `PopupHolder`, kind 1 directly. Start
 * makes the popup visible, and end restores full alpha and releases the animator. Any other kind
 * does nothing at start. At end it reaches the popup through a `CameraZoomHolder`'s state, hides
 * it and resets it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class AnimatorCallbacks extends AnimationListenerAdapter {
    /**
     * Selects the branch in both callbacks, so `target` must have the matching type or the cast
     * throws `ClassCastException`.
     */
    public final int kind;
    public final Object target;

    public AnimatorCallbacks(final int i, final Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onAnimationStart() {
        switch (this.kind) {
            case 0: {
                ((PopupHolder) target).popupFragment.popupView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                final PopupFragment popupFragment = (PopupFragment) target;
                popupFragment.popupView.setVisibility(View.VISIBLE);
                // Insets are only re-requested when the parent is a `View`, since
                // `requestApplyInsets` takes a `View`.
                if (popupFragment.popupView.getParent() instanceof View) {
                    final View view = (View)popupFragment.popupView.getParent();
                    ViewInsetsCompat.requestApplyInsets(view);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        switch (kind) {
            case 0: {
                final PopupFragment popupFragment = ((PopupHolder)target).popupFragment;
                popupFragment.popupView.setAlpha(1.0f);
                // Detaches this listener before dropping the animator reference, so the finished
                // animator no longer calls back into this object.
                popupFragment.animator.setListener(null);
                popupFragment.animator = null;
                break;
            }
            case 1: {
                final PopupFragment popupFragment = (PopupFragment)target;
                popupFragment.popupView.setAlpha(1.0f);
                popupFragment.animator.setListener(null);
                popupFragment.animator = null;
                break;
            }
            default: {
                // For every kind other than 0 and 1, `target` must be a `CameraZoomHolder` whose
                // `state` is a `PopupFragment`, and 8 is `View.GONE`.
                final PopupFragment popupFragment = (PopupFragment) ((CameraZoomHolder)target).state;
                popupFragment.popupView.setVisibility(8);
                final PopupWindow popupWindow = popupFragment.popupWindow;
                // A popup hosted in a `PopupWindow` is dismissed; otherwise the inline parent is
                // asked to re-apply insets.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                else if (popupFragment.popupView.getParent() instanceof View) {
                    final View view = (View)popupFragment.popupView.getParent();
                    ViewInsetsCompat.requestApplyInsets(view);
                }
                popupFragment.popupView.reset();
                popupFragment.animator.setListener(null);
                popupFragment.animator = null;
                final ViewGroup anchorParent = popupFragment.anchorParent;
                // The anchor's parent re-applies insets on both paths.
                ViewInsetsCompat.requestApplyInsets(anchorParent);
                break;
            }
        }
    }
}
