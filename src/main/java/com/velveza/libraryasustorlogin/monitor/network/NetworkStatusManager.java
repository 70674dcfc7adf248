package com.velveza.libraryasustorlogin.monitor.network;

import android.content.Context;

import com.velveza.libraryasustorlogin.monitor.StatusMonitorManager;

import java.util.ArrayList;

import unnamed.AppListItem;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScope;
import unnamed.Intrinsics;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.LazyFactory;

public final class NetworkStatusManager {
    public static final Lazy scope = kotlin.a.a(new LazyFactory(15));
    public static final Lazy mainScope = kotlin.a.a(new LazyFactory(16));

    public static Job monitorJob;

    public static final Lazy observers = kotlin.a.a(new LazyFactory(17));

    public static final kotlinx.coroutines.sync.a mutex = new kotlinx.coroutines.sync.a();

    public static NetworkStatusCallback networkCallback;

    public static final void stop() {
        if (monitorJob != null) {
            ((kotlinx.coroutines.c) monitorJob).i(null);
        }

        monitorJob = null;
        networkCallback = null;

        try {
            kotlinx.coroutines.a.f((AppListItem) scope.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final ArrayList getObservers() {
        return (ArrayList) observers.getValue();
    }

    public static void registerObserver(Context context, StatusMonitorManager observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        CoroutineBuilders.launch((CoroutineScope) mainScope.getValue(), null, null, new NetworkStatusManager$registerObserver$1(observer, context, null), 3);
    }

    public static void unregisterObserver(StatusMonitorManager observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        CoroutineBuilders.launch((CoroutineScope) mainScope.getValue(), null, null, new NetworkStatusManager$unregisterObserver$1(observer, null), 3);
    }

}
