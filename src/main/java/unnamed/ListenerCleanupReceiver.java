/*
 * A broadcast receiver that handles one delivery and then stops. It calls initialize on every
 * instance in AppInstance.instances while holding AppInstance.lock, then unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerCleanupReceiver extends BroadcastReceiver {
    public static final AtomicReference pendingReceiver = new AtomicReference();
    public final Context context;

    public ListenerCleanupReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AppInstance.lock) {
            for (AppInstance instance : (Iterable<AppInstance>) (MapValueCollection) AppInstance.instances.values()) {

                instance.initialize();
            }

        }
        // Unregisters from the context given to the constructor, not the one passed to onReceive,
        // so that context must be the one the receiver was registered on.
        this.context.unregisterReceiver(this);
    }
}
