/*
 * Drives the Defender screen's firewall tab against a NasServer and checks the profile state the
 * server holds afterwards. twoProfiles writes two profiles straight into the server's
 * DefenderState. The test keeps that same object, so asserts on it see what the app's requests
 * changed. firewallTab moves the pager to the firewall page and polls until the fragment has read
 * its status and drawn the expected number of rows, and dialog finds a showing alert by its
 * message. The tests click the screen's views. Each activity the app starts is taken from
 * Robolectric's list of started intents and built by hand.
 */
package com.velveza.aimaster.adm.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment;
import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.model.AppCentralModel;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfilePickerActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.LocationSettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import nasstandin.DefenderHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.velveza.aimaster.Wait;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHandoff;
import unnamed.LoginErrors;

/** Firewall profiles the NAS keeps, picked and removed from the Defender screen's firewall tab as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FirewallProfileTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    /** The NAS keeps the LAN profile and one of the user's, the LAN one set as the firewall's profile. */
    private static DefenderHandlers.DefenderState twoProfiles(NasServer nas, boolean enabled) {
        // The DefenderState asked for here is the object the test edits and later reads back. The
        // supplier is passed so the call can create that part when the state has none yet.
        DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
        for (String name : new String[] {"Lan Profile", "Office"}) {
            // Each profile is keyed by its name with an id made from it, so "Office" gets
            // "uuid-Office". Its Rules list is a mutable ArrayList.
            st.profiles.put(name, NasServer.map("Name", name, "Description", "", "UUID", "uuid-" + name, "Owner", 0, "Rules", new ArrayList<>()));
        }
        // Lan Profile is the one in force; the caller decides whether the firewall starts on or
        // off.
        st.global.put("Enable_Profile", "Lan Profile");
        st.global.put("Enabled", enabled);
        return st;
    }

    /** The showing dialog whose message starts with the text (up to 10 s). */
    private static AlertDialog dialog(String message) throws Exception {
        // Wait.value keeps polling until the lambda returns non-null, so returning null means "not
        // yet".
        return Wait.value(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only showing AlertDialogs are looked at; any other dialog gives a null text and
                // is skipped.
                TextView text = d.isShowing() && d instanceof AlertDialog ? d.findViewById(android.R.id.message) : null;
                // The message only has to start with the text, so a message with more after the
                // looked-up string still matches.
                if (text != null && String.valueOf(text.getText()).startsWith(message)) return (AlertDialog) d;
            }
            return null;
        });
    }

    /** The firewall tab once it has read the NAS's state (and, with rows > 0, listed that many profiles). */
    private static View firewallTab(AdmDefenderActivity screen, int rows) throws Exception {
        // The page index comes from the tab's string resource, so the test does not depend on the
        // tab order. Passing false moves the pager without smooth scrolling.
        screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_firewall), false);
        return Wait.value(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                // The tab counts as ready only once the view model's status has a value and the
                // list has exactly that many children. For example, firewallTab(screen, 2) waits
                // until both profiles are drawn, and with 0 only the status must have arrived.
                if (page instanceof FirewallFragment && page.getView() != null && ((FirewallFragment) page).getViewModel().status.getValue() != null
                        && ((RecyclerView) page.getView().findViewById(R.id.firewall_recycler_view)).getChildCount() == rows) return page.getView();
            }
            return null;
        });
    }

    /** With a profile already set, switching the firewall on opens the picker; the profile picked there is put in force on the NAS. */
    @Test
    public void switchOnWithAProfileSetPicksAndAppliesTheProfile() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // The firewall starts off, so tapping the switch means switching it on with Lan
            // Profile already set.
            DefenderHandlers.DefenderState st = twoProfiles(nas, false);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            View tab = firewallTab(screen, 0);
            assertNotNull("the tab reads the firewall state", tab);
            tab.findViewById(R.id.firewall_switch).performClick();
            // Robolectric records started activities instead of launching them, so the picker is
            // built from this intent.
            Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(FirewallProfilePickerActivity.class.getName(), open.getComponent().getClassName());

            Activity picker = Robolectric.buildActivity(FirewallProfilePickerActivity.class, open).setup().get();
            RecyclerView list = picker.findViewById(R.id.camera_config_view);
            // The second child is taken as Office, and the next assert checks its text.
            View office = Wait.value(() -> list.getChildCount() == 2 ? list.getChildAt(1) : null);
            assertNotNull("the picker lists the NAS's profiles", office);
            assertEquals("Office", String.valueOf(((TextView) office.findViewById(android.R.id.text1)).getText()));
            office.performClick();
            // Mapping false to null keeps Wait.value polling until the picker finishes.
            assertNotNull("the picker closes once the profile is in force", Wait.value(() -> picker.isFinishing() ? true : null));
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
            // The server's state shows that picking Office both switched the firewall on and made
            // Office the profile in force.
            assertEquals(Boolean.TRUE, st.global.get("Enabled"));
            assertEquals("Office", st.global.get("Enable_Profile"));
        } finally {
            nas.stop();
        }
    }

    /** A profile row, once the user confirms, removes that profile from the NAS; the tab then lists the rest. */
    @Test
    public void profileRowRemovesTheProfileOnceConfirmed() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // Here the firewall starts on, with Lan Profile in force.
            DefenderHandlers.DefenderState st = twoProfiles(nas, true);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            View tab = firewallTab(screen, 2);
            assertNotNull("the tab lists the NAS's profiles", tab);
            ((RecyclerView) tab.findViewById(R.id.firewall_recycler_view)).getChildAt(1).performClick();
            // Unlike dialog(), this needs the message to equal the profile name exactly.
            AlertDialog confirm = Wait.value(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof AlertDialog && d.isShowing() && d.findViewById(android.R.id.message) != null
                            && "Office".equals(String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()))) return (AlertDialog) d;
                }
                return null;
            });
            assertNotNull("removing asks first", confirm);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits until the app's delete request has removed Office from the map the server
            // keeps.
            assertNotNull("the NAS no longer has it", Wait.value(() -> !st.profiles.containsKey("Office") ? true : null));
            // Asking for one row waits for the list to redraw after the removal.
            assertNotNull("the tab lists the rest", firewallTab(screen, 1));
            // Removing a profile that was not in force leaves Enable_Profile as it was.
            assertEquals("Lan Profile", st.global.get("Enable_Profile"));
        } finally {
            nas.stop();
        }
    }

    /** A GeoIP profile: without the GeoIP database the create screen sends the user to App Central for it; with it, the NAS keeps the locations picked (a location picked twice is refused first). */
    @Test
    public void geoIpProfileKeepsTheLocationsPickedOnceTheDatabaseIsInstalled() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // No profiles are put on the server here, and the intent the switch starts is built as
            // the create screen.
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            firewallTab(screen, 0).findViewById(R.id.firewall_switch).performClick();
            Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
            FirewallProfileCreateActivity create = Robolectric.buildActivity(FirewallProfileCreateActivity.class, open).setup().get();
            create.findViewById(R.id.firewall_profile_create_linear_layout_0424).performClick();
            // The prompt is found by the text of a string resource looked up by its numeric id.
            AlertDialog prompt = dialog(create.getString(2131886738));
            assertNotNull("no GeoIP database: the screen offers App Central's", prompt);
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            dialog(create.getString(2131886533)).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // App Central's agreement
            Intent detail = Wait.value(() -> Shadows.shadowOf(create).getNextStartedActivity());
            assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
            // AppHandoff.payload holds the app data handed to the detail screen; the test reads it
            // to install that package itself.
            AppData db = (AppData) AppHandoff.payload;
            assertEquals("geoip-db", db.getPackageName());
            // Installed there (install, then the progress polls the detail screen makes).
            AppCentralModel apps = new AppCentralModel();
            // Each suspend call runs to completion on the IO dispatcher, with c as its
            // continuation.
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> apps.installApp(db.getId(), db.getPackageName(), false, c));
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> apps.getChangedAppList(c));
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> apps.getChangedAppList(c));
            // A canceled result is handed back as if the user left the detail screen. The create
            // screen must then open the location picker, as the next assert checks.
            Shadows.shadowOf(create).receiveResult(detail, Activity.RESULT_CANCELED, null);

            Intent pick = Wait.value(() -> Shadows.shadowOf(create).getNextStartedActivity());
            assertEquals(LocationSettingsActivity.class.getName(), pick.getComponent().getClassName());
            LocationSettingsActivity locations = Robolectric.buildActivity(LocationSettingsActivity.class, pick).setup().get();
            // The screen starts with Asia_Japan as its first rule, read from the server.
            assertNotNull("the screen reads the GeoIP profile and the locations", Wait.value(() -> locations.getViewModel().primaryRule != null && "Asia_Japan".equals(locations.getViewModel().primaryRule.getCountry()) ? true : null));
            locations.binding.rowSecond.continentSpinner.setSelection(1); // Asia: Japan again
            assertNotNull(Wait.value(() -> "Asia_Japan".equals(locations.getViewModel().secondaryRule.getCountry()) ? true : null));
            // Saving with the same country in both rows brings up the dialog for error code 9307,
            // which the next line confirms.
            locations.binding.noticeState.performClick();
            dialog(LoginErrors.getLocalizedError(locations, 9307)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            locations.binding.rowSecond.continentSpinner.setSelection(2); // Europe: France
            assertNotNull(Wait.value(() -> "Europe_France".equals(locations.getViewModel().secondaryRule.getCountry()) ? true : null));
            locations.binding.noticeState.performClick();
            assertNotNull("saved, the screen closes", Wait.value(() -> locations.isFinishing() ? true : null));

            // The state is read again after the save to see what the server now keeps under "GeoIP
            // Profile".
            DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
            List<String> kept = new ArrayList<>();
            // Each rule is a map, and only its Country value is compared.
            for (Object rule : (List<?>) st.profiles.get("GeoIP Profile").get("Rules")) kept.add(String.valueOf(((Map<?, ?>) rule).get("Country")));
            // Order matters: the first row's country comes before the second's.
            assertEquals("[Asia_Japan, Europe_France]", kept.toString());
            assertEquals("GeoIP Profile", st.global.get("Enable_Profile"));
        } finally {
            nas.stop();
        }
    }
}
