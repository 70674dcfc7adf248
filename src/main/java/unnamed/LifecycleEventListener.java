/*
 * Callback that receives a lifecycle event together with the ConfigSource reporting it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

public interface LifecycleEventListener extends LifecycleListener {

    void onStateChanged(ConfigSource source,
            Lifecycle$Event event);
}
