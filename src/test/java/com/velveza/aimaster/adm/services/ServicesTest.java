/*
 * Drives the NAS services settings two ways. One is through the screens: the test builds the
 * activity the app picks for an ADM version and taps its switches. The other is directly through
 * ServicesModel, whose suspend calls are run from Java with runBlocking on the IO dispatcher and a
 * continuation argument. Each test logs in as admin to a local NasServer and checks the result in
 * that server's ServicesState or by reading the settings back through the model. Screen loads and
 * saves finish off the main thread, so the tests poll, idling the main looper between short
 * sleeps.
 */
package com.velveza.aimaster.adm.services;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velveza.aimaster.adm.services.data.ServicesSettings;
import com.velveza.aimaster.adm.services.data.WebDavInformation;
import com.velveza.aimaster.adm.services.model.ServicesModel;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.appcompat.widget.SwitchCompat;
import com.velveza.aimaster.adm.services.v1.ServiceActivity;
import com.velveza.aimaster.adm.services.v2.ServicesActivity;
import com.velveza.aimaster.main.utilities.AdmAppDefine;
import nasstandin.NasState;
import nasstandin.ServicesHandlers;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.DataResult;

/** A service switched on and WebDAV ports set through the model read back as the typed settings the view models cast to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesTest {
    /** The grid's Services entry opens the screen the NAS's ADM version picks; its FTP switch turns FTP on on the NAS. */
    @Test
    public void ftpSwitchOnTheScreenTheVersionPicks() throws Exception {
        // The 5.x version must map to ServicesActivity and the 4.x one to ServiceActivity, and
        // each pass builds its own NasState and server.
        for (String version : new String[]{"5.1.5.R000", "4.3.0.R000"}) {
            com.velveza.aimaster.FreshStart.reset(); // the screen of the version before stops polling its stopped NAS
            NasState state = new NasState();
            state.admVersion = version;
            NasServer nas = new NasServer(state).start(0);
            try {
                StandInLogin.asAdmin(nas);
                Class<?> screen = AdmAppDefine.INSTANCE.getTargetActivityPage(AdmAppDefine.APP_ID_SERVICES);
                assertEquals(version.startsWith("5") ? ServicesActivity.class : ServiceActivity.class, screen);
                Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
                // Both screens expose the Windows/SMB switch under different fields; it showing on
                // is taken as the sign that the loaded settings are on screen.
                SwitchCompat windows = activity instanceof ServicesActivity
                        ? ((ServicesActivity) activity).binding.windowsSwitch : ((ServiceActivity) activity).smbSwitch;
                // Up to 300 rounds of an idle plus 50 ms, about 15 s; the loop does not fail by
                // itself, so a screen that never loads shows up as the FTP assertion failing.
                for (int i = 0; i < 300 && !windows.isChecked(); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                SwitchCompat ftp = activity instanceof ServicesActivity
                        ? ((ServicesActivity) activity).binding.ftpSwitch : ((ServiceActivity) activity).ftpSwitch;
                ftp.performClick();
                ServicesHandlers.ServicesState services = state.part(ServicesHandlers.ServicesState.class, ServicesHandlers.ServicesState::new);
                // The tap's change reaches the server asynchronously, so the server's
                // ServicesState is polled until its ftp entry is 1.
                for (int i = 0; i < 300 && services.enabled.get("ftp") != 1; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
                // The version is the assertion message, so a failure names which screen failed.
                assertEquals(version, 1, (int) services.enabled.get("ftp"));
            } finally {
                // Stopped inside the loop, so each version's server is stopped before the next
                // pass starts another.
                nas.stop();
            }
        }
    }

    /** The v1 screen: WebDAV HTTPS switched on (WebDAV being on) reads back on. */
    @Test
    public void v1WebDavHttpsSwitchedOnReadsBackOn() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
        NasState state = new NasState();
        state.admVersion = "5.1.0.R000";
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            // WebDAV is turned on in the server state after login and before the screen is built,
            // so the screen's first load already sees it on.
            state.part(ServicesHandlers.ServicesState.class, ServicesHandlers.ServicesState::new).webdavSwitch = 1;
            ServiceActivity screen = Robolectric.buildActivity(ServiceActivity.class).setup().get();
            // Waits for the WebDAV switch to show on, so the settings have loaded before the HTTPS
            // switch is tapped.
            for (int i = 0; i < 300 && !screen.webdavSwitch.isChecked(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            screen.webdavSslSwitch.performClick();
            ServicesModel model = new ServicesModel();
            boolean on = false;
            // Each round reads the settings afresh in a new blocking coroutine, up to 100 × 50 ms,
            // because the tap's save completes on its own schedule.
            for (int i = 0; i < 100 && !on; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                Object read = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getSettings(c));
                on = ((ServicesSettings) ((DataResult) read).data).isWebdavSslEnable();
            }
            assertTrue(on);
        } finally {
            nas.stop();
            com.velveza.aimaster.FreshStart.reset(); // the other tests here log in afresh
        }
    }

    @Test
    public void serviceAndWebDavSettingsReadBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            ServicesModel model = new ServicesModel();

            // The set call's result is ignored; only the settings read afterwards decide the test.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.setServiceStatus("ftp", true, c));
            Object settings = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getSettings(c));
            assertTrue(((ServicesSettings) ((DataResult) settings).data).isFtpEnable());

            // The same object is written and then compared, through its equals, with what
            // getWebDavSettings returns, so every value sent must come back unchanged.
            WebDavInformation info = new WebDavInformation(1, 1, 8080, 1, 8443, 0);
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.setWebDavSettings(info, c));
            Object webDav = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getWebDavSettings(c));
            assertEquals(info, ((DataResult) webDav).data);
        } finally {
            nas.stop();
        }
    }
}
