package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;

/**
 * Network callbacks chosen by kind. Kind 0: NsdDiscoveryManager's Wi-Fi callback; DNS-SD answers
 * are multicast, which Wi-Fi drops unless a multicast lock is held, so the lock is taken while a
 * Wi-Fi network is up and given back when it is lost (ON_DESTROY releases what is still held).
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkCallbackImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        NsdDiscoveryManager manager = (NsdDiscoveryManager) this.target;
        WifiManager wifiManager = manager.getWifiManager();
        if (wifiManager == null) {
            return;
        }
        WifiManager.MulticastLock lock = manager.getMulticastLock();
        if (lock == null) {
            lock = wifiManager.createMulticastLock("NsdDiscoveryManager");
            lock.setReferenceCounted(false);
            manager.setMulticastLock(lock);
        }
        if (!lock.isHeld()) {
            lock.acquire();
        }
    }

    @Override
    public void onLost(Network network) {
        NsdDiscoveryManager manager = (NsdDiscoveryManager) this.target;
        WifiManager.MulticastLock lock = manager.getMulticastLock();
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
