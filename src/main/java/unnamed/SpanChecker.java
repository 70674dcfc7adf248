/*
 * Declares a reset hook and a test for whether text contains a given span type.
 */
package unnamed;

import android.text.Spanned;

public abstract class SpanChecker {
    public abstract void reset();

    public static final boolean hasSpan(Spanned spannedText, Class kind) {
        // Searching from -1 returns length only when no span of that type starts or ends anywhere
        // in the text.
        return spannedText.nextSpanTransition(-1, spannedText.length(), kind) != spannedText.length();
    }
}
