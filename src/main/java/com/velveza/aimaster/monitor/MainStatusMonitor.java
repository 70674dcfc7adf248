/*
 * Turns status events from the shared StatusMonitorManager into app reactions; init records the
 * application and starts monitoring for the saved login, and handleStatus branches on the status
 * type. A lost connection or session timeout stops polling and logs in again, while an interrupt
 * or a going-away state stops monitoring and runs a handler on the main thread. A network change
 * stops polling, resets flow and starts a fresh re-login guarded by a timer job, and connect or
 * restore restarts polling when none is active. NAS statuses and network changes are ignored until
 * init has set application.
 */
package com.velveza.aimaster.monitor;

import android.app.Application;

import com.velveza.aimaster.login.data.LoginProcessing;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.StatusMonitorManager;
import com.velveza.libraryasustorlogin.monitor.data.Status;
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager;
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.MonitorListener;
import unnamed.StatusObserver;

/**
 * Process-wide singleton. All state is static, and every path shares the one StatusMonitorManager
 * from getMonitorManager().
 */
public final class MainStatusMonitor implements StatusObserver, MonitorListener {
    /**
     * Set by init. While it is null, handleStatus ignores NAS statuses and network changes but
     * still handles connect and restore.
     */
    public static Application application;
    /**
     * Set true by any status except NasStatus.None. When application is set, it is cleared again
     * for NAS statuses outside the handled cases.
     */
    public static boolean value;
    /**
     * The re-login job of the latest network change; the next change cancels it before starting
     * its own.
     */
    public static Job job;
    public static final MainStatusMonitor INSTANCE = new MainStatusMonitor();
    /**
     * Login state read by the re-login path. It starts as a LoginProcessing with no login and is
     * replaced on each network change.
     */
    public static final MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(new LoginProcessing());
    /**
     * Created on first use and then shared by every caller of getMonitorManager.
     */
    public static final Lazy<StatusMonitorManager> monitorManager$delegate = LazyKt.lazy(() -> new StatusMonitorManager());

    public static StatusMonitorManager getMonitorManager() {
        return monitorManager$delegate.getValue();
    }

    /**
     * With no saved login this only records the application; monitoring is then started later
     * through connect or restore.
     */
    public static void init(Application application) {
        MainStatusMonitor.application = application;
        NasLoginInfoEntity loginInfo = LoginSession.currentLoginInfo;
        if (loginInfo != null) {
            getMonitorManager().start(application, loginInfo);
        }
    }

    public static void release() {
        // Stops NAS polling and removes the manager as a network observer; the interrupt branch of
        // handleStatus calls it.
        StatusMonitorManager monitor = getMonitorManager();
        monitor.getNasMonitor().getValue().stopPolling();
        NetworkStatusManager.unregisterObserver(monitor);
        // (and dropped the callback kept for the application)
    }

    /**
     * A lost session or connection: log in again with the saved login, as on a network change.
     * The result goes to flow; while pending is active, success restarts polling and failure
     * shows the network-change screen (which passes a finished job and reads flow itself).
     */
    public static void reLogin(Job pending) {
        // Without a saved login nothing is launched. The coroutine runs in a new IO scope tied to
        // no lifecycle and is not stored in job, so a later network change does not cancel it.
        NasLoginInfoEntity loginInfo = LoginSession.currentLoginInfo;
        if (loginInfo == null) {
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> MainStatusMonitorHandleNetworkChangeKt.handleNetworkChange(INSTANCE, loginInfo, pending, cont));
    }

