/*
 * Holds process-wide static state for network monitoring: two coroutine scopes on the IO
 * dispatcher, the monitoring Job, the observer list, a mutex and the current callback.
 * registerObserver and unregisterObserver hand the observer to helper functions in coroutines on
 * mainScope. stop tears down monitorJob, the callback reference and scope.
 */
package com.velveza.libraryasustorlogin.monitor.network;

import android.content.Context;

import com.velveza.libraryasustorlogin.monitor.StatusMonitorManager;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class NetworkStatusManager {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    public static final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public static Job monitorJob;

    public static final ArrayList<StatusMonitorManager> observers = new ArrayList<>();

    public static final Mutex mutex = MutexKt.Mutex(false);

    public static NetworkStatusCallback networkCallback;

    public static final void stop() {
        if (monitorJob != null) {
            monitorJob.cancel(null);
        }

        monitorJob = null;
        networkCallback = null;

        try {
            // Only scope is cancelled, not mainScope, so observers can still be registered after
            // stop; launches on the cancelled scope are cancelled at once from then on.
            CoroutineScopeKt.cancel(scope, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared list itself, so changes made through it are seen by every holder.
     */
    public static final ArrayList<StatusMonitorManager> getObservers() {
        return observers;
    }

    public static void registerObserver(Context context, StatusMonitorManager observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> RegisterObserverKt.registerObserver(observer, context, cont));
    }

    public static void unregisterObserver(StatusMonitorManager observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> UnregisterObserverKt.unregisterObserver(observer, cont));
    }

}
