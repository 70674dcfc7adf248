/*
 * Upper-cases text for display through Android's TransformationMethod hook, using the locale held
 * in a public field, and ignores focus changes.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    /**
     * Locale used for the case mapping in getTransformation; nothing in this class assigns it.
     */
    public Locale locale;

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        // A null source gives null, not an empty string; any spans are lost because the result is
        // a plain String.
        if (source != null) {
            return source.toString().toUpperCase(this.locale);
        }
        return null;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
