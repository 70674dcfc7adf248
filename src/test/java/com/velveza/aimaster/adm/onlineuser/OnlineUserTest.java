package com.velveza.aimaster.adm.onlineuser;

import com.velveza.aimaster.Wait;
import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;
import com.velveza.aimaster.main.MainActivity;

import java.util.function.BooleanSupplier;

import nasstandin.InfoHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.OnlineUserFragment;
import unnamed.OnlineUserSheet;

/**
 * The online-user screen on the stand-in, opened from the main screen's grid (an ADM 4 NAS: ADM 5's
 * grid has no online-user app): the list loads; the signed-in session's own row opens no sheet; the
 * sheet disconnects a share session (one that has just ended is refused with an error), blocks an IP (auto-block is off, so the app asks to turn it on
 * first) and disables an account, and each time the list reloads without them. Turning the phone
 * with a sheet open closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineUserTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        assertTrue(Wait.until(15, done));
    }

    /** The shown dialog of this screen with an OK button (the loading dialog has none), or null. */
    private static AlertDialog okDialog(Activity screen) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == screen && d.isShowing() && d instanceof AlertDialog
                    && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Waits for this screen's dialog with an OK button and presses OK. */
    private static void pressOk(Activity screen) throws InterruptedException {
        until(() -> okDialog(screen) != null);
        okDialog(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OnlineUserData row(OnlineUserFragment f, String from, int protocol) {
        for (Object o : f.getAdapter().getCurrentList()) {
            OnlineUserData d = (OnlineUserData) o;
            if (d.getIp().equals(from) && d.getProtocol() == protocol) return d;
        }
        throw new AssertionError("no row " + from);
    }

    /** The screen's list page, once its five rows have loaded. */
    private static OnlineUserFragment onlineUsers(OnlineUserActivity activity) throws InterruptedException {
        until(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        OnlineUserFragment f = (OnlineUserFragment) activity.getSupportFragmentManager().getFragments().get(0);
        until(() -> f.getAdapter().getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    /** Taps the row in the list as shown (its IP on it). */
    private static void tap(OnlineUserFragment f, OnlineUserData d) {
        int pos = f.getAdapter().getCurrentList().indexOf(d);
        RecyclerView list = f.getMBinding().recyclerView;
        list.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        View rowView = list.findViewHolderForAdapterPosition(pos).itemView;
        assertEquals(d.getIp(), ((TextView) rowView.findViewById(R.id.item_ip)).getText().toString());
        rowView.findViewById(R.id.item_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the row's action sheet and taps the given action. */
    private static void act(OnlineUserFragment f, OnlineUserData d, int action) throws InterruptedException {
        tap(f, d);
        until(() -> !f.getChildFragmentManager().getFragments().isEmpty());
        OnlineUserSheet sheet = (OnlineUserSheet) f.getChildFragmentManager().getFragments().get(0);
        View item = sheet.requireDialog().findViewById(action);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        sheet.dismissNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listDisconnectBlockDisable() throws Exception {
        NasState state = new NasState();
        state.admVersion = "4.3.0.R000";
        state.addAccount("user2", "user21234", false);
        InfoHandlers.InfoState info = state.part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new);
        info.connect("user1", "10.0.0.5", 5, "public", 1_700_000_000L);
        info.connect("user1", "10.0.0.5", 1, "ftp", 1_700_000_100L);
        info.connect("user1", "10.0.0.7", 7, "webdav", 1_700_000_200L);
        info.connect("user2", "10.0.0.9", 5, "public", 1_700_000_300L);
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = main.findViewById(R.id.adm_recycler_view);
            String name = main.getString(2131887766); // the grid's name of the online-user app
            View icon = null;
            for (int i = 0; i < grid.getAdapter().getItemCount() && icon == null; i++) {
                grid.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
                if (h != null && name.equals(((TextView) h.itemView.findViewById(R.id.adm_app_name)).getText().toString())) icon = h.itemView;
            }
            icon.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(OnlineUserActivity.class.getName(), next.getComponent().getClassName());
            ActivityController<OnlineUserActivity> screen = Robolectric.buildActivity(OnlineUserActivity.class, next).setup();
            OnlineUserFragment shown = onlineUsers(screen.get());

            // The signed-in session's own row: no sheet opens for it.
            tap(shown, row(shown, "127.0.0.1", InfoHandlers.PROTOCOL_HTTP));
            assertTrue(shown.getChildFragmentManager().getFragments().isEmpty());

            // Turning the phone with a sheet open: the screen comes back, and the sheet, whose row
            // and actions are not kept, closes.
            tap(shown, row(shown, "10.0.0.7", 7));
            assertEquals(1, shown.getChildFragmentManager().getFragments().size());
            screen.recreate();
            OnlineUserActivity activity = screen.get();
            OnlineUserFragment f = onlineUsers(activity);
            assertTrue(f.getChildFragmentManager().getFragments().isEmpty());

            act(f, row(f, "10.0.0.7", 7), R.id.clItemKickUser);
            pressOk(activity);
            until(() -> f.getAdapter().getItemCount() == 4);

            // A connection that ended after the list loaded: the NAS has no such connection (not the session-ended
            // code, which signs the app out silently), so the app says so and stays on the list.
            info.connections.removeIf(c -> c.protocol == 1);
            act(f, row(f, "10.0.0.5", 1), R.id.clItemKickUser);
            pressOk(activity);
            pressOk(activity);
            assertFalse(activity.isFinishing());

            act(f, row(f, "10.0.0.5", 5), R.id.clItemBlockUser);
            pressOk(activity); // turn auto-block on
            until(() -> info.autoBlockEnable == 1);
            pressOk(activity); // block for the first length offered (one day)
            until(() -> f.getAdapter().getItemCount() == 2);
            assertTrue(info.blockedIps.get("10.0.0.5") > 0);

            act(f, row(f, "10.0.0.9", 5), R.id.clItemOpenAutoIpBlackList);
            pressOk(activity);
            until(() -> f.getAdapter().getItemCount() == 1);
            assertTrue(state.account("user2").disabled);
            assertFalse(state.account("user1").disabled);
        } finally {
            nas.stop();
        }
    }
}
