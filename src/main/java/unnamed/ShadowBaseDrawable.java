/*
 * Base drawable for shadows, with static helpers whose offsets grow with shadow size and, when
 * corner padding is requested, with the corner radius scaled by 1 − COS_45.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowBaseDrawable extends Drawable {

    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    /**
     * 1.5·maxShadowSize, plus about 0.293·cornerRadius with addPaddingForCorners: maxShadowSize=2, cornerRadius=10
     * give 3 + 2.93 ≈ 5.93.
     */
    public static float computeMaxShadowOffset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) ((1.0d - COS_45) * ((double) cornerRadius) + (maxShadowSize * 1.5f));
        }
        return maxShadowSize * 1.5f;
    }

    /**
     * Same corner term as computeMaxShadowOffset but without the 1.5 factor: maxShadowSize=2,
     * cornerRadius=10 gives about 4.93, or just 2 without corner padding.
     */
    public static float computeShadowOffset(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) ((((double) cornerRadius) * (1.0d - COS_45)) + ((double) maxShadowSize)) : maxShadowSize;
    }
}