    @Override
    public final void handleStatus(Status status) {
        MainStatusMonitor.value = !(status instanceof Status.NasStatus.None);
        if (status instanceof Status.NasStatus) {
            Status.NasStatus nasStatus = (Status.NasStatus) status;
            Application app = MainStatusMonitor.application;
            if (app != null) {
                // Disconnect and session timeout take the same path. Polling stops, then re-login
                // gets a new Job, which stays active until it is completed or cancelled, so a
                // successful login restarts polling.
                boolean disconnected = nasStatus instanceof Status.NasStatus.Disconnect;
                if (disconnected) {
                    getMonitorManager().getNasMonitor().getValue().stopPolling();
                    reLogin(JobKt.Job(null));
                    return;
                }
                if (nasStatus instanceof Status.NasStatus.SessionTimeout) {
                    getMonitorManager().getNasMonitor().getValue().stopPolling();
                    reLogin(JobKt.Job(null));
                    return;
                }
                // Interrupt releases monitoring first, then runs the interrupt handler in a new
                // main-dispatcher scope.
                if (nasStatus instanceof Status.NasStatus.Interrupt) {
                    release();
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, cont) -> { MainStatusMonitorHandleNasInterruptKt.handleNasInterrupt(INSTANCE); return Unit.INSTANCE; });
                    return;
                }
                // Any NAS status other than the cases above and the six going-away states listed
                // here clears value and does nothing more.
                if (!(nasStatus instanceof Status.NasStatus.Reboot) && !(nasStatus instanceof Status.NasStatus.AdmUpdate)
                        && !(nasStatus instanceof Status.NasStatus.ShutDown)
                        && !(nasStatus instanceof Status.NasStatus.Suspend)
                        && !(nasStatus instanceof Status.NasStatus.RemoveVolume)
                        && !(nasStatus instanceof Status.NasStatus.CertificateInvalid)) {
                    MainStatusMonitor.value = false;
                    return;
                }
                // The NAS is going away: stop NAS and network monitoring before showing its status
                StatusMonitorManager monitor = getMonitorManager();
                monitor.getNasMonitor().getValue().stopPolling();
                NetworkStatusManager.unregisterObserver(monitor);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> { MainStatusMonitorHandleNasStatusKt.handleNasStatus(INSTANCE, nasStatus); return Unit.INSTANCE; });
                return;
            }
        } else {
            // Status has only NAS and network branches; anything else fails with
            // NoWhenBranchMatchedException, as an exhaustive Kotlin when does.
            if (!(status instanceof Status.NetworkStatus)) {
                throw new NoWhenBranchMatchedException();
            }
            Status.NetworkStatus networkStatus = (Status.NetworkStatus) status;
            if (networkStatus instanceof Status.NetworkStatus.Change) {
                Application app = MainStatusMonitor.application;
                if (app != null) {
                    NasLoginInfoEntity loginInfo = LoginSession.currentLoginInfo;
                    if (loginInfo != null) {
                        getMonitorManager().getNasMonitor().getValue().stopPolling();
                        // Atomically replace the login state with a new processing state
                        MutableStateFlow<Object> stateFlow;
                        Object current;
                        do {
                            stateFlow = MainStatusMonitor.flow;
                            current = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(current, new LoginProcessing(loginInfo)));
                        // This timer job is the pending job handed to the re-login below, so a
                        // successful login restarts polling only while the timer is still running.
                        Job timerJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, cont) -> MainStatusMonitorHandleNetworkChangeTimerKt.handleNetworkChangeTimer(INSTANCE, cont));
                        // Only the newest network change keeps a re-login running; the one from
                        // the previous change is cancelled here.
                        Job previousJob = MainStatusMonitor.job;
                        if (previousJob != null) {
                            previousJob.cancel(null);
                        }
                        MainStatusMonitor.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, cont) -> MainStatusMonitorHandleNetworkChangeKt.handleNetworkChange(INSTANCE, loginInfo, timerJob, cont));
                        return;
                    }
                }
            } else if (networkStatus instanceof Status.NetworkStatus.Connect
                    || networkStatus instanceof Status.NetworkStatus.Restore) {
                // Unlike a change, connect and restore need a saved login but not the application.
                NasLoginInfoEntity loginInfo = LoginSession.currentLoginInfo;
                if (loginInfo != null) {
                    Job monitorJob = getMonitorManager().getNasMonitor().getValue().getPollingJob();
                    // start is skipped while an existing monitor job reports isActive() as true.
                    // loginInfo is set on the manager before start is called.
                    if (monitorJob == null || !monitorJob.isActive()) {
                        StatusMonitorManager monitor = getMonitorManager();
                        monitor.setLoginEntity(loginInfo);
                        monitor.getNasMonitor().getValue().startPolling(loginInfo);
                    }
                }
            }
        }
    }
}
