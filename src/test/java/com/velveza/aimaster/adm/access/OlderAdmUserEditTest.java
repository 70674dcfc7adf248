/*
 * Robolectric tests drive the v1 user editor of an older ADM against a NasServer that each test
 * starts and stops, then check the NAS's own state for what the editor saved. Each test logs in
 * through StandInLogin.asAdmin and opens UserEditActivity, either from the access-control list row
 * or directly with a userName extra. It then types into the editor's fields and taps linkText to
 * save. Child screens for groups and share rights are built from the intent the editor started for
 * a result, while the editor is paused and stopped. The editor is then given a cancelled result
 * and resumed, following the activity lifecycle order.
 */
package com.velveza.aimaster.adm.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditGroupActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import unnamed.AccessControlFragment;
import unnamed.ResultFactory;

/** On an older ADM (advpwd_ver 1) a user row opens the v1 user editor: a weak password is refused there, then a new
 * e-mail, description, group (ticked on its groups screen) and share rights (its access-right screen) are saved on the NAS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderAdmUserEditTest {
    @Before
    public void fresh() throws Exception {
        // Runs before every test so each one starts from what FreshStart.reset sets up, whatever
        // ran earlier.
        FreshStart.reset();
    }

    @Test
    public void aWeakPasswordIsRefusedThenTheEmailDescriptionGroupAndShareRightsAreSaved() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // part returns the AccessState kept in the NAS state, creating it with the given
            // constructor when absent; the reference is kept to add a group now and read shares at
            // the end.
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            AccessHandlers.Group staff = new AccessHandlers.Group(1000, "staff", "Staff");
            // The staff group is added before the editor opens so the groups screen lists it, and
            // this same object is checked for the new member at the end.
            state.groups.put(1000, staff);
            StandInLogin.asAdmin(nas);
            AccessControlActivity list = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            AccessControlFragment page = AccessPages.users(list);
            // openUser1 yields the intent the user1 row starts; on this older ADM it must name the
            // v1 editor class.
            Intent open = AccessPages.openUser1(list, page);
            assertEquals(UserEditActivity.class.getName(), open.getComponent().getClassName());
            ActivityController<UserEditActivity> editing = Robolectric.buildActivity(UserEditActivity.class, open).setup();
            UserEditActivity edit = editing.get();
            // Waiting for the name confirms the editor has loaded user1 before any field is
            // changed.
            Wait.until(() -> "user1".contentEquals(edit.userNameField.getText()));
            assertEquals("users", edit.groupsText.getText().toString());
            assertTrue(edit.linkText.getHeight() > 0); // the save link has room: the form scrolls
            assertTrue(edit.groupsRow.getHeight() > 0); // the groups row holds its summary and can be tapped

            // "123456" is a straight run: refused with a toast, nothing sent.
            edit.passwordField.setText("123456");
            edit.confirmPasswordField.setText("123456");
            edit.linkText.performClick();
            // The refusal is seen only as the latest toast, matched against the app's
            // weak-password string.
            assertEquals(edit.getString(R.string.passwords_are_weak), ShadowToast.getTextOfLatestToast());
            // The account object is fetched before the save and read after it, so the final checks
            // rely on the NAS updating this object in place.
            NasState.Account user1 = nas.state().account("user1");
            // Both password fields are emptied so the refused value is not submitted with the
            // save.
            edit.passwordField.setText("");
            edit.confirmPasswordField.setText("");
            edit.emailField.setText("user1@example.com");
            // The text typed into oldPasswordField is what the end of the test expects as the
            // account's description.
            edit.oldPasswordField.setText("Night shift");

            edit.groupsRow.performClick();
            // The intent the groups row started for a result is used to build the groups screen
            // and later to deliver the result back.
            Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
            // The editor is paused and stopped while the child screen is in front, as on a device.
            editing.pause().stop();
            UserEditGroupActivity groups = Robolectric.buildActivity(UserEditGroupActivity.class, pick).setup().get();
            // Three groups, staff among them, must be listed before the rows are laid out.
            Wait.until(() -> groups.groupAdapter.getItemCount() == 3);
            // A RecyclerView makes its child rows only during layout, so it is measured and laid
            // out at a fixed 1080 by 1920 before getChildAt can find the staff row.
            groups.groupList.measure(0, 0);
            groups.groupList.layout(0, 0, 1080, 1920);
            for (int i = 0; i < groups.groupList.getChildCount(); i++) {
                // Rows are matched by their text, so the click lands on staff whatever its
                // position.
                if ("staff".contentEquals(((TextView) groups.groupList.getChildAt(i)).getText())) groups.groupList.getChildAt(i).performClick();
            }
            // Back closes the groups screen; no OK button is pressed.
            groups.getOnBackPressedDispatcher().onBackPressed();
            // The result is cancelled with no data, yet the summary below shows staff, so the pick
            // reaches the editor by a path other than the result intent.
            shadowOf(edit).receiveResult(pick, Activity.RESULT_CANCELED, null);
            // restart, start and resume bring the editor back in lifecycle order before its
            // summary is read.
            editing.restart().start().resume();
            // The summary keeps the existing group first and appends staff.
            assertEquals("users, staff", edit.groupsText.getText().toString());

            // Every folder read only, through the access-right screen's check-all dialog.
            edit.shareFoldersRow.performClick();
            pick = shadowOf(edit).getNextStartedActivityForResult().intent;
            editing.pause().stop();
            UserEditAccessRightActivity rights = Robolectric.buildActivity(UserEditAccessRightActivity.class, pick).setup().get();
            Wait.until(() -> rights.accessRightAdapter.getItemCount() == 3);
            // On this screen the save menu item opens the check-all dialog that the next wait
            // expects to be showing.
            shadowOf(rights).clickMenuItem(R.id.menu_save);
            Wait.until(() -> rights.dialog != null && rights.dialog.isShowing());
            // read_only_layout picks read only for every folder, and the positive button applies
            // it.
            rights.dialogView.findViewById(R.id.read_only_layout).performClick();
            rights.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The adapter is in selection mode once the choice is applied, which is the cue to go
            // back.
            Wait.until(() -> rights.accessRightAdapter.isInSelectionMode());
            rights.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(edit).receiveResult(pick, Activity.RESULT_CANCELED, null);
            editing.restart().start().resume();
            // Each of the three folders is listed with an RO mark.
            assertEquals("Public (RO), Web (RO), Media (RO)", edit.shareFoldersText.getText().toString());
            assertEquals(View.VISIBLE, edit.passwordSection.getVisibility());
            edit.linkText.performClick();
            Wait.until(edit::isFinishing);
            assertTrue(edit.isFinishing());
            // One save carries all four changes: e-mail and description on the account, the
            // membership on the staff group object, and the rights in the share map.
            assertEquals("user1@example.com", user1.extra.get("email"));
            assertEquals("Night shift", user1.extra.get("description"));
            assertTrue(staff.members.contains("user1"));
            // The rights may land after the editor finishes, so the test waits for Media, the last
            // folder, before checking all three.
            Wait.until(() -> state.shares.get("Media").containsKey("user1"));
            // Read only is stored as 1 for each folder, where ShareRightTest sees 2 for read and
            // write.
            for (String share : new String[] {"Public", "Web", "Media"}) assertEquals(Integer.valueOf(1), state.shares.get(share).get("user1"));
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            nas.stop();
        }
    }

    /** The signed-in admin who changes only its own e-mail is not asked for its current password; the e-mail is saved. */
    @Test
    public void ownEmailAloneIsSavedWithoutAskingForThePassword() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // A userName extra of admin opens the editor without the list and makes the edited
            // user the signed-in one.
            UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class, new Intent().putExtra("userName", "admin")).setup().get();
            Wait.until(() -> "admin".contentEquals(edit.userNameField.getText()));
            edit.emailField.setText("admin@example.com");
            edit.linkText.performClick();
            Wait.until(edit::isFinishing);
            assertTrue(edit.isFinishing());
            assertEquals("admin@example.com", nas.state().account("admin").extra.get("email"));
            // The password still has the admin's starting value, so an e-mail-only save sends no
            // password change.
            assertEquals("admin1234", nas.state().account("admin").password);
        } finally {
            nas.stop();
        }
    }

    /** The signed-in admin's own new password goes with its current one: a wrong one is refused by the NAS, the right one changes it. */
    @Test
    public void ownPasswordChangeAsksForTheCurrentPassword() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class, new Intent().putExtra("userName", "admin")).setup().get();
            Wait.until(() -> "admin".contentEquals(edit.userNameField.getText()));
            edit.passwordField.setText("Fresh#Pass9");
            edit.confirmPasswordField.setText("Fresh#Pass9");
            // Two attempts in one loop, the wrong current password first and then the right one,
            // each started by a fresh click on linkText.
            for (String current : new String[] {"wrong", "admin1234"}) {
                edit.linkText.performClick();
                // Each click opens a dialog that asks for the current password in its alias_input
                // field.
                AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
                ((TextView) ask.findViewById(R.id.alias_input)).setText(current);
                ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                if (current.equals("wrong")) {
                    // The NAS's refusal shows as an error result in the view model's dataLoad with
                    // code 5001, while the stored password stays unchanged.
                    Wait.until(() -> ((ResultFactory) edit.viewModel.dataLoad.getValue()).isError());
                    assertEquals(5001, ((ResultFactory) edit.viewModel.dataLoad.getValue()).code);
                    assertEquals("admin1234", nas.state().account("admin").password);
                }
            }
            // Only after the second attempt with the right password does the editor finish with
            // the new password stored.
            Wait.until(edit::isFinishing);
            assertEquals("Fresh#Pass9", nas.state().account("admin").password);
        } finally {
            nas.stop();
        }
    }
}
