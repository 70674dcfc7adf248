/*
 * Bridges Android service binding callbacks to a client object. On connect it stores a broker
 * proxy on the client and posts a message to the client's handler; on disconnect it clears that
 * proxy and posts another message. The proxy field is written under the client's g lock, and the
 * connection state is read under its f lock. Follow-up work runs through the client's handler, not
 * on the binder callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {

    public final com.google.android.gms.common.internal.a client;

    public final int clientId;

    public GmsServiceConnection(com.google.android.gms.common.internal.a client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder is not treated as a connection, and the posted code depends on the
        // client's state. State 3 sets t and posts 5; any other state posts 4. Both carry v's
        // current value and 16.
        if (iBinder == null) {
            com.google.android.gms.common.internal.a gmsClient = this.client;
            int state;
            synchronized (gmsClient.f) {
                state = gmsClient.m;
            }
            int what;
            if (state == 3) {
                gmsClient.t = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = gmsClient.e;
            handler.sendMessage(handler.obtainMessage(what, gmsClient.v.get(), 16));
        } else {
            synchronized (this.client.g) {
                com.google.android.gms.common.internal.a gmsClient = this.client;
                // A local interface that is already the proxy type is reused as is; otherwise the
                // raw binder is wrapped in a new proxy.
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
                gmsClient.h = (queryLocalInterface == null || !(queryLocalInterface instanceof GmsServiceBrokerProxy)) ? new GmsServiceBrokerProxy(iBinder) : (GmsServiceBrokerProxy) queryLocalInterface;
            }
            com.google.android.gms.common.internal.a gmsClient = this.client;
            int id = this.clientId;
            ConnectionCallback connectionCallback = new ConnectionCallback(gmsClient, 0);
            Handler handler = gmsClient.e;
            handler.sendMessage(handler.obtainMessage(7, id, -1, connectionCallback));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        com.google.android.gms.common.internal.a gmsClient;
        synchronized (this.client.g) {
            gmsClient = this.client;
            // The proxy is cleared before the message is posted, so handler code that runs
            // afterward finds no broker.
            gmsClient.h = null;
        }
        int id = this.clientId;
        Handler handler = gmsClient.e;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
