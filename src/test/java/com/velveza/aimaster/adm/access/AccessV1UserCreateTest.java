/*
 * Drives the v1 user-create wizard, UserCreateActivity, under Robolectric against a NasServer
 * whose admin account has advPwdVer set to 1 before sign-in, and checks the accounts, group
 * memberships and app grants that reach the NAS state. Each test fills the information step, then
 * moves on with next, which taps the wizard's next button and waits until the expected fragment is
 * current and added. Tests that open the wizard directly clear the static
 * AccessControlState.userData first. Lists are measured and laid out inside the wait, so their
 * rows exist before a row is tapped by its text.
 */
package com.velveza.aimaster.adm.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import unnamed.AccessControlFragment;
import unnamed.AccessRightsFragment;
import unnamed.AdminPageFragment;
import unnamed.GroupSelectionFragment;
import unnamed.NextStepFragment;
import unnamed.UserDetailFragment;
import unnamed.UserEditFragment;
import unnamed.UserNextStepFragment;
import unnamed.UserPageFragment;

/** On an older ADM (advpwd_ver 1) the users tab's add item opens the v1 wizard; its steps make a user with its groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessV1UserCreateTest {
    @Before
    public void fresh() throws Exception {
        FreshStart.reset();
    }

    @Test
    public void aUserMadeThroughTheV1WizardIsKeptInTheGroupsTicked() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // Set before signing in, so the session starts with version 1 on the admin account.
            nas.state().account("admin").advPwdVer = 1;
            StandInLogin.asAdmin(nas);
            AccessControlActivity list = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            AccessControlFragment page = AccessPages.users(list);
            list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.edit_menu_item));
            // The add item on the users tab must start UserCreateActivity.
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(UserCreateActivity.class.getName(), open.getComponent().getClassName());

            // Builds the wizard from the very intent the list started.
            UserCreateActivity wizard = Robolectric.buildActivity(UserCreateActivity.class, open).setup().get();
            UserEditFragment info = (UserEditFragment) wizard.currentFragment;
            // The uid field gets a free uid from the NAS.
            Wait.until(() -> info.uidEdit.length() > 0);
            info.nameEdit.setText("bob");
            info.passwordEdit.setText("Qm7tR2pX");
            info.confirmPasswordEdit.setText("Qm7tR2pX");
            // Both flags must be set before next is allowed to move on.
            Wait.until(() -> info.nameFilled && info.uidFilled);
            // A uid below 1000 is refused (the NAS's check) and the step stays.
            int toasts = ShadowToast.shownToastCount();
            info.uidEdit.setText("999");
            wizard.nextButton.performClick();
            // The toast shown right away must equal the wizard's string for that resource id, and
            // the step must not change.
            assertEquals(wizard.getString(2131886179), ShadowToast.getTextOfLatestToast());
            assertTrue(wizard.currentFragment instanceof UserEditFragment);
            // (the NAS's refusal of 999 is in before the next uid is typed: answers may come back out of order)
            Wait.until(() -> ShadowToast.shownToastCount() == toasts + 2);
            info.uidEdit.setText("1005");
            Wait.until(() -> info.nameFilled && info.uidFilled);
            next(wizard, AdminPageFragment.class);
            next(wizard, GroupSelectionFragment.class);
            // Waits until both group rows are laid out; the rows are TextViews, tapped by matching
            // their text.
            RecyclerView groups = ((GroupSelectionFragment) wizard.currentFragment).recyclerView;
            Wait.until(() -> {
                groups.measure(0, 0);
                groups.layout(0, 0, 1080, 1920);
                return groups.getChildCount() == 2;
            });
            for (int i = 0; i < groups.getChildCount(); i++) {
                if ("administrators".contentEquals(((TextView) groups.getChildAt(i)).getText())) groups.getChildAt(i).performClick();
            }
            next(wizard, NextStepFragment.class);
            next(wizard, AccessRightsFragment.class);
            next(wizard, UserNextStepFragment.class);
            next(wizard, UserDetailFragment.class);
            wizard.nextButton.performClick();
            // The wizard finishes only after the last next has created the user.
            Wait.until(wizard::isFinishing);
            // On failure, the message shows the wizard's user data and the latest toast.
            assertTrue("still open: user " + unnamed.AccessControlState.userData + ", toast " + ShadowToast.getTextOfLatestToast(), wizard.isFinishing());
            NasState.Account bob = nas.state().account("bob");
            assertNotNull(bob);
            // The uid typed at the information step is the one the NAS stored.
            assertEquals(1005, bob.extra.get("uid"));
            AccessHandlers.AccessState access = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            // bob must be a member of both group 100 and group 999.
            assertTrue(access.groups.get(100).members.contains("bob"));
            assertTrue(access.groups.get(999).members.contains("bob"));
        } finally {
            nas.stop();
        }
    }

    @Test
    public void anAppTickedInTheV1WizardsAppStepIsGrantedToTheNewUser() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            nas.state().account("admin").advPwdVer = 1;
            StandInLogin.asAdmin(nas);
            // Opens the wizard and fills the information step for carol, leaving the group step as
            // it comes.
            UserCreateActivity wizard = filledInformationStep("carol");
            next(wizard, AdminPageFragment.class);
            next(wizard, GroupSelectionFragment.class);
            next(wizard, NextStepFragment.class);
            next(wizard, AccessRightsFragment.class);
            next(wizard, UserNextStepFragment.class);
            // Not an administrator (only the users group): the app-privilege step comes before the summary.
            next(wizard, UserPageFragment.class);
            RecyclerView apps = ((UserPageFragment) wizard.currentFragment).recyclerView;
            Wait.until(() -> {
                apps.measure(0, 0);
                apps.layout(0, 0, 1080, 1920);
                // Waits until both app rows are laid out before tapping one by its text.
                return apps.getChildCount() == 2;
            });
            for (int i = 0; i < apps.getChildCount(); i++) {
                if ("Photo Gallery".contentEquals(((TextView) apps.getChildAt(i)).getText())) apps.getChildAt(i).performClick();
            }
            next(wizard, UserDetailFragment.class);
            wizard.nextButton.performClick();
            AccessHandlers.AccessState access = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            // getOrDefault with an empty set keeps the wait from failing before the app's entry
            // exists.
            Wait.until(() -> wizard.isFinishing() && access.appUsers.getOrDefault("com.app.photogallery", Set.of()).contains("carol"));
            assertTrue(access.appUsers.get("com.app.photogallery").contains("carol"));
            // Only the tapped app is granted; the other app's entry must exist and lack carol.
            assertFalse(access.appUsers.get("com.app.filexplorer").contains("carol"));
            assertTrue(wizard.isFinishing());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void aTypedUidStaysWhenTheWizardComesBackToTheFront() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            nas.state().account("admin").advPwdVer = 1;
            StandInLogin.asAdmin(nas);
            // No user left by an earlier editor, as when the add item opens the wizard.
            unnamed.AccessControlState.userData = null;
            ActivityController<UserCreateActivity> controller = Robolectric.buildActivity(UserCreateActivity.class).setup();
            UserEditFragment info = (UserEditFragment) controller.get().currentFragment;
            Wait.until(() -> info.uidEdit.length() > 0);
            info.uidEdit.setText("1005");
            // Keeps the current cacheB value so that a new one can be told apart by reference.
            Object before = info.viewModel.cacheB.getValue();
            // Back to the front: the page asks the NAS for a free uid again.
            controller.pause().resume();
            Wait.until(() -> info.viewModel.cacheB.getValue() != before);
            // The typed uid must survive the new free-uid answer.
            assertEquals("1005", info.uidEdit.getText().toString());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void backToTheInformationStepWithItsFieldsFilledLetsNextGoOn() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            nas.state().account("admin").advPwdVer = 1;
            StandInLogin.asAdmin(nas);
            UserCreateActivity wizard = filledInformationStep("dave");
            UserEditFragment info = (UserEditFragment) wizard.currentFragment;
            next(wizard, AdminPageFragment.class);
            // Back returns to the information step the wizard showed before.
            wizard.backButton.performClick();
            // Waits until the information fragment is current again and not hidden.
            Wait.until(() -> wizard.currentFragment == info && !info.isHidden());
            // With its fields still filled, next must be enabled again.
            assertTrue(wizard.nextButton.isEnabled());
            next(wizard, AdminPageFragment.class);
        } finally {
            nas.stop();
        }
    }

    /** Next with every group unticked warns and stays on the group step. */
    @Test
    public void nextWithNoGroupTickedStaysOnTheGroupStep() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            nas.state().account("admin").advPwdVer = 1;
            StandInLogin.asAdmin(nas);
            UserCreateActivity wizard = filledInformationStep("dave");
            next(wizard, AdminPageFragment.class);
            next(wizard, GroupSelectionFragment.class);
            GroupSelectionFragment groups = (GroupSelectionFragment) wizard.currentFragment;
            Wait.until(() -> groups.adapter.getItemCount() == 2);
            // The select-all item ticks every group; a second tap unticks them all.
            groups.onOptionsItemSelected(new RoboMenuItem(2131297404));
            // A second tap on the same menu item unticks the groups the first tap ticked.
            groups.onOptionsItemSelected(new RoboMenuItem(2131297404));
            wizard.nextButton.performClick();
            // Idles the main looper so the warning toast is posted before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(wizard.getString(2131886189), ShadowToast.getTextOfLatestToast());
            // With no group ticked, the wizard must stay on the group step.
            assertTrue(wizard.currentFragment instanceof GroupSelectionFragment);
        } finally {
            nas.stop();
        }
    }

    /** The wizard, opened as the add item opens it (no user an earlier editor left), its information step filled for the name. */
    private static UserCreateActivity filledInformationStep(String name) throws InterruptedException {
        // Clears the static user data so the wizard starts empty.
        unnamed.AccessControlState.userData = null;
        UserCreateActivity wizard = Robolectric.buildActivity(UserCreateActivity.class).setup().get();
        UserEditFragment info = (UserEditFragment) wizard.currentFragment;
        // The uid field must hold the NAS's free uid before typing, so the wait for uidFilled
        // below can pass.
        Wait.until(() -> info.uidEdit.length() > 0);
        info.nameEdit.setText(name);
        info.passwordEdit.setText("Qm7tR2pX");
        info.confirmPasswordEdit.setText("Qm7tR2pX");
        Wait.until(() -> info.nameFilled && info.uidFilled);
        return wizard;
    }

    /** Next leads to the given step. */
    private static void next(UserCreateActivity wizard, Class<?> step) throws InterruptedException {
        wizard.nextButton.performClick();
        // The step must be both current and added, so its views exist before the caller uses them.
        Wait.until(() -> step.isInstance(wizard.currentFragment) && wizard.currentFragment.isAdded());
        assertTrue(step.isInstance(wizard.currentFragment));
    }
}
