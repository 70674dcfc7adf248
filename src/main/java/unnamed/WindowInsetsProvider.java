/*
 * Supplies an activity's window insets as a Rect, with InsetsProviderDefaults.INSTANCE as the
 * shared default provider.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowInsetsProvider
{
    public static final InsetsProviderDefaults DEFAULT_PROVIDER = InsetsProviderDefaults.INSTANCE;

    Rect getInsets(final Activity p0);
}
