/*
 * Reads the current window's bounds and density from the WindowManager. a returns only the
 * density, while e returns bounds and density together in a u46. e takes the WindowManager from
 * the context itself when it is a UI context and from its application context otherwise. Both
 * static instances are built the same way and hold no fields.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowDensityHelper implements f21, y46
{
    public static final WindowDensityHelper standardInstance;
    public static final WindowDensityHelper legacyInstance;

    @Override
    public float a(final ContextWrapper contextWrapper) {
        return ((WindowManager)contextWrapper.getSystemService((Class)WindowManager.class)).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public u46 e(final ContextWrapper contextWrapper, final f21 densityCompatHelper) {
        qe2.e((Object)densityCompatHelper, "densityCompatHelper");
        WindowManager windowManager;
        // isUiContext decides which context supplies the WindowManager, so a non-UI context reads
        // the metrics of its application context instead.
        if (contextWrapper.isUiContext()) {
            windowManager = (WindowManager)contextWrapper.getSystemService((Class)WindowManager.class);
        }
        else {
            windowManager = (WindowManager)contextWrapper.getApplicationContext().getSystemService((Class)WindowManager.class);
        }
        final Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
        qe2.d((Object)bounds, "getBounds(...)");
        // The metrics are fetched a second time for the density, so bounds and density come from
        // two separate getCurrentWindowMetrics calls.
        return new u46(bounds, windowManager.getCurrentWindowMetrics().getDensity());
    }

    static {
        standardInstance = new WindowDensityHelper();
        legacyInstance = new WindowDensityHelper();
    }
}
