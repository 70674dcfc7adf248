package com.velveza.aimaster.adm.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfilePickerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Supplier;

import nasstandin.DefenderHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Firewall profiles the NAS keeps, picked and removed from the Defender screen's firewall tab as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FirewallProfileTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    /** Runs the main looper until the value is there (up to 10 s). */
    private static <T> T await(Supplier<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(50);
        }
        return null;
    }

    /** The NAS keeps the LAN profile and one of the user's, the LAN one set as the firewall's profile. */
    private static DefenderHandlers.DefenderState twoProfiles(NasServer nas, boolean enabled) {
        DefenderHandlers.DefenderState st = nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new);
        for (String name : new String[] {"Lan Profile", "Office"}) {
            st.profiles.put(name, NasServer.map("Name", name, "Description", "", "UUID", "uuid-" + name, "Owner", 0, "Rules", new ArrayList<>()));
        }
        st.global.put("Enable_Profile", "Lan Profile");
        st.global.put("Enabled", enabled);
        return st;
    }

    /** The firewall tab once it has read the NAS's state (and, with rows > 0, listed that many profiles). */
    private static View firewallTab(AdmDefenderActivity screen, int rows) throws Exception {
        screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_firewall), false);
        return await(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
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
            DefenderHandlers.DefenderState st = twoProfiles(nas, false);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            View tab = firewallTab(screen, 0);
            assertNotNull("the tab reads the firewall state", tab);
            tab.findViewById(R.id.firewall_switch).performClick();
            Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(FirewallProfilePickerActivity.class.getName(), open.getComponent().getClassName());

            Activity picker = Robolectric.buildActivity(FirewallProfilePickerActivity.class, open).setup().get();
            RecyclerView list = picker.findViewById(R.id.camera_config_view);
            View office = await(() -> list.getChildCount() == 2 ? list.getChildAt(1) : null);
            assertNotNull("the picker lists the NAS's profiles", office);
            assertEquals("Office", String.valueOf(((TextView) office.findViewById(android.R.id.text1)).getText()));
            office.performClick();
            assertNotNull("the picker closes once the profile is in force", await(() -> picker.isFinishing() ? true : null));
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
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
            DefenderHandlers.DefenderState st = twoProfiles(nas, true);
            AdmDefenderActivity screen = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            View tab = firewallTab(screen, 2);
            assertNotNull("the tab lists the NAS's profiles", tab);
            ((RecyclerView) tab.findViewById(R.id.firewall_recycler_view)).getChildAt(1).performClick();
            AlertDialog confirm = await(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof AlertDialog && d.isShowing() && d.findViewById(android.R.id.message) != null
                            && "Office".equals(String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()))) return (AlertDialog) d;
                }
                return null;
            });
            assertNotNull("removing asks first", confirm);
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertNotNull("the NAS no longer has it", await(() -> !st.profiles.containsKey("Office") ? true : null));
            assertNotNull("the tab lists the rest", firewallTab(screen, 1));
            assertEquals("Lan Profile", st.global.get("Enable_Profile"));
        } finally {
            nas.stop();
        }
    }
}
