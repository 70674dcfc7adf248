/*
 * Uses a shared singleton to switch off the platform's automatic force-dark recoloring for a given
 * view.
 */
package unnamed;

import android.view.View;

public final class ForceDarkHelper {

    public static final ForceDarkHelper INSTANCE = new ForceDarkHelper();

    public final void disableForceDark(View host) {
        host.setForceDarkAllowed(false);
    }
}
