/*
 * A Robolectric test sets the admin's advPwdVer to 2 so the access-control activity shows five
 * pages. It moves to the last page and finds AdvancedPasswordSettingsFragment among the fragment
 * manager's fragments. Once the fragment has loaded its settings from the NAS, the test turns
 * expiry on and sees a one-day validity refused on the page. It then enters 90, saves, and checks
 * the NAS's passwordPolicy map and the view model's dirty flag.
 */
package com.velveza.aimaster.adm.access;

import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v2.advanced.AdvancedPasswordSettingsFragment;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/** On a NAS with the advanced password policy, its page sets password expiry; a too short validity is refused on the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordPolicyTest {
    @Before
    public void fresh() throws Exception {
        FreshStart.reset();
    }

    @Test
    public void setsPasswordExpiryAfterARefusedValidity() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // With advPwdVer 2 on the admin account the adapter holds five pages, as asserted
            // below.
            nas.state().account("admin").advPwdVer = 2;
            StandInLogin.asAdmin(nas);
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            AccessControlActivity activity = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            assertEquals(5, activity.adapter.getItemCount());
            // Index 4 is the fifth and last page; false jumps there without a smooth scroll.
            activity.binding.viewPager.setCurrentItem(4, false);
            // A one-element array lets the lambda below hand out the fragment it finds.
            AdvancedPasswordSettingsFragment[] page = new AdvancedPasswordSettingsFragment[1];
            // The fragment exists only once the pager creates it, and its fields fill only after
            // the settings load, so both are waited for; 30 is the validity shown before any
            // change.
            Wait.until(() -> {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof AdvancedPasswordSettingsFragment) page[0] = (AdvancedPasswordSettingsFragment) f;
                }
                return page[0] != null && page[0].getViewModel().getCurrentSettings() != null
                        && "30".equals(String.valueOf(page[0].binding.validDaysInput.getText()));
            });
            assertFalse(page[0].binding.expirationSwitch.isChecked());

            // Expiry on with a validity of 1 day: the field shows its range error and save is off.
            page[0].binding.expirationSwitch.performClick();
            page[0].binding.validDaysInput.setText("1");
            Wait.until(() -> page[0].binding.validDaysLayout.getError() != null);
            assertNotNull(page[0].binding.validDaysLayout.getError());
            // The save button stays disabled while the range error shows.
            assertFalse(page[0].binding.saveButtonBinding.btnOk.isEnabled());

            page[0].binding.validDaysInput.setText("90");
            Wait.until(() -> page[0].binding.validDaysLayout.getError() == null);
            assertTrue(page[0].binding.saveButtonBinding.btnOk.isEnabled());
            page[0].binding.saveButtonBinding.btnOk.performClick();
            // enable_pwd_maxage becomes 1 once the save reaches the NAS, and pwd_maxage carries
            // the 90 typed.
            Wait.until(() -> state.passwordPolicy.get("enable_pwd_maxage") == 1);
            assertEquals(Integer.valueOf(1), state.passwordPolicy.get("enable_pwd_maxage"));
            assertEquals(Integer.valueOf(90), state.passwordPolicy.get("pwd_maxage"));
            // After the save the view model's dirty flag returns to false, and no validity error
            // is left.
            Wait.until(() -> page[0].getViewModel().getDirty().getValue() == Boolean.FALSE);
            assertNull(page[0].binding.validDaysLayout.getError());
        } finally {
            nas.stop();
        }
    }
}
