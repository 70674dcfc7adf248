/*
 * Tests the main screen's account dialog against a local NAS server. The first test logs in
 * through LoginTaskModel, saves a second server beside the current one, opens the dialog, taps its
 * only row and follows the started intent into the login screen to check that the host is filled
 * in. The second test logs in as admin, starts the status monitor, taps log out, and checks three
 * things: the login screen starts, the session ends and NAS polling stops.
 */
package com.velveza.aimaster.main;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.velveza.aimaster.R;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.kt.connection.model.LoginTaskModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import java.util.Collections;
import java.util.HashMap;
import kotlin.Pair;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.NasServer;
import nasstandin.NasState;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AiMasterSettingsDialog;
import unnamed.DataResult;
import unnamed.PushManager;

/** The main screen's account dialog lists the other saved servers; picking one starts the switch to it. */
@RunWith(RobolectricTestRunner.class)
public class AccountDialogTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    @Test
    public void accountDialog() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            HashMap<String, String> form = new HashMap<>();
            // The form carries the login request's fields, with two-step-auth sent as "true"
            // alongside the admin credentials.
            form.put("act", "login"); form.put("account", "admin"); form.put("stay", "yes"); form.put("password", "admin1234"); form.put("two-step-auth", "true");
            NasLoginInfoEntity entity = new NasLoginInfoEntity(); entity.setAccount("admin");
            Application app = RuntimeEnvironment.getApplication();
            // runBlocking on the IO dispatcher waits for the suspending loginNas; the lambda
            // passes the continuation c through, so the result comes back as a plain Object.
            Object r = BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> new LoginTaskModel().loginNas(app, nas.baseUrl(), form, entity, c));
            // The result is a DataResult whose data is a Pair, and its first element is the
            // logged-in entity, which becomes the current session.
            LoginSession.currentLoginInfo = (NasLoginInfoEntity) ((Pair<?, ?>) ((DataResult) r).data).getFirst();
            // The other server's host id and host are the values the later assertions look for.
            NasLoginInfoEntity other = new NasLoginInfoEntity(); other.setHostId("other-host"); other.setAccount("bob"); other.setServerName("Other NAS"); other.setHost("127.0.0.2"); other.setModifyTime("1");
            LoginDatabaseKt.getInstance(app).nasLoginInfoDao().insertOrUpdate(other);
            // The current server gets modify time 2 against the other's 1. With both saved, the
            // adapter holds one item, so the current server is not among the listed rows.
            LoginSession.currentLoginInfo.setModifyTime("2");
            LoginDatabaseKt.getInstance(app).nasLoginInfoDao().insertOrUpdate(LoginSession.currentLoginInfo);
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            a.showLoginDialog();
            shadowOf(Looper.getMainLooper()).idle();
            AiMasterSettingsDialog d = a.settingsDialog;
            assertTrue(d.isShowing());
            assertEquals(1, d.adapter.getItemCount());
            // Measuring and laying out the RecyclerView makes it create its child views, so a
            // child exists for getChildAt(0) to click.
            d.mBinding.nasList.measure(0, 0); d.mBinding.nasList.layout(0, 0, 1000, 1000);
            d.mBinding.nasList.getChildAt(0).performClick();
            // The click starts an activity whose "server" extra is the chosen host id, and it also
            // dismisses the dialog.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals("other-host", next.getStringExtra("server"));
            assertFalse(d.isShowing());
            // The login screen takes the chosen NAS, as a server picked from the server list.
            com.velveza.aimaster.login.LoginContainerActivity login = Robolectric.buildActivity(com.velveza.aimaster.login.LoginContainerActivity.class, next).setup().get();
            // Fixed wait of 40 × 25 ms, about one second, for the login screen to load the chosen
            // server before the host field is read.
            for (int i = 0; i < 40; i++) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle(); }
            // The host field shows the host saved on the other server's entity.
            assertEquals("127.0.0.2", ((TextView) login.findViewById(R.id.editText_host)).getText().toString());
        } finally { nas.stop(); }
    }

    @Test
    public void logOutFromTheAccountDialog() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            com.velveza.aimaster.StandInLogin.asAdmin(nas); // the NAS has One Touch Backup, so the dialog shows its log-out row
            com.velveza.aimaster.monitor.MainStatusMonitor.init(RuntimeEnvironment.getApplication()); // as the login screen does after a login
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            a.showLoginDialog();
            shadowOf(Looper.getMainLooper()).idle();
            // isShown is true only if the button and all its ancestors are visible.
            assertTrue(a.settingsDialog.mBinding.logoutButton.isShown());
            a.settingsDialog.mBinding.logoutButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The log-out click starts the login screen from the main activity.
            assertEquals(com.velveza.aimaster.login.LoginContainerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertFalse(LoginSession.isLoggedIn());
            assertNull("the NAS status polling stops", com.velveza.aimaster.monitor.MainStatusMonitor.getMonitorManager().getNasMonitor().getValue().getPollingJob());
        } finally { nas.stop(); }
    }
}
