/*
 * Runs DrVelvezaManager and DrVelvezaModel against a NasServer signed in as admin and checks what
 * their suspending calls return. Each suspend call goes through BuildersKt.runBlocking on
 * Dispatchers.getIO(), which blocks the test thread until the coroutine ends and hands back its
 * result as Object, so every result is cast to the type the test expects. The server is stopped in
 * finally, so a failing assertion still stops it.
 */
package com.velveza.aimaster.adm;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.adm.drasustor.data.AccountSettings;
import com.velveza.aimaster.adm.drasustor.model.DrVelvezaManager;
import com.velveza.aimaster.adm.drasustor.model.DrVelvezaModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.InfoHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.Failure;
import unnamed.NetworkLoadResult;
import unnamed.ServicesSettingsResult;
import unnamed.UserDataErrorInfo;

/**
 * The risk check's services and account reads (DrVelvezaManager.getServicesSettings and
 * getAccountSettings, groups of getAllSecuritySettings): TFTP, auto block and the built-in guest
 * (disabled) and admin accounts come back as the NAS holds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiskCheckTest {
    @Test
    public void allSettingsReadTheNas() throws Exception {
        NasState state = new NasState();
        // Seeds the info part of the server's NasState before start: TFTP on and auto block 0,
        // which the services read must report as enabled and disabled.
        InfoHandlers.InfoState info = state.part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new);
        info.tftpEnabled = true;
        info.autoBlockEnable = 0;
        NasServer nas = new NasServer(state).start(0);
        try {
            // Signs in as admin before any manager call, so the reads below run in a signed-in
            // session.
            StandInLogin.asAdmin(nas);

            ServicesSettingsResult services = (ServicesSettingsResult) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new DrVelvezaManager().getServicesSettings(c));
            assertTrue(services.settings.isTftpEnable());
            assertFalse(services.settings.isAutoBlockEnable());
            // The result carries its settings under both settings and data; assertEquals checks
            // that the two are equal.
            assertEquals(services.settings, services.data);

            // getAccountSettings returns a UserDataErrorInfo whose data field holds the
            // AccountSettings, hence the two casts.
            AccountSettings accounts = (AccountSettings) ((UserDataErrorInfo) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new DrVelvezaManager().getAccountSettings(c))).data;
            assertTrue(accounts.isAdminActive());
            assertFalse(accounts.isGuestActive());
        } finally {
            nas.stop();
        }
    }

    /** Saving the network settings while the NAS cannot be reached reports a failure, not a save. */
    @Test
    public void networkSaveToAnUnreachableNasFails() throws Exception {
        NasServer nas = new NasServer(new NasState()).start(0);
        try {
            StandInLogin.asAdmin(nas);
            NetworkLoadResult loaded = (NetworkLoadResult) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new DrVelvezaManager().getNetworkSettings(c));
            // An empty error string means the load succeeded, so loaded.settings and
            // loaded.generalData hold what setGeneral sends back.
            assertTrue(loaded.error.isEmpty());
            // Stopping the server between load and save makes only the save's request fail, while
            // the loaded data stays usable.
            nas.stop();
            Object saved = BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> new DrVelvezaModel().setGeneral(loaded.settings, loaded.generalData, c));
            // The message prints the actual result when it is not a Failure.
            assertTrue(String.valueOf(saved), saved instanceof Failure);
        } finally {
            // Also reached when an assertion fails before the server is stopped in the body.
            nas.stop();
        }
    }
}
