/*
 * Holds default flags and the tap timeout, read once from ViewConfiguration at class load.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewConfigDefaults {

    public static final int DEFAULT_FLAGS;

    public static final long TAP_TIMEOUT;

    static {
        DEFAULT_FLAGS = 0;
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
