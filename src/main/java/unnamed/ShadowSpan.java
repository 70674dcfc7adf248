/*
 * Character span that gives text a shadow: each time it updates a TextPaint, it sets a shadow
 * layer from its fixed radius, x and y offsets and color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final float dx;
    public final float dy;
    public final float radius;
    public final int shadowColor;

    public ShadowSpan(float dx, float dy, float radius, int shadowColor) {
        this.shadowColor = shadowColor;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // A radius of 0 makes setShadowLayer remove the shadow layer.
        paint.setShadowLayer(this.radius, this.dx, this.dy, this.shadowColor);
    }
}
