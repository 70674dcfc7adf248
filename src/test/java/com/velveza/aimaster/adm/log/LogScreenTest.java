/*
 * Tests the log screen against a NasServer, looking at its fragments and their adapters. settle
 * idles the main looper with short sleeps until a condition holds or about 15 s pass. sys and conn
 * find the fragments for the system-log tab and for the tab at index 2, which the tests reach with
 * setCurrentItem or by selecting the tab. The first test records three system entries before the
 * server starts. The others check that the connection tab draws a laid-out row, including after a
 * two-tab jump that scrolls the pager.
 */
package com.velveza.aimaster.adm.log;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;



import nasstandin.LogHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.StorageInfoFragment;
import unnamed.StorageListFragment;

/** The log screen shows the NAS's system, connection and file-access logs from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogScreenTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    /**
     * Makes at most 300 rounds of 50 ms, about 15 s. It returns quietly on timeout, so the
     * caller's later asserts report the failure.
     */
    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * The first StorageListFragment found is the system-log tab's fragment.
     */
    private static StorageListFragment sys(LogActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof StorageListFragment) return (StorageListFragment) f;
        return null;
    }

    /**
     * The first StorageInfoFragment found is the fragment of the tab at index 2.
     */
    private static StorageInfoFragment conn(LogActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof StorageInfoFragment) return (StorageInfoFragment) f;
        return null;
    }

    @Test
    public void logScreen() throws Exception {
        NasState state = new NasState();
        LogHandlers.LogState logs = state.part(LogHandlers.LogState.class, LogHandlers.LogState::new);
        // The three entries have timestamps 1 ms apart and events "event 0" to "event 2".
        for (int i = 0; i < 3; i++) logs.record(1, 0, 1_700_000_000_000L + i, "admin", "event " + i, "", "", 0);
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);

            ActivityController<LogActivity> c = Robolectric.buildActivity(LogActivity.class).setup();
            LogActivity a = c.get();
            // Waits for the system tab's adapter to hold all three recorded entries.
            settle(() -> sys(a) != null && sys(a).adapter.items.size() == 3);
            assertEquals(3, a.tabLayout.getTabCount());
            StorageListFragment sys = sys(a);
            assertTrue(sys != null);
            assertEquals(3, sys.adapter.items.size());
            // Index 2 is the connection tab; false makes the pager switch without scrolling.
            a.viewPager.setCurrentItem(2, false);
            settle(() -> conn(a) != null && !conn(a).adapter.items.isEmpty());
            StorageInfoFragment conn = conn(a);
            assertTrue(conn != null);
            // Expects the first connection entry to be the ADM sign-in event.
            assertEquals("Sign in to ADM", conn.adapter.items.get(0).event);
        } finally {
            nas.stop();
        }
    }

    @Test
    public void connectionLogDrawsItsRows() throws Exception {
        NasServer nas = new NasServer(new NasState()).start(0);
        try {
            StandInLogin.asAdmin(nas);
            LogActivity a = Robolectric.buildActivity(LogActivity.class).setup().get();
            settle(() -> a.tabLayout.getTabCount() == 3);
            a.viewPager.setCurrentItem(2, false);
            // The row is taken from the RecyclerView's children, so it passes only once an item is
            // laid out, not merely in the adapter.
            android.view.View row = com.velveza.aimaster.Wait.value(() -> conn(a) != null && conn(a).recyclerView.getChildCount() > 0 ? conn(a).recyclerView.getChildAt(0) : null);
            // On failure, the message shows the item count and the list's height, so an empty or
            // zero-height list can be told apart.
            assertTrue("rows " + (conn(a) == null ? "none" : conn(a).adapter.items.size() + " in a list of height " + conn(a).recyclerView.getHeight()), row != null);
            assertEquals("admin", ((android.widget.TextView) row.findViewById(com.velveza.aimaster.R.id.item_user)).getText().toString());
            // The row's info text adds the address in parentheses after the event.
            assertEquals("Sign in to ADM (127.0.0.1)", ((android.widget.TextView) row.findViewById(com.velveza.aimaster.R.id.item_info)).getText().toString());
            // the search item of this tab searches this log
            shadowOf(a).clickMenuItem(com.velveza.aimaster.R.id.id_7f09047a);
            assertEquals(ConnectionLogSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void connectionLogRowsAfterAJumpOfTwoTabs() throws Exception {
        NasServer nas = new NasServer(new NasState()).start(0);
        try {
            StandInLogin.asAdmin(nas);
            LogActivity a = Robolectric.buildActivity(LogActivity.class).setup().get();
            settle(() -> a.tabLayout.getTabCount() == 3);
            // Selecting the tab, unlike setCurrentItem(…, false), makes the pager scroll through
            // the middle tab.
            a.tabLayout.getTabAt(2).select();
            // the page is made mid-scroll and its rows come before the pager's next frame, which sets the page aside
            com.velveza.aimaster.Wait.step(() -> conn(a) != null);
            Thread.sleep(1500);
            // Returning the activity only marks success; Wait.value gives null until the
            // connection list has a child.
            assertTrue(com.velveza.aimaster.Wait.value(() -> conn(a).recyclerView.getChildCount() > 0 ? a : null) != null);
        } finally {
            nas.stop();
        }
    }
}
