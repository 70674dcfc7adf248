/*
 * A Robolectric test opens the v2 user editor for user1 from the access-control list, with
 * advPwdVer 2 on the admin account, and starts its share-folder screen. On that screen the check
 * menu item opens a dialog, and its read-and-write option is applied to all folders. Back then
 * closes the screen, and a cancelled result with no data is handed to the editor. The editor's OK
 * must then be enabled, and its save writes the rights into AccessState.shares.
 */
package com.velveza.aimaster.adm.access;

import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditActivity;
import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditShareFolderAccessActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;


import unnamed.AccessControlFragment;

/** From a user's editor, its share-folder screen gives the folders read and write access, which the save sends to the NAS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareRightTest {
    @Before
    public void fresh() throws Exception {
        // Runs before every test so it starts from what FreshStart.reset sets up.
        FreshStart.reset();
    }

    @Test
    public void givesUserReadWriteOnTheShareFolders() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            nas.state().account("admin").advPwdVer = 2;
            StandInLogin.asAdmin(nas);
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            AccessControlActivity list = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            AccessControlFragment page = AccessPages.users(list);
            UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class, AccessPages.openUser1(list, page)).setup().get();
            // Waiting for the name confirms the editor has loaded user1 before its rows are used.
            Wait.until(() -> "user1".equals(String.valueOf(edit.binding.nameInput.getText())));

            edit.binding.shareRow.performClick();
            // This screen is taken with getNextStartedActivity, and the same intent is later used
            // to deliver the result.
            Intent open = shadowOf(edit).getNextStartedActivity();
            assertEquals(UserEditShareFolderAccessActivity.class.getName(), open.getComponent().getClassName());
            UserEditShareFolderAccessActivity share = Robolectric.buildActivity(UserEditShareFolderAccessActivity.class, open).setup().get();
            assertEquals(3, share.getShareFolderAdapter().getItemCount()); // Public, Web, Media
            // The click goes straight to onMenuItemClick with a RoboMenuItem, with no menu on
            // screen.
            share.onMenuItemClick(new RoboMenuItem(R.id.menu_item_main_check));
            // itemListener holds the dialog the menu item opened.
            Wait.until(() -> share.itemListener != null && share.itemListener.isShowing());
            AlertDialog dialog = (AlertDialog) share.itemListener;
            // ll_rw selects read and write, and the positive button applies it to the folders.
            dialog.findViewById(R.id.ll_rw).performClick();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Wait.until(() -> !dialog.isShowing());
            share.getOnBackPressedDispatcher().onBackPressed();
            // Back must finish the share screen before the editor is given its result.
            assertTrue(share.isFinishing());
            shadowOf(edit).receiveResult(open, Activity.RESULT_CANCELED, null);

            // The editor takes in the returned rights with no result data; OK turns enabled and
            // the summary then lists all three folders.
            Wait.until(() -> edit.binding.contentBinding.btnOk.isEnabled());
            assertEquals("Public, Web, Media", String.valueOf(edit.binding.shareFoldersText.getText()));
            assertTrue(edit.binding.contentBinding.btnOk.isEnabled());
            edit.binding.contentBinding.btnOk.performClick();
            // Read and write is stored as 2 per folder, so Public is waited on first and then all
            // three are checked.
            Wait.until(() -> Integer.valueOf(2).equals(state.shares.get("Public").get("user1")));
            for (String folder : new String[] {"Public", "Web", "Media"}) {
                assertEquals(Integer.valueOf(2), state.shares.get(folder).get("user1"));
            }
        } finally {
            nas.stop();
        }
    }
}
