/*
 * Drives one frame of a zoom animation: it measures the time since construction against
 * view.zoomDuration, eases that ratio with the view's interpolator, and reports the scale change
 * around a fixed pivot to scaleListener, reposting itself while the eased ratio is below 1.
 */
package unnamed;

public final class ViewAnimationTask implements Runnable {
    public final AnimatedView view;
    public final float start;
    public final float end;
    public final float pivotX;
    public final float pivotY;
    public final long startTime;

    public ViewAnimationTask(AnimatedView view, float start, float end, float pivotX, float pivotY) {
        this.view = view;
        this.start = start;
        this.end = end;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void run() {
        float elapsed = (System.currentTimeMillis() - this.startTime) * 1.0f;
        AnimatedView view = this.view;
        // With zoomDuration 300, 150 ms elapsed gives 0.5, and 450 ms is capped at 1.
        float ratio = Math.min(1.0f, elapsed / view.zoomDuration);
        float interpolatedRatio = view.interpolator.getInterpolation(ratio);
        float newScaleSource = SimpleUserStorage.lerp(this.end, this.start, interpolatedRatio, this.start);
        // Dividing by the current scale gives the listener a relative factor.
        float scale = newScaleSource / view.getScale();
        view.scaleListener.onScale(scale, this.pivotX, this.pivotY);
        if (interpolatedRatio < 1.0f) {
            view.imageView.postOnAnimation(this);
        }
    }
}
