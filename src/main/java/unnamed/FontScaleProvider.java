/*
 * Supplies a font scale factor for a given context wrapper.
 */
package unnamed;

import android.content.ContextWrapper;

public interface FontScaleProvider {
    float getFontScale(ContextWrapper context);
}
