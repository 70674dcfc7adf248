/*
 * Tests for the app-privilege tab. One drives the tab in the UI against a NasServer, ticking a
 * local user and an LDAP user in AppPrivilegeEditActivity. It then checks the grants stored in the
 * server's access and directory state and the user list shown on the tab after a restart. The
 * other feeds a JSON reply straight into PrivilegeAppsRequest to check how LDAP and AD grants are
 * joined into one user list. row() and app() find an app on the tab by its name.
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

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.privilege.AppPrivilegeEditActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;
import nasstandin.PrivilegeHandlers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Set;

import org.json.JSONObject;

import unnamed.AccessControlPagerAdapter;
import unnamed.AppPrivilegeViewModel;
import unnamed.AnyThreadLiveData;
import unnamed.PrivilegeAppsRequest;
import unnamed.SearchFragment;

/** The access screen's app-privilege tab opens an app's users; a local and an LDAP user ticked there and applied may use the app on the NAS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrivilegeTest {
    @Before
    public void fresh() throws Exception {
        FreshStart.reset();
    }

    @Test
    public void aUserTickedForAnAppIsGrantedOnTheNasAndListedOnTheTab() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            // Seeding carol in the directory state gives the editor a non-local user to tick next
            // to the local ones.
            PrivilegeHandlers.DirectoryState ldap = nas.state().part(PrivilegeHandlers.DirectoryState.class, PrivilegeHandlers.DirectoryState::new);
            ldap.ldapUsers.put("carol", "cn=carol");
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            AccessControlActivity list = listController.get();
            // The tab index is looked up in tabTypes rather than fixed, so the test follows
            // wherever the privilege tab sits in the pager.
            list.binding.viewPager.setCurrentItem(list.adapter.tabTypes.indexOf(AccessControlPagerAdapter.TYPE_PRIVILEGE_APPS), false);
            SearchFragment[] page = new SearchFragment[1];
            Wait.until(() -> {
                for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                    if (f instanceof SearchFragment) page[0] = (SearchFragment) f;
                }
                // The page is ready once the fragment is found and its adapter lists Photo
                // Gallery. row() returns -1 until then.
                return page[0] != null && row(page[0], "Photo Gallery") >= 0;
            });
            int row = row(page[0], "Photo Gallery");
            page[0].recyclerView.measure(0, 0);
            page[0].recyclerView.layout(0, 0, 1080, 1920);
            // Measuring and laying out the list first gives the row a view holder, because
            // findViewHolderForAdapterPosition returns null for rows that have no view.
            page[0].recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent open = shadowOf(list).getNextStartedActivity();
            // The app's tag travels in the intent under the "groupId" extra.
            assertEquals("com.app.photogallery", open.getStringExtra("groupId"));
            listController.pause().stop();

            AppPrivilegeEditActivity editor = Robolectric.buildActivity(AppPrivilegeEditActivity.class, open).setup().get();
            // The editor lists four users once they have loaded.
            Wait.until(() -> editor.appListAdapter.getItemCount() == 4);
            // The bottom bar stays hidden until a user is ticked.
            assertEquals(View.GONE, editor.bottomBarLayout.getVisibility());
            editor.recyclerView.measure(0, 0);
            editor.recyclerView.layout(0, 0, 1080, 1920);
            for (int i = 0; i < editor.recyclerView.getChildCount(); i++) {
                TextView user = (TextView) editor.recyclerView.getChildAt(i);
                // Only the rows whose text is user1 or carol are clicked, so one local user and
                // one LDAP user are ticked.
                if ("user1".contentEquals(user.getText()) || "carol".contentEquals(user.getText())) user.performClick();
            }
            assertEquals(View.VISIBLE, editor.bottomBarLayout.getVisibility());
            // In this screen, clicking emptyTextView applies the ticks, and the editor finishes
            // once the NAS has taken them.
            editor.emptyTextView.performClick();
            Wait.until(editor::isFinishing);
            assertTrue(editor.isFinishing());
            // Local and LDAP grants are kept in separate maps under the app tag, so each map gets
            // only its own user.
            assertEquals(Set.of("user1"), state.appUsers.get("com.app.photogallery"));
            assertEquals(Set.of("carol"), ldap.ldapAppUsers.get("com.app.photogallery"));

            listController.restart().start().resume();
            // The tab joins the app's users with ", ", and after the reload it lists admin, then
            // user1, then carol.
            Wait.until(() -> "admin, user1, carol".equals(app(page[0], "Photo Gallery").getUserList()));
            assertEquals("admin, user1, carol", app(page[0], "Photo Gallery").getUserList());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void anAppGrantedToAnLdapAndAnAdUserListsBothUsers() throws Exception {
        // No server is used here. The model is built directly and given its live data before the
        // request parses the reply.
        AppPrivilegeViewModel model = new AppPrivilegeViewModel();
        model.appsHolder = new AnyThreadLiveData();
        // The reply holds one app with carol under the LDAP grant and dave under the AD grant.
        new PrivilegeAppsRequest(model).execute(new JSONObject("{\"items\":[{\"tag\":\"com.app.photogallery\",\"name\":\"Photo Gallery\","
                + "\"ldap-user-grant\":[{\"users\":[\"carol\"]}],\"ad-user-grant\":[{\"users\":[\"dave\"]}]}]}"));
        // The two grants are joined into one list, LDAP names first and AD names after, as "carol,
        // dave".
        assertEquals("carol, dave", ((PrivilegeAppData) model.appList.get(0)).getUserList());
    }

    private static int row(SearchFragment page, String name) {
        // This is a linear scan by app name that returns the first matching index, or -1 when no
        // app matches.
        for (int i = 0; i < page.adapter.items.size(); i++) {
            if (name.equals(((PrivilegeAppData) page.adapter.items.get(i)).getName())) return i;
        }
        return -1;
    }

    private static PrivilegeAppData app(SearchFragment page, String name) {
        // This relies on row() having found the app, because an index of -1 would make get()
        // throw.
        return (PrivilegeAppData) page.adapter.items.get(row(page, name));
    }
}
