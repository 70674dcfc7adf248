/*
 * Routes callbacks from many screens through one object: the constructor captures an integer kind
 * and a target, and each interface method casts target to the type it expects. Methods that serve
 * several screens switch on kind to pick a branch. Activity result handlers close registration
 * screens or store a chosen backup folder, and JSON handlers turn server arrays into privilege or
 * share-folder lists that they hand to view-model listeners. Completion and refresh handlers post
 * work to the main thread or reload a screen. The kind must match the target's type, because every
 * branch casts target unchecked, and a mismatch throws ClassCastException when the callback fires.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.backuprestore.remote.RemoteBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.smb.SmbTaskDetailActivity;
import com.velveza.aimaster.adm.information.network.NetworkFragment;
import com.velveza.aimaster.adm.onlineuser.OnlineUserActivity;
import com.velveza.aimaster.adm.services.v1.ServiceActivity;
import com.velveza.aimaster.adm.services.v2.ServicesActivity;
import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationData;
import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings;
import com.velveza.aimaster.adm.settings.schedule.ScheduleActivity;
import com.velveza.aimaster.adm.settings.schedule.bean.ScheduleSetting;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.velveza.aimaster.adm.usbbackup.bean.Data;
import com.velveza.aimaster.adm.usbbackup.viewmodel.OneTouchBackupSettingsViewModel;
import com.velveza.aimaster.register.RegisterCreateEnvironmentActivity;
import com.velveza.aimaster.register.RegisterCreateInformationActivity;
import com.velveza.aimaster.register.RegisterEditProfileActivity;
import com.velveza.aimaster.register.RegisterSignInActivity;
import com.velveza.aimaster.register.RegisterStatusActivity;
import com.velveza.libraryasustorlogin.ui.kt.viewmodel.DeleteLoginListCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback implementation: "kind" selects which behaviour runs and
 * "target" holds the captured object that each behaviour acts on.
 */
