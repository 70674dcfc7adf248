/*
 * Robolectric tests drive the v2 user editor against a NasServer. Most start from openEditor,
 * which logs in with advPwdVer 2, opens the users page and builds UserEditActivity from user1's
 * row intent; one opens the admin's own editor with a userName extra instead. The tests type into
 * the editor's binding fields and check validation errors and the OK button's state before saving.
 * Child screens for quota, groups and the reset link are built from the intents the editor
 * started. For quota and groups, a cancelled result with no data is delivered back before the
 * summary and OK state are checked and the save is made. Results are read from the NAS's account
 * and AccessState.
 */
package com.velveza.aimaster.adm.access;

import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v2.link.PasswordResetLinkActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditGroupActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditQuotaActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;
import nasstandin.NasState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import unnamed.AccessControlFragment;

/** A tap on a user opens its editor; new passwords that differ are refused there, then the password and e-mail are saved;
 * a quota typed on the editor's quota screen shows in the editor and is saved; a group ticked on its groups screen is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserEditTest {
    @Before
    public void fresh() throws Exception {
        // Runs before every test so each starts from what FreshStart.reset sets up.
        FreshStart.reset();
    }

    @Test
    public void savesPasswordAndEmailAfterAMismatchedConfirmation() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            UserEditActivity edit = openEditor(nas);
            Wait.until(() -> "user1".equals(String.valueOf(edit.binding.nameInput.getText())));
            assertEquals("user1", String.valueOf(edit.binding.nameInput.getText()));

            // The two entries differ only in their last character, so the mismatch is the only
            // thing that can be refused.
            edit.binding.passwordInput.setText("Qm7#tR2p");
            edit.binding.confirmPasswordInput.setText("Qm7#tR2q");
            // The confirmation error is waited for, and OK stays disabled while it shows.
            Wait.until(() -> edit.binding.confirmPasswordLayout.getError() != null);
            assertNotNull(edit.binding.confirmPasswordLayout.getError());
            assertFalse(edit.binding.contentBinding.btnOk.isEnabled());

            // Matching the confirmation clears the error, and the e-mail is set in the same pass
            // so one save carries both.
            edit.binding.confirmPasswordInput.setText("Qm7#tR2p");
            edit.binding.emailInput.setText("user1@example.com");
            Wait.until(() -> edit.binding.confirmPasswordLayout.getError() == null && edit.binding.contentBinding.btnOk.isEnabled());
            // The bar that holds OK is visible.
            assertEquals(View.VISIBLE, edit.binding.contentBinding.root.getVisibility());
            assertTrue(((TextView) edit.findViewById(R.id.tv_leave_group)).length() > 0); // the save bar has words
            assertTrue(edit.binding.contentBinding.btnOk.isEnabled());
            edit.binding.contentBinding.btnOk.performClick();
            NasState.Account user1 = nas.state().account("user1");
            // The save runs in the background, so the stored password is polled before the
            // password and e-mail are asserted.
            Wait.until(() -> "Qm7#tR2p".equals(user1.password));
            assertEquals("Qm7#tR2p", user1.password);
            assertEquals("user1@example.com", user1.extra.get("email"));
            assertNull(edit.binding.passwordLayout.getError());
        } finally {
            nas.stop();
        }
    }

    /** The signed-in admin's own new password goes with the current one that its OK dialog asks for, and the NAS takes it. */
    @Test
    public void ownPasswordChangeGoesWithTheCurrentPassword() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // advPwdVer is set before login, as in openEditor, so the admin's editor is the v2
            // one.
            nas.state().account("admin").advPwdVer = 2;
            StandInLogin.asAdmin(nas);
            UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class, new Intent().putExtra("userName", "admin")).setup().get();
            Wait.until(() -> "admin".equals(String.valueOf(edit.binding.nameInput.getText())));
            edit.binding.passwordInput.setText("Fresh#Pass9");
            edit.binding.confirmPasswordInput.setText("Fresh#Pass9");
            Wait.until(() -> edit.binding.contentBinding.btnOk.isEnabled());
            edit.binding.contentBinding.btnOk.performClick();
            // OK on the admin's own account opens a dialog asking for the current password, and
            // admin1234 is the password the admin account starts with.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) ask.findViewById(R.id.alias_input)).setText("admin1234");
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Wait.until(() -> "Fresh#Pass9".equals(nas.state().account("admin").password));
            assertEquals("Fresh#Pass9", nas.state().account("admin").password);
        } finally {
            nas.stop();
        }
    }

    /** A user with an address may get a reset link: the editor's reset-link row shows the NAS's link on the reset-link screen. */
    @Test
    public void theResetLinkRowShowsTheUsersLink() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // The reset-link row depends on the account's e-mail, so one is stored before the
            // editor opens.
            nas.state().account("user1").extra.put("email", "user1@example.com");
            // The link the NAS returns for user1 is placed in AccessState.resetLinks before
            // opening.
            nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new).resetLinks.put("user1", "https://127.0.0.1/reset?token=t1");
            UserEditActivity edit = openEditor(nas);
            Wait.until(() -> "user1".equals(String.valueOf(edit.binding.nameInput.getText())));
            assertEquals(View.VISIBLE, edit.binding.resetRow.getVisibility());
            edit.binding.resetRow.performClick();
            // peekNextStartedActivity waits without consuming, leaving the intent for
            // getNextStartedActivity.
            Wait.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
            Intent open = shadowOf(edit).getNextStartedActivity();
            assertEquals(PasswordResetLinkActivity.class.getName(), open.getComponent().getClassName());
            PasswordResetLinkActivity links = Robolectric.buildActivity(PasswordResetLinkActivity.class, open).setup().get();
            // The reset-link screen shows the stored link unchanged.
            assertEquals("https://127.0.0.1/reset?token=t1", String.valueOf(links.binding.linkText.getText()));
            assertEquals("Link valid for", String.valueOf(((TextView) links.findViewById(R.id.id_7f0907ca)).getText())); // above "1 hour(s)"
        } finally {
            nas.stop();
        }
    }

    /** A user made with the e-mail left empty has no address for a reset link: its editor shows no reset-link row. */
    @Test
    public void noResetLinkRowForAnEmptyAddress() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // An empty e-mail counts as no address, so the row is GONE and takes no space.
            nas.state().account("user1").extra.put("email", "");
            UserEditActivity edit = openEditor(nas);
            Wait.until(() -> "user1".equals(String.valueOf(edit.binding.nameInput.getText())));
            assertEquals(View.GONE, edit.binding.resetRow.getVisibility());
        } finally {
            nas.stop();
        }
    }

    /** Logs in to a v2 NAS, finds user1 on the access-control page and opens the editor its row starts. */
    private static UserEditActivity openEditor(NasServer nas) throws Exception {
        // advPwdVer 2 leads to the v2 editor, which the class assertion below requires.
        nas.state().account("admin").advPwdVer = 2;
        StandInLogin.asAdmin(nas);
        AccessControlActivity list = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
        AccessControlFragment page = AccessPages.users(list);
        Intent open = AccessPages.openUser1(list, page);
        // The list must hold user1 first, and the row's intent must name the v2 editor class.
        assertEquals("user1", ((UserData) page.adapter.items.get(0)).getName());
        assertEquals(UserEditActivity.class.getName(), open.getComponent().getClassName());

        return Robolectric.buildActivity(UserEditActivity.class, open).setup().get();
    }

    @Test
    public void quotaTypedOnTheQuotaScreenIsShownAndSaved() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            // The state is fetched before the editor opens so its quota map can be read after the
            // save.
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            UserEditActivity edit = openEditor(nas);
            Wait.until(() -> "user1".equals(String.valueOf(edit.binding.nameInput.getText())));
            edit.binding.quotaRow.performClick();
            Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
            assertEquals(UserEditQuotaActivity.class.getName(), open.getComponent().getClassName());

            UserEditQuotaActivity quota = Robolectric.buildActivity(UserEditQuotaActivity.class, open).setup().get();
            // Rows exist only after layout, so the list is measured and laid out at a fixed size
            // before its first row is read.
            RecyclerView list = quota.binding.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            ((EditText) list.getChildAt(0).findViewById(R.id.item_quota)).setText("10");
            quota.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(quota.isFinishing());
            // A cancelled result with no data is enough for the editor to show the quota and
            // enable OK.
            shadowOf(edit).receiveResult(open, Activity.RESULT_CANCELED, null);
            Wait.until(() -> edit.binding.contentBinding.btnOk.isEnabled());
            assertEquals("10.0 GB", String.valueOf(edit.binding.quotasText.getText()));
            edit.binding.contentBinding.btnOk.performClick();
            // getOrDefault with an empty map keeps the poll from failing before user1 has any
            // entry; 10 GB is stored as 10 * 1024 = 10240.
            Wait.until(() -> Double.valueOf(10240).equals(state.quotas.getOrDefault("user1", new HashMap<>()).get(1)));
            assertEquals(Double.valueOf(10240), state.quotas.get("user1").get(1));
        } finally {
            nas.stop();
        }
    }

    @Test
    public void groupTickedOnTheGroupsScreenIsSaved() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            // staff is added with id 1000 before the editor opens, so it is among the three groups
            // listed.
            state.groups.put(1000, new AccessHandlers.Group(1000, "staff", "Staff"));
            UserEditActivity edit = openEditor(nas);
            Wait.until(() -> "user1".equals(String.valueOf(edit.binding.nameInput.getText())));
            edit.binding.groupsRow.performClick();
            Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
            assertEquals(UserEditGroupActivity.class.getName(), open.getComponent().getClassName());

            UserEditGroupActivity groups = Robolectric.buildActivity(UserEditGroupActivity.class, open).setup().get();
            // Rows are clicked only once three groups are in and selectionLocked is off.
            Wait.until(() -> groups.getGroupAdapter().getItemCount() == 3 && !groups.getGroupAdapter().selectionLocked);
            RecyclerView list = groups.binding.recyclerView;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // The third row, at index 2, is the one the editor's summary then reports as staff.
            list.getChildAt(2).performClick();
            groups.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(edit).receiveResult(open, Activity.RESULT_CANCELED, null);
            Wait.until(() -> edit.binding.contentBinding.btnOk.isEnabled());
            assertTrue(String.valueOf(edit.binding.groupsText.getText()).contains("staff"));
            edit.binding.contentBinding.btnOk.performClick();
            // Membership is polled on the group object held in the NAS state.
            Wait.until(() -> state.groups.get(1000).members.contains("user1"));
            assertTrue(state.groups.get(1000).members.contains("user1"));
        } finally {
            nas.stop();
        }
    }
}
