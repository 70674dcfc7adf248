/*
 * Keeps an overlay view in the scene root's overlay while a visibility animation runs, and takes
 * it out when that animation or transition ends. While the overlay is shown, the host view carries
 * it under the save_overlay_view tag. The active flag tracks whether removal is still pending, so
 * cancelling a transition after the overlay is gone does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.Visibility;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionCallback {
  public final View overlayView;
  public final View hostView;
  public final ViewGroup sceneRoot;
  public boolean active;
  public final Visibility visibility;

  @Override
  public final void onAnimationEnd(Animator animator) {
    this.removeOverlayView();
  }

  @Override
  public final void onAnimationPause(Animator animator) {
    this.sceneRoot.getOverlay().remove(this.overlayView);
  }

  @Override
  public final void onAnimationResume(Animator animator) {
    // After a pause, the view is re-added only if it is detached; if it already has a parent, the
    // visibility transition is cancelled instead.
    if (this.overlayView.getParent() == null) {
      ViewOverlayUtils.addOverlayView(this.overlayView, this.sceneRoot);
    } else {
      this.visibility.cancel();
    }

  }

  @Override
  public final void onAnimationStart(Animator animator, boolean isReverse) {
    if (isReverse) {
      int tagKey = ViewTagKeys.save_overlay_view;
      this.hostView.setTag(tagKey, this.overlayView);
      View overlay = this.overlayView;
      ViewGroup root = this.sceneRoot;
      ViewOverlayUtils.addOverlayView(overlay, root);
      this.active = true;
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator, boolean isReverse) {
    // A reverse run leaves the overlay in place; only a forward end removes it.
    if (!isReverse) {
      this.removeOverlayView();
    }
  }

  @Override
  public final void onTransitionCancel(Transition transition) {
    if (this.active) {
      this.removeOverlayView();
    }
  }

  @Override
  public final void onTransitionEnd(Transition transition) {
    transition.C(this);
  }

  @Override
  public final void onTransitionPause() {
  }

  @Override
  public final void onTransitionResume() {
  }

  @Override
  public final void onTransitionStart(Transition transition) {
  }

  public OverlayTransitionListener(Visibility visibility, ViewGroup sceneRoot, View overlayView, View hostView) {
    this.visibility = visibility;
    this.sceneRoot = sceneRoot;
    this.overlayView = overlayView;
    this.hostView = hostView;
    // Starts active, so a cancel that arrives before any animation callback still removes the
    // overlay.
    this.active = true;
  }

  public final void removeOverlayView() {
    View host = this.hostView;
    int tagKey = ViewTagKeys.save_overlay_view;
    host.setTag(tagKey, (Object)null);
    this.sceneRoot.getOverlay().remove(this.overlayView);
    this.active = false;
  }
}