public final class MultiCallback2 implements
        Stoppable2,
        Dispatchable,
        i6,
        DiskSelectionListener,
        ResultCallback5,
        TaskCallback,
        ActionListener,
        ScheduleListener,
        MenuItemClickListener,
        MenuListener {

    /**
     * Read only by onResult, onResponse, onFinished and onRefresh to choose a branch; any value
     * that no case lists falls to that method's default branch.
     */
    public final int     kind;
    /**
     * The object each behaviour acts on, cast freshly in every method; it is stored as given, with
     * no null or type check.
     */
    public final Object  target;

    /**
     * No validation happens here, so a wrong kind/target pairing only surfaces as a
     * ClassCastException when a callback fires.
     */
    public MultiCallback2(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Forwards every value to the target's dispatch method whatever the kind, so target must be a
     * DispatchingCallback for any instance on which accept is called.
     */
    @Override
    public void accept(Object value) {
        ((DispatchingCallback) target).dispatch(value);
    }

    /**
     * Every branch expects data to be an ActivityResult and acts only on result code -1, which is
     * RESULT_OK; cancelled or other codes leave the screen open and unchanged.
     */
    @Override
    public void onResult(Object data) {
        switch (kind) {

            // Kind 5 applies only when the returned intent carries a non-null "path" extra;
            // without it nothing is shown or saved.
            case 5: {
                // Stores the folder picked for the one touch backup
                OneTouchBackupSettingsActivity activity = (OneTouchBackupSettingsActivity) target;
                ActivityResult result = (ActivityResult) data;
                qe2.e(result, "result");
                if (result.getResultCode() == -1) { // RESULT_OK
                    Intent intent = result.getData();
                    if (intent != null) {
                        String path = intent.getStringExtra("path");
                        if (path != null) {
                            // A null binding ends the method before the path is shown or any
                            // setting is touched.
                            BindingHolder binding = activity.mBinding;
                            if (binding == null) {
                                qe2.l("mBinding");
                                throw null;
                            }
                            ((TextView) binding.pathView).setText(path);
                            OneTouchBackupSettingsViewModel viewModel = activity.getViewModel();
                            BackupSettings settings = viewModel.backupSettings;
                            if (settings != null) {
                                // The path is written only into the entry whose way equals the
                                // current transfer mode, so other transfer modes keep their own
                                // folders.
                                Iterable entries = settings.getData();
                                if (entries != null) {
                                    // Entry whose way matches the current transfer mode
                                    Data match = null;
                                    for (Object entry : entries) {
                                        Data item = (Data) entry;
                                        // backupSettings is re-read for every entry rather than
                                        // reusing settings, so the comparison uses whatever
                                        // transfer mode the view model holds at that moment.
                                        BackupSettings current = viewModel.backupSettings;
                                        if (qe2.a(item.getWay(), current != null ? current.getTransferMode() : null)) {
                                            match = item;
                                            break;
                                        }
                                    }
                                    // With entries A and B and a transfer mode equal to B's way,
                                    // the loop breaks at B and only B gets the path; if no way
                                    // matches, the path is only displayed, not stored.
                                    if (match != null) {
                                        match.setLocalDirectories(path);
                                    }
                                }
                            }
                            // Runs even when settings or its entry list is null, so the view model
                            // is asked to update whenever a path was returned.
                            viewModel.updateSettings();
                        }
                    }
                }
                break;
            }

            // Kinds 14, 15 and 16 behave the same: a successful child screen is passed back to
            // this activity's own caller as RESULT_OK and the activity closes.
            case 14: {
                Activity activity = (RegisterCreateEnvironmentActivity) target;
                ActivityResult result = (ActivityResult) data;
                if (result.getResultCode() == -1) { // RESULT_OK
                    activity.setResult(-1);
                    activity.finish();
                }
                break;
            }

            case 15: {
                Activity activity = (RegisterCreateInformationActivity) target;
                ActivityResult result = (ActivityResult) data;
                if (result.getResultCode() == -1) { // RESULT_OK
                    activity.setResult(-1);
                    activity.finish();
                }
                break;
            }

            case 16: {
                Activity activity = (RegisterEditProfileActivity) target;
                ActivityResult result = (ActivityResult) data;
                if (result.getResultCode() == -1) { // RESULT_OK
                    activity.setResult(-1);
                    activity.finish();
                }
                break;
            }

            // Covers every kind other than 5, 14, 15 and 16, treating target as the sign-in
            // screen.
            default: {
                RegisterSignInActivity activity = (RegisterSignInActivity) target;
                ActivityResult result = (ActivityResult) data;
                if (result.getResultCode() == -1) { // RESULT_OK
                    // When the sign-in screen was opened from the settings screen, the flow moves
                    // on to the status screen with the same source, instead of returning a result
                    // to the caller.
                    if ("ADM_SETTINGS_ACTIVITY".equals(activity.sourceActivity)) {
                        Intent intent = new Intent(activity, RegisterStatusActivity.class);
                        intent.putExtra("SOURCE_ACTIVITY", activity.sourceActivity);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.setResult(-1);
                        activity.finish();
                    }
                }
                break;
            }
        }
    }

    /**
     * The title comes from the adapter's resource list at this tab's position; a null adapter,
     * null list, out-of-range position or null entry keeps the fixed fallback, so a list of three
     * ids with position 5 shows the fallback title.
     */
    @Override
    public void configureTab(com.google.android.material.tabs.b tab, int position) {
        OnlineUserActivity activity = (OnlineUserActivity) target;
        // Fallback title when the position has no mapped resource
        int titleRes = 2131887936;
        ArrayList<Integer> list = activity.adapter != null ? activity.adapter.titleResIds : null;
        if (list != null && position >= 0 && position < list.size()) {
            Integer resId = list.get(position);
            if (resId != null) titleRes = resId;
        }
        tab.b(activity.getString(titleRes));
    }

    /**
     * Runs inside a lock on wrapper.b, so c() cannot interleave with other code holding the same
     * lock; when d is null a message is logged, yet c() is still called.
     */
    @Override
    public void onApplied() {
        wp4 wrapper = (wp4) target;
        synchronized (wrapper.b) {
            if (wrapper.d == null) {
                xa6.g("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            wrapper.c();
        }
    }

    /**
     * Each branch replaces its list with a new ArrayList before parsing, so earlier responses
     * never pile up, and the listener is told even when the array is missing or empty, then with
     * an empty list. The default branch, though written first, serves any kind other than 2, 3 and
     * 7 to 11.
     */
    @Override
    public void onResponse(JSONObject json) {
        switch (kind) {
            default: {
                // Shared folder names
                UserListViewModel uvm = (UserListViewModel) ((LogPageCallback) target).viewModel;
                uvm.names = new ArrayList<ShareFolderData>();
                JSONArray datas = json.optJSONArray("datas");
                // Array elements that are not JSON objects are skipped; optString yields an empty
                // string when "name" is absent, so such a folder still gets an entry.
                if (datas != null && datas.length() > 0) {
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject obj = datas.optJSONObject(i);
                        if (obj != null) {
                            String usrname = obj.optString("name");
                            ShareFolderData sfd = new ShareFolderData();
                            sfd.setName(usrname);
                            // Every folder starts with right type 0; nothing in the response sets
                            // it.
                            sfd.setRightType(0);
                            uvm.names.add(sfd);
                        }
                    }
                }
                uvm.loadCallback.onResult(uvm.names);
                break;
            }
            // Kind 11 builds the app grant list; selected starts equal to allow, so the list opens
            // with already-allowed apps checked.
            case 11: {
                AppPrivilegeViewModel vm = ((PrivilegeViewModelHolder) target).viewModel;
                vm.appGrants = new ArrayList<PrivilegeAppData>();
                DelegatingHandler listener = vm.appGrantHandler;
                JSONArray appList = json.optJSONArray("items");
                if (appList == null || appList.length() == 0) {
                    listener.onResult(vm.appGrants);
                } else {
                    for (int i = 0; i < appList.length(); i++) {
                        JSONObject app = appList.optJSONObject(i);
                        if (app == null) continue;
                        String appId = app.optString("app");
                        String appName = app.optString("name");
                        boolean allow = app.optBoolean("allow");
                        boolean editable = app.optBoolean("editable");
                        PrivilegeAppData data = new PrivilegeAppData();
                        data.setId(appId);
                        data.setName(appName);
                        data.setAllow(allow);
                        data.setSelected(allow);
                        data.setEditable(editable);
                        vm.appGrants.add(data);
                    }
                    listener.onResult(vm.appGrants);
                }
                break;
            }
            // Kind 10 builds per-user app grants, keeping the "app-grant" value as one unparsed
            // string.
            case 10: {
                AppPrivilegeViewModel vm = ((PrivilegeViewModelHolder) target).viewModel;
                vm.userGrants = new ArrayList<PrivilegeUserData>();
                Dispatcher2 listener = vm.userGrantHandler;
                JSONArray items = json.optJSONArray("items");
                if (items == null || items.length() == 0) {
                    listener.handleResult(vm.userGrants);
                } else {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item == null) continue;
                        String user = item.optString("user");
                        String ids  = item.optString("app-grant");
                        // Type starts as "local"; an "ldap" object overrides it, and an "ad"
                        // object overrides that, so an item with both gets type "ad" with both ids
                        // filled in.
                        String ldapId = null, adId = null, type = "local";
                        JSONObject ldap = item.optJSONObject("ldap");
                        if (ldap != null) { ldapId = ldap.optString("id"); type = "ldap"; }
                        JSONObject ad = item.optJSONObject("ad");
                        if (ad != null) { adId = ad.optString("id"); type = "ad"; }
                        PrivilegeUserData pud = new PrivilegeUserData();
                        pud.setName(user);
                        pud.setAppList(ids);
                        pud.setLDAPId(ldapId);
                        pud.setADId(adId);
                        pud.setType(type);
                        vm.userGrants.add(pud);
                    }
                    listener.handleResult(vm.userGrants);
                }
                break;
            }
            // Kind 9 mirrors kind 10's account-type rules but records allow, also copied to
            // selected, instead of an app list.
            case 9: {
                AppPrivilegeViewModel vm = ((PrivilegeViewModelHolder) target).viewModel;
                vm.userPrivileges = new ArrayList<PrivilegeUserData>();
                NotificationParams2 listener = vm.userHandler;
                JSONArray items = json.optJSONArray("items");
                if (items == null || items.length() == 0) {
                    listener.onSuccess(vm.userPrivileges);
                } else {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item == null) continue;
                        String user = item.optString("user");
                        boolean allow = item.optBoolean("allow");
                        String ldapId = null, adId = null, type = "local";
                        JSONObject ldap = item.optJSONObject("ldap");
                        if (ldap != null) { ldapId = ldap.optString("id"); type = "ldap"; }
                        JSONObject ad = item.optJSONObject("ad");
                        if (ad != null) { adId = ad.optString("id"); type = "ad"; }
                        PrivilegeUserData pud = new PrivilegeUserData();
                        pud.setName(user);
                        pud.setLDAPId(ldapId);
                        pud.setADId(adId);
                        pud.setType(type);
                        pud.setAllow(allow);
                        pud.setSelected(allow);
                        vm.userPrivileges.add(pud);
                    }
                    listener.onSuccess(vm.userPrivileges);
                }
                break;
            }
            // Parsing for kind 8 is left entirely to PrivilegeAppsRequest, which receives both the
            // request and the raw response.
            case 8: {
                PrivilegeAppsRequest.parsePrivileges((PrivilegeAppsRequest) target, json);
                break;
            }
            // Kind 7 differs from kind 11 in two ways: selected is never set and every entry's
            // status is the string "true".
            case 7: {
                AppPrivilegeViewModel vm = ((PrivilegeViewModelHolder) target).viewModel;
                vm.appPrivileges = new ArrayList<PrivilegeAppData>();
                MultiHandler listener = vm.appHandler;
                JSONArray appList = json.optJSONArray("items");
                if (appList == null || appList.length() == 0) {
                    listener.dispatchResult(vm.appPrivileges);
                } else {
                    for (int i = 0; i < appList.length(); i++) {
                        JSONObject app = appList.optJSONObject(i);
                        if (app == null) continue;
                        String appId   = app.optString("app");
                        String appName = app.optString("name");
                        boolean allow    = app.optBoolean("allow");
                        boolean editable = app.optBoolean("editable");
                        PrivilegeAppData data = new PrivilegeAppData();
                        data.setId(appId);
                        data.setName(appName);
                        data.setAllow(allow);
                        data.setEditable(editable);
                        data.setStatus("true");
                        vm.appPrivileges.add(data);
                    }
                    listener.dispatchResult(vm.appPrivileges);
                }
                break;
            }
            // The whole response is mapped by Gson onto NotificationData; the setting starts with
            // all five flags false and the other constructor values, then takes push and the four
            // severity flags from the parsed data.
            case 3: {
                ActionDispatcher2 dispatcher = (ActionDispatcher2) target;
                NotificationData nd = (NotificationData) new com.google.gson.a()
                        .b(NotificationData.class, json.toString());
                NotificationSetting ns = new NotificationSetting(false,false,false,false,false,31,null);
                ns.setPushEnable(nd.getPush());
                ns.setInformationEnable(nd.getLevel().getInfo());
                ns.setWarningEnable(nd.getLevel().getWarning());
                ns.setErrorEnable(nd.getLevel().getError());
                ns.setCriticalEnable(nd.getLevel().getCritical());
                dispatcher.onResult(ns);
                break;
            }
            // Kind 2 passes the Gson-mapped NotificationSettings straight to the holder, with no
            // defaults applied.
            case 2: {
                ((ValueHolder4) target).onResult((NotificationSettings) new com.google.gson.a()
                        .b(NotificationSettings.class, json.toString()));
                break;
            }

        }
    }

    /**
     * The selection runs once per event; nothing from the event is read beyond the check on it.
     */
    @Override
    public void onEvent(CallbackEvent task) {
        ItemSelection selection = (ItemSelection) target;
        qe2.e(task, "it");
        selection.run();
    }

    /**
     * Each branch hands its target to a MainThreadTask built with a distinct number (0, 2, 3 or 4)
     * and posts it to the main looper, so that work runs later on the main thread rather than
     * inside this call. The default branch serves every kind other than 23, 24 and 25.
     */
    @Override
    public void onFinished() {
        switch (kind) {
            case 25: {
                DelegatingHandler handler = (DelegatingHandler) target;
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(0, handler));
                break;
            }
            case 23: {
                DeleteLoginListCallback callback = (DeleteLoginListCallback) target;
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(2, callback));
                break;
            }
            case 24: {
                DeleteLoginListCallback callback = (DeleteLoginListCallback) target;
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(3, callback));
                break;
            }
            default: {
                UiStateHolder holder = (UiStateHolder) target;
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(4, holder));
                break;
            }
        }
    }

    /**
     * The index argument is ignored. The stored month list changes only when the event and view
     * model exist and at least one date is selected; an empty selection leaves the previous list
     * and the visibility as they were.
     */
    @Override
    public void onItemSelected(int i, Object obj) {
        ScheduleActivity act = (ScheduleActivity) target;
        DateSelectionEvent evt = (DateSelectionEvent) obj;
        if (evt != null) {
            if (act.viewModel != null) {
                ArrayList<Integer> selected = act.monthSelectView.getSelectedDateList();
                if (selected != null && !selected.isEmpty()) {
                    ScheduleSetting s = act.viewModel.scheduleSetting;
                    // A null schedule setting skips storing the dates, but the visibility is still
                    // updated.
                    if (s != null) s.setMonthSelectedList(selected);
                    act.updateSettingsVisibility();
                }
            }
        }
    }

    /**
     * Returning false tells the menu the click was not consumed, including after the switches were
     * synced for menu_op1.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ServiceActivity act = (ServiceActivity) target;
        if (item.getItemId() == R.id.menu_op1) {
            act.syncSwitches();
        }
        return false;
    }

    /**
     * Every branch reloads or stops loading on its target; the default branch serves any kind
     * other than 0, 1, 18 and 22.
     */
    @Override
    public void onRefresh() {
        switch (kind) {

            case 0: {
                NetworkFragment frag = (NetworkFragment) target;

                // Kind 0 only clears the loading state; no data is fetched again here.
                frag.setLoading(false);
                break;
            }
            case 1: {
                NetworkMonitorFragment fragment = (NetworkMonitorFragment) target;
                // The refresh controller is created lazily, on the first refresh where r() returns
                // non-null and G() returns true; otherwise the refresh request is dropped.
                if (fragment.r() != null && fragment.G()) {
                    if (fragment.refreshController == null) fragment.initRefreshController();
                    fragment.refreshController.refresh();
                }
                break;
            }
            case 18: {
                RemoteBackupInformationActivity act = (RemoteBackupInformationActivity) target;

                // The false argument is passed the same way for kinds 18 and 22.
                act.reload(false);
                break;
            }
            case 22: {
                ServicesActivity act = (ServicesActivity) target;

                act.reload(false);
                break;
            }
            default: {
                // The default branch reloads through a static method that takes the activity as
                // its argument rather than an instance call.
                SmbTaskDetailActivity.reload((SmbTaskDetailActivity) target);
                break;
            }
        }
    }
}
