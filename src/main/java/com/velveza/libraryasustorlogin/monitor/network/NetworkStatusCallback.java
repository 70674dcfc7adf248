/*
 * Bridges Android connectivity callbacks to the status monitor. onAvailable and onLost wrap the
 * Network in an Available or Lost event and launch a coroutine on NetworkStatusManager.mainScope
 * that passes the event to notifyStatusChange, so the framework's callback returns without waiting
 * for observers.
 */
package com.velveza.libraryasustorlogin.monitor.network;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import unnamed.Available;
import unnamed.Lost;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {

    public NetworkStatusCallback() {
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        CoroutineScope scope = NetworkStatusManager.scope;
        // The event is built once before launching, so the coroutine works on the same Network the
        // framework reported even if it runs later.
        Available event = new Available(network);
        BuildersKt.launch(NetworkStatusManager.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> NotifyStatusChangeKt.notifyStatusChange(event, cont));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        CoroutineScope scope = NetworkStatusManager.scope;
        Lost event = new Lost(network);
        BuildersKt.launch(NetworkStatusManager.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> NotifyStatusChangeKt.notifyStatusChange(event, cont));
    }
}
