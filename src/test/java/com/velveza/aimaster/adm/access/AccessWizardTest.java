/*
 * Robolectric tests that drive the user-create and group-create wizards from start to finish
 * against a NasServer whose state they seed first and read at the end. Each test starts the
 * server, logs in as admin with StandInLogin and builds AccessControlActivity. It then picks the
 * add menu item and builds the wizard from the captured intent while the list is paused and
 * stopped behind it. User steps are advanced with next(), which waits until the step is ready. The
 * result is checked twice: in the NAS state, and in the list's adapter once the list is restarted.
 */
package com.velveza.aimaster.adm.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v2.link.PasswordResetLinkActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAccessRightsFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAppPrivilegeFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateConfirmationFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateGroupFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateInformationFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateNotificationFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateQuotaFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateTypeFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.data.ConfirmData;
import com.velveza.component.PostponeSwipeRefreshLayout;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


import unnamed.AccessControlFragment;
import unnamed.GroupListFragment;
import unnamed.ConfirmDataAdapter;
import unnamed.GroupCreateFragment;
import unnamed.GroupMembersFragment;
import unnamed.GroupNextStepFragment;

/** The users and groups tabs' add items open the create wizards; their steps make a user or a group on the NAS, which then
 * shows in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessWizardTest {
    @Before
    public void fresh() throws Exception {
        // JUnit runs this before every test, so each test starts from whatever FreshStart.reset
        // leaves and not from an earlier test's screens or state.
        FreshStart.reset();
    }

    @Test
    public void aUserMadeThroughEveryStepIsKeptWithItsShareRightListedAndGetsItsResetLink() throws Exception {
        // The server is stopped in the finally block, so it is also stopped when an assertion or a
        // wait fails partway through.
        NasServer nas = new NasServer().start(0);
        try {
            // This is set on the admin account before the login and before any screen is built, so
            // the login and the wizard both see it.
            nas.state().account("admin").advPwdVer = 2;
            // The same AccessState object is read at the end of the test for the share rights and
            // the reset link, so those assertions see what the wizard's requests wrote into it.
            AccessHandlers.AccessState access = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            // Per the notification step's comment below, the mail option is only usable once the
            // mail sender is ready, so this entry is what lets that option be clicked later.
            access.passwordPolicy.put("mailsender_ready", 1);
            StandInLogin.asAdmin(nas);
            // setup() takes the activity through create, start and resume, so its fragments and
            // first loads are already running when it returns.
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            AccessControlActivity list = listController.get();
            // The users page is kept so that its adapter can be checked after the list is
            // restarted at the end.
            AccessControlFragment page = AccessPages.users(list);
            // Robolectric does not really launch the started activity; getNextStartedActivity
            // hands back the intent, and the test builds the wizard from it.
            list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.edit_menu_item));
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(UserCreateActivity.class.getName(), open.getComponent().getClassName());
            // The list goes to the background as it would behind the wizard; restarting it at the
            // end is what makes it show the new user.
            listController.pause().stop();

            ActivityController<UserCreateActivity> wizardController = Robolectric.buildActivity(UserCreateActivity.class, open).setup();
            UserCreateActivity wizard = wizardController.get();
            UserCreateInformationFragment info = (UserCreateInformationFragment) wizard.currentFragment;
            // The step's view exists only after the fragment is created, and the uid field is
            // filled in later, so typing waits until both are ready.
            Wait.until(() -> info.getView() != null && info.binding.uidInput.getText().length() > 0);
            info.binding.nameInput.setText("alice");
            info.binding.mailInput.setText("alice@example.com");
            info.binding.passwordInput.setText("Qm7#tR2p");
            // The confirmation differs from the password only in its last character, so the
            // mismatch error has to show and Next has to stay disabled.
            info.binding.confirmPasswordInput.setText("Qm7#tR2q");
            // The checks' jobs change one shared status object while it is being shown, so the error and Next settle on the last post.
            Wait.until(() -> info.binding.confirmPasswordLayout.getError() != null && !wizard.binding.nextButton.isEnabled());
            assertNotNull(info.binding.confirmPasswordLayout.getError());
            assertFalse(wizard.binding.nextButton.isEnabled());
            // Once the two fields match, the error clears and Next becomes enabled.
            info.binding.confirmPasswordInput.setText("Qm7#tR2p");
            Wait.until(() -> wizard.binding.nextButton.isEnabled());
            assertTrue(wizard.binding.nextButton.isEnabled());

            // A user (the type step's first row, chosen from the start) goes through groups, share rights, apps and quota.
            next(wizard, UserCreateTypeFragment.class);
            next(wizard, UserCreateGroupFragment.class);
            next(wizard, UserCreateAccessRightsFragment.class);
            // The folder list is looked up by a numeric view id.
            RecyclerView folders = wizard.currentFragment.requireView().findViewById(2131297311);
            Wait.until(() -> {
                // measure and layout are called on every poll with a 1080 by 1920 box, so the
                // RecyclerView creates child views for whatever rows have loaded by then. Three
                // children means all three folder rows are bound.
                folders.measure(0, 0);
                folders.layout(0, 0, 1080, 1920);
                return folders.getChildCount() == 3;
            });
            // Clicking the first folder row opens the rights dialog. Choosing item 1 in it is what
            // later shows up as right 2 for alice on the Public share.
            folders.getChildAt(0).performClick();
            Wait.until(() -> shownDialog() != null);
            shadowOf(shownDialog()).clickOnItem(1); // read and write
            next(wizard, UserCreateAppPrivilegeFragment.class);
            // Only the shown step's "Select all or none" item is in the toolbar.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, wizard.binding.toolbar.getMenu().size());
            RecyclerView apps = wizard.currentFragment.requireView().findViewById(R.id.recycler_view);
            Wait.until(() -> {
                apps.measure(0, 0);
                apps.layout(0, 0, 1080, 1920);
                return apps.getChildCount() == 2;
            });
            // Child 1 is the app that the confirmation step's row 7 later reads back as "Photo
            // Gallery".
            apps.getChildAt(1).performClick(); // Photo Gallery
            next(wizard, UserCreateQuotaFragment.class);
            next(wizard, UserCreateNotificationFragment.class);
            // The password is not set here: the NAS makes a reset link (the mail option, usable once the NAS's mail
            // sender is ready and the user has an address).
            View mailOption = wizard.currentFragment.requireView().findViewById(R.id.option_email_layout);
            // The wait is needed because the mail option only becomes clickable after the step has
            // loaded the NAS's mail-sender state and the typed address.
            Wait.until(mailOption::isClickable);
            // A finger on the mail option's button: its pair's other choice goes off.
            tap(wizard.currentFragment.requireView().findViewById(R.id.option_email));
            assertFalse(((CompoundButton) wizard.currentFragment.requireView().findViewById(R.id.option_none)).isChecked());
            next(wizard, UserCreateConfirmationFragment.class);
            // Each summary row shows its own step's choice: the group step's group, the app step's app.
            List<?> rows = ((ConfirmDataAdapter) ((RecyclerView) wizard.currentFragment.requireView().findViewById(R.id.recycler_view)).getAdapter()).items;
            assertEquals("users", ((ConfirmData) rows.get(4)).getMessage());
            assertEquals("Photo Gallery", ((ConfirmData) rows.get(7)).getMessage());
            // On the confirmation step, Next creates the user on the NAS. The wizard finishing is
            // the signal that the create has completed.
            wizard.binding.nextButton.performClick();
            Wait.until(wizard::isFinishing);
            assertTrue(wizard.isFinishing());
            NasState.Account alice = nas.state().account("alice");
            assertNotNull(alice);
            assertFalse(alice.admin);
            assertEquals("alice@example.com", alice.extra.get("email"));
            // Right 2 on Public comes from the dialog item at index 1 chosen on the share-rights
            // step.
            assertEquals(Integer.valueOf(2), access.shares.get("Public").get("alice"));
            // Once the user is created, the wizard starts the reset-link screen, because the mail
            // option was chosen instead of a password.
            Intent links = shadowOf(wizard).getNextStartedActivity();
            assertEquals(PasswordResetLinkActivity.class.getName(), links.getComponent().getClassName());
            PasswordResetLinkActivity linkScreen = Robolectric.buildActivity(PasswordResetLinkActivity.class, links).setup().get();
            // The screen must show exactly the link that the NAS stored for alice.
            assertEquals(access.resetLinks.get("alice"), String.valueOf(linkScreen.binding.linkText.getText()));
            // The wizard's view models stop polling the NAS once it is gone.
            wizardController.pause().stop().destroy();

            // The list comes back from the background and reloads. Four rows are awaited, with
            // alice now among them.
            listController.restart().start().resume();
            Wait.until(() -> page.adapter.getItemCount() == 4);
            boolean listed = false;
            // |= keeps listed true once any row's name is alice.
            for (Object user : page.adapter.items) listed |= "alice".equals(((UserData) user).getName());
            assertTrue(listed);
        } finally {
            nas.stop();
        }
    }

    @Test
    public void aGroupMadeThroughTheWizardIsKeptWithItsMemberAndListed() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            AccessControlActivity list = listController.get();
            // The second tab, with no scroll animation, is the groups tab. Its fragment is then
            // found among the activity's fragments.
            list.binding.viewPager.setCurrentItem(1, false);
            // A one-element array lets the lambda store the fragment it finds, because a lambda
            // cannot assign to a local variable.
            GroupListFragment[] page = new GroupListFragment[1];
            Wait.until(() -> {
                for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                    if (f instanceof GroupListFragment) page[0] = (GroupListFragment) f;
                }
                // The groups tab shows two groups before the wizard runs; the new one makes three.
                return page[0] != null && page[0].adapter.getItemCount() == 2;
            });
            // The same add item on the groups tab starts GroupCreateActivity instead of the user
            // wizard.
            list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.edit_menu_item));
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals(GroupCreateActivity.class.getName(), open.getComponent().getClassName());
            listController.pause().stop();

            GroupCreateActivity wizard = Robolectric.buildActivity(GroupCreateActivity.class, open).setup().get();
            GroupCreateFragment first = (GroupCreateFragment) wizard.mCurrentFragment;
            // The first step fills the group id field with 1000 once it has loaded, and typing
            // waits for that.
            Wait.until(() -> "1000".equals(String.valueOf(first.gidEdit.getText())));
            first.nameEdit.setText("staff");
            first.descriptionEdit.setText("Staff");
            // A group id below 1000 is refused and the step stays.
            first.gidEdit.setText("99");
            // btnCancelOrSkip is the forward button here. The refusal is checked against a string
            // resource looked up by its numeric id.
            wizard.btnCancelOrSkip.performClick();
            assertEquals(wizard.getString(2131886195), ShadowToast.getTextOfLatestToast());
            assertTrue(wizard.mCurrentFragment instanceof GroupCreateFragment);
            // 1000 is the lowest id the step accepts, so the same click now moves on to the
            // members step.
            first.gidEdit.setText("1000");
            wizard.btnCancelOrSkip.performClick();
            // The members step is ready once its adapter exists and lists three users.
            Wait.until(() -> wizard.mCurrentFragment instanceof GroupMembersFragment && ((GroupMembersFragment) wizard.mCurrentFragment).adapter != null
                    && ((GroupMembersFragment) wizard.mCurrentFragment).adapter.getItemCount() == 3);
            // The back button (btnCreateOrNext) and the forward one read differently.
            assertFalse(wizard.btnCreateOrNext.getText().toString().equals(wizard.btnCancelOrSkip.getText().toString()));
            RecyclerView users = ((GroupMembersFragment) wizard.mCurrentFragment).recyclerView;
            // Laying out the list by hand makes it create a child view for each user row, so the
            // loop can find user1 by its text.
            users.measure(0, 0);
            users.layout(0, 0, 1080, 1920);
            for (int i = 0; i < users.getChildCount(); i++) {
                if ("user1".contentEquals(((TextView) users.getChildAt(i)).getText())) users.getChildAt(i).performClick();
            }
            wizard.btnCancelOrSkip.performClick();
            Wait.until(() -> wizard.mCurrentFragment instanceof GroupNextStepFragment && wizard.mCurrentFragment.getView() != null);
            // On the last step the forward button reads Create, and clicking it makes the group on
            // the NAS.
            assertEquals("Create", wizard.btnCancelOrSkip.getText().toString());
            wizard.btnCancelOrSkip.performClick();
            Wait.until(wizard::isFinishing);
            assertTrue(wizard.isFinishing());
            // Groups are kept by group id, so the wizard's 1000 is the key.
            AccessHandlers.Group staff = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new).groups.get(1000);
            assertNotNull(staff);
            assertEquals("staff", staff.name);
            // The members are compared as sets, so their order does not matter.
            assertEquals(java.util.Collections.singleton("user1"), new java.util.HashSet<>(staff.members));

            listController.restart().start().resume();
            // After the restart, the groups tab reloads and shows three groups.
            Wait.until(() -> page[0].adapter.getItemCount() == 3);
            assertEquals(3, page[0].adapter.getItemCount());
        } finally {
            nas.stop();
        }
    }

    /** A group id typed on the group wizard's first step stays when the wizard comes back from the background. */
    @Test
    public void aTypedGroupIdStaysWhenTheGroupWizardComesBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // The group wizard is built directly without an intent, because this test only needs
            // its first step.
            ActivityController<GroupCreateActivity> controller = Robolectric.buildActivity(GroupCreateActivity.class).setup();
            GroupCreateFragment first = (GroupCreateFragment) controller.get().mCurrentFragment;
            Wait.until(() -> "1000".equals(String.valueOf(first.gidEdit.getText())));
            first.gidEdit.setText("1001");
            List<Object> freeIds = new java.util.ArrayList<>();
            // observeForever also delivers any value the live data already holds. The clear() just
            // after it drops that value, so only values posted after the background round trip
            // count.
            first.viewModel.deleteLoader.observeForever(freeIds::add);
            freeIds.clear();
            // A full round trip through the background: pause, stop, restart, start and resume.
            controller.pause().stop().restart().start().resume();
            // Wait.until returns whether the condition came true. So the test first waits for a
            // new value after the return, then checks that the typed id was not replaced.
            assertTrue(Wait.until(() -> !freeIds.isEmpty()));
            assertEquals("1001", String.valueOf(first.gidEdit.getText()));
        } finally {
            nas.stop();
        }
    }

    /** The user wizard recreated (a turn of the phone) on its type step shows that step alone, keeps the typed name and goes on. */
    @Test
    public void aRecreatedUserWizardKeepsItsStepAndTheTypedName() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            nas.state().account("admin").advPwdVer = 2;
            StandInLogin.asAdmin(nas);
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            AccessControlActivity list = listController.get();
            // The returned page is not needed; the call is made so the users tab is current before
            // the add item is picked.
            AccessPages.users(list);
            list.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.edit_menu_item));
            Intent open = shadowOf(list).getNextStartedActivity();
            listController.pause().stop();
            ActivityController<UserCreateActivity> wizardController = Robolectric.buildActivity(UserCreateActivity.class, open).setup();
            UserCreateActivity wizard = wizardController.get();
            UserCreateInformationFragment info = (UserCreateInformationFragment) wizard.currentFragment;
            Wait.until(() -> info.getView() != null && info.binding.uidInput.getText().length() > 0);
            info.binding.nameInput.setText("alice");
            info.binding.passwordInput.setText("Qm7#tR2p");
            // The two fields match and no mail is given, so Next is enabled without the mismatch
            // case.
            info.binding.confirmPasswordInput.setText("Qm7#tR2p");
            next(wizard, UserCreateTypeFragment.class);

            // recreate() destroys the activity and builds a new instance, as a configuration
            // change would.
            wizardController.recreate();
            // After recreate, get() returns the new activity, not the one captured before.
            UserCreateActivity turned = wizardController.get();
            Wait.until(() -> turned.currentFragment != null && turned.currentFragment.getView() != null);
            assertTrue(turned.currentFragment instanceof UserCreateTypeFragment);
            int shown = 0;
            // Every fragment that is not hidden is counted. Exactly one means the restored steps
            // did not stack on top of each other.
            for (Fragment step : turned.getSupportFragmentManager().getFragments()) if (!step.isHidden()) shown++;
            assertEquals(1, shown);
            // The typed name is read from the static AccessControlState.userInfo, which outlives
            // the recreated activity.
            assertEquals("alice", unnamed.AccessControlState.userInfo.getName());
            // Moving on to the group step shows the recreated wizard still works.
            next(turned, UserCreateGroupFragment.class);
        } finally {
            nas.stop();
        }
    }

    /** Next, once the step shown has finished loading, leads to the given step. */
    private static void next(UserCreateActivity wizard, Class<?> step) throws InterruptedException {
        // Next is clicked only when it is enabled and no refresh layout on the current step is
        // pending, so the click is not lost while the step is still loading.
        Wait.until(() -> wizard.binding.nextButton.isEnabled() && !pending(wizard.currentFragment));
        wizard.binding.nextButton.performClick();
        // The step counts as reached only once its view exists, so the callers can look up views
        // in it straight away.
        Wait.until(() -> step.isInstance(wizard.currentFragment) && wizard.currentFragment.getView() != null);
        assertTrue(step.isInstance(wizard.currentFragment));
    }

    private static boolean pending(Fragment step) {
        View view = step.getView();
        // A step with no view yet counts as pending.
        if (view == null) return true;
        // Each id is looked up in the step's view. An id missing from this step gives null, which
        // fails the instanceof test and is skipped. Only a PostponeSwipeRefreshLayout with a
        // pending refresh makes the step pending.
        for (int id : new int[] {R.id.volume_list_swipe_refresh, 2131297677, R.id.swipe_refresh, R.id.user_create_quota_refresh}) {
            View refresh = view.findViewById(id);
            if (refresh instanceof PostponeSwipeRefreshLayout && ((PostponeSwipeRefreshLayout) refresh).isRefreshPending()) return true;
        }
        return false;
    }

    /** A tap where the view shows on the screen, as a finger gives it (down, then up). */
    private static void tap(View view) {
        int[] at = new int[2];
        // getLocationInWindow writes the view's x and y in the window into the two-element array.
        view.getLocationInWindow(at);
        // This is the view's centre. For example, a view at (100, 200) that is 80 wide and 40 high
        // is tapped at (140.0, 220.0).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The events are sent to the root view, so they go through the normal hit-testing down to
        // whatever view is under the point.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event's time is 50 ms after the down, as one short press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the looper runs the click and check-change work posted by the touch before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.app.AlertDialog shownDialog() {
        // This returns the first shown AlertDialog that is still showing, or null when none is,
        // which the callers' waits rely on.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog && d.isShowing()) return (android.app.AlertDialog) d;
        }
        return null;
    }
}
