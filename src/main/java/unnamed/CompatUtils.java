/*
 * Static wrappers around platform text-layout and back-navigation calls. isBoring and
 * createBoringLayout pass true as the final fallback-line-spacing argument, and createBoringLayout
 * also fixes the spacing multiplier at 1.0 and the extra spacing at 0.0. registerBackCallback
 * registers the callback at priority 1000000, above the default priority 0.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatUtils {
    public static BoringLayout.Metrics isBoring(final CharSequence charSequence, final TextPaint textPaint, final TextDirectionHeuristic textDirectionHeuristic) {
        // Passing null metrics lets the platform create the Metrics object; the result is null
        // when the text cannot use a BoringLayout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }
    
    public static void registerBackCallback(final OnBackInvokedDispatcher onBackInvokedDispatcher, final BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
    
    public static OnBackInvokedCallback castBackCallback(final Object o) {
        // An unchecked cast; an object that is not an OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback)o;
    }
    
    public static BoringLayout createBoringLayout(final CharSequence charSequence, final TextPaint textPaint, final int n, final Layout.Alignment alignment, final BoringLayout.Metrics metrics, final boolean b, final TextUtils.TruncateAt truncateAt, final int n2) {
        return new BoringLayout(charSequence, textPaint, n, alignment, 1.0f, 0.0f, metrics, b, truncateAt, n2, true);
    }
}
