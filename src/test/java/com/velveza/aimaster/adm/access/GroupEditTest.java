/*
 * Tests for the group editor opened from a row of the groups tab. Each test seeds a group with id
 * 1000 in the NasServer's access state before the list loads, so the tab shows three groups and
 * the seeded one is row 2. The first test edits the name, the description and the members, checks
 * the group object the server changed, then deletes the group. The second sets every share right
 * to read and write and reads it back. The helpers find the groups tab, open a row's editor with
 * the list stopped behind it, and pick the dialog to press.
 */
package com.velveza.aimaster.adm.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditUserActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import unnamed.GroupListFragment;

/** A group row of the groups tab opens the group editor; a new name, description and member are applied on the
 * NAS, and the editor's delete item removes the group; its access-right row sets the group's share-folder rights. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupEditTest {
    @Before
    public void fresh() throws Exception {
        FreshStart.reset();
    }

    @Test
    public void aGroupRenamedWithANewMemberInTheEditorIsKeptAndListedThenDeleted() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            // The seeded Group object is kept, because the server changes this same object and the
            // assertions read it directly.
            AccessHandlers.Group staff = new AccessHandlers.Group(1000, "staff", "Staff");
            staff.members.add("user1");
            state.groups.put(1000, staff);
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            GroupListFragment[] page = groupsPage(listController.get());
            // Row 2 is the seeded group, the third of the three that groupsPage waits for.
            GroupEditActivity editor = openRow(listController, page[0], 2).get();
            Wait.until(() -> "staff".contentEquals(editor.etGroupName.getText()));
            assertEquals("user1", editor.tvEditMemberList.getText().toString());
            // clLoadingView doubles as the apply control; it is hidden while nothing has been
            // changed.
            assertEquals(View.GONE, editor.clLoadingView.getVisibility());
            // The member row's list: tick admin; back, the editor lists both members.
            editor.clEditMemberList.performClick();
            Intent pick = shadowOf(editor).getNextStartedActivity();
            GroupEditUserActivity members = Robolectric.buildActivity(GroupEditUserActivity.class, pick).setup().get();
            // The member list is ready when it shows three users.
            Wait.until(() -> members.memberAdapter.getItemCount() == 3);
            members.mRvAccessList.measure(0, 0);
            members.mRvAccessList.layout(0, 0, 1080, 1920);
            for (int i = 0; i < members.mRvAccessList.getChildCount(); i++) {
                if ("admin".contentEquals(((TextView) members.mRvAccessList.getChildAt(i)).getText())) members.mRvAccessList.getChildAt(i).performClick();
            }
            // The member list is left with back. The editor is then handed a cancelled result with
            // no data, yet it lists both members, so the choice does not travel in the result
            // intent.
            members.onBackPressed();
            shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
            assertEquals("user1, admin", editor.tvEditMemberList.getText().toString());
            editor.etGroupName.setText("team");
            editor.etGroupNote.setText("Team");
            // After the edits, the apply control shows, and clicking it sends the changes to the
            // NAS.
            assertEquals(View.VISIBLE, editor.clLoadingView.getVisibility());
            editor.clLoadingView.performClick();
            Wait.until(editor::isFinishing);
            assertTrue(editor.isFinishing());
            assertEquals("team", staff.name);
            assertEquals("Team", staff.description);
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("user1", "admin")), new java.util.HashSet<>(staff.members));

            listController.restart().start().resume();
            // After the reload, row 2 must carry the new name, not only the count.
            Wait.until(() -> page[0].adapter.getItemCount() == 3 && "team".equals(((GroupData) page[0].adapter.items.get(2)).getName()));
            assertEquals("team", ((GroupData) page[0].adapter.items.get(2)).getName());

            GroupEditActivity again = openRow(listController, page[0], 2).get();
            Wait.until(() -> "team".contentEquals(again.etGroupName.getText()));
            // tvLeaveGroup opens a confirm dialog here, and its positive button deletes the group.
            again.tvLeaveGroup.performClick();
            Wait.until(() -> shownDialog() != null);
            shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Wait.until(again::isFinishing);
            // The group's key is gone from the server's map.
            assertNull(state.groups.get(1000));
            listController.restart().start().resume();
            // The tab goes back to the two groups it had before seeding.
            Wait.until(() -> page[0].adapter.getItemCount() == 2);
            assertEquals(2, page[0].adapter.getItemCount());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void aGroupsShareRightsSetThroughTheAccessRightRowAreKeptAndReadBack() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            AccessHandlers.Group staff = new AccessHandlers.Group(1000, "staff", "Staff");
            // Right 1 on Web is what the editor shows as "Web (RO)".
            staff.shares.put("Web", 1);
            state.groups.put(1000, staff);
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            GroupListFragment[] page = groupsPage(listController.get());
            ActivityController<GroupEditActivity> editing = openRow(listController, page[0], 2);
            GroupEditActivity editor = editing.get();
            Wait.until(() -> "staff".contentEquals(editor.etGroupName.getText()));
            assertEquals("Web (RO)", editor.tvEditAccessRight.getText().toString());
            // The access-right row lists every share folder with the group's right; the check-all item's dialog
            // gives them all read & write.
            editor.clEditAccessRight.performClick();
            Intent pick = shadowOf(editor).getNextStartedActivity();
            // The editor is stopped while the rights screen is in front, and restarted afterwards
            // so it rereads the chosen rights.
            editing.pause().stop();
            GroupEditAccessRightActivity rights = Robolectric.buildActivity(GroupEditAccessRightActivity.class, pick).setup().get();
            Wait.until(() -> rights.accessRightAdapter.getItemCount() == 3);
            // Item 1 is Web, and it still carries the seeded right 1.
            assertEquals(1, rights.accessRightAdapter.items.get(1).getGroupRight());
            shadowOf(rights).clickMenuItem(R.id.menu_item_main_check);
            Wait.until(() -> shownDialog() != null);
            // The read and write choice is picked inside the dialog's view before OK is pressed.
            rights.mAccessRightView.findViewById(R.id.ll_rw).performClick();
            shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The screen has applied the choice once its adapter is in selection mode.
            Wait.until(() -> rights.accessRightAdapter.isInSelectionMode());
            rights.onBackPressed();
            shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
            editing.restart().start().resume();
            // Every folder now reads RW in the editor, even though the result came back cancelled
            // with no data.
            assertEquals("Public (RW), Web (RW), Media (RW)", editor.tvEditAccessRight.getText().toString());
            assertEquals(View.VISIBLE, editor.clLoadingView.getVisibility());
            editor.clLoadingView.performClick();
            Wait.until(editor::isFinishing);
            // The three folders are stored with right 2, the value the editor labels RW.
            assertEquals(java.util.Map.of("Public", 2, "Web", 2, "Media", 2), staff.shares);

            // The restart chain returns the same controller, so the list can be reopened on the
            // groups tab in one expression.
            GroupEditActivity again = openRow(listController.restart().start().resume(), page[0], 2).get();
            Wait.until(() -> again.mGroupViewModel.originalGroup != null);
            // The reopened editor loads the group from the NAS, and every folder comes back with
            // right 2.
            for (ShareFolderData share : again.mGroupViewModel.originalGroup.getAccessRightList()) assertEquals(2, share.getGroupRight());
        } finally {
            nas.stop();
        }
    }

    /** The groups tab, once it lists the three groups. */
    private static GroupListFragment[] groupsPage(AccessControlActivity list) throws InterruptedException {
        // The second page of the pager, switched without animation, is the groups tab.
        list.binding.viewPager.setCurrentItem(1, false);
        GroupListFragment[] page = new GroupListFragment[1];
        Wait.until(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof GroupListFragment) page[0] = (GroupListFragment) f;
            }
            // Three rows are awaited: the two that the tab lists without seeding, plus the seeded
            // group.
            return page[0] != null && page[0].adapter.getItemCount() == 3;
        });
        return page;
    }

    /** Taps the list's row and builds the screen it starts, with the list stopped behind it. */
    private static ActivityController<GroupEditActivity> openRow(ActivityController<AccessControlActivity> listController, GroupListFragment page, int row) {
        // Scrolling, measuring and laying out the list first gives the row a view holder to click,
        // because findViewHolderForAdapterPosition returns null for rows without a view.
        page.recyclerView.scrollToPosition(row);
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1080, 1920);
        page.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent open = shadowOf(listController.get()).getNextStartedActivity();
        assertEquals(GroupEditActivity.class.getName(), open.getComponent().getClassName());
        // The row must pass a non-empty groupId to the editor.
        assertFalse(open.getStringExtra("groupId").isEmpty());
        // The list is stopped before the editor is built, as it would be behind it, so that
        // restarting it later reloads the tab.
        listController.pause().stop();
        return Robolectric.buildActivity(GroupEditActivity.class, open).setup();
    }

    /** The newest dialog showing an OK button (an earlier screen's progress dialog may still count as showing). */
    private static AlertDialog shownDialog() {
        AlertDialog shown = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing AlertDialog whose positive button is visible counts. The loop keeps
            // the last such dialog in the shown list rather than the first.
            if (d.isShowing() && d instanceof AlertDialog && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE) {
                shown = (AlertDialog) d;
            }
        }
        return shown;
    }
}
