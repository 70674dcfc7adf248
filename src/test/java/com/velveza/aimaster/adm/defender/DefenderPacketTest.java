/*
 * Tests the Defender screens the way a user reaches them. Each test builds AdmDefenderActivity and
 * selects a pager tab by looking up the tab's string id in the adapter's tabTypes. It waits for
 * the matching fragment's view, clicks, and builds each launched activity from the intent
 * Robolectric recorded. The server's DefenderState is reached through nas.state().part: it is
 * either filled before the screens load or read afterwards to check what the app sent. Conditions
 * handed to Wait.value return null until they hold and a value once they do. Each test resets
 * process state first and stops its server in finally.
 */
package com.velveza.aimaster.adm.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketCaptureFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogDetailActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogListActivity;

import java.util.List;
import java.util.Map;

import nasstandin.DefenderHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.velveza.aimaster.Wait;
import org.robolectric.Shadows;

/** Defender packet-log and firewall tabs, reached from the Defender screen as a user does. */
@RunWith(RobolectricTestRunner.class)
public class DefenderPacketTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    /**
     * Handles both a null list and an empty one, so it can be polled before the RecyclerView
     * exists or has bound any rows. Child 0 is the first attached row view.
     */
    private static View firstRow(RecyclerView list) {
        return list != null && list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    /** The packet-log tab shows the NAS's event; its summary row opens the full list, whose row opens the event's detail. */
    @Test
    public void packetLogTabOpensTheListAndAnEventsDetail() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new).events.add(NasServer.map(
                    "StartTime", 1700000000L, "EndTime", 1700000300L, "Events", List.of(NasServer.map("Count", 3, "EventTime",
                            1700000100L, "Interface", "eth0", "IpType", "IPv4", "Port", "22", "Protocol", "TCP", "Source", "10.0.0.5"))));
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            // smoothScroll false switches the page at once. The index comes from tabTypes, so the
            // test does not depend on the order of the tabs.
            screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_packet_log), false);
            // Polls the fragment manager until the PacketLogFragment has a view whose recycler
            // shows a first row, which means the event has been loaded and bound.
            View tab = Wait.value(() -> {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof PacketLogFragment && page.getView() != null
                            && firstRow(page.getView().findViewById(R.id.packet_log_recycler)) != null) return page.getView();
                }
                return null;
            });
            assertNotNull("the tab lists the NAS's event", tab);

            tab.findViewById(R.id.packet_log_summary_layout).performClick();
            // Robolectric records the started intent instead of launching it. It is read back here
            // and used to build the next activity.
            Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(PacketLogListActivity.class.getName(), open.getComponent().getClassName());
            Activity list = Robolectric.buildActivity(PacketLogListActivity.class, open).setup().get();
            View row = Wait.value(() -> firstRow(list.findViewById(R.id.recycler_view)));
            assertNotNull("the full list shows the event", row);
            // The count line must end with " : 3", the Count that was added to the server state.
            assertTrue(String.valueOf(((TextView) row.findViewById(R.id.count_view)).getText()).endsWith(" : 3"));

            row.performClick();
            Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
            // The detail screen is built from the intent the list row started, and its count line
            // must show the same 3.
            Activity event = Robolectric.buildActivity(PacketLogDetailActivity.class, detail).setup().get();
            assertTrue(String.valueOf(((TextView) event.findViewById(R.id.count_view)).getText()).endsWith(" : 3"));
            // The detail screen's list uses the camera_config_view id. Its first row's title must
            // contain the added event's source address.
            RecyclerView interfaces = event.findViewById(R.id.camera_config_view);
            View interfaceRow = Wait.value(() -> firstRow(interfaces));
            assertTrue(String.valueOf(((TextView) interfaceRow.findViewById(R.id.title)).getText()).contains("10.0.0.5"));
        } finally {
            nas.stop();
        }
    }

    /** Switching the firewall on with no profile opens profile creation; the LAN profile is created and put in force, and the tab lists it. */
    @Test
    public void firewallSwitchCreatesAndAppliesTheLanProfile() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_firewall), false);
            // The firewall tab counts as ready once its view model's status LiveData holds a
            // value.
            View tab = Wait.value(() -> {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof FirewallFragment && page.getView() != null
                            && ((FirewallFragment) page).getViewModel().status.getValue() != null) return page.getView();
                }
                return null;
            });
            assertNotNull("the tab reads the firewall state", tab);
            // With no profile on the server, turning the switch on starts profile creation with
            // BUNDLE_KEY_APPLY_NOW set to true.
            tab.findViewById(R.id.firewall_switch).performClick();
            Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(FirewallProfileCreateActivity.class.getName(), open.getComponent().getClassName());
            assertTrue(open.getBooleanExtra("BUNDLE_KEY_APPLY_NOW", false));

            Activity create = Robolectric.buildActivity(FirewallProfileCreateActivity.class, open).setup().get();
            // Clicking this layout creates the profile. The screen must then finish with
            // RESULT_OK.
            create.findViewById(R.id.firewall_profile_create_linear_layout).performClick();
            assertNotNull("the create screen closes once the profile is in force", Wait.value(() -> create.isFinishing() ? true : null));
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(create).getResultCode());
            // global is the server's firewall settings map. Enabled must be TRUE, and
            // Enable_Profile must name a key that exists in profiles.
            Map<String, Object> global = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new).global;
            assertEquals(Boolean.TRUE, global.get("Enabled"));
            String inForce = String.valueOf(global.get("Enable_Profile"));
            assertTrue(nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new).profiles.containsKey(inForce));

            // The create screen's result is handed to the Defender screen through receiveResult,
            // and then the tab's list is polled for its first row.
            Shadows.shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
            View row = Wait.value(() -> firstRow(tab.findViewById(R.id.firewall_recycler_view)));
            assertNotNull("the tab lists the new profile", row);
            // The row's text must equal the app string resource with that numeric id, read through
            // the create activity's resources.
            assertEquals(create.getString(2131886772), String.valueOf(((TextView) row.findViewById(android.R.id.text1)).getText()));
        } finally {
            nas.stop();
        }
    }

    /** The packet-capture tab opens the manual capture screen; a one-minute capture started there runs on the NAS, and stopping it leaves its file. */
    @Test
    public void manualCaptureStartsAndStopsOnTheNas() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // st is kept for the rest of the test and read after the screen's requests, to see
            // what the server recorded.
            DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_packet_capture), false);
            // Here the tab is ready as soon as the PacketCaptureFragment has a view, with no data
            // check.
            View tab = Wait.value(() -> {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof PacketCaptureFragment && page.getView() != null) return page.getView();
                }
                return null;
            });
            assertNotNull("the packet-capture tab shows", tab);
            assertTrue(tab.findViewById(R.id.btn_capture).getHeight() > 0); // a row with its word, not an empty box
            tab.findViewById(R.id.btn_capture).performClick();
            Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
            ManualPacketCaptureActivity capture = Robolectric.buildActivity(ManualPacketCaptureActivity.class, open).setup().get();
            // The capture screen is ready once its status LiveData holds a value.
            assertNotNull("the screen reads the NAS's capture status", Wait.value(() -> capture.getViewModel().getStatusLive().getValue()));
            ((Spinner) capture.findViewById(R.id.id_7f0907b0)).setSelection(1);
            assertNotNull(Wait.value(() -> capture.getViewModel().getIntervalUnit() == 60 ? true : null));

            // The same button both starts and stops. The first click must leave status TRUE and a
            // manualInterval of 600 on the server. The second click must end with manualStart 0
            // and a capture under the key "manual".
            capture.findViewById(R.id.id_7f09012c).performClick();
            assertNotNull("the NAS runs the capture", Wait.value(() -> Boolean.TRUE.equals(capture.getViewModel().getStatusLive().getValue()) ? true : null));
            assertEquals(600, st.manualInterval);
            capture.findViewById(R.id.id_7f09012c).performClick();
            assertNotNull("stopping ends it", Wait.value(() -> st.manualStart == 0 && st.captures.containsKey("manual") ? true : null));
        } finally {
            nas.stop();
        }
    }

    /** The manual capture screen: a length picked there stays picked when the next status poll reports the NAS's last length; the refresh indicator goes once the status is read. */
    @Test
    public void manualCaptureKeepsThePickedLengthAcrossStatusPolls() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            st.manualInterval = 30; // the last capture ran 30 s
            // The activity is built without an intent, so it loads the status on its own.
            ManualPacketCaptureActivity capture = Robolectric.buildActivity(ManualPacketCaptureActivity.class).setup().get();
            assertNotNull("the screen reads the NAS's capture status", Wait.value(() -> capture.getViewModel().getStatusLive().getValue()));
            Spinner length = capture.findViewById(R.id.interval_spinner);
            length.setSelection(20); // 30 s
            // captureSeconds reads the picked length back from the screen.
            assertEquals(30, capture.captureSeconds());
            // A one-element array counts emissions of the time LiveData. seen holds the count
            // taken before refresh, so a higher count proves that a new poll has arrived.
            int[] polls = {0};
            capture.getViewModel().getTimeLive().observe(capture, seconds -> polls[0]++);
            int seen = polls[0];
            // refresh(false) reads the status again. Afterwards the spinner position and
            // captureSeconds must be unchanged.
            capture.refresh(false);
            assertNotNull("the status is read again", Wait.value(() -> polls[0] > seen ? true : null));
            // The lambda returns null while isRefreshing is still true, so the wait ends only when
            // the indicator has gone.
            assertNotNull("the refresh indicator goes", Wait.value(() -> capture.getBinding().refreshLayout.isRefreshing() ? null : true));
            assertEquals(20, length.getSelectedItemPosition());
            assertEquals(30, capture.captureSeconds());
        } finally {
            nas.stop();
        }
    }

    /** The packet-capture tab's automatic row: capture turned on with too few packets is refused by the screen, the corrected count is saved on the NAS. */
    @Test
    public void automaticCaptureRefusesTooFewPacketsAndTheNasKeepsTheSetting() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_packet_capture), false);
            View tab = Wait.value(() -> {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof PacketCaptureFragment && page.getView() != null) return page.getView();
                }
                return null;
            });
            assertNotNull("the packet-capture tab shows", tab);
            // The right arrow on the packet-capture tab opens AutomaticPacketCaptureActivity.
            tab.findViewById(R.id.right_arrow).performClick();
            Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
            AutomaticPacketCaptureActivity auto = Robolectric.buildActivity(AutomaticPacketCaptureActivity.class, open).setup().get();
            // The automatic screen is ready when its view model's settings field is set.
            assertNotNull("the screen reads the NAS's settings", Wait.value(() -> auto.getViewModel().settings));
            // The interval title is built from the settings read from the server.
            assertEquals("Capture every 1 hour(s)", String.valueOf(((TextView) auto.findViewById(R.id.interval_title)).getText()));
            ((SwitchCompat) auto.findViewById(R.id.auto_black_switch)).setChecked(true);
            TextView count = auto.findViewById(R.id.id_7f090772);
            TextInputLayout countLayout = auto.findViewById(R.id.id_7f090773);
            TextView apply = auto.findViewById(R.id.tv_leave_group);
            // A count of 5 must set an error on the count's TextInputLayout and leave the apply
            // view disabled. Changing it to 500 must enable apply again.
            count.setText("5");
            assertNotNull("too few packets", Wait.value(() -> countLayout.getError()));
            assertTrue(!apply.isEnabled());
            count.setText("500");
            assertNotNull(Wait.value(() -> apply.isEnabled() ? true : null));
            apply.performClick();
            // Checked on the server side: Auto_Capture_Enabled must be TRUE and
            // Auto_Capture_Trigger 500, with the trigger read through Number.
            assertNotNull("the NAS keeps it", Wait.value(() -> Boolean.TRUE.equals(st.global.get("Auto_Capture_Enabled"))
                    && ((Number) st.global.get("Auto_Capture_Trigger")).intValue() == 500 ? true : null));
        } finally {
            nas.stop();
        }
    }

    /** The automatic screen's capture row lists the NAS's capture files; one picked by a long press and deleted from the selection toolbar is gone from the NAS. */
    @Test
    public void captureRowListsFilesAndDeletesTheSelectedOne() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            // Adds two capture files keyed by their time ranges, each with a double value, before
            // any screen loads.
            st.captures.put("1700000000-1700000300", 2.0);
            st.captures.put("1700000400-1700000700", 3.0);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_packet_capture), false);
            View tab = Wait.value(() -> {
                for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                    if (page instanceof PacketCaptureFragment && page.getView() != null) return page.getView();
                }
                return null;
            });
            tab.findViewById(R.id.right_arrow).performClick();
            AutomaticPacketCaptureActivity auto = Robolectric.buildActivity(AutomaticPacketCaptureActivity.class,
                    Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
            // This row on the automatic screen opens AutomaticPacketInformationActivity, the file
            // list.
            auto.findViewById(R.id.id_7f09035c).performClick();
            Intent open = Shadows.shadowOf(auto).getNextStartedActivity();
            assertEquals(AutomaticPacketInformationActivity.class.getName(), open.getComponent().getClassName());
            AutomaticPacketInformationActivity files = Robolectric.buildActivity(AutomaticPacketInformationActivity.class, open).setup().get();
            RecyclerView list = files.findViewById(R.id.camera_config_view);
            // The list is ready when both added files are laid out as rows.
            assertNotNull("the NAS's files are listed", Wait.value(() -> list.getChildCount() == 2 ? true : null));

            // A long press on the first row selects it, so selectedItems must then hold exactly
            // one entry.
            list.getChildAt(0).performLongClick();
            assertEquals(1, files.getAdapter().selectedItems.size());
            // The delete runs through the selection toolbar's menu item. Afterwards the server
            // must hold only the 1700000400 range, so the row that was deleted is the other file.
            files.getMBinding().selectionToolbar.getMenu().performIdentifierAction(R.id.menu_delete, 0);
            assertNotNull("the NAS no longer has it", Wait.value(() -> st.captures.size() == 1 ? true : null));
            assertTrue(st.captures.containsKey("1700000400-1700000700"));
            assertNotNull("the list shows what is left", Wait.value(() -> list.getChildCount() == 1 ? true : null));
        } finally {
            nas.stop();
        }
    }

    /** A second long press on a selected file keeps it selected once, so one tap on it unselects it. */
    @Test
    public void aFileLongPressedTwiceIsUnselectedByOneTap() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            st.captures.put("1700000000-1700000300", 2.0);
            // Opened directly without an intent, it still lists the server's single file.
            AutomaticPacketInformationActivity files = Robolectric.buildActivity(AutomaticPacketInformationActivity.class).setup().get();
            RecyclerView list = files.findViewById(R.id.camera_config_view);
            assertNotNull("the NAS's file is listed", Wait.value(() -> list.getChildCount() == 1 ? true : null));

            // Long-presses the same row twice, waiting each time for its checkbox to show.
            for (int press = 0; press < 2; press++) {
                list.getChildAt(0).performLongClick();
                assertNotNull(Wait.value(() -> list.getChildAt(0).findViewById(R.id.checkbox).isShown() ? true : null));
            }
            // One tap after the two long presses must empty the selection, which proves the file
            // was held only once.
            list.getChildAt(0).performClick();
            assertEquals(0, files.getAdapter().selectedItems.size());
        } finally {
            nas.stop();
        }
    }
}
