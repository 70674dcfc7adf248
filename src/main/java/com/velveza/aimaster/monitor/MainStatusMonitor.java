package com.velveza.aimaster.monitor;

import android.app.Application;

import com.velveza.aimaster.login.data.LoginProcessing;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.StatusMonitorManager;
import com.velveza.libraryasustorlogin.monitor.data.Status;
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager;
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.libraryasustorlogin.utilities.login.LoginStatusHandler;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.c;
import kotlinx.coroutines.flow.d0;

import unnamed.ApplicationCallback;
import unnamed.BaseDispatcher;
import unnamed.CoroutineBuilders;
import unnamed.DefaultIoDispatcher;
import unnamed.DispatcherProvider;
import unnamed.ElementInitializer;
import unnamed.IoDispatcher2;
import unnamed.JobHandle;
import unnamed.LazyValue;
import unnamed.LoginStatusCompanion;
import unnamed.NetworkHolder;
import unnamed.ScopeUtils;
import unnamed.StateFlowFactory;
import unnamed.StateFlowHolder;
import unnamed.StatusListener;
import unnamed.StatusObserver;

/**
 * Process-wide singleton. All state is static, and every path shares the one StatusMonitorManager
 * from getPortAdd().
 */
public final class MainStatusMonitor implements StatusListener, StatusObserver {
    public static Application application;
    public static boolean value;
    public static JobHandle job;
    public static final MainStatusMonitor INSTANCE = new MainStatusMonitor();
    public static final d0 flow = StateFlowFactory.create(new LoginProcessing(null, 1, null));
    public static final StateFlowHolder handle = new StateFlowHolder(MainStatusMonitor.flow);
    public static final LazyValue portAdd$delegate = kotlin.a.a(new ElementInitializer(29));

    public static StatusMonitorManager getPortAdd() {
        return (StatusMonitorManager) portAdd$delegate.getValue();
    }

    /**
     * The application is stored first because handleStatus ignores NAS statuses while it is null.
     * Monitoring starts only when a login exists, but the network callback is installed either
     * way.
     */
    public static void init(Application application) {
        MainStatusMonitor.application = application;
        NasLoginInfoEntity loginInfo = LoginSession.loginInfo;
        if (loginInfo != null) {
            getPortAdd().start(application, loginInfo);
        }
        NetworkHolder.INSTANCE.callback = new ApplicationCallback(1, application);
    }

    /**
     * Stops NAS polling, unregisters network monitoring and clears the network callback.
     * application and LoginSession are left untouched, so init can run again later.
     */
    public static void release() {
        StatusMonitorManager monitor = getPortAdd();
        ((NasStatusManager) monitor.nasManagerLazy.getValue()).stop();
        NetworkStatusManager.unregister(monitor);
        NetworkHolder.INSTANCE.callback = null;
    }

