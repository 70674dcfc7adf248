package com.velveza.aimaster.adm;

import com.velveza.aimaster.StandInLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;

import java.util.function.BooleanSupplier;

import nasstandin.InfoHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;


/** The risk check's four pages open from the stand-in; a too-high port is capped, TFTP is switched off, a guest enabled on the NAS is disabled from the account page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RiskCheckScreensTest {
    @org.junit.Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset(); // no login, monitor or database of an earlier test is left
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 600 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The switch [id] on the risk check's page [tag] as shown now, or null. */
    static SwitchCompat shown(DrVelvezaActivity act, String tag, int id) {
        Fragment page = act.getSupportFragmentManager().findFragmentByTag(tag);
        return page == null || page.getView() == null ? null : page.getView().findViewById(id);
    }

    @Test
    public void pagesOpenAndApply() throws Exception {
        NasState state = new NasState();
        InfoHandlers.InfoState info = state.part(InfoHandlers.InfoState.class, InfoHandlers.InfoState::new);
        info.tftpEnabled = true;
        info.autoBlockEnable = 0;
        NasServer nas = new NasServer(state).start(0);
        try {
            StandInLogin.asAdmin(nas);

            ActivityController<DrVelvezaActivity> ctl = Robolectric.buildActivity(DrVelvezaActivity.class).setup();
            DrVelvezaActivity act = ctl.get();
            shadowOf(Looper.getMainLooper()).idle();
            // network page: the ports the NAS listens on
            waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("f0") != null
                    && act.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
            Fragment network = act.getSupportFragmentManager().findFragmentByTag("f0");
            EditText http = network.getView().findViewById(R.id.first_port_input);
            waitFor(() -> http.getText().length() > 0);
            assertTrue(http.getText().length() > 0);
            // its switch is the NAS's HTTPS-only setting
            assertEquals("HTTPS only", ((android.widget.TextView) network.getView().findViewById(R.id.toggle_switch)).getText().toString());
            // a port past 65535 is capped
            http.setText("70000");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("65535", http.getText().toString());
            assertTrue(network.getView().findViewById(R.id.button).isEnabled());
            for (int page = 0; page < 4; page++) {
                act.binding.pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // services page: the TFTP switch shows the NAS state; turn it off and apply
            // (the page and its views are looked up again after each wait: a page may be rebuilt meanwhile)
            waitFor(() -> shown(act, "f2", R.id.services_tftp_switch) != null && shown(act, "f2", R.id.services_tftp_switch).isChecked());
            Fragment services = act.getSupportFragmentManager().findFragmentByTag("f2");
            assertNotNull(services);
            SwitchCompat tftp = services.getView().findViewById(R.id.services_tftp_switch);
            assertTrue(tftp.isChecked());
            tftp.setChecked(false);
            services.getView().findViewById(R.id.message_text).performClick();
            waitFor(() -> !info.tftpEnabled);
            assertFalse(info.tftpEnabled);
            // account page: guest off, admin on as the NAS holds them
            waitFor(() -> shown(act, "f1", R.id.account_switch) != null && shown(act, "f1", R.id.account_switch).isChecked());
            Fragment account = act.getSupportFragmentManager().findFragmentByTag("f1");
            SwitchCompat admin = account.getView().findViewById(R.id.account_switch);
            assertTrue(admin.isChecked());
            SwitchCompat guest = account.getView().findViewById(R.id.sub_switch);
            assertFalse(guest.isChecked());
            // the guest enabled on the NAS: reload shows it on; switching it off and applying disables it
            state.account("guest").disabled = false;
            ((com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaAccountFragment) account).refreshAccounts(false);
            waitFor(guest::isChecked);
            assertTrue(guest.isChecked());
            guest.setChecked(false);
            account.getView().findViewById(R.id.message_text).performClick();
            waitFor(() -> state.account("guest").disabled);
            assertTrue(state.account("guest").disabled);
            assertFalse(state.account("admin").disabled);
        } finally {
            nas.stop();
        }
    }

    /** A port field cleared on the network page shows its port as unusable, as an empty field names no port. */
    @Test
    public void clearedPortShowsAsUnusable() throws Exception {
        NasServer nas = new NasServer(new NasState()).start(0);
        try {
            StandInLogin.asAdmin(nas);
            DrVelvezaActivity act = Robolectric.buildActivity(DrVelvezaActivity.class).setup().get();
            waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("f0") != null
                    && act.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
            Fragment network = act.getSupportFragmentManager().findFragmentByTag("f0");
            EditText http = network.getView().findViewById(R.id.first_port_input);
            waitFor(() -> http.getText().length() > 0);
            http.setText("");
            shadowOf(Looper.getMainLooper()).idle();
            android.widget.TextView status = network.getView().findViewById(R.id.first_status_text);
            assertEquals(android.view.View.VISIBLE, status.getVisibility());
            assertEquals("This port can't be used.", status.getText().toString());
        } finally {
            nas.stop();
        }
    }
}
