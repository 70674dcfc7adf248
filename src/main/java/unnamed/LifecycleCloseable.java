/*
 * Closeable component whose close method is marked as the handler for the lifecycle's ON_DESTROY
 * event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleAware, ComponentApi {
    @Override
    @LifecycleEventHandler(Lifecycle.Event.ON_DESTROY)
    void close();
}
