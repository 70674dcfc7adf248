/*
 * Smooth scroller whose per-pixel scroll time is 100 divided by the screen density, so one inch
 * always takes 100 ms; for example, 160 dpi gives 0.625 ms per pixel.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class DpiScaledSmoothScroller extends LinearSmoothScroller
{
    public DpiScaledSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }
}
