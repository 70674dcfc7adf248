/*
 * Drives a clear-text icon at the end of a text field. The icon shows only while the attached
 * EditText is non-empty and either the field or the icon has focus. Theme-resolved durations and
 * interpolators are read once in the constructor. initAnimators builds a show set (scale plus
 * fade-in) and a hide fade from them, and animateEndIcon switches between the two. The focus,
 * click and text-change hooks returned to the host all feed back into shouldShowEndIcon and
 * animateEndIcon.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

  /**
   * Used by both the fade-in and the hide fade.
   */
  public final int fadeDuration;
  /**
   * Resolved from the same theme attribute as fadeDuration, but with 150 instead of 100 passed as
   * the last argument.
   */
  public final int scaleDuration;
  public final TimeInterpolator linearInterpolator;
  public final TimeInterpolator emphasizedInterpolator;
  /**
   * Both animators stay null until initAnimators runs, so animateEndIcon must not be called before
   * it.
   */
  public AnimatorSet showAnimator;
  public ValueAnimator hideAnimator;

  /**
   * The same listener instance is handed out on every getIconClickListener call.
   */
  public final SwitchClickListener clearClickListener =
    new SwitchClickListener(18, this);

  /**
   * One focus listener serves both the EditText and the icon view, since shouldShowEndIcon depends
   * on either one having focus.
   */
  public final FocusChangeSwitch focusChangeListener =
    new FocusChangeSwitch(1, this);

  public EditText editText;

  public ClearTextEndIconDelegate(EndIconHost endIconHost) {
    super(endIconHost);
    fadeDuration =
        MotionResolver.resolveDuration(
            endIconHost.getContext(),
            MaterialAttrs.motionDurationShort3,
            100);
    scaleDuration =
        MotionResolver.resolveDuration(
            endIconHost.getContext(),
            MaterialAttrs.motionDurationShort3,
            150);
    linearInterpolator =
        MotionResolver.resolveInterpolator(
            endIconHost.getContext(),
            MaterialAttrs.motionEasingLinearInterpolator,
            DefaultInterpolators.LINEAR);
    emphasizedInterpolator =
        MotionResolver.resolveInterpolator(
            endIconHost.getContext(),
            MaterialAttrs.motionEasingEmphasizedInterpolator,
            DefaultInterpolators.EMPHASIZED);
  }

  @Override
  public final void refreshEndIcon() {
    // Animates only when the host has no override set.
    if (host.endIconOverride != null) {
      return;
    }
    animateEndIcon(shouldShowEndIcon());
  }

  @Override
  public final int getContentDescriptionResId() {
    return PasswordDescriptionRes.clear_text_end_icon_content_description;
  }

  @Override
  public final int getIconResId() {
    return DrawableIds.mtrl_ic_cancel;
  }

  @Override
  public final View.OnFocusChangeListener getEditTextFocusListener() {
    return focusChangeListener;
  }

  @Override
  public final View.OnClickListener getIconClickListener() {
    return clearClickListener;
  }

  @Override
  public final View.OnFocusChangeListener getIconViewFocusListener() {
    return focusChangeListener;
  }

  @Override
  public final void onEditTextAttached(EditText editText) {
    this.editText = editText;
    // Sets the starting visibility directly, without animating.
    textInputLayout.setEndIconVisible(shouldShowEndIcon());
  }

  @Override
  public final void onVisibilityChanged(boolean activated) {
    // Unlike refreshEndIcon, this animates only when an override is set; with no override the call
    // does nothing.
    if (host.endIconOverride == null) {
      return;
    }
    animateEndIcon(activated);
  }

  @Override
  public final void initAnimators() {
    // The show effect grows the icon from 80% to full size while it fades in; the hide effect only
    // fades.
    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f);
    scaleAnimator.setInterpolator(emphasizedInterpolator);
    scaleAnimator.setDuration(scaleDuration);
    scaleAnimator.addUpdateListener(
      new AnimatorUpdateAdapter(this, 1));

    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
    alphaAnimator.setInterpolator(linearInterpolator);
    alphaAnimator.setDuration(fadeDuration);
    alphaAnimator.addUpdateListener(
      new AnimatorUpdateAdapter(this, 0));

    showAnimator = new AnimatorSet();
    showAnimator.playTogether(scaleAnimator, alphaAnimator);
    showAnimator.addListener(
        new EndIconAnimatorListener(this, 0));

    ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);
    hideAnimator.setInterpolator(linearInterpolator);
    hideAnimator.setDuration(fadeDuration);
    hideAnimator.addUpdateListener(
      new AnimatorUpdateAdapter(this, 0));

    // Stored after configuration; the listener is added to the same object through the local
    // variable.
    this.hideAnimator = hideAnimator;
    hideAnimator.addListener(
        new EndIconAnimatorListener(this, 1));
  }

  @Override
  public final void afterEditTextChanged() {
    if (editText != null) {
      // Posting defers the work to the EditText's message queue, so it runs after the current
      // text-change callback returns. Without an attached EditText nothing is scheduled.
      editText.post(
          new SwitchRunnable(18, this));
    }
  }

  public final void animateEndIcon(boolean show) {
    // When the icon is already in the requested state the animation is ended at once.
    boolean skipAnimation = host.isEndIconVisible() == show;
    // A show request while showAnimator is already running does nothing. A hide request always
    // cancels the show and restarts the hide.
    if (show && !showAnimator.isRunning()) {
      hideAnimator.cancel();
      showAnimator.start();
      if (skipAnimation) {
        showAnimator.end();
      }
    } else if (!show) {
      showAnimator.cancel();
      hideAnimator.start();
      if (skipAnimation) {
        hideAnimator.end();
      }
    }
  }

  public final boolean shouldShowEndIcon() {
    // For example, a focused but empty field gives false, and so does text typed into a field
    // while neither view has focus.
    return editText != null
        && (editText.hasFocus() || iconView.hasFocus())
        && editText.getText().length() > 0;
  }
}
