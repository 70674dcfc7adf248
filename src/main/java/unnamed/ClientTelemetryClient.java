/*
 * Sets up a Google Play services client for a telemetry service. It supplies the service interface
 * name and the start action, turns the returned binder into an x76 interface, and sends an options
 * bundle. The constructor passes the context, looper, settings and both callback sets to the base
 * class together with a fixed id. It keeps the options so that p can build the bundle later.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class ClientTelemetryClient extends com.google.android.gms.common.internal.a {
    public final he5 options;

    public ClientTelemetryClient(Context context, Looper looper, w44 settings, he5 options, d76 callbacks, d76 failureCallbacks) {
        super(context, looper, 270, settings, callbacks, failureCallbacks);
        this.options = options;
    }

    @Override // com.google.android.gms.common.internal.a
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.a
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.a
    public final IInterface n(IBinder iBinder) {
        // A null binder gives null. An x76 found in the same process is reused; otherwise a new
        // x76 proxy wraps the remote binder.
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof x76) {
                return (x76) queryLocalInterface;
            }
            return new x76(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
        }
        return null;
    }

    @Override // com.google.android.gms.common.internal.a
    public final int i() {
        return 203400000;
    }

    @Override // com.google.android.gms.common.internal.a
    public final Feature[] o() {
        return ln6.b;
    }

    @Override // com.google.android.gms.common.internal.a
    public final boolean t() {
        return true;
    }

    @Override // com.google.android.gms.common.internal.a
    public final Bundle p() {
        he5 options = this.options;
        Bundle bundle = new Bundle();
        String api = options.c;
        // The bundle stays empty when the options carry no api value; otherwise it holds that
        // value under the key api.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
