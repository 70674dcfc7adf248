/*
 * Drives Wake-on-WAN end to end under Robolectric. Each test starts a local NAS server and a wake
 * server registered with that NAS's state, and points the app at them through system properties
 * for the wake service, the wake URL and the broadcast address. The first test saves a login,
 * opens the server list from the login screen, taps the row's wake icon, confirms the dialog and
 * polls until the wake server records a wake. The second checks how the wake password is built
 * from a MAC list. The properties set in start are cleared in stop.
 */
package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.login.wol.WakeOnLan;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;

import java.util.function.BooleanSupplier;

import nasstandin.NasServer;
import wakestandin.WakeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppDatabaseProvider;

/** Wake-on-WAN from the server list: the cloud wake service (a stand-in on this machine) is asked to wake the saved NAS. */
@RunWith(RobolectricTestRunner.class)
public class WakeOnWanTest {
    private NasServer nas;
    private WakeServer wake;

    @Before
    public void start() throws Exception {
        FreshStart.reset();
        // The server is started with port 0, so the test never fixes a port and reads the address
        // back through baseUrl instead.
        nas = new NasServer().start(0);
        // The wake server is registered with the NAS's state object, so a wake it receives can be
        // compared against nas.state() in the assertions.
        wake = new WakeServer().register(nas.state()).start(0);
        System.setProperty("wow.service.url", wake.baseUrl());
        // The wake URL is the service base plus the /wow/ path; both are set before any activity
        // is built.
        System.setProperty("wow.wake.url", wake.baseUrl() + "/wow/");
        // The broadcast property names loopback, so a packet sent to that address stays on this
        // machine.
        System.setProperty("wol.broadcast", "127.0.0.1");
    }

    @After
    public void stop() {
        // System properties are process-wide, so clearing them keeps later test classes from
        // reaching servers that have stopped.
        System.clearProperty("wow.service.url");
        System.clearProperty("wow.wake.url");
        System.clearProperty("wol.broadcast");
        // The servers stop in reverse of their start order.
        wake.stop();
        nas.stop();
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about ten seconds, and idles the main looper after
     * each sleep so posted callbacks run. On timeout it returns silently, leaving the next
     * assertion or dereference to fail.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSavedNasIsWokenFromTheServerList() throws Exception {
        // A NAS logged in to earlier is saved as the login left it (its serial, MACs and wake flag); the app starts again.
        NasLoginInfoEntity saved = StandInLogin.asAdmin(nas);
        // The entity is captured before this second reset and inserted after it, so the saved row
        // exists whatever the reset clears.
        FreshStart.reset();
        AppDatabaseProvider.getDatabase(RuntimeEnvironment.getApplication()).nasLoginInfoDao().insertOrUpdate(saved);

        LoginContainerActivity login = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        login.findViewById(R.id.btn_server_list).performClick();
        // A one-element array lets the lambda hand the started intent out, because captured locals
        // must be effectively final.
        Intent[] open = {null};
        // Each poll consumes the next started intent, and the condition holds only when that
        // intent targets ServerListActivity, so other started activities are passed over.
        idle(() -> (open[0] = shadowOf(login).getNextStartedActivity()) != null && ServerListActivity.class.getName().equals(open[0].getComponent().getClassName()));
        // The list is built from the captured intent, so it gets whatever extras the login screen
        // put in it.
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class, open[0]).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_serverList);
        // Position 0 has a view holder only after the RecyclerView has bound and laid out the
        // saved row.
        idle(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView_wow_icon).performClick();

        AlertDialog[] confirm = {null};
        // Among all dialogs shown, the confirmation is the showing AlertDialog whose message
        // equals the wake_on_lan string; other dialogs are ignored, and the last match wins.
        idle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView m = d instanceof AlertDialog && d.isShowing() ? d.findViewById(android.R.id.message) : null;
                if (m != null && list.getString(R.string.wake_on_lan).contentEquals(m.getText())) confirm[0] = (AlertDialog) d;
            }
            return confirm[0] != null;
        });
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the wake server has recorded at least one wake.
        idle(() -> !wake.woken().isEmpty());

        // Exactly one wake is recorded, it targets this NAS's state, and the wake server reports 1
        // for that state.
        assertEquals(1, wake.woken().size());
        assertEquals(nas.state(), wake.woken().get(0));
        assertEquals(1, wake.state(nas.state()));
    }

    @Test
    public void theWakePasswordJoinsTheRealMacsWhenTheFirstIsAllZero() {
        // A NAS whose first interface reports no MAC: the wake account's password is its real MACs joined.
        LoginInfoEntity server = new LoginInfoEntity();
        // convertArrayToString packs the three MACs into the entity's string form, which
        // buildWowPwd reads back. The all-zero first entry is dropped, and the other two are
        // joined with a colon in their order.
        server.setMacArray(ParsingTool.convertArrayToString(new String[] {"00:00:00:00:00:00", "00:11:32:aa:bb:cc", "00:11:32:aa:bb:cd"}));
        assertEquals("00:11:32:aa:bb:cc:00:11:32:aa:bb:cd", new WakeOnLan.TaskWOW(server).buildWowPwd(server));
    }
}
