package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowBaseDrawable extends Drawable {

    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    /**
     * With z set, about 0.293·f2 is added. Example: f=2, f2=10 gives 3 + 2.93 ≈ 5.93.
     */
    public static float computeMaxShadowOffset(float f, float f2, boolean z) {
        if (z) {
            return (float) ((1.0d - COS_45) * ((double) f2) + (f * 1.5f));
        }
        return f * 1.5f;
    }

    public static float computeShadowOffset(float f, float f2, boolean z) {
        return z ? (float) ((((double) f2) * (1.0d - COS_45)) + ((double) f)) : f;
    }
}
