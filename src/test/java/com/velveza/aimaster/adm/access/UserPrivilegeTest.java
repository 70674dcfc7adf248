/*
 * Drives the access-control screen under Robolectric against a local NasServer, with the NAS's
 * AccessHandlers state read directly to check the outcome. The test switches the pager to the
 * user-privilege tab, waits until that tab's fragment lists user1, clicks the row and checks the
 * extras of the intent the click asks to start. It builds the privilege editor from that same
 * intent, ticks one app, applies it and reads the NAS state for the grant. The list controller is
 * paused and stopped while the editor runs, so the later restart, start and resume take the list
 * through a real return, after which user1's row must name the app.
 */
package com.velveza.aimaster.adm.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.aimaster.adm.access.control.v1.privilege.UserPrivilegeEditActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Set;

import unnamed.AccessControlPagerAdapter;
import unnamed.UserPrivilegeFragment;

/** The access screen's user-privilege tab opens a user's app privileges; an app ticked there and applied is the user's on the NAS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPrivilegeTest {
    @Before
    public void fresh() throws Exception {
        FreshStart.reset();
    }

    @Test
    public void anAppTickedForAUserIsAppliedOnTheNasAndListedOnTheTab() throws Exception {
        // Started before anything else and stopped in the finally block, so a failed assertion
        // still shuts the server down.
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // The test keeps this AccessState reference to read its appUsers map after the editor
            // applies, instead of asking the server through another request.
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            AccessControlActivity list = listController.get();
            // The tab index comes from the adapter's own tabTypes list, not a fixed number; false
            // switches pages without smooth scrolling, so no animation has to run first.
            list.binding.viewPager.setCurrentItem(list.adapter.tabTypes.indexOf(AccessControlPagerAdapter.TYPE_PRIVILEGE_USERS), false);
            // A one-element array lets the lambda below store the fragment, because a lambda can
            // only capture effectively final locals.
            UserPrivilegeFragment[] page = new UserPrivilegeFragment[1];
            // Both the fragment lookup and the row check repeat on each round, since neither the
            // fragment nor its list of users exists when the tab is first selected.
            Wait.until(() -> {
                for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                    if (f instanceof UserPrivilegeFragment) page[0] = (UserPrivilegeFragment) f;
                }
                return page[0] != null && row(page[0], "user1") >= 0;
            });
            RecyclerView users = page[0].recyclerView;
            int row = row(page[0], "user1");
            // Without a measure and layout pass the RecyclerView binds no view holders, and
            // findViewHolderForAdapterPosition would return null for the row.
            users.measure(0, 0);
            users.layout(0, 0, 1080, 1920);
            users.findViewHolderForAdapterPosition(row).itemView.performClick();
            // getNextStartedActivity pops the intent the row click asked for; Robolectric starts
            // no activity from it, so the editor is built from it by hand below.
            Intent open = shadowOf(list).getNextStartedActivity();
            assertEquals("user1", open.getStringExtra("userName"));
            assertEquals("local", open.getStringExtra("userType"));
            listController.pause().stop();

            UserPrivilegeEditActivity editor = Robolectric.buildActivity(UserPrivilegeEditActivity.class, open).setup().get();
            // The wait ends once the editor's list holds two entries; the bottom bar must still be
            // hidden then, because nothing has been ticked yet.
            Wait.until(() -> editor.userListAdapter.getItemCount() == 2);
            assertEquals(View.GONE, editor.bottomBarLayout.getVisibility());
            editor.recyclerView.measure(0, 0);
            editor.recyclerView.layout(0, 0, 1080, 1920);
            // Every child is cast to TextView and compared by text, so only the row reading Photo
            // Gallery is clicked, and the bottom bar must appear after it.
            for (int i = 0; i < editor.recyclerView.getChildCount(); i++) {
                TextView app = (TextView) editor.recyclerView.getChildAt(i);
                if ("Photo Gallery".contentEquals(app.getText())) app.performClick();
            }
            assertEquals(View.VISIBLE, editor.bottomBarLayout.getVisibility());
            // emptyTextView acts as the apply control here: once it is clicked, the test waits
            // until the editor finishes.
            editor.emptyTextView.performClick();
            Wait.until(editor::isFinishing);
            assertTrue(editor.isFinishing());
            // appUsers maps a package name to its set of users: photogallery must hold exactly
            // user1 and filexplorer must stay empty, so only the ticked app was granted.
            assertEquals(Set.of("user1"), state.appUsers.get("com.app.photogallery"));
            assertTrue(state.appUsers.get("com.app.filexplorer").isEmpty());

            // The row is looked up again inside the wait, because the list reloads as it resumes
            // and the item at user1's index may be rebuilt.
            listController.restart().start().resume();
            Wait.until(() -> "Photo Gallery".equals(((PrivilegeUserData) page[0].adapter.items.get(row(page[0], "user1"))).getAppList()));
            assertEquals("Photo Gallery", ((PrivilegeUserData) page[0].adapter.items.get(row(page[0], "user1"))).getAppList());
        } finally {
            nas.stop();
        }
    }

    /**
     * Linear search of the adapter's items for the PrivilegeUserData with the given name; it
     * returns -1 when there is none, which the first wait treats as not loaded yet.
     */
    private static int row(UserPrivilegeFragment page, String name) {
        for (int i = 0; i < page.adapter.items.size(); i++) {
            if (name.equals(((PrivilegeUserData) page.adapter.items.get(i)).getName())) return i;
        }
        return -1;
    }
}
