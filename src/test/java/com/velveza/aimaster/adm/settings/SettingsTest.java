package com.velveza.aimaster.adm.settings;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareInformation;
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.MainHandlers;
import nasstandin.NasServer;
import nasstandin.SettingsHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DataResult;
import unnamed.Failure;

/** Update now is refused while a RAID non-stop operation runs unless forced; a forced update installs the offered version once it has run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {
    @Test
    public void updateNowWaitsForNonstopOperationUnlessForced() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // Both state fields are set before the model's first request, so the refusal check and
            // the offered version see them.
            nas.state().part(MainHandlers.MainState.class, MainHandlers.MainState::new).nonstop = "reshape";
            nas.state().part(SettingsHandlers.SettingsState.class, SettingsHandlers.SettingsState::new).newVersion = "5.2.0.R100";
            FirmwareUpdateModel model = new FirmwareUpdateModel();

            // runBlocking hands the suspend call its continuation c and returns its result as a
            // plain Object, so each result is cast only at the assertion.
            Object refused = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.liveUpdateFirmware(false, c));
            assertEquals(9300, ((Failure) refused).code);
            Object forced = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.liveUpdateFirmware(true, c));
            assertEquals(DataResult.class, forced.getClass());
            // the update runs on the NAS; the update screen's status queries follow it until the new version runs
            com.velveza.libraryasustorlogin.monitor.model.NasFirmwareUpdateModel status = new com.velveza.libraryasustorlogin.monitor.model.NasFirmwareUpdateModel();
            // Each status result is discarded; only the version read below shows whether the
            // forced update finished.
            for (int i = 0; i < 10; i++) {
                BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> status.getFirmwareUpdateStatus(com.velveza.libraryasustorlogin.utilities.login.LoginSession.currentLoginInfo, c));
            }
            Object info = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getNasFirmwareInformation(c));
            assertEquals("5.2.0.R100", ((FirmwareInformation) ((DataResult) info).data).getVersion());
        } finally {
            // Stopping in finally shuts the server even when an assertion throws.
            nas.stop();
        }
    }
}
