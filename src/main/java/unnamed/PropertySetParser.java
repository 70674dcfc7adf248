/*
 * Reads the PropertySet attributes from a styled AttributeSet into alpha, visibility,
 * visibilityMode and motionProgress. Only attributes actually present are visited, and each getter
 * falls back to the field's current value. Fields not named in the XML keep whatever value they
 * held before the call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class PropertySetParser {
    public float alpha;
    public float motionProgress;
    public int visibility;
    public int visibilityMode;

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.PropertySet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == StyleableAttrs.PropertySet_android_alpha) {
                this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
            } else if (index == StyleableAttrs.PropertySet_android_visibility) {
                // The raw XML value is stored first and then replaced by the entry at that index
                // in androidx.constraintlayout.widget.d.d. A raw value outside that array throws
                // ArrayIndexOutOfBoundsException.
                int i2 = obtainStyledAttributes.getInt(index, this.visibility);
                this.visibility = i2;
                this.visibility = androidx.constraintlayout.widget.d.d[i2];
            } else if (index == StyleableAttrs.PropertySet_visibilityMode) {
                this.visibilityMode = obtainStyledAttributes.getInt(index, this.visibilityMode);
            } else if (index == StyleableAttrs.PropertySet_motionProgress) {
                this.motionProgress = obtainStyledAttributes.getFloat(index, this.motionProgress);
            }
        }
        // The TypedArray is recycled once, after the loop, and must not be read after this point.
        obtainStyledAttributes.recycle();
    }
}
