/*
 * Forwards every broadcast it receives to its ChangeMonitor by calling onChange, ignoring the
 * context and everything in the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BroadcastListener extends BroadcastReceiver {
    public final ChangeMonitor listener;

    public BroadcastListener(ChangeMonitor monitor) {
        super();
        this.listener = monitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.listener.onChange();
    }
}
