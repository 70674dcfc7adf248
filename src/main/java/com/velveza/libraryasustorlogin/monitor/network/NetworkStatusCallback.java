package com.velveza.libraryasustorlogin.monitor.network;

import android.net.ConnectivityManager;
import android.net.Network;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.NetworkAvailableEvent;
import unnamed.NetworkLostEvent;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    public NetworkStatusCallback() {
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Lazy scope = NetworkStatusManager.scope;
        NetworkAvailableEvent event = new NetworkAvailableEvent(network);
        CoroutineBuilders.launch((CoroutineScope) NetworkStatusManager.mainScope.getValue(), null, null, new NetworkStatusManager$notifyStatusChange$1(event, null), 3);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Lazy scope = NetworkStatusManager.scope;
        NetworkLostEvent event = new NetworkLostEvent(network);
        CoroutineBuilders.launch((CoroutineScope) NetworkStatusManager.mainScope.getValue(), null, null, new NetworkStatusManager$notifyStatusChange$1(event, null), 3);
    }
}
