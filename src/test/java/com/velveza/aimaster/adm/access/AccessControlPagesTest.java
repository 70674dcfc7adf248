/*
 * Runs AccessControlActivity under Robolectric against a NasServer signed in as admin and checks
 * the users and groups pages: listing, searching by name through the search field's IME search
 * action, selecting rows and deleting them on the NAS through the done menu item and the delete
 * dialog's OK button. Loads and searches finish after the triggering call returns, so each step
 * polls with Wait.until for a bounded number of seconds before it asserts. RecyclerView rows exist
 * as child views only after an explicit measure and layout, so the tests lay a list out before
 * touching a child. deleteDialog picks the dialog showing now among all dialogs shown.
 */
package com.velveza.aimaster.adm.access;

import com.velveza.aimaster.StandInLogin;
import com.velveza.aimaster.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserCreateActivity;

import nasstandin.AccessHandlers;
import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;



import unnamed.AccessControlFragment;
import unnamed.GroupListFragment;

/** The access-control pages list the NAS's users and groups, search them by name and delete the selected ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessControlPagesTest {
    @Before
    public void fresh() throws Exception {
        FreshStart.reset();
    }

    @Test
    public void listsSearchesAndDeletesUsers() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            AccessControlActivity activity = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            // Waits up to 5 s for the users page to list its three users; the page is then driven
            // directly through its adapter, list and search field.
            AccessControlFragment page = AccessPages.users(activity, 5);
            assertEquals(3, page.adapter.getItemCount()); // admin, user1, guest
            // A row is as tall as its content: the three fit on one screen.
            page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            // An exact 1080 by 1920 layout means getChildCount counts the rows that fit on that
            // screen.
            page.recyclerView.layout(0, 0, 1080, 1920);
            assertEquals(3, page.recyclerView.getChildCount());
            assertTrue(page.recyclerView.getChildAt(0).isEnabled()); // the signed-in admin's own row opens its editor

            // A name no user has finds nothing; part of a name finds that user.
            page.searchEditText.setText("nobody");
            page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Search results arrive later than onEditorAction returns, so the test waits before
            // asserting.
            Wait.until(5, () -> page.adapter.getItemCount() == 0);
            assertEquals(0, page.adapter.getItemCount());
            // Of admin, user1 and guest only user1 contains "user", so exactly one row is
            // expected.
            page.searchEditText.setText("user");
            page.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Wait.until(5, () -> page.adapter.getItemCount() == 1);
            assertEquals("user1", ((UserData) page.adapter.items.get(0)).getName());

            // A long press selects user1; done asks, and OK deletes it on the NAS.
            page.recyclerView.measure(0, 0);
            page.recyclerView.layout(0, 0, 1080, 1920);
            page.recyclerView.getChildAt(0).performLongClick();
            assertTrue(page.adapter.selectionMode);
            // onMenuItemSelected with FEATURE_OPTIONS_PANEL acts as a tap on the options-menu item
            // with that id.
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.doneMenuItem));
            Wait.until(5, () -> deleteDialog() != null);
            deleteDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Both must hold: the NAS has dropped user1 and the filtered list, which showed only
            // user1, is now empty.
            Wait.until(5, () -> nas.state().account("user1") == null && page.adapter.getItemCount() == 0);
            assertEquals(null, nas.state().account("user1"));
            // Selection mode ends once the deletion is done.
            assertFalse(page.adapter.selectionMode);
        } finally {
            nas.stop();
        }
    }

    @Test
    public void listsSearchesAndDeletesGroups() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            // Adds group 1000 "staff" to the access part before the activity loads, so the groups
            // list shows three groups.
            AccessHandlers.AccessState state = nas.state().part(AccessHandlers.AccessState.class, AccessHandlers.AccessState::new);
            state.groups.put(1000, new AccessHandlers.Group(1000, "staff", "Staff"));
            AccessControlActivity activity = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            // Shows pager page 1, the groups page, without a smooth scroll.
            activity.binding.viewPager.setCurrentItem(1, false);
            // A one-element array lets the wait lambda, which can only capture effectively final
            // locals, hand the found fragment back.
            GroupListFragment[] page = new GroupListFragment[1];
            Wait.until(5, () -> {
                // The loop keeps the last GroupListFragment it finds; the wait also requires its
                // adapter to hold three items.
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (f instanceof GroupListFragment) page[0] = (GroupListFragment) f;
                }
                return page[0] != null && page[0].adapter.getItemCount() == 3;
            });
            assertEquals("users", ((GroupData) page[0].adapter.items.get(0)).getName()); // gid 100, 999, 1000
            // "sta" matches staff only, so one row is expected.
            page[0].searchField.setText("sta");
            page[0].searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Wait.until(5, () -> page[0].adapter.getItemCount() == 1);

            // Edit mode, tap staff, done, OK: the NAS no longer has it.
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(2131297403));
            page[0].recyclerView.measure(0, 0);
            page[0].recyclerView.layout(0, 0, 1080, 1920);
            // After the search the one laid-out row is staff.
            page[0].recyclerView.getChildAt(0).performClick();
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.doneMenuItem));
            Wait.until(5, () -> deleteDialog() != null);
            deleteDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for both the NAS state and the adapter to lose staff, as in the users test.
            Wait.until(5, () -> !state.groups.containsKey(1000) && page[0].adapter.getItemCount() == 0);
            assertFalse(state.groups.containsKey(1000));
            // Edit mode ends after the deletion.
            assertFalse(page[0].adapter.editMode);
        } finally {
            nas.stop();
        }
    }

    /** Back from a user opened out of a search, the users page still lists what its search box asks for. */
    @Test
    public void backFromAFoundUserTheListStillFollowsTheSearch() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            ActivityController<AccessControlActivity> listController = Robolectric.buildActivity(AccessControlActivity.class).setup();
            AccessControlFragment page = AccessPages.users(listController.get(), 5);
            // Leaves "user1" in the search box and one matching row tapped, which starts the
            // user's editor.
            AccessPages.openUser1(listController.get(), page);
            // Pausing and stopping the list stands for the editor activity covering it.
            listController.pause().stop();
            // Keeps the current items object so that a new list can be told apart by reference.
            Object shown = page.adapter.items;
            listController.restart().start().resume();
            Wait.until(5, () -> page.adapter.items != shown); // the list the resume's search brought
            // The search text typed before leaving survives the stop and restart.
            assertEquals("user1", page.searchEditText.getText().toString());
            assertEquals(1, page.adapter.getItemCount());
            assertEquals("user1", ((UserData) page.adapter.items.get(0)).getName());
        } finally {
            nas.stop();
        }
    }

    @Test
    public void theAddItemOpensTheShownPagesWizardAlone() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            StandInLogin.asAdmin(nas);
            AccessControlActivity activity = Robolectric.buildActivity(AccessControlActivity.class).setup().get();
            AccessPages.users(activity, 5);
            // The groups page was shown once: its view stays in the pager, its items don't act on the users page.
            activity.binding.viewPager.setCurrentItem(1, false);
            Wait.until(5, () -> activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof GroupListFragment);
            activity.binding.viewPager.setCurrentItem(0, false);
            // Idles the main looper so the page switch settles before the menu item is handled.
            shadowOf(Looper.getMainLooper()).idle();
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.edit_menu_item));
            // getNextStartedActivity takes the intent off Robolectric's queue, so the null check
            // after it proves only one activity was started.
            assertEquals(UserCreateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
            activity.binding.viewPager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            // With the groups page shown, the same menu item must start the group wizard instead.
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.edit_menu_item));
            assertEquals(GroupCreateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            nas.stop();
        }
    }

    /** The delete question showing now (not whichever dialog was made last). */
    private static AlertDialog deleteDialog() {
        // Keeps the last AlertDialog still showing, in the order ShadowDialog lists them; dialogs
        // already dismissed are skipped, and null means none is showing.
        AlertDialog showing = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) showing = (AlertDialog) d;
        }
        return showing;
    }
}
