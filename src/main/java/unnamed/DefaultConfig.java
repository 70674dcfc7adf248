/*
 * Shared static defaults: an AtomicCounter constructed with 0, and the OPTIONAL option priority.
 */
package unnamed;

import androidx.camera.core.impl.Config$OptionPriority;

public abstract class DefaultConfig {

    public static final AtomicCounter DEFAULT_OPTIONS = new AtomicCounter(0);

    public static final Config$OptionPriority DEFAULT_PRIORITY = Config$OptionPriority.OPTIONAL;

}
