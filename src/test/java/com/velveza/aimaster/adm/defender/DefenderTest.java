/*
 * Robolectric tests drive the Defender models and screens against a local NasServer and check both
 * what the app shows and what the server keeps. Each test starts a server, logs in as admin and
 * often seeds server state through nas.state().part(...) before opening a screen. Model calls go
 * through runBlocking on the IO dispatcher. Screen tests idle the main looper in polling loops
 * while requests finish on other threads. Every test stops its server in a finally block so a
 * failed assertion does not leave it running.
 */
package com.velveza.aimaster.adm.defender;

import com.velveza.aimaster.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.defender.adm300.BlockIpActivity;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionFragment;
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionSettingsActivity;
import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListFragment;

import com.velveza.aimaster.adm.defender.adm300.data.BlockListContent;
import com.velveza.aimaster.adm.defender.adm300.model.IpBlockModel;
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData;
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpListContent;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.DefenderHandlers;
import nasstandin.InfoHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataResult;
import unnamed.Failure;

/** ADM 3 IP block list: what the app switches on and removes, it reads back so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefenderTest {
    /**
     * Runs before each test so state left by one test does not leak into the next.
     */
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    /**
     * All tests need an admin session before any model or screen talks to the server.
     */
    private static void logIn(NasServer nas) throws Exception {
        com.velveza.aimaster.StandInLogin.asAdmin(nas);
    }

    @Test
    public void blockListEnableAndRemove() throws Exception {
        // The server is started before login, and each test body sits in a try block so stop()
        // runs even when an assertion fails.
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            // An address blocked earlier (from the online-user screen).
            nas.state().part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new).blockedIps.put("10.0.0.9", 0L);
            IpBlockModel model = new IpBlockModel();

            // The lambda passes runBlocking's continuation straight into the Kotlin suspend
            // function, which lets Java call it and get its result back as an Object. The first
            // listed row must be the address seeded just above.
            Object list = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getBlockIpList(c));
            assertEquals("10.0.0.9", ((BlockListContent) ((DataResult) list).data).getBlockList().get(0).getIp());
            // The address to remove is sent as a JSON array string, so several addresses could go
            // in one call.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.removeBlockIp("[\"10.0.0.9\"]", c));
            list = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getBlockIpList(c));
            // The list read again after removal must be empty, which shows the removal reached the
            // server's block map.
            assertTrue(((BlockListContent) ((DataResult) list).data).getBlockList().isEmpty());

            // The enable call's result is ignored; checkEnable reading back Boolean.TRUE is what
            // proves it.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.enable(c));
            Object enabled = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.checkEnable(c));
            assertEquals(Boolean.TRUE, ((DataResult) enabled).data);
        } finally {
            nas.stop();
        }
    }

    /** ADM 5 trusted list: an added address reads back as an IpListContent row; a malformed one is refused. */
    @Test
    public void trustedListAddAndReadBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            AdmDefenderModel model = new AdmDefenderModel();
            // A single address with no end address and type 0.
            IpData ip = new IpData("192.168.1.20", null, null, null, null, null, 0);
            // A well-formed address must come back as a DataResult rather than a Failure.
            assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.addTrustedListIp(ip, c)) instanceof DataResult);
            // "192.168.1" has only three parts, so the server must refuse it with code 5303.
            Object bad = BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, c) -> model.addTrustedListIp(new IpData("192.168.1", null, null, null, null, null, 0), c));
            assertEquals(5303, ((Failure) bad).code);
            // Reads the first page back; the only accepted address must be its first row.
            Object list = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> model.getTrustedList(1, 0, 20, c));
            assertEquals("192.168.1.20", ((IpListContent) ((DataResult) list).data).getList().get(0).getIp());
        } finally {
            nas.stop();
        }
    }

    /** ADM 3 block screen: a partial address is refused on the screen; a whole one is blocked and the screen closes. */
    @Test
    public void olderAdmBlockScreenBlocksAnAddress() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            // setup() takes the activity through create, start and resume, so its views can be
            // found and clicked at once.
            BlockIpActivity screen = Robolectric.buildActivity(BlockIpActivity.class).setup().get();
            TextInputEditText input = screen.findViewById(R.id.text_input);
            input.setText("10.0.0");
            screen.findViewById(R.id.button).performClick();
            // The three-part address must be stopped on the screen: the layout's error must equal
            // the IPv4 input string.
            assertEquals(screen.getString(R.string.ano_ipban_input_ipv4),
                    String.valueOf(((TextInputLayout) screen.findViewById(R.id.text_input_layout)).getError()));
            input.setText("10.0.0.7");
            screen.findViewById(R.id.button).performClick();
            // Polls for up to 5 s (100 × 50 ms), idling the main looper each time so callbacks
            // posted after the background request can run and finish the screen.
            for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(screen.isFinishing());
            // A finished screen alone is not enough; the server must also hold the new address.
            assertTrue(nas.state().part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new).blockedIps.containsKey("10.0.0.7"));
        } finally {
            nas.stop();
        }
    }

    /** ADM 3 block screen: a ban time tapped in the dialog and then cancelled is neither shown nor sent. */
    @Test
    public void olderAdmBlockScreenCancelledBanTimeKeepsTheShownOne() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            BlockIpActivity screen = Robolectric.buildActivity(BlockIpActivity.class).setup().get();
            TextView shown = screen.findViewById(R.id.time_value);
            // Captures the shown ban time so it can be compared after the cancelled pick.
            String before = String.valueOf(shown.getText());
            screen.findViewById(R.id.time_spinner).performClick();
            AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
            // Position and id are both 5.
            pick.getListView().performItemClick(null, 5, 5); // forever
            pick.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Runs anything the cancel posted before the shown text is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before, String.valueOf(shown.getText()));
            ((TextInputEditText) screen.findViewById(R.id.text_input)).setText("10.0.0.7");
            screen.findViewById(R.id.button).performClick();
            // read under the stand-in's lock, as its request threads change the state
            until(() -> { synchronized (nas.state()) { return nas.state().part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new).blockedIps.containsKey("10.0.0.7"); } });
            synchronized (nas.state()) {
                // The stored value is read under the lock too, because request threads may still
                // be writing the state.
                assertTrue(nas.state().part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new).blockedIps.get("10.0.0.7") != 0L);
            }
        } finally {
            nas.stop();
        }
    }

    /** The view of the given tab's page, once it shows (else null). */
    private static View tabView(AdmDefenderActivity screen, Class<? extends Fragment> tab) {
        // The pager can hold pages for several tabs, so every fragment is scanned and the first
        // page of the wanted class with a created view wins.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(page) && page.getView() != null) return page.getView();
        }
        return null;
    }

    /** Text of the first row the given tab's list shows, once it shows one (up to 10 s). */
    private static String firstRow(AdmDefenderActivity screen, Class<? extends Fragment> tab) throws Exception {
        // Polls for up to 10 s (200 × 50 ms), idling the main looper so list updates posted from
        // background loads get applied.
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                // The list is looked up by the id camera_config_view inside the matching page;
                // pages of other tabs are skipped.
                RecyclerView list = tab.isInstance(page) && page.getView() != null ? page.getView().findViewById(R.id.camera_config_view) : null;
                // Returns the text1 of the first child as soon as the list has any child, so this
                // is the first row drawn, not a count of rows.
                if (list != null && list.getChildCount() > 0) return String.valueOf(((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText());
            }
        }
        return null;
    }

    /** ADM 5 Defender screen: the auto-block tab opens first and lists the address the NAS blocks. */
    @Test
    public void autoBlockTabListsTheNasBlockedAddress() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            // Seeded before the screen opens so the tab's first load already sees it.
            nas.state().part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new).blockedIps.put("10.0.0.9", 0L);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            // Tabs are picked by looking up the index of their title string in tabTypes rather
            // than by a fixed position; false switches without a smooth scroll.
            screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_auto_block), false);
            assertEquals("10.0.0.9", firstRow(screen, AutoBlackFragment.class));
        } finally {
            nas.stop();
        }
    }

    /** ADM 5 Defender screen: the trusted-list tab lists what the NAS trusts, a range as "from ~ to". */
    @Test
    public void trustedTabListsTheNasTrustedRange() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            // Two addresses with type 1, which the tab is expected to show as "from ~ to".
            IpData range = new IpData("10.0.0.1", "10.0.0.9", null, null, null, null, 1);
            // The range is stored through the model first, so the screen only has to read it back.
            assertTrue(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new AdmDefenderModel().addTrustedListIp(range, c)) instanceof DataResult);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_trusted_list), false);
            assertEquals("10.0.0.1 ~ 10.0.0.9", firstRow(screen, TrustedListFragment.class));
        } finally {
            nas.stop();
        }
    }

    /** Idles the main looper until check holds (up to 10 s). */
    private static void until(java.util.function.BooleanSupplier check) throws Exception {
        // Wait.until reports whether the check held in time; a false result fails the test here.
        assertTrue(Wait.until(check));
    }

    /** The shown dialog asking whether to leave with unsaved changes, or null. */
    private static AlertDialog leaveDialog(AutoBlackSettingsActivity screen) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Matches a showing AlertDialog by its message text against the string resource
            // string_7f1206bd.
            if (d.isShowing() && d instanceof AlertDialog && screen.getString(R.string.string_7f1206bd).equals(
                    String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()))) return (AlertDialog) d;
        }
        return null;
    }

    /** ADM 5 auto-block settings, opened by the tab's header: back before applying asks first; applied attempts, period and services are kept by the NAS. */
    @Test
    public void autoBlockSettingsChangedAreKeptByTheNas() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            com.velveza.aimaster.StandInLogin.asAdmin(nas);
            AdmDefenderActivity defender = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            defender.mBinding.pager.setCurrentItem(defender.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_auto_block), false);
            // The header view exists only once the page's view is created, so the click waits for
            // it.
            until(() -> tabView(defender, AutoBlackFragment.class) != null);
            tabView(defender, AutoBlackFragment.class).findViewById(R.id.bottom_layout).performClick();
            // Robolectric records the started intent instead of launching it, so the test builds
            // the settings activity itself from that intent to keep any extras.
            Intent open = Shadows.shadowOf(defender).getNextStartedActivity();
            assertEquals(AutoBlackSettingsActivity.class.getName(), open.getComponent().getClassName());
            AutoBlackSettingsActivity screen = Robolectric.buildActivity(AutoBlackSettingsActivity.class, open).setup().get();
            // The spinners are only filled after the settings load, so selections made earlier
            // could be replaced.
            until(() -> screen.mBinding.attemptsSpinner.getAdapter() != null);
            screen.mBinding.attemptsSpinner.setSelection(2); // 10 attempts: code 2
            screen.mBinding.periodSpinner.setSelection(3); // 30 minutes: code 3
            screen.mBinding.sshCheckBox.performClick();
            // Waits until the view model holds the new period, so the back press that follows sees
            // unsaved changes.
            until(() -> screen.getViewModel().getPendingSettings().getPeriod() == 3);
            screen.getOnBackPressedDispatcher().onBackPressed();
            until(() -> leaveDialog(screen) != null);
            // The negative button keeps the screen open, which the next assertion checks.
            leaveDialog(screen).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertFalse(screen.isFinishing());
            // Applying sends the pending settings and then finishes the screen; the server's kept
            // values are read only after that.
            screen.mBinding.includedLayout.applyButton.performClick();
            until(screen::isFinishing);
            DefenderHandlers.DefenderState kept = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            assertEquals(2, kept.attempt);
            assertEquals(3, kept.period);
            // The single checked service is kept as the plain string "ssh".
            assertEquals("ssh", kept.services);
        } finally {
            nas.stop();
        }
    }

    /** ADM 5 Defender screen, first tab: risk detection lists the addresses AbuseIPDB blocked; a score picked on its spinner is kept by the NAS. */
    @Test
    public void riskTabListsBlockedAddressesAndKeepsThePickedScore() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            // The server's defender state is seeded, and later read, through this same object.
            DefenderHandlers.DefenderState kept = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            kept.abuseEnable = true;
            kept.abuseIps.put("10.0.0.7", 1700000000L);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            // Risk is tab 0, so its page shows without selecting a tab.
            assertEquals(R.string.defender_tab_risk, (int) screen.pagerAdapter.tabTypes.get(0));
            assertEquals("10.0.0.7", firstRow(screen, RiskDetectionFragment.class));
            Spinner score = tabView(screen, RiskDetectionFragment.class).findViewById(R.id.risk_detection_spinner);
            // Waits for the spinner to reach position 2 from the loaded settings before changing
            // it, so the change comes after the screen's own initial selection.
            until(() -> score.getSelectedItemPosition() == 2);
            // A touch is sent to the spinner before its selection changes, so the change follows
            // user input on the view.
            score.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            score.setSelection(4); // 99%
            // The server must record position 4 as abuseScore, and the switch state must stay on.
            until(() -> kept.abuseScore == 4);
            assertTrue(kept.abuseEnable);
        } finally {
            nas.stop();
        }
    }

    /** The shown alert dialog's button of this text, once one shows (up to 10 s). */
    private static android.widget.Button dialogButton(String text) throws Exception {
        // A one-element array lets the lambda store the found button, since locals used in a
        // lambda must be effectively final.
        android.widget.Button[] found = new android.widget.Button[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!(d instanceof AlertDialog) || !d.isShowing()) continue;
                for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                    android.widget.Button b = ((AlertDialog) d).getButton(which);
                    // contentEquals compares against the CharSequence label. If several dialogs
                    // carry the text, the last one checked wins.
                    if (b != null && text.contentEquals(b.getText())) found[0] = b;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** ADM 5 risk tab: a listed address tapped and confirmed is removed; the header removes the rest; a refused API key leaves the switch off. */
    @Test
    public void riskTabRemovesAddressesAndARefusedKeyLeavesTheSwitchOff() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            DefenderHandlers.DefenderState kept = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            kept.abuseIps.put("10.0.0.7", 1700000000L);
            kept.abuseIps.put("10.0.0.8", 1700000000L);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            assertEquals("10.0.0.7", firstRow(screen, RiskDetectionFragment.class));
            View tab = tabView(screen, RiskDetectionFragment.class);
            ((RecyclerView) tab.findViewById(R.id.camera_config_view)).getChildAt(0).performClick();
            dialogButton("OK").performClick();
            // Waits both for the server to drop the address and for the list to redraw with the
            // next address as its first row.
            until(() -> !kept.abuseIps.containsKey("10.0.0.7") && "10.0.0.8".equals(String.valueOf(((TextView) ((RecyclerView) tab.findViewById(R.id.camera_config_view)).getChildAt(0).findViewById(android.R.id.text1)).getText())));
            // The header click removes every remaining address once confirmed.
            tab.findViewById(R.id.risk_detection_header_layout).performClick();
            dialogButton("OK").performClick();
            until(kept.abuseIps::isEmpty);

            androidx.appcompat.widget.SwitchCompat risk = tab.findViewById(R.id.auto_black_switch);
            risk.performClick();
            // Waits for the key dialog, recognised by its alias_input field.
            until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alias_input) != null);
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alias_input)).setText("not-a-key");
            dialogButton("Test and turn on").performClick();
            // Clicking the test button sends the key and the server refuses it. Waiting for an OK
            // button to show makes sure the refusal has been handled before the switch is checked.
            dialogButton("OK");
            assertFalse(risk.isChecked());
            assertFalse(kept.abuseEnable);
        } finally {
            nas.stop();
        }
    }

    /** ADM 5 risk-detection settings, opened by the risk tab's bottom row: a block time and a service applied are kept by the NAS. */
    @Test
    public void riskSettingsFromTheRiskTabAreKeptByTheNas() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            logIn(nas);
            AdmDefenderActivity defender = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            // The risk page is the first tab, so the test only waits for its view before clicking
            // its bottom row.
            until(() -> tabView(defender, RiskDetectionFragment.class) != null);
            tabView(defender, RiskDetectionFragment.class).findViewById(R.id.bottom_layout).performClick();
            Intent open = Shadows.shadowOf(defender).getNextStartedActivity();
            assertEquals(RiskDetectionSettingsActivity.class.getName(), open.getComponent().getClassName());
            RiskDetectionSettingsActivity screen = Robolectric.buildActivity(RiskDetectionSettingsActivity.class, open).setup().get();
            // Waits until the view model has loaded settings, so the changes below are not
            // overwritten by the load.
            until(() -> screen.getViewModel().getSettings() != null);
            screen.mBinding.blockTimeSpinner.setSelection(3);
            screen.mBinding.sshCheckBox.performClick();
            // Waits for the progress layout's bar to show before tapping apply, as the sign that
            // the edits have registered.
            until(() -> screen.mBinding.progressLayout.bar.getVisibility() == View.VISIBLE);
            screen.mBinding.progressLayout.applyButton.performClick();
            until(screen::isFinishing);
            DefenderHandlers.DefenderState kept = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            // Position 3 of the block time spinner must be stored as abuseBlockTime 3.
            assertEquals(3, kept.abuseBlockTime);
            assertEquals("ssh", kept.abuseServices);
        } finally {
            nas.stop();
        }
    }
}
