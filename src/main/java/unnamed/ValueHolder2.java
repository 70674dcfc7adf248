/*
 * Keeps a paint's colour, shader and alpha matching one fixed Shader on each applyShader call. A
 * MultiTypeHandler wrapping that shader is created on the first call with a specified size and
 * reused afterwards. An unspecified size drops it, so the paint gets no shader, and each paint
 * setter runs only when its current value differs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Applies a fixed {@link Shader} to a paint, keeping a holder for it that is
 * refreshed whenever {@link #lastSize} changes.
 */
public final class ValueHolder2 extends Owner {
    public final Shader target;
    public long lastSize;
    public MultiTypeHandler cachedShader;

    public ValueHolder2(Shader shader) {
        this.target   = shader;
        this.lastSize = 9205357640488583168L; // unspecified-size sentinel
    }

    @Override
    public final void applyShader(float alpha, long size, PaintWrapper p) {
        MultiTypeHandler cached = cachedShader;

        if (cached == null || !SizeValue.isEqual(lastSize, size)) {
            if (SizeValue.isUnspecified(size)) {
                cachedShader = null;
                lastSize     = 9205357640488583168L;
                cached       = null;
            } else {
                if (cached == null) {
                    cached        = new MultiTypeHandler(8);
                    cachedShader  = cached;
                }
                // The same shader is wrapped for every size; only lastSize records the change.
                cached.target = target;
                cachedShader = cached;
                lastSize     = size;
            }
        }

        // ensure paint colour & shader are in expected state
        android.graphics.Paint native0 = (android.graphics.Paint) p.nativePaint;
        long argb = ColorMath.fromArgb(native0.getColor());
        long baseColor = ColorComponents.BASE;
        if (!ColorComponents.isSameColor(argb, baseColor)) {
            p.setColor(baseColor);
        }
        Shader current  = (Shader) p.shader;
        if (!ObjectEquality.areEqual(current, cached != null ? (Shader) cached.target : null)) {
            p.setShader(cached != null ? (Shader) cached.target : null);
        }
        // Alpha is compared as a fraction: a paint alpha of 128 gives 128/255 ≈ 0.502, so a
        // requested 0.5 still calls setAlpha.
        if (native0.getAlpha() / 255.0f != alpha) {
            p.setAlpha(alpha);
        }
    }
}
