/*
 * Helpers that tag a view with a view-model-store owner and find that owner again, and that decide
 * whether an edge effect absorbs a fling.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;
import android.widget.EdgeEffect;

public abstract class ViewTreeUtils {
    public static final void setViewModelStoreOwner(View view, qy5 viewModelStoreOwner) {
        qe2.e(view, "<this>");
        view.setTag(R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    /**
     * Estimates the fling distance from velocity f as exp of a scaled log, then absorbs when that
     * distance is at most f2 times the effect's current distance; it returns f when absorbed,
     * otherwise 0.0f.
     */
    public static float absorbEdgeEffect(EdgeEffect edgeEffect, float f, float f2, e21 density) {
        boolean z;
        float f3 = FlingCurve.scale;
        double coefficient = 386.0878f * density.getDensity() * 160.0f * 0.84f;
        double abs = Math.abs(f) * 0.35f;
        double d = f3 * coefficient;
        double log = Math.log(abs / d);
        float exp = (float) (Math.exp(FlingCurve.rateNumerator / FlingCurve.rateDenominator * log) * d);
        int i = Build.VERSION.SDK_INT;
        if (i >= 31) {
            z = true;
        } else {
            z = false;
        }
        // Below API 31 the threshold is 0, so only a non-positive estimate absorbs, and onAbsorb
        // runs only when the effect has finished.
        if (exp <= f2 * (z ? EdgeEffects.distanceOf(edgeEffect) : 0.0f)) {
            int roundToInt = ObjectArrayUtils.roundToInt(f);
            if (i >= 31) {
                edgeEffect.onAbsorb(roundToInt);
            } else if (edgeEffect.isFinished()) {
                edgeEffect.onAbsorb(roundToInt);
            }
            return f;
        }
        return 0.0f;
    }

    public static final qy5 findViewModelStoreOwner(View view) {
        qe2.e(view, "<this>");
        // Walks up from the view itself through its parents until a tagged owner is found; a
        // non-View parent ends the walk with null.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            qy5 viewModelStoreOwner = tag instanceof qy5 ? (qy5) tag : null;
            if (viewModelStoreOwner != null) {
                return viewModelStoreOwner;
            }
            ViewParent parent = ViewParents.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        return null;
    }
}
