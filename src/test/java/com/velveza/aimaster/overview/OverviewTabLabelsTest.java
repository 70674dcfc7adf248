/*
 * Logs in as admin, opens MainActivity's home tab, and clicks each of the
 * StorageOverviewFragment's four tab labels, checking which activity each click starts. The events
 * label depends on the server's firmware version. By default it opens SystemInformationActivity
 * with TARGET_TAB 3. After admVersion is set to 4.3.0.R000 and the admin logs in again, the same
 * label on the same fragment opens OnlineUserActivity.
 */
package com.velveza.aimaster.overview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.information.SystemInformationActivity;
import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.aimaster.adm.monitor.MonitorActivity;
import com.velveza.aimaster.adm.onlineuser.OnlineUserActivity;
import com.velveza.aimaster.adm.sotragemanager.StorageManagerActivity;
import com.velveza.aimaster.main.MainActivity;

import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StorageOverviewFragment;

/** The overview's four tab labels open storage manager, monitor, online users (system information's tab 3 from ADM 5.0.0.A000) and the log. */
@RunWith(RobolectricTestRunner.class)
public class OverviewTabLabelsTest {
    /**
     * Clicks the label and returns the next intent that the main activity recorded as started, or
     * null if it recorded none.
     */
    private static Intent opened(MainActivity main, android.view.View label) {
        label.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabLabelsOpenTheirScreens() throws Exception {
        NasState state = new NasState();
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.bottomNavigation.setSelectedItemId(com.velveza.aimaster.R.id.navigation_home);
            // Waits until the home fragment exists and its storage label is bound; the test then
            // uses that label and the other three from the same fragment.
            Wait.until(() -> main.homeFragment != null && main.homeFragment.tabStorageLabel != null);
            StorageOverviewFragment f = main.homeFragment;
            assertEquals(StorageManagerActivity.class.getName(), opened(main, f.tabStorageLabel).getComponent().getClassName());
            assertEquals(MonitorActivity.class.getName(), opened(main, f.tabOnlineUsersLabel).getComponent().getClassName());
            Intent users = opened(main, f.tabEventsLabel);
            assertEquals(SystemInformationActivity.class.getName(), users.getComponent().getClassName());
            // With a default of 0, a missing TARGET_TAB extra makes this check fail.
            assertEquals(3, users.getIntExtra("TARGET_TAB", 0));
            assertEquals(LogActivity.class.getName(), opened(main, f.tabSettingsLabel).getComponent().getClassName());
            // Before 5.0.0.A000 the label opens the online users screen.
            state.admVersion = "4.3.0.R000";
            // The second login is made after the version change and before the label is clicked
            // again.
            StandInLogin.asAdmin(nas);
            // Same fragment, not recreated: the events label now starts the older screen.
            assertEquals(OnlineUserActivity.class.getName(), opened(main, f.tabEventsLabel).getComponent().getClassName());
        } finally {
            nas.stop();
        }
    }
}
