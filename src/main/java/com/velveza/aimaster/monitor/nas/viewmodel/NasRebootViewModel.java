/*
 * Watches the NAS status during a reboot and tries to log in again once the NAS stops reporting
 * reboot. The constructor starts polling with the current login info, and each status then arrives
 * through onNasStatus. That method counts statuses other than reboot and ADM update, and after
 * enough of them it stops polling and launches a login coroutine whose job is kept in loginJob.
 * statusFlow is the stream the reboot activity observes.
 */
package com.velveza.aimaster.monitor.nas.viewmodel;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.Status;
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import unnamed.AnyThreadLiveData;
import unnamed.InstanceProvider;
import unnamed.StatusObserver;
import unnamed.TaskDispatcher3;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.o45;
import unnamed.ok0;
import unnamed.pg;
import unnamed.qe2;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

/**
 * The ViewModel for rebooting activity
 */
public final class NasRebootViewModel extends pg implements StatusObserver {
    public o45 loginJob;
    public int failureCount;
    public final em2 statusFlowLazy = kotlin.a.a(new InstanceProvider(8));
    /**
     * Field initializers run in order, so statusFlowLazy must stay declared above this line or
     * getValue would be called on null.
     */
    public final AnyThreadLiveData statusFlow = (AnyThreadLiveData) statusFlowLazy.getValue();
    public final em2 nasMonitorLazy = kotlin.a.a(new TaskDispatcher3(17, this));

    public NasRebootViewModel(Application application) {
        super(application);
        qe2.e(application, "application");

        NasLoginInfoEntity loginInfo = LoginSession.currentLoginInfo;
        // Without login info no polling starts, so onNasStatus is never driven from this
        // constructor.
        if (loginInfo != null) {
            NasStatusManager nasMonitor = (NasStatusManager) nasMonitorLazy.getValue();
            nasMonitor.startPolling(loginInfo);
        }
    }

    @Override
    public final void onNasStatus(Status.NasStatus status) {
        qe2.e(status, "status");
        // AdmUpdate and Reboot return before the counter changes, so only other statuses move
        // toward a new login.
        if (status instanceof Status.NasStatus.AdmUpdate) return;
        if (status instanceof Status.NasStatus.Reboot) {
            return;
        }
        // After enough non-reboot statuses, stop polling and try to log in again
        if (failureCount >= 3) {
            // Example: three other statuses raise the count to 3; the fourth sees 3, resets to 0,
            // stops polling, launches the login, and then the increment below leaves the count at
            // 1.
            failureCount = 0;
            ((NasStatusManager) nasMonitorLazy.getValue()).stopPolling();

            ok0 scope = vm6.a(this);
            wz0 dispatcher = c51.a;
            loginJob = ut6.c(scope, cz0.f, null, new NasRebootViewModel$tryToLoginNas$1(this, null), 2);
        }
        failureCount++;
    }
}
