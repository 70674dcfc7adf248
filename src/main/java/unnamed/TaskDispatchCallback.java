/*
 * Dispatches many unrelated callbacks through one class: each instance holds an integer kind and a
 * target object, and every interface method casts the target to the type that kind expects before
 * running the matching branch. The caller must pair each kind with a target of the right type,
 * because nothing checks it and a mismatch only fails as a ClassCastException when the callback
 * fires. The JSON handler feeds a monitor view model with rolling CPU, memory and network samples.
 * It also drives a user-edit chain, in which the user, group, share-folder and quota responses
 * each fill the shared UserEditViewModel and enqueue the next request with a new UserEditHolder.
 * The other branches set tab titles, run SQLite transactions over dropped-event and event tables,
 * fan out window insets, attach future completers and forward video frames.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.aimaster.adm.access.control.v1.bean.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.privilege.UserPrivilegeEditActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditGroupActivity;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditQuotaActivity;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAccessRightsFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateAppPrivilegeFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateGroupFragment;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateAccessRightsViewModel;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateAppPrivilegeViewModel;
import com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel.UserCreateGroupViewModel;
import com.velveza.aimaster.adm.information.SystemInformationActivity;
import com.velveza.aimaster.adm.information.temperature.TemperatureFragment;
import com.velveza.aimaster.adm.monitor.bean.CPUData;
import com.velveza.aimaster.adm.monitor.bean.MemoryData;
import com.velveza.aimaster.adm.monitor.bean.NetworkData;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;
import com.velveza.aimaster.adm.sotragemanager.StorageManagerActivity;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveConfirmFragment;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateViewModel;
import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

/**
 * Shared callback whose behaviour is chosen by {@code kind}; {@code target} is the object the callback works on.
 */
public final class TaskDispatchCallback implements DiskSelectionListener, i41, u70, Callback2, qb5, dh2, vb5, ActionListener, VideoSink {
    /**
     * Selects the branch inside each interface method. The values tested are 0, 2, 3, 6, 7, 11,
     * 12, 14, 15, 16, 17, 19, 21 and 23 to 27, and any other value falls to that method's default
     * branch.
     */
    public final int kind;
    /**
     * Receives each callback's work; every branch casts it to the type its kind implies without
     * checking first.
     */
    public final Object target;

    /**
     * Stores both values unvalidated, so a wrong kind or target type surfaces only when a callback
     * runs.
     */
    public TaskDispatchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onDiskSelected(Disk disk) {
        // Ignores kind entirely, so any instance used as a disk-selection listener must carry this
        // fragment as its target.
        StorageManagerCreateMyArchiveConfirmFragment storageManagerCreateMyArchiveConfirmFragment = (StorageManagerCreateMyArchiveConfirmFragment) this.target;
        // Hands the picked disk and the view model's current diskBoxes to the confirm dialog.
        ConfirmDialogs.showStorageConfirmSelectDiskDialog(storageManagerCreateMyArchiveConfirmFragment.b0(), disk,
                ((CreateViewModel) storageManagerCreateMyArchiveConfirmFragment.viewModel.getValue()).diskBoxes);
    }

