/*
 * Watches one NAS login by joining NAS status polling with network change events. start stores the
 * login, starts polling on the NAS monitor and registers this manager for network changes. Both
 * kinds of event are handled by launching coroutines in a shared scope, not on the caller's
 * thread. Network changes keep at most one running check by cancelling the previous job before
 * storing the new one.
 */
package com.velveza.libraryasustorlogin.monitor;

import android.content.Context;

import com.velveza.aimaster.monitor.MainStatusMonitor;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.Status;
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager;
import com.velveza.libraryasustorlogin.monitor.network.NetworkEvent;
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager;

import kotlinx.coroutines.c;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineJob;
import unnamed.LazyValue;
import unnamed.MonitorInitializer;
import unnamed.NetworkListener;
import unnamed.ObjectFactory;
import unnamed.StatusObserver;
import unnamed.TaskScope;

public final class StatusMonitorManager implements NetworkListener, StatusObserver {

    public final LazyValue statusNotifier;

    public final LazyValue scope;
    public final LazyValue nasMonitor;
    public final LazyValue networkObserver;
    public final LazyValue updateJobs;
    public final kotlinx.coroutines.sync.a mutex;
    public CoroutineJob monitorJob;
    public NasLoginInfoEntity loginEntity;

    /**
     * The scope and NAS monitor factories are given this manager, so those values are tied to this
     * instance.
     */
    public StatusMonitorManager() {
        statusNotifier = kotlin.a.a(new ObjectFactory(11));
        scope = kotlin.a.a(new MonitorInitializer(this, 0));
        nasMonitor = kotlin.a.a(new MonitorInitializer(this, 1));
        networkObserver = kotlin.a.a(new ObjectFactory(12));
        updateJobs = kotlin.a.a(new ObjectFactory(13));
        mutex = new kotlinx.coroutines.sync.a();
    }

    @Override
    public final void onNotifyStatus(Status.NasStatus status) {
        // Returns at once; the status is handled by the launched coroutine in the manager's scope.
        CoroutineBuilders.launch((TaskScope) this.scope.getValue(), null, null, new StatusMonitorManager$notifyStatusChange$1(this, status, null), 3);
    }

    public final void onNetworkStatusChanged(NetworkEvent networkEvent) {
        // Cancel the running check before starting one for the new network state.
        c job = this.monitorJob;
        if (job != null) {
            job.i(null);
        }

        // The job is stored so the next network change can cancel it.
        this.monitorJob = CoroutineBuilders.launch((TaskScope) this.scope.getValue(), null, null, new StatusMonitorManager$onNetworkStatusChanged$1(networkEvent, this, null), 3);
    }

    public final void registerObserver() {
        MainStatusMonitor monitor = MainStatusMonitor.INSTANCE;
        // Registration runs in a launched coroutine, so it may not be done when this method
        // returns.
        CoroutineBuilders.launch((TaskScope) this.scope.getValue(), null, null, new StatusMonitorManager$registerObserver$1(this, monitor, null), 3);
    }

    public final void start(Context context, NasLoginInfoEntity entity) {
        // Stored before polling starts, so the login is already set when status events begin to
        // arrive.
        this.loginEntity = entity;
        ((NasStatusManager) this.nasMonitor.getValue()).startPolling(entity);
        context.getApplicationContext();
        LazyValue networkScope = NetworkStatusManager.scope;
        Context applicationContext = context.getApplicationContext();
        // The application context is used, so the registration does not hold the caller's context.
        NetworkStatusManager.registerObserver(applicationContext, this);
    }
}
