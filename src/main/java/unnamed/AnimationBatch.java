/*
 * Collects view property animators and starts them together, applying a shared start delay,
 * interpolator and update listener to each before starting it. The isLaunchCalled flag pairs
 * launch with cancelLaunchedAnimations: launch runs only when nothing is launched, cancel only
 * after a launch, and each one flips the flag.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationBatch {
    public Interpolator interpolator;
    public final ArrayList<ViewPropertyAnimatorHolder> holders = new ArrayList<>();
    public boolean isLaunchCalled = false;
    public final AnimatorUpdateListener mAnimatorEventListener = new AnimatorUpdateListener(this);

    /**
     * -1 means no shared delay; launch applies the delay only when it is zero or more.
     */
    public long mStateStartDelay = -1;
    public ActionCallbacks mActionCallbacks;


    public final void cancelLaunchedAnimations() {
        if (!this.isLaunchCalled) {
            return;
        }

        ArrayList<ViewPropertyAnimatorHolder> animators = this.holders;
        for (Object obj : animators) {
            ViewPropertyAnimatorHolder holder = (ViewPropertyAnimatorHolder) obj;

            holder.stop();
        }


        this.isLaunchCalled = false;
    }




    public final void launch() {
        if (this.isLaunchCalled) {
            return;
        }

        ArrayList<ViewPropertyAnimatorHolder> animators = this.holders;

        for (Object obj : animators) {
            ViewPropertyAnimatorHolder holder = (ViewPropertyAnimatorHolder) obj;

            if (this.mStateStartDelay >= 0L) {
                holder.setStartDelay(this.mStateStartDelay);
            }

            Interpolator i = this.interpolator;
            if (i != null) {
                // The holder's view reference can return null, so the interpolator and start are
                // skipped for a view that is gone.
                View v = (View) holder.viewRef.get();

                if (v != null) {
                    v.animate().setInterpolator(i);
                }
            }

            if (this.mActionCallbacks != null) {
                holder.setUpdateListener(this.mAnimatorEventListener);
            }

            View v = (View) holder.viewRef.get();

            if (v != null) {
                v.animate().start();
            }
        }


        this.isLaunchCalled = true;
    }
}