    /**
     * Kind 14 handles access rights and kind 16 handles app privileges; every other kind is
     * treated as the group screen. Each branch first copies the adapter's selection into
     * UserCreateDataStore and then swaps the select-all icon.
     */
    public void updateMenuIcon() {
        Object owner = this.target;
        switch (this.kind) {
            case 14: {
                UserCreateAccessRightsFragment userCreateAccessRightsFragment = (UserCreateAccessRightsFragment) owner;
                UserCreateAccessRightsViewModel viewModel = (UserCreateAccessRightsViewModel) userCreateAccessRightsFragment.viewModel.getValue();
                List currentList = userCreateAccessRightsFragment.getAdapter().getCurrentList();
                // A new ArrayList is stored, so later changes to the adapter's list do not alter
                // the stored share-folder list.
                UserCreateDataStore.shareFolderList = new ArrayList<>(currentList);
                MenuItem menuItem = userCreateAccessRightsFragment.menuItem;
                // With no menu item held, only the icon update is skipped, because the store has
                // already been written above.
                if (menuItem != null) {
                    if (userCreateAccessRightsFragment.getAdapter().isAllSelected()) {
                        // The first icon marks every row selected and the second covers a partial
                        // or empty selection; the same pair is used in all three branches.
                        menuItem.setIcon(2131231191);
                    } else {
                        menuItem.setIcon(2131231181);
                    }
                }
                return;
            }
            case 16: {
                UserCreateAppPrivilegeFragment userCreateAppPrivilegeFragment = (UserCreateAppPrivilegeFragment) owner;
                UserCreateAppPrivilegeViewModel viewModel = (UserCreateAppPrivilegeViewModel) userCreateAppPrivilegeFragment.viewModelDelegate.getValue();
                ArrayList selectedItems = userCreateAppPrivilegeFragment.getAppAdapter().selectedItems;
                // Stores a copy of the adapter's selectedItems, unlike the group branch below.
                UserCreateDataStore.appPrivilegeList = new ArrayList<>(selectedItems);
                MenuItem menuItem2 = userCreateAppPrivilegeFragment.menuItem;
                if (menuItem2 != null) {
                    if (userCreateAppPrivilegeFragment.getAppAdapter().isAllSelected()) {
                        menuItem2.setIcon(2131231191);
                    } else {
                        menuItem2.setIcon(2131231181);
                    }
                }
                return;
            }
            default: {
                UserCreateGroupFragment userCreateGroupFragment = (UserCreateGroupFragment) owner;
                UserCreateGroupViewModel viewModel = (UserCreateGroupViewModel) userCreateGroupFragment.viewModel.getValue();
                ArrayList selectedItems = userCreateGroupFragment.getAdapter().selectedItems;
                // Stores the adapter's own selectedItems list rather than a copy, so later
                // selection changes in the adapter also show through
                // UserCreateDataStore.groupList.
                UserCreateDataStore.groupList = selectedItems;
                MenuItem menuItem3 = userCreateGroupFragment.menuItem;
                if (menuItem3 != null) {
                    if (userCreateGroupFragment.getAdapter().isAllSelected()) {
                        menuItem3.setIcon(2131231191);
                    } else {
                        menuItem3.setIcon(2131231181);
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets a tab's title from its position: kind 0 serves the storage manager and every other kind
     * serves the system-information screen.
     */
    @Override
    public void c(com.google.android.material.tabs.b tab, int position) {
        Object owner = this.target;
        switch (this.kind) {
            case 0: {
                Context context = (StorageManagerActivity) owner;
                // Only positions 0 and 1 get a title here; any other position leaves the tab text
                // unchanged.
                if (position != 0) {
                    if (position == 1) {
                        tab.b(context.getString(2131888252));
                    }
                } else {
                    tab.b(context.getString(2131888253));
                }
                return;
            }
            default: {
                SystemInformationActivity activity = (SystemInformationActivity) owner;
                ArrayList tabTypes = ((SystemInformationViewModel) activity.viewModel.getValue()).tabTypes;
                // The bounds check keeps get() from throwing. For example, with tabTypes [0, 2]
                // and position 2, validTabTypes is null and the fallback title is used.
                ArrayList validTabTypes = position >= 0 && position < tabTypes.size() ? tabTypes : null;
                int titleRes = 2131888297;
                if (validTabTypes != null) {
                    // Type 0 keeps the fallback title, types 1, 2 and 3 each get their own title,
                    // and an unlisted type such as 5 also falls back.
                    int tabType = (Integer) tabTypes.get(position);
                    if (tabType != 0) {
                        if (tabType != 1) {
                            if (tabType != 2) {
                                if (tabType == 3) {
                                    titleRes = 2131888299;
                                }
                            } else {
                                titleRes = 2131888298;
                            }
                        } else {
                            titleRes = 2131888309;
                        }
                    }
                }
                tab.b(activity.getString(titleRes));
                return;
            }
        }
    }

    /**
     * Parses a server JSON response by kind. Kind 7 handles monitor samples, kinds 23 to 27 are
     * the steps of the user-edit chain, and the default reports a privilege-change flag.
     */
    @Override
    public void handleJsonResponse(JSONObject jSONObject) {
        Object owner = this.target;
        switch (this.kind) {
            case 7: {
                MonitorViewModel monitorViewModel = (MonitorViewModel) ((LogPageCallback) owner).viewModel;
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<Double> arrayList2 = new ArrayList<>();
                JSONArray optJSONArray = jSONObject.optJSONArray("cpus");
                double d = 0.0d;
                // Entries that are not objects are skipped; a missing cpu name falls back to a
                // string resource and a missing usage counts as 0.
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    d = 0.0d;
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("cpu", monitorViewModel.getApplication().getString(2131886293));
                            double optDouble = optJSONObject.optDouble("usage", 0.0d);
                            d += optDouble;
                            arrayList.add(optString);
                            arrayList2.add(Double.valueOf(optDouble));
                        }
                    }
                }
                // The average is truncated toward zero. For example, usages 30.5 and 41.0 sum to
                // 71.5, which divided by 2 gives 35.75 and so records 35. An empty list gives 0
                // without dividing.
                int size = !arrayList.isEmpty() ? (int) (d / arrayList.size()) : 0;
                // Keeps a rolling window: once ten samples are held, the oldest is dropped before
                // the new one is appended.
                if (monitorViewModel.cpuQueue.size() == 10) {
                    monitorViewModel.cpuQueue.poll();
                }
                monitorViewModel.cpuQueue.add(String.valueOf(size));
                CPUData cPUData = new CPUData();
                cPUData.setAverageUsagePercent(size);
                cPUData.setCpuList(arrayList);
                cPUData.setUsageList(arrayList2);
                cPUData.setQueue(monitorViewModel.cpuQueue);
                monitorViewModel.cpuLiveData.publish(ResultFactory.success(cPUData));
                long optLong = jSONObject.optLong("memtotal", 0L);
                long optLong2 = jSONObject.optLong("memused", 0L);
                // Percent uses float division and truncates. For example, memused 3000 with
                // memtotal 8000 gives 0.375 × 100 = 37.5, which stores 37.
                int i2 = (int) ((float) optLong2 / optLong * 100.0f);
                if (monitorViewModel.memoryQueue.size() == 10) {
                    monitorViewModel.memoryQueue.poll();
                }
                monitorViewModel.memoryQueue.add(String.valueOf(i2));
                MemoryData memoryData = new MemoryData();
                memoryData.setTotal(optLong);
                memoryData.setUsed(optLong2);
                memoryData.setUsagePercent(i2);
                memoryData.setQueue(monitorViewModel.memoryQueue);
                monitorViewModel.memoryLiveData.publish(ResultFactory.success(memoryData));
                // Collects one NetworkData for each enabled LAN entry and then each enabled Wi-Fi
                // entry, in array order.
                ArrayList arrayList3 = new ArrayList<>();
                // Both lists are created lazily on the first sample. Despite their names,
                // cpuValues holds each interface's upload (tx) history and memoryValues its
                // download (rx) history, one queue per interface.
                if (monitorViewModel.cpuValues == null) {
                    monitorViewModel.cpuValues = new ArrayList<>();
                }
                if (monitorViewModel.memoryValues == null) {
                    monitorViewModel.memoryValues = new ArrayList<>();
                }
                JSONArray optJSONArray2 = jSONObject.optJSONArray("net");
                if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                    for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                        JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i3);
                        // Entries that are disabled or missing the enable flag are skipped, but
                        // the loop index still advances, so queue lookups follow the entry's
                        // position in the net array.
                        if (optJSONObject2 != null && optJSONObject2.optBoolean("enable", false)) {
                            ArrayBlockingQueue<String> uploadQueue;
                            // When no queue exists yet for this position, a new capacity-10 queue
                            // is prefilled with ten "0" samples and appended, so a chart starts
                            // with a full window.
                            if (monitorViewModel.cpuValues.size() < i3 + 1) {
                                uploadQueue = new ArrayBlockingQueue<>(10);
                                for (int i4 = 0; i4 < 10; i4++) {
                                    uploadQueue.add("0");
                                }
                                monitorViewModel.cpuValues.add(uploadQueue);
                            } else {
                                uploadQueue = monitorViewModel.cpuValues.get(i3);
                            }
                            ArrayBlockingQueue<String> downloadQueue;
                            if (monitorViewModel.memoryValues.size() < i3 + 1) {
                                downloadQueue = new ArrayBlockingQueue<>(10);
                                for (int i5 = 0; i5 < 10; i5++) {
                                    downloadQueue.add("0");
                                }
                                monitorViewModel.memoryValues.add(downloadQueue);
                            } else {
                                downloadQueue = monitorViewModel.memoryValues.get(i3);
                            }
                            String optString2 = optJSONObject2.optString("name", monitorViewModel.getApplication().getString(2131886295));
                            int optInt = optJSONObject2.optInt("tx", 0);
                            int optInt2 = optJSONObject2.optInt("rx", 0);
                            // A capacity-10 ArrayBlockingQueue throws IllegalStateException from
                            // add() when full, so the oldest sample must be polled first. After
                            // the prefill, the queue is full on every call.
                            if (uploadQueue.size() == 10) {
                                uploadQueue.poll();
                            }
                            uploadQueue.add(String.valueOf(optInt));
                            if (downloadQueue.size() == 10) {
                                downloadQueue.poll();
                            }
                            downloadQueue.add(String.valueOf(optInt2));
                            NetworkData networkData = new NetworkData();
                            networkData.setName(optString2);
                            networkData.setUploadSpeed(optInt);
                            networkData.setUploadQueue(uploadQueue);
                            networkData.setDownloadSpeed(optInt2);
                            networkData.setDownloadQueue(downloadQueue);
                            networkData.setNetworkType("LAN");
                            arrayList3.add(networkData);
                        }
                    }
                }
                // Wi-Fi queues sit after the LAN slots in the same lists. For example, with two
                // enabled LAN entries, Wi-Fi entry 0 uses slot 2 and entry 1 uses slot 3.
                int wifiBase = arrayList3.size();
                JSONArray optJSONArray3 = jSONObject.optJSONArray("wifi");
                if (optJSONArray3 != null && optJSONArray3.length() > 0) {
                    for (int i6 = 0; i6 < optJSONArray3.length(); i6++) {
                        JSONObject optJSONObject3 = optJSONArray3.optJSONObject(i6);
                        if (optJSONObject3 != null && optJSONObject3.optBoolean("enable", false)) {
                            ArrayBlockingQueue<String> uploadQueue2;
                            // New Wi-Fi queues are prefilled with "-1" rather than the "0" used
                            // for LAN.
                            if (monitorViewModel.cpuValues.size() < wifiBase + i6 + 1) {
                                uploadQueue2 = new ArrayBlockingQueue<>(10);
                                for (int i7 = 0; i7 < 10; i7++) {
                                    uploadQueue2.add("-1");
                                }
                                monitorViewModel.cpuValues.add(uploadQueue2);
                            } else {
                                uploadQueue2 = monitorViewModel.cpuValues.get(wifiBase + i6);
                            }
                            ArrayBlockingQueue<String> downloadQueue2;
                            if (monitorViewModel.memoryValues.size() < wifiBase + i6 + 1) {
                                downloadQueue2 = new ArrayBlockingQueue<>(10);
                                for (int i8 = 0; i8 < 10; i8++) {
                                    downloadQueue2.add("-1");
                                }
                                monitorViewModel.memoryValues.add(downloadQueue2);
                            } else {
                                downloadQueue2 = monitorViewModel.memoryValues.get(wifiBase + i6);
                            }
                            String optString3 = optJSONObject3.optString("name", monitorViewModel.getApplication().getString(2131888313));
                            int optInt3 = optJSONObject3.optInt("tx", 0);
                            int optInt4 = optJSONObject3.optInt("rx", 0);
                            if (uploadQueue2.size() == 10) {
                                uploadQueue2.poll();
                            }
                            uploadQueue2.add(String.valueOf(optInt3));
                            if (downloadQueue2.size() == 10) {
                                downloadQueue2.poll();
                            }
                            downloadQueue2.add(String.valueOf(optInt4));
                            NetworkData networkData2 = new NetworkData();
                            networkData2.setName(optString3);
                            networkData2.setUploadSpeed(optInt3);
                            networkData2.setUploadQueue(uploadQueue2);
                            networkData2.setDownloadSpeed(optInt4);
                            networkData2.setDownloadQueue(downloadQueue2);
                            networkData2.setNetworkType("WIFI");
                            arrayList3.add(networkData2);
                        }
                    }
                }
                // Publishes the combined list, which is empty when neither array has an enabled
                // entry.
                monitorViewModel.processLiveData.publish(ResultFactory.success(arrayList3));
                return;
            }
            case 23: {
                // Replaces userList on every response, so the callback receives an empty list when
                // datas is missing or empty.
                UserEditViewModel userEditViewModel = ((UserEditHolder) owner).viewModel;
                userEditViewModel.userList = new ArrayList<>();
                JSONArray datas = jSONObject.optJSONArray("datas");
                if (datas != null && datas.length() > 0) {
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject item = datas.optJSONObject(i);
                        if (item != null) {
                            String uid = item.optString("uid");
                            String primaryGid = item.optString("primary_gid");
                            String name = item.optString("name");
                            String group = item.optString("group");
                            String description = item.optString("description");
                            String status = item.optString("status");
                            String email = item.optString("email");
                            int disable = item.optInt("0", 0);
                            UserData userData = new UserData();
                            userData.setUid(uid);
                            userData.setPrimaryGid(primaryGid);
                            userData.setName(name);
                            userData.setGroup(group);
                            userData.setDescription(description);
                            userData.setStatus(status);
                            userData.setEmail(email);
                            userData.setDisable(disable);
                            userEditViewModel.userList.add(userData);
                        }
                    }
                }
                userEditViewModel.userListCallback.onResult(userEditViewModel.userList);
                return;
            }
            case 24: {
                // Loads one user's details into two separately built UserData objects with equal
                // fields, so edits to userData leave originalUserData unchanged.
                UserEditHolder userEditHolder = (UserEditHolder) owner;
                String uid = jSONObject.optString("uid");
                String primaryGid = jSONObject.optString("primary_gid");
                String name = jSONObject.optString("name");
                String email = jSONObject.optString("email");
                String description = jSONObject.optString("description");
                String gids = jSONObject.optString("gids");
                int disable = jSONObject.optInt("0", 0);
                UserEditViewModel userEditViewModel = userEditHolder.viewModel;
                userEditViewModel.userData = new UserData();
                userEditViewModel.userData.setUid(uid);
                userEditViewModel.userData.setPrimaryGid(primaryGid);
                userEditViewModel.userData.setPassword(")(*&^%$#@!~");
                userEditViewModel.userData.setName(name);
                userEditViewModel.userData.setEmail(email);
                userEditViewModel.userData.setDescription(description);
                userEditViewModel.userData.setGidList(gids);
                userEditViewModel.userData.setDisable(disable);
                userEditViewModel.originalUserData = new UserData();
                userEditViewModel.originalUserData.setUid(uid);
                userEditViewModel.originalUserData.setPrimaryGid(primaryGid);
                userEditViewModel.originalUserData.setPassword(")(*&^%$#@!~");
                userEditViewModel.originalUserData.setName(name);
                userEditViewModel.originalUserData.setEmail(email);
                userEditViewModel.originalUserData.setDescription(description);
                userEditViewModel.originalUserData.setGidList(gids);
                userEditViewModel.originalUserData.setDisable(disable);
                // The session is refreshed before the sid is read. The group-list request then
                // continues the chain, and its reply goes through a new UserEditHolder carrying
                // groupCallback.
                AdmHelper admHelper = LoginSession.reviveHelper;
                UserService userService = (UserService) ServiceFactory.createService(admHelper, UserService.class, null);
                admHelper.refreshSession();
                userService.listGroups("list", LoginSession.getSid(), "0", "", "NAME", "1", "1", "0", "-1")
                        .enqueue(new UserEditHolder(userEditViewModel, userEditViewModel.groupCallback, 2));
                return;
            }
            case 25: {
                UserEditHolder userEditHolder = (UserEditHolder) owner;
                ArrayList selectedGroups = new ArrayList<>();
                ArrayList originalSelectedGroups = new ArrayList<>();
                UserEditViewModel userEditViewModel = userEditHolder.viewModel;
                // Splits the user's group ids. For example, "3,7" gives ["3","7"], "3" gives
                // ["3"], and null or empty selects nothing. Parts are not trimmed, so "3, 7"
                // yields " 7", which matches no gid.
                String gidList = userEditViewModel.userData.getGidList();
                String[] gids;
                if (gidList != null && !gidList.isEmpty()) {
                    if (gidList.contains(",")) {
                        gids = gidList.split(",");
                    } else {
                        gids = new String[]{gidList};
                    }
                } else {
                    gids = null;
                }
                JSONArray datas = jSONObject.optJSONArray("datas");
                if (datas != null && datas.length() > 0) {
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject item = datas.optJSONObject(i);
                        if (item != null) {
                            String gid = item.optString("gid");
                            String name = item.optString("name");
                            String description = item.optString("description");
                            GroupData groupData = new GroupData();
                            groupData.setGid(gid);
                            groupData.setName(name);
                            groupData.setDescription(description);
                            // A group whose gid appears in the user's list is added to both lists
                            // as the same GroupData instance, so the two lists share those
                            // objects.
                            if (gids != null) {
                                int length = gids.length;
                                for (int j = 0; j < length; j++) {
                                    if (gids[j].equals(gid)) {
                                        selectedGroups.add(groupData);
                                        originalSelectedGroups.add(groupData);
                                    }
                                }
                            }
                        }
                    }
                }
                // Both lists are sorted with the same comparator, so their order matches.
                selectedGroups.sort(new SortComparator(9));
                originalSelectedGroups.sort(new SortComparator(9));
                userEditViewModel.userData.setSelectedGroupList(selectedGroups);
                userEditViewModel.originalUserData.setSelectedGroupList(originalSelectedGroups);
                UserData userData = userEditViewModel.userData;
                if (userData != null) {
                    String name = userData.getName();
                    String primaryGid = userEditViewModel.userData.getPrimaryGid();
                    // The privilege request needs both a non-empty name and a primary gid. Without
                    // them the chain stops here and nothing is published from this branch.
                    if (primaryGid != null && !primaryGid.isEmpty() && name != null && !name.isEmpty()) {
                        AdmHelper admHelper = LoginSession.reviveHelper;
                        UserService userService = (UserService) ServiceFactory.createService(admHelper, UserService.class, null);
                        admHelper.refreshSession();
                        userService.getPrivilege("privilege", LoginSession.getSid(), name, primaryGid,
                                "0", "", "1", "0", "-1", "user").enqueue(new UserEditHolder(userEditViewModel, userEditViewModel.privilegeCallback, 3));
                    }
                }
                return;
            }
            case 26: {
                UserEditViewModel userEditViewModel = ((UserEditHolder) owner).viewModel;
                // Each ShareFolderData is added to both lists as one shared instance, so changing
                // an entry's rights through either list changes it in both.
                ArrayList<ShareFolderData> shareFolders = new ArrayList<>();
                ArrayList<ShareFolderData> originalShareFolders = new ArrayList<>();
                JSONArray datas = jSONObject.optJSONArray("datas");
                if (datas != null && datas.length() > 0) {
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject item = datas.optJSONObject(i);
                        if (item != null) {
                            String name = item.optString("name");
                            // A missing access or group_access value reads as 0.
                            int access = item.optInt("access");
                            int groupAccess = item.optInt("group_access");
                            ShareFolderData shareFolderData = new ShareFolderData();
                            shareFolderData.setName(name);
                            shareFolderData.setRightType(access);
                            shareFolderData.setGroupRight(groupAccess);
                            shareFolders.add(shareFolderData);
                            originalShareFolders.add(shareFolderData);
                        }
                    }
                }
                userEditViewModel.userData.setShareFolderAccessRightList(shareFolders);
                userEditViewModel.originalUserData.setShareFolderAccessRightList(originalShareFolders);
                // The quota step keys on the view model's userName field, not userData's name, and
                // runs only when that field is non-empty.
                String userName = userEditViewModel.userName;
                if (userName != null && !userName.isEmpty()) {
                    AdmHelper admHelper = LoginSession.reviveHelper;
                    // The extra flag is "1" only when the firmware passes the version check;
                    // otherwise null is passed.
                    String flag = VersionChecker.isSupported(admHelper, "3.0.0.B6D1") ? "1" : null;
                    UserService userService = (UserService) ServiceFactory.createService(admHelper, UserService.class, null);
                    admHelper.refreshSession();
                    userService.listQuota("list_quota", LoginSession.getSid(), userEditViewModel.userName, "0", flag, "1", "0",
                            "-1").enqueue(new UserEditHolder(userEditViewModel, userEditViewModel.quotaCallback, 4));
                }
                return;
            }
            case 27: {
                UserEditViewModel userEditViewModel = ((UserEditHolder) owner).viewModel;
                // Unlike the group and share-folder steps, this step builds a separate
                // QuotaSetting for the original list, so quota edits do not reach
                // originalUserData.
                ArrayList<QuotaSetting> quotaSettings = new ArrayList<>();
                ArrayList<QuotaSetting> originalQuotaSettings = new ArrayList<>();
                JSONArray datas = jSONObject.optJSONArray("datas");
                if (datas != null && datas.length() != 0) {
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject item = datas.optJSONObject(i);
                        if (item != null) {
                            String volume = item.optString("volume");
                            String used = item.optString("used");
                            long quota = item.optLong("quota", 0L);
                            String unit;
                            // quota is in MB; show the largest unit that divides it evenly
                            if (quota >= 1048576L && quota % 1048576L == 0L) {
                                // For example, quota 2097152 becomes 2 TB, 3072 becomes 3 GB, 1536
                                // stays 1536 MB because it is not a multiple of 1024, and 0 stays
                                // 0 MB.
                                quota /= 1048576L;
                                unit = "TB";
                            } else if (quota >= 1024L && quota % 1024L == 0L) {
                                quota /= 1024L;
                                unit = "GB";
                            } else {
                                unit = "MB";
                            }
                            QuotaSetting quotaSetting = new QuotaSetting();
                            quotaSetting.setId(volume);
                            quotaSetting.setLimitSize(String.valueOf(quota));
                            quotaSetting.setUnit(unit);
                            quotaSetting.setUsed(used);
                            quotaSettings.add(quotaSetting);
                            QuotaSetting originalQuotaSetting = new QuotaSetting();
                            originalQuotaSetting.setId(volume);
                            originalQuotaSetting.setLimitSize(String.valueOf(quota));
                            originalQuotaSetting.setUnit(unit);
                            originalQuotaSetting.setUsed(used);
                            originalQuotaSettings.add(originalQuotaSetting);
                        }
                    }
                    // The quota lists are only set when datas has entries. Both paths then publish
                    // userData, which is the last step of the edit chain.
                    userEditViewModel.userData.setQuotaSettingList(quotaSettings);
                    userEditViewModel.originalUserData.setQuotaSettingList(originalQuotaSettings);
                    userEditViewModel.userLiveData.publish(ResultFactory.success(userEditViewModel.userData));
                } else {
                    userEditViewModel.userLiveData.publish(ResultFactory.success(userEditViewModel.userData));
                }
                return;
            }
            // Passes priv_change to the target listener, or 0 when the key is missing.
            default:
                ((PrivilegeChangeListener) owner).onPrivilegeChanged(jSONObject.optInt("priv_change", 0));
                return;
        }
    }

    /**
     * Runs SQLite work for kinds 11 and 12 and the default. Each branch marks its transaction
     * successful only after all statements succeed, and endTransaction in finally commits or rolls
     * back.
     */
    @Override
    public Object f() {
        Object owner = this.target;
        switch (this.kind) {
            case 11: {
                um4 store = (um4) owner;
                xu4 builder = new xu4(9, false);
                // Resets the builder's fields before it is handed, with the map, to the row
                // handler for the query below.
                builder.f = null;
                builder.g = new ArrayList<>();
                builder.p = null;
                builder.d = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase writableDatabase = store.a();
                writableDatabase.beginTransaction();
                ck0 result;
                try {
                    // Reads every row of log_event_dropped through um4.G with a vz0 handler built
                    // from the store, map and builder, and returns the result cast to ck0.
                    result = (ck0) um4.G(writableDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new vz0(store, map, builder, 6));
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                return result;
            }
            case 12: {
                um4 store = (um4) owner;
                // Rows with timestamp_ms below this cutoff count as old. The cutoff is store.d.e()
                // minus store.g.d.
                long cutoff = store.d.e() - store.g.d;
                SQLiteDatabase writableDatabase2 = store.a();
                writableDatabase2.beginTransaction();
                int delete;
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Old rows are counted per transport before they are deleted, so each count
                    // can be passed to store.w with MESSAGE_TOO_OLD. For example, three old rows
                    // for one transport give a single call with count 3.
                    Cursor rawQuery = writableDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            strArr);
                    try {
                        while (rawQuery.moveToNext()) {
                            int count = rawQuery.getInt(0);
                            String transportName = rawQuery.getString(1);
                            store.w(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // The cursor is closed in finally even when recording a count throws,
                        // which aborts the whole transaction.
                        rawQuery.close();
                    }
                    // Uses the same bound cutoff as the count, so the deleted rows match the
                    // counted ones; the deleted-row count is returned.
                    delete = writableDatabase2.delete("events", "timestamp_ms < ?", strArr);
                    writableDatabase2.setTransactionSuccessful();
                } finally {
                    writableDatabase2.endTransaction();
                }
                return delete;
            }
            default: {
                // The store here is reached through the bn2 target's i field rather than being the
                // target itself.
                um4 store = (um4) ((bn2) owner).i;
                SQLiteDatabase writableDatabase3 = store.a();
                writableDatabase3.beginTransaction();
                try {
                    // Clears the dropped-event log and stamps last_metrics_upload_ms with
                    // store.d.e() in one transaction, so both writes apply or neither does. The
                    // long value is concatenated into the SQL text.
                    writableDatabase3.compileStatement("DELETE FROM log_event_dropped").execute();
                    writableDatabase3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.d.e())
                            .execute();
                    writableDatabase3.setTransactionSuccessful();
                } finally {
                    writableDatabase3.endTransaction();
                }
                return null;
            }
        }
    }

    /**
     * Handles a list action carrying a position i and an item obj. Kinds 15, 17 and 19 only
     * refresh an icon; kind 21 opens a quota option dialog and the default opens the privilege
     * editor.
     */
    @Override
    public void onAction(int i, Object obj) {
        AdmHelper admHelper = LoginSession.reviveHelper;
        Object owner = this.target;
        switch (this.kind) {
            case 15:
                ((AppPrivilegeFragment) owner).refreshSelectAllIcon();
                return;
            case 17:
                ((GroupSelectionFragment) owner).refreshSelectAllIcon();
                return;
            case 19:
                ((UserEditGroupActivity) owner).updateSaveMenuIcon();
                return;
            case 21: {
                UserEditQuotaActivity activity = (UserEditQuotaActivity) owner;
                VolumeData volumeData = (VolumeData) obj;
                if (i >= 0 && volumeData != null && i >= 0 && VersionChecker.isSupported(admHelper, "3.0.0.B6D1")) {
                    Dialog dialog = activity.optionDialog;
                    // A second option dialog is not stacked over one that is already showing.
                    if (dialog == null || !dialog.isShowing()) {
                        // Option items are built once, on first use.
                        if (activity.optionItems == null) {
                            activity.initOptionItems();
                        }
                        // The confirm listener carries position i so it can act on the chosen
                        // volume.
                        activity.optionDialog = DialogFactory.showListDialog(activity, activity.getString(2131886242), activity.optionItems,
                                activity.getString(2131886253), new SimpleClickListener(12), activity.getString(2131886260),
                                new QuotaOptionClickListener(activity, i));
                    }
                }
                return;
            }
            default: {
                fs1 fragment = (UserPrivilegeFragment) owner;
                PrivilegeUserData privilegeUserData = (PrivilegeUserData) obj;
                // Nothing happens for a null item, a negative position or a null fragment.r().
                if (privilegeUserData != null && i >= 0 && fragment.r() != null) {
                    admHelper.refreshSession();
                    // No navigation happens while the firmware version string is empty.
                    if (LoginSession.getFirmwareVersion().length() != 0) {
                        String name = privilegeUserData.getName();
                        if (name != null && name.length() != 0) {
                            String type = privilegeUserData.getType();
                            ContextUtils.checkContext(fragment.r());
                            Intent intent = new Intent(fragment.r(), UserPrivilegeEditActivity.class);
                            intent.putExtra("userName", name);
                            admHelper.refreshSession();
                            // On firmware meeting the minimum, an empty type aborts. There "ad"
                            // passes the AD id, "ldap" passes the LDAP id, and another type such
                            // as "local" is kept with a null id. On older firmware "local" clears
                            // the type and any other type passes the LDAP id.
                            boolean supportsDirectoryTypes = VersionUtils.meetsMinimum("4.0.0.A000", LoginSession.getFirmwareVersion());
                            String userId = null;
                            if (supportsDirectoryTypes) {
                                if (type == null || type.isEmpty()) {
                                    return;
                                }
                                if ("ad".equals(type)) {
                                    userId = privilegeUserData.getADId();
                                } else if ("ldap".equals(type)) {
                                    userId = privilegeUserData.getLDAPId();
                                }
                            } else if ("local".equals(type)) {
                                type = null;
                            } else {
                                userId = privilegeUserData.getLDAPId();
                            }
                            intent.putExtra("userType", type);
                            intent.putExtra("userID", userId);
                            // The built intent is handed to the fragment's j0.
                            fragment.j0(intent);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 6 redraws the usage chart and every other kind stops the temperature fragment's refresh
     * indicator.
     */
    @Override
    public void k() {
        Object owner = this.target;
        switch (this.kind) {
            case 6: {
                UsageChartFragment usageChartFragment = (UsageChartFragment) owner;
                // Redraws only when fragment.r() is non-null and G() returns true; the chart is
                // created on first use.
                if (usageChartFragment.r() != null && usageChartFragment.G()) {
                    if (usageChartFragment.usageChart == null) {
                        usageChartFragment.initUsageChart();
                    }
                    usageChartFragment.usageChart.refresh();
                }
                return;
            }
            default:
                ((TemperatureFragment) owner).setRefreshing(false);
                return;
        }
    }

    /**
     * Attaches an androidx completer to the target so the target can resolve the future later. The
     * returned string serves only as the future's debug label.
     */
    @Override
    public Object m(androidx.concurrent.futures.b completer) {
        Object owner = this.target;
        switch (this.kind) {
            case 2: {
                la5 future = (la5) owner;
                future.o = completer;
                // The label includes the future's hashCode so instances can be told apart.
                return "SettableFuture hashCode: " + future.hashCode();
            }
            case 3:
                ((ra5) owner).Y = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                ((hh5) owner).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    /**
     * Compares the visible and stable insets with the last values seen. Only when either one
     * changed does it store both and push them to every consumer, starting from the end of the
     * list.
     */
    @Override
    public i46 o(View view, i46 insets) {
        InsetsHolder insetsHolder = (InsetsHolder) this.target;
        ArrayList<InsetsConsumer> arrayList = insetsHolder.consumers;
        f46 impl = insets.a;
        fc2 visibleInsets = fc2.b(impl.g(519), impl.g(64));
        fc2 stableInsets = fc2.b(impl.h(519), impl.h(64));
        if (!visibleInsets.equals(insetsHolder.lastInsets) || !stableInsets.equals(insetsHolder.lastStableInsets)) {
            insetsHolder.lastInsets = visibleInsets;
            insetsHolder.lastStableInsets = stableInsets;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsConsumer insetsConsumer = arrayList.get(size);
                insetsConsumer.insets = visibleInsets;
                insetsConsumer.stableInsets = stableInsets;
                insetsConsumer.applyInsets();
            }
        }
        // Returns the insets unchanged, so they are not consumed here.
        return insets;
    }

    /**
     * Passes each frame, together with the target VideoSource, to VideoSource.b.
     */
    @Override
    public void onFrame(VideoFrame videoFrame) {
        VideoSource.b((VideoSource) this.target, videoFrame);
    }
}
