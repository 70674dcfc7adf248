/*
 * Drives NAS status polling and turns NAS error codes into Status.NasStatus values. startPolling
 * resets lastStatus to "0" and pollCount to 0, and passes any earlier pollingJob to its i(null)
 * call. It then launches a new polling coroutine with the login info on the lifecycle scope and
 * keeps its Job. stopPolling makes the same call on pollingJob and then hands the scope value to
 * kotlinx.coroutines.a.f. registerObserver launches its work on the mainScope value, and the scope
 * fields are built from factories and read through getValue.
 */
package com.velveza.libraryasustorlogin.monitor.nas;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.Status;

import unnamed.AppListItem;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopeRef;
import unnamed.Dispatchers;
import unnamed.DispatcherHolder;
import unnamed.Intrinsics;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.ScopeHolder;
import unnamed.StatusObserver;
import unnamed.TaskDispatcher3;

public final class NasStatusManager {
    public final Lazy scope = kotlin.a.a(new LazyFactory(11));
    public final Lazy mainScope = kotlin.a.a(new TaskDispatcher3(18, this));
    public final Lazy ioDispatcher = kotlin.a.a(new LazyFactory(12));
    public final Lazy lazyHelper = kotlin.a.a(new LazyFactory(13));

    public final kotlinx.coroutines.sync.a mutex = new kotlinx.coroutines.sync.a();

    public String lastStatus = "0";

    public Job pollingJob;

    public int pollCount = 0;

    public final void registerObserver(StatusObserver statusObserver) {
        CoroutineBuilders.launch((CoroutineScope) mainScope.getValue(), null, null, new NasStatusManager$registerObserver$1(this, statusObserver, null), 3);
    }

    public final void startPolling(NasLoginInfoEntity loginInfo) {
        Intrinsics.checkNotNullParameter(loginInfo, "loginInfo");
        // Cleared on every start, so values left by an earlier run do not carry over into the next
        // one.
        this.lastStatus = "0";
        this.pollCount = 0;
        Job job = this.pollingJob;
        if (job != null) {
            ((kotlinx.coroutines.c) job).i(null);
        }
        CoroutineScopeRef lifecycleScope = androidx.lifecycle.a.a(ScopeHolder.instance);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.dispatcher;
        this.pollingJob = CoroutineBuilders.launch(lifecycleScope, DispatcherHolder.dispatcher, null, new NasStatusManager$startPolling$1(this, loginInfo, null), 2);
    }

    public final void stopPolling() {
        Job job = this.pollingJob;
        if (job != null) {
            ((kotlinx.coroutines.c) job).i(null);
        }
        // Failures here are printed and swallowed, so stopPolling returns normally; pollingJob
        // keeps its old reference, which the next startPolling handles again.
        try {
            kotlinx.coroutines.a.f((AppListItem) this.scope.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Maps a NAS error code to the matching status.
    public static final Status.NasStatus access$statusFromCode(NasStatusManager nasStatusManager, int code) {
        // getClass() only forces a NullPointerException when the manager is null; the manager is
        // not used otherwise. Examples: 5000 gives SessionTimeout, 5053 gives Interrupt, and 8888,
        // 9000, 9013, 9014 and 9016 to 9019 give Disconnect. 9020 gives CertificateInvalid, 9999
        // gives OutOfHttpRequestCount, and any other code, such as 9015, gives None.
        nasStatusManager.getClass();
        if (code != 5000) {
            if (code != 5053) {
                if (code != 8888 && code != 9000) {
                    if (code == 9999) {
                        return new Status.NasStatus.OutOfHttpRequestCount();
                    }
                    if (code != 9013 && code != 9014) {
                        switch (code) {
                            case 9016:
                            case 9017:
                            case 9018:
                            case 9019:
                                break;
                            case 9020:
                                return new Status.NasStatus.CertificateInvalid();
                            default:
                                return new Status.NasStatus.None();
                        }
                    }
                }
                return new Status.NasStatus.Disconnect();
            }
            return new Status.NasStatus.Interrupt();
        }
        return new Status.NasStatus.SessionTimeout();
    }
}
