package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.ArrayList;

/**
 * One per service type browsed by NsdDiscoveryManager. Found services are queued and resolved one
 * at a time (NsdManager resolves one service per listener at a time); NsdResolveListener adds each
 * resolved one and moves on to the next. A type counts as running (ignoredTypes) from the start of
 * its discovery to its stop, so a second ON_START does not start it twice and ON_STOP stops it.
 */
public final class DiscoveryListenerImpl implements NsdManager.DiscoveryListener {
    public final NsdDiscoveryManager owner;
    public String serviceType;

    public DiscoveryListenerImpl(NsdDiscoveryManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        this.serviceType = serviceType;
        owner.getIgnoredTypes().add(serviceType);
        // Each run starts with an empty list; services still there are found again.
        owner.getServicesByType().put(serviceType, new ArrayList<>());
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        owner.getListeners().remove(serviceType);
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        owner.getIgnoredTypes().remove(serviceType);
        owner.getPendingStops().remove(serviceType);
        owner.getListeners().remove(serviceType);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        owner.getPendingStops().remove(serviceType);
    }

    @Override
    public void onServiceFound(NsdServiceInfo serviceInfo) {
        owner.getPendingServices().add(serviceInfo);
        // Only one resolve runs at a time; the rest follow through resolveNext.
        if (!owner.getDiscovering()) {
            owner.setDiscovering(true);
            NsdManager nsdManager = owner.getNsdManager();
            if (nsdManager != null) {
                nsdManager.resolveService(owner.getPendingServices().get(0), owner.getResolveListener());
            }
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo serviceInfo) {
        // Only a queued entry is dropped here: the head may be resolving, and resolveNext removes it.
        ArrayList<NsdServiceInfo> pending = owner.getPendingServices();
        int index = -1;
        for (int i = 0; i < pending.size(); i++) {
            NsdServiceInfo queued = pending.get(i);
            if (queued.getServiceName().equals(serviceInfo.getServiceName())
                    && queued.getServiceType().equals(serviceInfo.getServiceType())) {
                index = i;
                break;
            }
        }
        if (index > 0 || (index == 0 && !owner.getDiscovering())) {
            pending.remove(index);
        }
        ArrayList<NsdServiceInfo> services = serviceType != null ? owner.getServicesByType().get(serviceType) : null;
        if (services != null) {
            for (int i = services.size() - 1; i >= 0; i--) {
                if (services.get(i).getServiceName().equals(serviceInfo.getServiceName())) {
                    services.remove(i);
                }
            }
        }
    }
}