    public final void handleStatus(Status status) {
        // This is true for every status except NasStatus.None. NAS statuses outside the handled
        // set reset it to false below, but only while an application is set.
        MainStatusMonitor.value = !(status instanceof Status.NasStatus.None);
        if (status instanceof Status.NasStatus) {
            Status.NasStatus nasStatus = (Status.NasStatus) status;
            Application app = MainStatusMonitor.application;
            if (app != null) {
                boolean disconnected = nasStatus instanceof Status.NasStatus.Disconnect;
                LoginStatusCompanion loginStatus = LoginStatusHandler.companion;
                // Disconnect and SessionTimeout stop only the NAS manager. Network monitoring
                // stays registered, so a later Connect or Restore can still start it again.
                if (disconnected) {
                    ((NasStatusManager) getPortAdd().nasManagerLazy.getValue()).stop();
                    loginStatus.getInstance().onDisconnect(app);
                    return;
                }
                if (nasStatus instanceof Status.NasStatus.SessionTimeout) {
                    ((NasStatusManager) getPortAdd().nasManagerLazy.getValue()).stop();
                    loginStatus.getInstance().onSessionTimeout(app);
                    return;
                }
                // Interrupt tears everything down through release(), including the network
                // callback, before the follow-up runs on a new scope.
                if (nasStatus instanceof Status.NasStatus.Interrupt) {
                    release();
                    CoroutineBuilders.launch(ScopeUtils.createScope(IoDispatcher2.dispatcher), null, null,
                            new MainStatusMonitor$handleNasInterrupt$1(2, null), 3);
                    return;
                }
                // Only these six statuses get the stop-and-show handling below; any other NAS
                // status just clears value.
                if (!(nasStatus instanceof Status.NasStatus.Reboot) && !(nasStatus instanceof Status.NasStatus.AdmUpdate)
                        && !(nasStatus instanceof Status.NasStatus.ShutDown)
                        && !(nasStatus instanceof Status.NasStatus.Suspend)
                        && !(nasStatus instanceof Status.NasStatus.RemoveVolume)
                        && !(nasStatus instanceof Status.NasStatus.CertificateInvalid)) {
                    MainStatusMonitor.value = false;
                    return;
                }
                // The NAS is going away: stop NAS and network monitoring before showing its status
                StatusMonitorManager monitor = getPortAdd();
                ((NasStatusManager) monitor.nasManagerLazy.getValue()).stop();
                NetworkStatusManager.unregister(monitor);
                CoroutineBuilders.launch(ScopeUtils.createScope(IoDispatcher2.dispatcher), null, null,
                        new MainStatusMonitor$handleNasStatus$1(nasStatus, app, null), 3);
                return;
            }
        } else {
            // A status must be either a NasStatus or a NetworkStatus; anything else throws.
            if (!(status instanceof Status.NetworkStatus)) {
                throw new NoWhenBranchMatchedException();
            }
            Status.NetworkStatus networkStatus = (Status.NetworkStatus) status;
            if (networkStatus instanceof Status.NetworkStatus.Change) {
                Application app = MainStatusMonitor.application;
                if (app != null) {
                    NasLoginInfoEntity loginInfo = LoginSession.loginInfo;
                    if (loginInfo != null) {
                        ((NasStatusManager) getPortAdd().nasManagerLazy.getValue()).stop();
                        // Atomically replace the login state with a new processing state
                        d0 stateFlow;
                        Object current;
                        // Loops, re-reading the current value on each pass, until i(current, new)
                        // returns true.
                        do {
                            stateFlow = MainStatusMonitor.flow;
                            current = stateFlow.getValue();
                        } while (!stateFlow.i(current, new LoginProcessing(loginInfo)));
                        // The timer job is launched before the previous network-change job goes
                        // through i(null), and the new job is handed timerJob.
                        BaseDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                        DefaultIoDispatcher ioDispatcher = DefaultIoDispatcher.INSTANCE;
                        JobHandle timerJob = CoroutineBuilders.launch(ScopeUtils.createScope(ioDispatcher), null, null,
                                new MainStatusMonitor$handleNetworkChange$timerJob$1(app, null), 3);
                        c previousJob = MainStatusMonitor.job;
                        if (previousJob != null) {
                            previousJob.i(null);
                        }
                        MainStatusMonitor.job = CoroutineBuilders.launch(ScopeUtils.createScope(ioDispatcher), null, null,
                                new MainStatusMonitor$handleNetworkChange$2(app, loginInfo, timerJob, null), 3);
                        return;
                    }
                }
            } else if (networkStatus instanceof Status.NetworkStatus.Connect
                    || networkStatus instanceof Status.NetworkStatus.Restore) {
                NasLoginInfoEntity loginInfo = LoginSession.loginInfo;
                if (loginInfo != null) {
                    c monitorJob = ((NasStatusManager) getPortAdd().nasManagerLazy.getValue()).monitorJob;
                    // start is skipped while an existing monitor job reports a() as true.
                    // loginInfo is set on the manager before start is called.
                    if (monitorJob == null || !monitorJob.a()) {
                        StatusMonitorManager monitor = getPortAdd();
                        monitor.loginInfo = loginInfo;
                        ((NasStatusManager) monitor.nasManagerLazy.getValue()).start(loginInfo);
                    }
                }
            }
        }
    }
}
