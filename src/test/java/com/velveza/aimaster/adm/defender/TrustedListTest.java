/*
 * Tests the ADM 5 Defender trusted-list tab against a NasServer by reading the server's trusted
 * list directly. trustedTab switches the Defender pager to the trusted-list page and polls until
 * that fragment has a view. until wraps Wait.until with a 20-second limit and fails the test on
 * timeout. One test adds an address range on the add screen, checking its end-field validation on
 * the way. The other puts a range on the server through the app's model first, then removes its
 * row from the tab.
 */
package com.velveza.aimaster.adm.defender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel;
import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListAddActivity;
import com.velveza.aimaster.adm.defender.adm500.trusted.TrustedListFragment;
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** ADM 5 Defender trusted-list tab: a range added on the add screen, and a row removed, are what the NAS then keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrustedListTest {
    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    /** Idles the main looper until check holds (up to 20 s: slow machines). */
    private static void until(java.util.function.BooleanSupplier check) throws Exception {
        // Wait.until reports a timeout as false, and assertTrue turns that into a test failure.
        assertTrue(Wait.until(20, check));
    }

    /** The Defender screen on its trusted-list tab, once the tab shows. */
    private static View trustedTab(AdmDefenderActivity screen) throws Exception {
        screen.mBinding.pager.setCurrentItem(screen.pagerAdapter.tabTypes.indexOf(R.string.defender_tab_trusted_list), false);
        // A one-element array lets the lambda hand the found view back out.
        View[] tab = new View[1];
        until(() -> {
            for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
                // Every matching fragment is checked and the last one with a view wins.
                if (page instanceof TrustedListFragment && page.getView() != null) tab[0] = page.getView();
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    private static List<Map<String, Object>> trusted(NasServer nas) {
        // Each trusted entry is a map; a range keeps its start under "ip" and its end under "ip2".
        return nas.state().part(DefenderHandlers.DefenderState.class, DefenderHandlers.DefenderState::new).trusted;
    }

    /** The tab's header row opens the add screen; a range ending where it starts is flagged; a proper one is applied and kept by the NAS. */
    @Test
    public void rangeAddedOnTheAddScreenIsKeptByTheNas() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            com.velveza.aimaster.StandInLogin.asAdmin(nas);
            AdmDefenderActivity defender = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            // A height above zero means the row has been laid out. trustedTab is called again on
            // the next line and polls afresh, which is harmless once the tab shows.
            assertTrue(trustedTab(defender).findViewById(R.id.profile_row).getHeight() > 0); // the add row shows
            trustedTab(defender).findViewById(R.id.profile_row).performClick();
            Intent open = Shadows.shadowOf(defender).getNextStartedActivity();
            assertEquals(TrustedListAddActivity.class.getName(), open.getComponent().getClassName());
            TrustedListAddActivity screen = Robolectric.buildActivity(TrustedListAddActivity.class, open).setup().get();
            screen.binding.typeSpinner.setSelection(1); // a range
            // The range fields are used only once the spinner's change has shown them.
            until(() -> screen.binding.rangeLayout.getVisibility() == View.VISIBLE);
            screen.binding.rangeStartEdit.setText("10.0.0.5");
            screen.binding.rangeEndEdit.setText("10.0.0.5");
            // An end equal to its start is flagged on the end field's layout with that string
            // resource's text.
            assertEquals(screen.getString(R.string.confirm_password_layout_error), String.valueOf(screen.binding.rangeEndLayout.getError()));
            screen.binding.rangeEndEdit.setText("10.0.0.9");
            assertNull(screen.binding.rangeEndLayout.getError());
            // Apply is clicked only once it is enabled, so the click is not dropped.
            until(() -> screen.binding.applyText.isEnabled());
            screen.binding.applyText.performClick();
            until(screen::isFinishing);
            // Exactly one entry was added, with the start and end typed on the screen.
            assertEquals(1, trusted(nas).size());
            assertEquals("10.0.0.5", trusted(nas).get(0).get("ip"));
            assertEquals("10.0.0.9", trusted(nas).get(0).get("ip2"));
        } finally {
            nas.stop();
        }
    }

    /** A row tapped and its removal confirmed: the NAS no longer trusts it and the tab's list is empty. */
    @Test
    public void rowRemovedFromTheTabIsGoneFromTheNas() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            com.velveza.aimaster.StandInLogin.asAdmin(nas);
            // The range is put on the server before the Defender screen opens, so the tab lists it
            // when it first loads.
            IpData range = new IpData("10.0.0.1", "10.0.0.9", null, null, null, null, 1);
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> new AdmDefenderModel().addTrustedListIp(range, c));
            AdmDefenderActivity defender = Robolectric.buildActivity(AdmDefenderActivity.class).setup().get();
            // The tab's list uses the camera_config_view id.
            RecyclerView list = trustedTab(defender).findViewById(R.id.camera_config_view);
            until(() -> list.getChildCount() == 1);
            list.getChildAt(0).performClick();
            AlertDialog[] confirm = new AlertDialog[1];
            until(() -> {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.isShowing() && d instanceof AlertDialog && "10.0.0.1 ~ 10.0.0.9".equals(
                            String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()))) confirm[0] = (AlertDialog) d;
                }
                return confirm[0] != null;
            });
            confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Both conditions must hold together: the server's list is empty and the tab has drawn
            // no rows.
            until(() -> trusted(nas).isEmpty() && list.getChildCount() == 0);
        } finally {
            nas.stop();
        }
    }
}
