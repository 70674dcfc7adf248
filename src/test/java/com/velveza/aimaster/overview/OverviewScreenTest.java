/*
 * Seeds a NasState with one guest connection and seven system log records, logs in as admin, and
 * opens MainActivity's home tab. It then checks the item counts of the StorageOverviewFragment's
 * four lists and its status text. Next it drives two actions through the UI and reads the NasState
 * afterwards: logging the guest out empties the connections, and tapping the first log row leaves
 * six type-1 entries. Each wait is a fixed loop that idles the main looper and sleeps, because the
 * server's answers come back on other threads.
 */
package com.velveza.aimaster.overview;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;



import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.StorageOverviewFragment;

/** login on the stand-in, MainActivity starts, the overview tab shows storage, traffic, users, logs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverviewScreenTest {
    @Test
    public void overviewShows() throws Exception {
        NasState state = new NasState();
        nasstandin.InfoHandlers.InfoState info = state.part(nasstandin.InfoHandlers.InfoState.class, nasstandin.InfoHandlers.InfoState::new);
        info.connect("guest", "10.0.0.9", 5, "Public", System.currentTimeMillis() / 1000 - 600);
        nasstandin.LogHandlers.LogState logs = state.part(nasstandin.LogHandlers.LogState.class, nasstandin.LogHandlers.LogState::new);
        // Seven type-1 records with timestamps one millisecond apart. The second argument is 2 for
        // i = 0, 3 and 6, and 0 for the others.
        for (int i = 0; i < 7; i++) logs.record(1, i % 3 == 0 ? 2 : 0, 1_700_000_000_000L + i, "admin", "event " + i, "", "", 0);
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            Application app = RuntimeEnvironment.getApplication();
            ActivityController<com.velveza.aimaster.main.MainActivity> c = Robolectric.buildActivity(com.velveza.aimaster.main.MainActivity.class);
            c.setup();
            // Twenty turns 50 ms apart, about 1 s, let the main screen settle before the home tab
            // is selected.
            for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
            c.get().bottomNavigation.setSelectedItemId(com.velveza.aimaster.R.id.navigation_home);
            StorageOverviewFragment f = c.get().homeFragment;
            // About 3 s of looper turns for the overview's requests to return and fill the four
            // lists.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(1, f.storageRecyclerView.getAdapter().getItemCount());   // volume 1
            assertEquals(1, f.onlineUserRecyclerView.getAdapter().getItemCount()); // LAN 1 traffic row
            assertEquals(2, f.eventRecyclerView.getAdapter().getItemCount());      // this admin login, guest over SMB
            assertEquals(5, f.settingsRecyclerView.getAdapter().getItemCount());   // 7 system log rows, capped at 5
            assertEquals("0%", f.statusTextView.getText().toString());            // 0.6 % CPU over 4 cores
            // Log out the guest: its row's logout icon, then OK in the confirm dialog.
            f.eventRecyclerView.measure(0, 0);
            // Measuring and laying out at 480×800 creates the view holders that
            // findViewHolderForAdapterPosition returns.
            f.eventRecyclerView.layout(0, 0, 480, 800);
            // Only enabled logout icons are clicked. The confirm dialog read next is simply the
            // latest one shown.
            for (int i = 0; i < 2; i++) {
                android.view.View icon = f.eventRecyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(com.velveza.aimaster.R.id.icon_logout);
                if (icon.isEnabled()) icon.performClick();
            }
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
            // The confirmed logout reached the server: InfoState holds no connection.
            assertEquals(0, info.connections.size());
            // Delete the newest system log row (tap it): 6 left on the NAS.
            f.settingsRecyclerView.measure(0, 0);
            f.settingsRecyclerView.layout(0, 0, 480, 800);
            // Taps a view in the row at position 0, found by the numeric resource id as written.
            f.settingsRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(2131297746).performClick();
            for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
            // Counts only type-1 entries: the seven seeded minus the one deleted.
            assertEquals(6, logs.entries.stream().filter(e -> e.type == 1).count());
            // The activity is taken down before the finally block stops the server.
            c.pause().stop().destroy();
        } finally {
            nas.stop();
        }
    }
}
