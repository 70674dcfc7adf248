/*
 * Handles the result of resolving one network service. On failure it only moves the owner on to
 * the next service. On success it rewrites the service type, adds the service to the owner, then
 * moves on. In both paths, resolveNext runs last, so resolving continues one service after
 * another.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NsdResolveListener implements NsdManager.ResolveListener {
    public final NsdDiscoveryManager owner;

    public NsdResolveListener(NsdDiscoveryManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        serviceInfo.getServiceName();
        NsdDiscoveryManager.resolveNext(this.owner);
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        String serviceType = serviceInfo.getServiceType();
        Intrinsics.checkNotNullExpressionValue(serviceType, "getServiceType(...)");
        // Drops the first character and appends a dot, so "._http._tcp" becomes "_http._tcp."; an
        // empty type makes substring(1) throw before the service is added.
        String substring = serviceType.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        serviceInfo.setServiceType(substring.concat("."));
        this.owner.addService(serviceInfo);
        NsdDiscoveryManager.resolveNext(this.owner);
    }
}
