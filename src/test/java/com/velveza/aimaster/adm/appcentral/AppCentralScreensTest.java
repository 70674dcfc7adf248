/*
 * Exercises App Central's activities under Robolectric against a local NasServer, logging in
 * through AppCentralTest first and, in most tests, recording the agreement so that App Central
 * opens without asking. Helpers pump the main looper: idle sleeps and idles for about 1.2 s, until
 * and shown poll up to 500 rounds of 20 ms, and confirm presses the positive button of each
 * AlertDialog still showing. Screens are built from the intents that clicks leave with
 * getNextStartedActivity, and results are handed back with receiveResult, because Robolectric does
 * not chain activities. The detail screen gets its app from the static AppHandoff.payload set just
 * before it opens, and each test stops its server in finally.
 */
package com.velveza.aimaster.adm.appcentral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.model.AppCentralModel;

import nasstandin.NasServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppHandoff;
import unnamed.DataResult;

/** App Central's screens against the NAS stand-in: agreement, settings, detail -> install information -> install, remove. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppCentralScreensTest {
    @Before
    public void fresh() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    /**
     * Sixty rounds of a 20 ms sleep followed by a main-looper idle, about 1.2 s in all. The sleep
     * lets work on other threads finish and post back, and idle then runs what is already due; the
     * looper clock is not advanced here.
     */
    static void idle() throws Exception {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, and the idle afterwards gives
     * its first loads time to land before the caller looks at it.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) throws Exception {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    static void confirm() throws Exception {
        // Waits up to 500 rounds of 20 ms, about 10 s, for an AlertDialog to be showing. If none
        // ever appears the loop just ends, and the rest of the method presses nothing.
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Answers every dialog still showing, the newest first: one left open by the screen before may be on top.
        java.util.List<android.app.Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(shown);
        for (android.app.Dialog d : shown) {
            // Only AlertDialogs that are still showing are pressed, so dialogs dismissed earlier
            // in the test are left alone.
            if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    @Test
    public void agreeSetScheduleInstallAndRemove() throws Exception {
        // Each test starts its own server and stops it in finally, so a failing assertion does not
        // leave it running for the next test.
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralTest.login(nas);
            Application app = RuntimeEnvironment.getApplication();
            open(AppCentralActivity.class, new Intent(app, AppCentralActivity.class));
            // No agreement is recorded yet in this test, so App Central asks for one. confirm
            // accepts it, and checkAgreementStatus, called through the model directly, must then
            // return true.
            confirm();
            assertEquals(true, ((DataResult) AppCentralTest.run(new AppCentralModel()::checkAgreementStatus)).data);

            // Weekly auto-update on Sunday, applied, reads back.
            AppCentralSettingActivity set = open(AppCentralSettingActivity.class, new Intent(app, AppCentralSettingActivity.class));
            set.autoUpdateSwitch.setChecked(true);
            // Spinner entry 1 is what the read-back below must report as Weekly.
            set.scheduleTypeSpinner.setSelection(1);
            set.sundayCheckBox.setChecked(true);
            // The idle lets the screen react to the switch, spinner and checkbox before
            // tv_leave_group, this screen's apply control, is clicked; a successful apply finishes
            // the activity.
            idle();
            set.findViewById(com.velveza.aimaster.R.id.tv_leave_group).performClick();
            idle();
            assertTrue(set.isFinishing());
            // A new settings screen reloads what the NAS now holds, so the assertions check the
            // saved schedule rather than the widgets that were just edited.
            set = open(AppCentralSettingActivity.class, new Intent(app, AppCentralSettingActivity.class));
            assertEquals("Weekly", set.viewModel.setting.getScheduleType());
            assertTrue(set.viewModel.setting.isSunday());

            // A beta app: detail -> install information -> install, which asks to confirm the beta.
            AppData beta = new AppData();
            beta.setId(105);
            beta.setPackageName("media-server");
            AppHandoff.payload = beta;
            // APP_TYPE 0 is used here for the not-installed beta app and 1 below for installed
            // ones; the app itself comes from AppHandoff.payload.
            AppDetailActivity detail = open(AppDetailActivity.class, new Intent(app, AppDetailActivity.class).putExtra("APP_TYPE", 0));
            assertEquals("Details", detail.installInfoButton.getText().toString()); // its word before any tap
            // actionButton asks for the install information screen; its intent is captured so the
            // same intent can serve as the request key when the result is returned.
            detail.actionButton.performClick();
            Intent next = shadowOf(detail).getNextStartedActivity();
            AppInstallInformationActivity info = open(AppInstallInformationActivity.class, next);
            info.actionButton.performClick();
            // info's result intent is handed back to detail under the same request intent, because
            // Robolectric does not route results between activities. The result leads to the beta
            // confirmation that confirm() then answers.
            shadowOf(detail).receiveResult(next, Activity.RESULT_OK, shadowOf(info).getResultIntent());
            idle();
            confirm();
            // The status is read from the same AppData object that was placed in
            // AppHandoff.payload, and it must no longer be 2.
            assertTrue(((AppData) AppHandoff.payload).getStatus() != 2);

            // An installed app is removed from its detail; the screen closes.
            AppData old = new AppData();
            old.setPackageName("backup-tools");
            AppHandoff.payload = old;
            detail = open(AppDetailActivity.class, new Intent(app, AppDetailActivity.class).putExtra("APP_TYPE", 1));
            assertEquals("Details", detail.installInfoButton.getText().toString()); // the installed app's layout too
            // primaryIcon is the remove control on an installed app's detail; confirm answers the
            // removal question, after which the detail must be finishing.
            detail.primaryIcon.performClick();
            confirm();
            assertTrue(detail.isFinishing());
        } finally {
            nas.stop();
        }
    }

    /** An update started from the update list's row button shows its progress there until the app is installed. */
    @Test
    public void updateFromTheListShowsProgress() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralTest.login(nas);
            unnamed.ListFragment list = updateList();
            // The update row has no enable switch: only the installed list's rows show it.
            assertFalse(((unnamed.AppRowViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).enableSwitch.isShown());
            // Every state the row shows is recorded, however quickly the install runs.
            java.util.List<Integer> seen = new java.util.ArrayList<>();
            // Only change callbacks are overridden, so inserts and removals are not recorded; each
            // one stores the first row's status, if there is a row.
            list.adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                @Override public void onChanged() { if (list.adapter.getItemCount() > 0) seen.add(list.adapter.getItem(0).getStatus()); }
                @Override public void onItemRangeChanged(int start, int count) { if (list.adapter.getItemCount() > 0) seen.add(list.adapter.getItem(0).getStatus()); }
            });
            installFromRow(list, 0);
            idle();
            list.refresh(true); // the list reloads as the screen comes back (onResume): the updating row stays
            idle();
            // After the reload the first row must still report status 7, the value the recorded
            // sequence must also contain at the end.
            assertEquals(7, list.adapter.getItem(0).getStatus());
            // Each of at most 12 rounds advances the looper clock by 1.1 s so that delayed posts
            // run, then idles about 1.2 s more. The loop stops early once the last recorded status
            // is 4; comparing that Integer with the int literal unboxes it, so the check is by
            // value.
            for (int i = 0; i < 12 && (seen.isEmpty() || seen.get(seen.size() - 1) != 4); i++) { // until installed (~15 s)
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
                idle();
                seen.add(list.adapter.getItem(0).getStatus());
            }
            assertEquals("backup-tools", list.adapter.getItem(0).getPackageName());
            // Passing seen as the message prints the whole recorded sequence if the check fails.
            assertTrue(seen.toString(), seen.contains(7) && seen.get(seen.size() - 1) == 4);
        } finally {
            nas.stop();
        }
    }

    /** An update cancelled from the update list's row leaves the app there, to be updated again. */
    @Test
    public void anUpdateCancelledFromTheListStaysListed() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralTest.login(nas);
            unnamed.ListFragment list = updateList();
            installFromRow(list, 0);
            // The row must reach status 7 before its actionLayout is pressed; that press is what
            // the confirmation then answers.
            until(() -> list.adapter.getItemCount() > 0 && list.adapter.getItem(0).getStatus() == 7);
            // The row is laid out again so that findViewHolderForAdapterPosition returns a holder
            // bound after the status change.
            list.recyclerView.layout(0, 0, 1000, 2000);
            ((unnamed.AppRowViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0)).actionLayout.performClick();
            confirm();
            // The wait ends when the list empties or the row reaches 3, so the assertions that
            // follow can tell which of the two happened.
            until(() -> list.adapter.getItemCount() == 0 || list.adapter.getItem(0).getStatus() == 3);
            assertEquals(1, list.adapter.getItemCount());
            assertEquals("backup-tools", list.adapter.getItem(0).getPackageName());
            assertEquals(3, list.adapter.getItem(0).getStatus());
        } finally {
            nas.stop();
        }
    }

    /** The update list, opened on its tab as the risk check's update page opens it (terms agreed), loaded and laid out. */
    static unnamed.ListFragment updateList() throws Exception {
        // The agreement is set through the model first, so App Central opens without asking;
        // TARGET_TAB 6 opens it on the page that this helper then finds under the tag f6.
        AppCentralTest.run(c -> new AppCentralModel().setAgreedAgreement(c));
        AppCentralActivity main = open(AppCentralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCentralActivity.class).putExtra("TARGET_TAB", 6));
        // shown waits until f6 has items; only then is the fragment fetched, measured and laid out
        // so its row holders exist.
        shown(main, "f6");
        unnamed.ListFragment list = (unnamed.ListFragment) main.getSupportFragmentManager().findFragmentByTag("f6");
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 2000);
        return list;
    }

    /** The row's install or update button, confirmed on the install information screen, whose result the list's screen gets. */
    static void installFromRow(unnamed.BaseAppListFragment list, int row) throws Exception {
        // Started activities and results belong to the hosting activity, not the fragment, so both
        // getNextStartedActivity and receiveResult go through requireActivity().
        Activity main = list.requireActivity();
        ((unnamed.AppRowViewHolder) list.recyclerView.findViewHolderForAdapterPosition(row)).actionButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AppInstallInformationActivity info = open(AppInstallInformationActivity.class, next);
        info.actionButton.performClick();
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, shadowOf(info).getResultIntent());
    }

    /** The packages an app list page (by its tag, else the screen's first) shows once it has loaded. */
    static java.util.List<String> shown(androidx.fragment.app.FragmentActivity a, String tag) throws Exception {
        // Polls up to 500 times, advancing the looper clock 20 ms and sleeping 20 ms, and returns
        // as soon as the page's adapter yields any package; after about 10 s it returns an empty
        // list. With a null tag it takes the first BaseAppListFragment the manager holds, and a
        // page whose adapter is still null is skipped, which keeps the loop going.
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 500 && names.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            androidx.fragment.app.FragmentManager m = a.getSupportFragmentManager();
            androidx.fragment.app.Fragment f = tag != null ? m.findFragmentByTag(tag)
                    : m.getFragments().stream().filter(x -> x instanceof unnamed.BaseAppListFragment).findFirst().orElse(null);
            if (f instanceof unnamed.BaseAppListFragment && ((unnamed.BaseAppListFragment) f).adapter != null) {
                for (AppData d : ((unnamed.BaseAppListFragment) f).adapter.items) names.add(d.getPackageName());
            }
        }
        return names;
    }

    /** Each tab, selected in the tab bar, shows its own list: updates, installed, beta, and the repository. */
    @Test
    public void eachTabShowsItsOwnList() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralTest.login(nas);
            AppCentralTest.run(c -> new AppCentralModel().setAgreedAgreement(c));
            AppCentralActivity main = open(AppCentralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCentralActivity.class));
            // Tab positions paired with the packages each page must list, in adapter order; each
            // page is found under "f" followed by the same position.
            int[] tabs = {6, 7, 5, 0};
            String[] expected = {"[backup-tools]", "[backup-tools, text-editor]", "[media-server]",
                    "[download-center, photo-gallery, surveillance, backup-tools, text-editor]"};
            for (int i = 0; i < tabs.length; i++) {
                main.binding.tabLayout.getTabAt(tabs[i]).select();
                assertEquals(expected[i], shown(main, "f" + tabs[i]).toString());
            }
        } finally {
            nas.stop();
        }
    }

    /** The category tab lists the NAS's categories; one opens its own screen with that category's apps. */
    @Test
    public void browseByCategory() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralTest.login(nas);
            AppCentralTest.run(c -> new AppCentralModel().setAgreedAgreement(c));
            AppCentralActivity main = open(AppCentralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCentralActivity.class));
            main.binding.tabLayout.getTabAt(3).select();
            unnamed.CategoryFragment categories = null;
            // Polls until the category page f3 exists and holds at least five entries; if it never
            // does, categories is still null or short and the lines after the loop fail.
            for (int i = 0; i < 500 && (categories == null || categories.adapter.getItemCount() < 5); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(20);
                categories = (unnamed.CategoryFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
            }
            categories.recyclerView.measure(0, 0);
            categories.recyclerView.layout(0, 0, 1000, 2000);
            // Position 2 is the category whose screen must be titled Multimedia and list only
            // photo-gallery.
            categories.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
            CategoryAppActivity category = open(CategoryAppActivity.class, shadowOf(main).getNextStartedActivity());
            assertEquals("Multimedia", category.toolbar.getTitle().toString());
            assertEquals("[photo-gallery]", shown(category, null).toString());
        } finally {
            nas.stop();
        }
    }

    /**
     * The same 500 rounds of 20 ms as shown, but for any condition. It returns without complaint
     * on a timeout, so each caller asserts after it.
     */
    static void until(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** App Central opened from a fresh login with the agreement accepted. */
    static AppCentralActivity appCentral(NasServer nas) throws Exception {
        AppCentralTest.login(nas);
        AppCentralTest.run(c -> new AppCentralModel().setAgreedAgreement(c));
        return open(AppCentralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCentralActivity.class));
    }

    /** Picks a toolbar menu item of the screen; the intent of the screen it starts. */
    static Intent menu(Activity from, androidx.appcompat.widget.Toolbar bar, int item) {
        ((androidx.appcompat.widget.Toolbar.OnMenuItemClickListener) from).onMenuItemClick(bar.getMenu().findItem(item));
        // The cast above requires the activity itself to be the toolbar's menu item listener; the
        // intent its click asks for is then popped for the caller to open.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Search from App Central's menu lists the apps whose name matches; an empty query is ignored; a new query replaces the results. */
    @Test
    public void searchAppsByName() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralActivity main = appCentral(nas);
            AppCentralSearchActivity search = open(AppCentralSearchActivity.class, menu(main, main.binding.toolbar, com.velveza.aimaster.R.id.ac_menu_search));
            search.onQuerySubmit("");
            // An empty query creates no result fragment, so searchFragment stays null.
            assertEquals(null, search.searchFragment);
            search.onQuerySubmit("photo");
            assertEquals("[photo-gallery]", shown(search, null).toString());
            search.onQuerySubmit("surv");
            assertEquals("[surveillance]", shown(search, null).toString());
            search.onQuerySubmit("center");
            // The wait asks for more than one item because the single-item result of the previous
            // query is still in place until the new query's results arrive.
            until(() -> ((unnamed.BaseAppListFragment) search.searchFragment).adapter.items.size() > 1);
            assertEquals("[download-center, surveillance]", shown(search, null).toString());
        } finally {
            nas.stop();
        }
    }

    /** The update tab dragged to the top in the tab manager comes first in App Central on return; the order is kept for the next visit. */
    @Test
    public void reorderTabs() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralActivity main = appCentral(nas);
            Intent next = menu(main, main.binding.toolbar, com.velveza.aimaster.R.id.ac_menu_manage);
            AppCentralTabManagerActivity manager = open(AppCentralTabManagerActivity.class, next);
            // Moves the tab at position 6, whose page is the update list, to position 0.
            manager.moveTab(6, 0);
            manager.getOnBackPressedDispatcher().onBackPressed();
            // Back ends the manager, and its result code is passed to App Central by hand with no
            // data intent; after that, Updates and Popular must be the first two tabs.
            shadowOf(main).receiveResult(next, shadowOf(manager).getResultCode(), null);
            idle();
            assertEquals("Updates", main.binding.tabLayout.getTabAt(0).getText().toString());
            assertEquals("Popular", main.binding.tabLayout.getTabAt(1).getText().toString());
            // A freshly opened App Central reads the saved order, so its first page f0 now lists
            // the update list's single package.
            main = open(AppCentralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCentralActivity.class));
            assertEquals("[backup-tools]", shown(main, "f0").toString());
        } finally {
            nas.stop();
        }
    }

    /** An installed app's switch on its detail disables it on the NAS (the detail and the installed list show it off); the list row's switch enables it; the log lists it and its search finds it. */
    @Test
    public void disableFromDetailEnableFromListThenLogAndLogSearch() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralActivity main = appCentral(nas);
            main.binding.tabLayout.getTabAt(7).select();
            shown(main, "f7");
            unnamed.BaseAppListFragment installed = (unnamed.BaseAppListFragment) main.getSupportFragmentManager().findFragmentByTag("f7");
            installed.recyclerView.measure(0, 0);
            installed.recyclerView.layout(0, 0, 1000, 2000);
            // The intent for the first installed app's detail is kept, so a second detail can be
            // opened from it to read the saved state back.
            installed.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent detailIntent = shadowOf(main).getNextStartedActivity();
            AppDetailActivity detail = open(AppDetailActivity.class, detailIntent);
            // The wait for the switch to show on comes before turning it off, so the change is a
            // real toggle of loaded state.
            until(() -> detail.updateSwitch.isChecked());
            detail.updateSwitch.setChecked(false);
            AppDetailActivity again = open(AppDetailActivity.class, detailIntent);
            // A non-empty name shows that the second detail's own load has arrived before its
            // switch is checked.
            until(() -> again.nameText.getText().length() > 0);
            assertEquals(false, again.updateSwitch.isChecked());
            // Pulled to refresh, the installed list shows it off; its row switch turns it on again.
            installed.refresh(false);
            // The wait lasts until the reloaded row reports the app disabled; the list is then
            // laid out again so the holder matches the new data.
            until(() -> !installed.adapter.getItem(0).isEnabled());
            installed.recyclerView.layout(0, 0, 1000, 2000);
            unnamed.AppRowViewHolder row = (unnamed.AppRowViewHolder) installed.recyclerView.findViewHolderForAdapterPosition(0);
            // The enable switch must be visible on an installed-list row, unlike on the update
            // list's row.
            assertTrue(row.enableSwitch.isShown());
            row.enableSwitch.setChecked(true);
            until(() -> installed.adapter.getItem(0).isEnabled());
            assertTrue(installed.adapter.getItem(0).isEnabled());

            com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity log = open(com.velveza.aimaster.adm.appcentral.log.AppCentralLogActivity.class,
                    menu(main, main.binding.toolbar, com.velveza.aimaster.R.id.ac_menu_log));
            // The wait asks for more than one entry; item 0 must be the enable just performed.
            until(() -> log.logAdapter.items.size() > 1);
            assertEquals("Enabled Backup Tools.", ((com.velveza.aimaster.adm.appcentral.bean.AppCentralLog) log.logAdapter.items.get(0)).getEvent());
            // The screen shows the entries as rows, and no "No items".
            View logRoot = log.findViewById(android.R.id.content);
            // The content root is measured with exact 1000x2000 specs and laid out, so the list
            // binds rows and emptyText gets a real visibility; getChildCount and isShown depend on
            // that.
            logRoot.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            logRoot.layout(0, 0, 1000, 2000);
            assertTrue(log.recyclerView.getChildCount() > 1);
            assertFalse(log.emptyText.isShown());
            com.velveza.aimaster.adm.appcentral.log.AppCentralLogSearchActivity search = open(com.velveza.aimaster.adm.appcentral.log.AppCentralLogSearchActivity.class,
                    menu(log, log.toolbar, com.velveza.aimaster.R.id.menu_search));
            // The query "agreement" must match a single entry, the one recorded when appCentral
            // set the agreement.
            search.onQuerySubmit("agreement");
            until(() -> search.resultFragment.adapter != null && !search.resultFragment.adapter.items.isEmpty());
            assertEquals("[Agreed to the App Central agreement.]", search.resultFragment.adapter.items.stream()
                    .map(e -> ((com.velveza.aimaster.adm.appcentral.bean.AppCentralLog) e).getEvent()).collect(java.util.stream.Collectors.toList()).toString());
            View searchRoot = search.findViewById(android.R.id.content);
            searchRoot.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            searchRoot.layout(0, 0, 1000, 2000);
            // Exactly one row is bound after the same layout pass, matching the single result.
            assertEquals(1, search.resultFragment.recyclerView.getChildCount());
            // A query that matches nothing must bring up the fragment's empty_text reading No
            // items.
            search.onQuerySubmit("zzz");
            android.widget.TextView none = search.resultFragment.getView().findViewById(com.velveza.aimaster.R.id.empty_text);
            until(none::isShown);
            assertEquals("No items", none.getText().toString());
        } finally {
            nas.stop();
        }
    }

    /** A repository app's detail shows its screenshots from the NAS; one opens full screen on that picture. */
    @Test
    public void detailScreenshotsFullScreen() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralActivity main = appCentral(nas);
            shown(main, "f0");
            unnamed.BaseAppListFragment popular = (unnamed.BaseAppListFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
            popular.recyclerView.measure(0, 0);
            popular.recyclerView.layout(0, 0, 1000, 2000);
            // Position 1 on the Popular page is the app whose detail must load exactly two
            // screenshots.
            popular.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            AppDetailActivity detail = open(AppDetailActivity.class, shadowOf(main).getNextStartedActivity());
            until(() -> detail.appListAdapter.getItemCount() == 2);
            detail.recyclerView.measure(0, 0);
            // A wide 2000x1000 layout binds both screenshot holders, so the second one can be
            // clicked.
            detail.recyclerView.layout(0, 0, 2000, 1000);
            detail.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            FullScreenActivity full = open(FullScreenActivity.class, shadowOf(detail).getNextStartedActivity());
            // The full-screen pager must hold both screenshots and open on index 1, the one
            // clicked.
            assertEquals(2, full.screenshotPager.getAdapter().getItemCount());
            assertEquals(1, full.screenshotPager.getCurrentItem());
        } finally {
            nas.stop();
        }
    }

    /** An installed app's detail shows its enable switch and remove control; the remove question's Cancel keeps the app, Continue removes it. */
    @Test
    public void installedDetailRemovesOnlyOnContinue() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            appCentral(nas);
            AppData app = new AppData();
            app.setPackageName("text-editor");
            AppHandoff.payload = app;
            AppDetailActivity detail = open(AppDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class).putExtra("APP_TYPE", 1));
            until(() -> detail.updateSwitch.isShown());
            assertTrue(detail.updateSwitch.isShown());
            assertTrue(detail.primaryIcon.isShown());
            detail.primaryIcon.performClick();
            // The latest dialog is the removal question opened by the click, and its Cancel button
            // is pressed first.
            AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Cancel", question.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            // AppCentralState is read from the server directly: text-editor must still have a
            // non-empty installedVersion after Cancel.
            assertTrue(nas.state().part(nasstandin.AppCentralHandlers.AppCentralState.class, null).apps.get("text-editor").installedVersion.length() > 0);
            detail.primaryIcon.performClick();
            question = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Continue", question.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            until(detail::isFinishing);
            assertTrue(detail.isFinishing());
        } finally {
            nas.stop();
        }
    }

    /** Weekly auto-update with no day picked: the NAS refuses it, the refusal shows and the settings screen stays. */
    @Test
    public void weeklyWithNoDayIsRefusedOnTheScreen() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            appCentral(nas);
            AppCentralSettingActivity set = open(AppCentralSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppCentralSettingActivity.class));
            set.autoUpdateSwitch.setChecked(true);
            set.scheduleTypeSpinner.setSelection(1);
            idle();
            // Monday is cleared after the idle, so it is unticked only after the weekly choice has
            // taken effect, leaving weekly with no day picked.
            set.mondayCheckBox.setChecked(false);
            set.findViewById(com.velveza.aimaster.R.id.tv_leave_group).performClick();
            // The check passes when any dialog that is still showing has an alertTitle whose text
            // reads 5303, the title shown for the NAS's refusal here.
            java.util.function.BooleanSupplier refused = () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && d.findViewById(androidx.appcompat.R.id.alertTitle) != null && "5303".equals(String.valueOf(((android.widget.TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText())));
            until(refused);
            assertTrue(refused.getAsBoolean());
            // The settings screen must not finish when the apply is refused.
            assertFalse(set.isFinishing());
        } finally {
            nas.stop();
        }
    }

    /** An install started from the Popular list shows its progress in the row; its cancel, confirmed, stops it and the app can be installed again. */
    @Test
    public void cancelAnInstallInProgress() throws Exception {
        NasServer nas = new NasServer().start(0);
        try {
            AppCentralActivity main = appCentral(nas);
            shown(main, "f0");
            unnamed.BaseAppListFragment popular = (unnamed.BaseAppListFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
            popular.recyclerView.measure(0, 0);
            popular.recyclerView.layout(0, 0, 1000, 2000);
            installFromRow(popular, 1);
            // Row 1 must reach status 6 before its actionLayout is pressed; confirm answers the
            // cancel question, and the row must then go back to status 2.
            until(() -> popular.adapter.getItem(1).getStatus() == 6);
            popular.recyclerView.layout(0, 0, 1000, 2000);
            ((unnamed.AppRowViewHolder) popular.recyclerView.findViewHolderForAdapterPosition(1)).actionLayout.performClick();
            confirm();
            until(() -> popular.adapter.getItem(1).getStatus() == 2);
            // Row 1 is still photo-gallery, so the cancel neither removed the app from the list
            // nor reordered it.
            assertEquals("photo-gallery", popular.adapter.getItem(1).getPackageName());
            assertEquals(2, popular.adapter.getItem(1).getStatus());
        } finally {
            nas.stop();
        }
    }
}
