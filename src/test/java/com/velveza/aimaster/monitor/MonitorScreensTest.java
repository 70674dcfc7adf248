/*
 * Tests that the status monitor reacts to a NAS reboot. The test logs in to a local NAS server,
 * starts MainStatusMonitor and sets the server's power state to rebooting. It then polls the
 * application's started activities until NasRebootActivity is requested. Next it saves credentials
 * for the session's host, builds the reboot screen from that intent, and polls until the screen
 * starts something other than the login screen. The monitor is released and the server stopped in
 * finally.
 */
package com.velveza.aimaster.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velveza.aimaster.monitor.nas.NasRebootActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.HashMap;

import keystorestandin.AndroidKeyStoreStandIn;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.MainHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.CredentialStore;
import unnamed.DataResult;

/** After login the monitor watches the NAS: when it reboots, the reboot status screen is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorScreensTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    @Test
    public void rebootShowsStatusScreen() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            form.put("act", "login");
            form.put("account", "admin");
            form.put("password", "admin1234");
            NasLoginInfoEntity entity = new NasLoginInfoEntity();
            entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            // runBlocking on the IO dispatcher waits for the suspending login and returns its
            // DataResult.
            Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            LoginSession.currentLoginInfo = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) r).data).getFirst();
            // The monitor is started only after currentLoginInfo is set.
            MainStatusMonitor.init(app);
            // Changing the shared state is how the server is made to report a reboot.
            state.part(MainHandlers.MainState.class, MainHandlers.MainState::new).power = "rebooting";
            Intent started = null;
            // No activity is built yet, so the started intent is read from the application's
            // shadow, over up to 200 × 25 ms, about five seconds.
            for (int i = 0; i < 200 && started == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(NasRebootActivity.class.getName(), started.getComponent().getClassName());
            // The reboot screen waits for the NAS to come back, logs in again and moves on.
            AndroidKeyStoreStandIn.install();
            // The credential store is initialized after the keystore install call above, and the
            // secret put below supplies the password for the screen's login.
            CredentialStore.initialize(app);
            NasLoginInfoEntity login = LoginSession.currentLoginInfo;
            // The session's host, port and plain HTTP are pointed at the local server, so the
            // reboot screen's reconnect reaches it.
            login.setHost("127.0.0.1");
            login.setPort(String.valueOf(nas.getPort()));
            login.setUseHttps(false);
            CredentialStore.putSecret(login.getHostId(), "admin", "admin1234");
            NasRebootActivity screen = Robolectric.buildActivity(NasRebootActivity.class, started).setup().get();
            Intent next = null;
            // Up to 2800 polls of 25 ms, about seventy seconds, for the NAS to come back and the
            // login to finish.
            for (int i = 0; i < 2800 && next == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // The intent is the message so a failure shows which screen, if any, was started.
            // Going to the login screen does not count as moving on.
            assertTrue(String.valueOf(next), next != null && !next.getComponent().getClassName().endsWith("LoginContainerActivity"));
        } finally {
            // Release runs even when the test fails, so the monitor does not outlive the server it
            // watches.
            MainStatusMonitor.release();
            nas.stop();
        }
    }
}
