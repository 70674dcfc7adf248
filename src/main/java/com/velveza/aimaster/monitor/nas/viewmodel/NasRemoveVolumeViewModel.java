/*
 * Holds the progress state for volume removal and relaunches a polling coroutine on demand.
 * isRelayConnection decides, from the current login info, whether the session goes through a peer
 * id or the relay gateway address. startPollingProgress replaces any earlier polling job with a
 * new one.
 */
package com.velveza.aimaster.monitor.nas.viewmodel;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import unnamed.CombinedCallbacks;
import unnamed.InstanceProvider;
import unnamed.c51;
import unnamed.cz0;
import unnamed.em2;
import unnamed.ky5;
import unnamed.n85;
import unnamed.o45;
import unnamed.ok0;
import unnamed.ut6;
import unnamed.vm6;
import unnamed.wz0;

/**
 * The ViewModel for removing volume activity
 */
public final class NasRemoveVolumeViewModel extends ky5 {
    public final em2 repositoryLazy = kotlin.a.a(new InstanceProvider(9));
    /**
     * Initializers run in declaration order, so repositoryLazy must be declared above this line
     * for getValue to succeed.
     */
    public final CombinedCallbacks progressFlow = (CombinedCallbacks) repositoryLazy.getValue();
    public final em2 viewModelLazy = kotlin.a.a(new InstanceProvider(10));
    public o45 pollingJob;

    // True when the login uses a peer id or goes through the relay address
    public final boolean isRelayConnection() {
        LoginInfo loginInfo = LoginSession.currentLoginInfo;
        if (loginInfo == null) {
            return false;
        }
        String rtcPeerId = loginInfo.getRtcPeerId();
        // An empty peer id counts as no peer id.
        if (rtcPeerId != null && rtcPeerId.length() > 0) {
            return true;
        }
        // The ip url is checked against the gateway prefix only when no peer id is set.
        String ipUrl = loginInfo.getIpUrl();
        if (ipUrl != null) {
            if (n85.n(ipUrl, "https://gateway.example/", false)) {
                return true;
            }
        }
        return false;
    }

    public final void startPollingProgress() {
        kotlinx.coroutines.c job = this.pollingJob;
        // A null pollingJob means no polling has been launched yet, so there is nothing to act on.
        if (job != null) {
            job.i(null);
        }
        ok0 scope = vm6.a(this);
        wz0 dispatcher = c51.a;
        // The new job overwrites the field, so pollingJob always refers to the latest launch.
        this.pollingJob = ut6.c(scope, cz0.f, null, new NasRemoveVolumeViewModel$pollingProgress$1(this, null), 2);
    }
}
