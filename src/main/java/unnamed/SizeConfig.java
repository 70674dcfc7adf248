/*
 * Holds scale, radius and duration settings. Both scales start at 1 and the radius at 8.
 */
package unnamed;

public final class SizeConfig {
    public float startScale = 1.0f;
    public float endScale = 1.0f;
    public float radius = 8.0f;
    public long durationMillis;

    public SizeConfig() {
        int unused = TransformOrigin.Zero;
        // The duration is taken from TransformOrigin.Center rather than from a plain number.
        durationMillis = TransformOrigin.Center;
    }
}
