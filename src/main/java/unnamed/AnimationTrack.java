package unnamed;

import android.view.animation.Interpolator;

/**
 * Base for a timed animation with a type id, an optional interpolator,
 * a duration and the current fraction.
 */
public abstract class AnimationTrack {
    public final long duration;
    public final Interpolator interpolator;
    public final int typeId;
    public float fraction;

    public AnimationTrack(int typeId, Interpolator interpolator, long durationMs) {
        this.typeId       = typeId;
        this.interpolator = interpolator;
        this.duration     = durationMs;
    }

    public float getScale()                     { return 1f; }
    public long  getDuration()                  { return duration; }
    /**
     * With a null interpolator, the raw fraction is returned. setFraction does no clamping, so
     * values outside 0..1 pass straight through.
     */
    public float getInterpolatedFraction()      {
        Interpolator i = interpolator;
        return i != null ? i.getInterpolation(fraction) : fraction;
    }
    public int   getTypeId()                    { return typeId; }
    public void  setFraction(float f)           { fraction = f; }
}
