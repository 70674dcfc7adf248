/*
 * Routes many unrelated callback interfaces through one class: each instance pairs an integer kind
 * with a target object, and each callback method switches on kind to cast target to the right
 * receiver and forward the event. Several methods ignore kind and always cast target to a single
 * type. In onResponse, kind 11 builds the GroupEditViewModel's originalGroup and editedGroup and
 * then requests the group list. Kind 12 and the default branch read those groups, so they must run
 * after kind 11 has filled them.
 */
package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditAccessRightActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditUserActivity;
import com.velveza.aimaster.adm.appcentral.FullScreenActivity;
import com.velveza.aimaster.adm.backuprestore.ftp.FtpBackupInformationActivity;
import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupInformationActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.information.nas.NasInformationFragment;
import com.velveza.aimaster.adm.monitor.MonitorActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting;
import com.velveza.aimaster.adm.settings.firmwareupdate.viewmodel.FirmwareUpdateViewModel;
import com.velveza.aimaster.initial.InitialCompleteActivity;
import com.velveza.aimaster.monitor.nas.NasRebootActivity;
import com.velveza.aimaster.monitor.nas.NasRemoveVolumeActivity;
import com.velveza.aimaster.utils.component.MonthSelectView;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchCallback implements Dispatchable, ActivityResultCallback, ActionListener, ScheduleListener, Stoppable2, CompleterResolver, ProgressListener, Mapper, ValueListener, StateListener, ResultListener, EventListener2, DiskSelectionListener, Action {
    /**
     * Selects the branch each method takes. If kind and target type do not match, a
     * ClassCastException is thrown when the callback fires, not at construction.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call; its expected type depends on kind and on which method is
     * invoked.
     */
    public final Object target;

    /**
     * Ignores kind: forwards to the DispatchLambda target and casts its result to a
     * ListenableFuture.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        return (ListenableFuture) ((DispatchLambda) this.target).apply3(obj);
    }

    /**
     * Kind 19 delegates to LambdaAdapter2 and returns its result as Void. Kind 20 stores the
     * incoming value in the loading reference's future and returns that same value. Any other kind
     * uses the value as a key into the wrapped map.
     */
    @Override
    public final Object applyMapped(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 19:
                return (Void) ((LambdaAdapter2) obj2).apply3(obj);
            case 20:
                LoadingValueReference loadingValueReference = (LoadingValueReference) obj2;
                loadingValueReference.futureValue.set(obj);
                return obj;
            default:
                MapWrapper mapWrapper = (MapWrapper) ((WrapperHolder) obj2).wrapped;
                return mapWrapper.map.get(obj);
        }
    }

    public DispatchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 28 logs out through NasRebootActivity; every other kind casts target to
     * NasRemoveVolumeActivity.
     */
    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 28:
                NasRebootActivity nasRebootActivity = (NasRebootActivity) obj;
                int i2 = NasRebootActivity.INITIAL_STATE;
                nasRebootActivity.logout();
                break;
            default:
                ((NasRemoveVolumeActivity) obj).logout();
                break;
        }
    }

    /**
     * Kind 1 restarts the task whatever the result code. Other kinds open login only when the code
     * is -1 (Activity.RESULT_OK) and otherwise do nothing. Both branches reject a null result
     * through checkNotNullParameter.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 1:
                TaskHost taskHost = (TaskHost) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                BaseTaskController.startTask(taskHost);
                return;
            default:
                InitialCompleteActivity initialCompleteActivity = (InitialCompleteActivity) obj2;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = InitialCompleteActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                if (activityResult2.getResultCode() == -1) {
                    initialCompleteActivity.navigateToLogin();
                    return;
                }
                return;
        }
    }

    /**
     * Ignores kind: sets the labels of tab positions 0 to 3 from string resources; positions
     * outside that range keep their current text.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        Object obj = this.target;
        MonitorActivity monitorActivity = (MonitorActivity) obj;
        int i2 = MonitorActivity.INITIAL_TAB;
        Context context = monitorActivity;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    tab.setText(context.getString(2131886290));
                    return;
                }
                tab.setText(context.getString(2131886288));
                return;
            }
            tab.setText(context.getString(2131886289));
            return;
        }
        tab.setText(context.getString(2131886291));
    }

    /**
     * Ignores kind and emits Unit to the Emitter target on each completion.
     */
    @Override
    public final void onComplete() {
        Object obj = this.target;
        Emitter emitter = (Emitter) obj;
        emitter.emit(Unit.INSTANCE);
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        String[] userIds;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                CameraZoomHolder cameraZoomHolder = (CameraZoomHolder) obj2;
                // optBoolean yields false when "available" is absent or not a boolean, so a
                // malformed reply reports no support.
                boolean iSupport = jSONObject.optBoolean("available");
                cameraZoomHolder.handleResult(iSupport);
                return;
            case 10:
                GroupEditCallback groupEditCallback = (GroupEditCallback) obj2;
                GroupEditViewModel viewModel = groupEditCallback.viewModel;
                // The list is replaced rather than appended to, so repeated responses never pile
                // up. Null entries in "datas" are skipped, and an absent or empty array gives an
                // empty sorted list that is still delivered to groupListener.
                viewModel.selectedMembers = new ArrayList();
                JSONArray optJSONArray = jSONObject.optJSONArray("datas");
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("gid");
                            String optString2 = optJSONObject.optString("name");
                            String optString3 = optJSONObject.optString("description");
                            GroupData groupData = new GroupData();
                            groupData.setGid(optString);
                            groupData.setName(optString2);
                            groupData.setDescription(optString3);
                            viewModel.selectedMembers.add(groupData);
                        }
                    }
                }
                viewModel.selectedMembers.sort(new SortComparator(4));
                viewModel.groupListener.onGroupsLoaded(viewModel.selectedMembers);
                return;
            case 11:
                GroupEditCallback groupEditCallback2 = (GroupEditCallback) obj2;
                // getString throws JSONException when gid, name, description or uids is missing,
                // and it does so before any view-model state changes.
                String optString4 = jSONObject.getString("gid");
                String optString5 = jSONObject.getString("name");
                String optString6 = jSONObject.getString("description");
                String optString7 = jSONObject.getString("uids");
                GroupEditViewModel viewModel2 = groupEditCallback2.viewModel;
                // Two distinct GroupData objects get identical values, so later changes to
                // editedGroup leave originalGroup as it came from the server.
                viewModel2.originalGroup = new GroupData();
                viewModel2.originalGroup.setGid(optString4);
                viewModel2.originalGroup.setName(optString5);
                viewModel2.originalGroup.setNewName(optString5);
                viewModel2.originalGroup.setDescription(optString6);
                viewModel2.originalGroup.setUserIdList(optString7);
                viewModel2.editedGroup = new GroupData();
                viewModel2.editedGroup.setGid(optString4);
                viewModel2.editedGroup.setName(optString5);
                viewModel2.editedGroup.setNewName(optString5);
                viewModel2.editedGroup.setDescription(optString6);
                viewModel2.editedGroup.setUserIdList(optString7);
                AdmHelper admHelper = LoginSession.reviveHelper;
                UserService userService = (UserService) ViewInflater.createService(admHelper, UserService.class, null);
                admHelper.getLoginManager();
                // The group-list request carries the view model and its saveListener, so its reply
                // continues through another GroupEditCallback.
                userService.list_groups("list", LoginSession.getSid(), "0", "", "NAME", "1", "1", "0", "-1").enqueue(new GroupEditCallback(viewModel2, viewModel2.saveListener, 3));
                return;
            case 12:
                GroupEditCallback groupEditCallback3 = (GroupEditCallback) obj2;
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                GroupEditViewModel viewModel3 = groupEditCallback3.viewModel;
                String userIdList = viewModel3.originalGroup.getUserIdList();
                // The stored uids string becomes the id array. Null or empty means no ids, a value
                // without a comma is one id, and "1001,1002" splits into two ids.
                if (userIdList == null || userIdList.isEmpty()) {
                    userIds = null;
                } else {
                    userIds = userIdList.contains(",") ? userIdList.split(",") : new String[]{userIdList};
                }
                JSONArray optJSONArray2 = jSONObject.optJSONArray("datas");
                if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                    for (int i3 = 0; i3 < optJSONArray2.length(); i3++) {
                        JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i3);
                        if (optJSONObject2 != null) {
                            String optString8 = optJSONObject2.optString("uid");
                            String optString9 = optJSONObject2.optString("primary_gid");
                            String optString10 = optJSONObject2.optString("name");
                            String optString11 = optJSONObject2.optString("group");
                            String optString12 = optJSONObject2.optString("description");
                            String optString13 = optJSONObject2.optString("status");
                            String optString14 = optJSONObject2.optString("email");
                            int optInt = optJSONObject2.optInt("disable", 0);
                            UserData userData = new UserData();
                            userData.setUid(optString8);
                            userData.setPrimaryGid(optString9);
                            userData.setName(optString10);
                            userData.setGroup(optString11);
                            userData.setDescription(optString12);
                            userData.setStatus(optString13);
                            userData.setEmail(optString14);
                            userData.setDisable(optInt);
                            arrayList.add(userData);
                            // Every user goes into the shared all-users list, and into both member
                            // lists once per matching id; for uids "a,a" the matching user would
                            // be added twice. The two member lists are separate lists that hold
                            // the same UserData objects.
                            if (userIds != null) {
                                for (String userId : userIds) {
                                    if (userId.equals(optString8)) {
                                        arrayList2.add(userData);
                                        arrayList3.add(userData);
                                    }
                                }
                            }
                        }
                    }
                }
                // Both groups get the same all-users list object, while each gets its own member
                // list.
                viewModel3.originalGroup.setTotalUserDataList(arrayList);
                viewModel3.originalGroup.setMemberList(arrayList2);
                viewModel3.editedGroup.setTotalUserDataList(arrayList);
                viewModel3.editedGroup.setMemberList(arrayList3);
                String optString15 = viewModel3.originalGroup.getName();
                AdmHelper admHelper2 = LoginSession.reviveHelper;
                UserService userService2 = (UserService) ViewInflater.createService(admHelper2, UserService.class, null);
                admHelper2.getLoginManager();
                // The member-list query is keyed by the original group's name and reports to
                // memberListener.
                userService2.list_members("privilege", LoginSession.getSid(), optString15, "", "0", "", "1", "0", "-1", "group").enqueue(new GroupEditCallback(viewModel3, viewModel3.memberListener, 4));
                return;
            default:
                GroupEditCallback groupEditCallback4 = (GroupEditCallback) obj2;
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                JSONArray optJSONArray3 = jSONObject.optJSONArray("datas");
                if (optJSONArray3 != null && optJSONArray3.length() > 0) {
                    for (int i4 = 0; i4 < optJSONArray3.length(); i4++) {
                        JSONObject optJSONObject3 = optJSONArray3.optJSONObject(i4);
                        if (optJSONObject3 != null) {
                            String optString16 = optJSONObject3.optString("name");
                            // optInt yields 0 when group_access is absent. Each ShareFolderData
                            // sits in both access-right lists, so a change made through one list
                            // shows in the other.
                            int groupAccess = optJSONObject3.optInt("group_access");
                            ShareFolderData shareFolderData = new ShareFolderData();
                            shareFolderData.setName(optString16);
                            shareFolderData.setGroupRight(groupAccess);
                            arrayList4.add(shareFolderData);
                            arrayList5.add(shareFolderData);
                        }
                    }
                }
                GroupEditViewModel viewModel4 = groupEditCallback4.viewModel;
                viewModel4.originalGroup.setAccessRightList(arrayList4);
                viewModel4.editedGroup.setAccessRightList(arrayList5);
                // The original group is wrapped and passed to saveLoader only after both groups
                // have their access rights attached.
                viewModel4.saveLoader.load(ResultFactory.wrap(viewModel4.originalGroup));
                return;
        }
    }

    /**
     * Ignores kind: errorCount is incremented under the collector's lock, while record runs
     * outside it.
     */
    @Override
    public final void attachTo(ErrorHandler error) {
        ErrorCollector errorCollector = (ErrorCollector) this.target;
        synchronized (errorCollector.lock) {
            errorCollector.errorCount++;
        }
        errorCollector.record(error);
    }

    @Override
    public final void onEvent(int i, Object obj) {
        int i2 = this.kind;
        Object obj2 = this.target;
        switch (i2) {
            case 2:
                FirmwareUpdateActivity firmwareUpdateActivity2 = (FirmwareUpdateActivity) obj2;
                DateSelectionEvent dateSelectionEvent = (DateSelectionEvent) obj;
                // A null event returns without touching the view model. A binding that is still
                // null throws through throwUninitializedPropertyAccessException.
                if (dateSelectionEvent == null) {
                    int i3 = FirmwareUpdateActivity.DEFAULT_INDEX;
                    return;
                } else {
                    ViewBindings viewBindings = firmwareUpdateActivity2.binding;
                    if (viewBindings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ArrayList<Integer> selectedDateList = ((MonthSelectView) ((DatabaseOpener) viewBindings.labelThirteen).monthSelectView).getSelectedDateList();
                    // With no selection list nothing changes. Otherwise the dates are stored as a
                    // set on the setting, if one is loaded, and refreshSettingsChanged runs even
                    // when setting is null.
                    if (selectedDateList != null) {
                        FirmwareUpdateViewModel viewModel = firmwareUpdateActivity2.getViewModel();
                        FirmwareUpdateSetting firmwareUpdateSetting = viewModel.setting;
                        if (firmwareUpdateSetting != null) {
                            firmwareUpdateSetting.setMonthlySelectedSet(ListUtils.toSet(selectedDateList));
                        }
                        viewModel.refreshSettingsChanged();
                    }
                    return;
                }
            case 5:
                FullScreenActivity fullScreenActivity = (FullScreenActivity) obj2;
                String str2 = (String) obj;
                // The string argument is not used; each event toggles full screen based on
                // isFullScreen.
                if (!fullScreenActivity.isFullScreen) {
                    fullScreenActivity.enterFullScreen();
                    return;
                }
                fullScreenActivity.exitFullScreen();
                return;
            case 7:
                GroupMembersFragment groupMembersFragment = (GroupMembersFragment) obj2;
                UserData userData = (UserData) obj;
                groupMembersFragment.updateMenuIcon();
                return;
            case 8:
                GroupEditAccessRightActivity groupEditAccessRightActivity = (GroupEditAccessRightActivity) obj2;
                ShareFolderData shareFolderData = (ShareFolderData) obj;
                int i4 = GroupEditAccessRightActivity.DEFAULT_FLAG;
                groupEditAccessRightActivity.getClass();
                // Negative positions and null folder data are ignored, so only a real item updates
                // the menu icon.
                if (i < 0 || shareFolderData == null) {
                    return;
                }
                groupEditAccessRightActivity.updateMenuIcon();
                return;
            default:
                GroupEditUserActivity groupEditUserActivity = (GroupEditUserActivity) obj2;
                UserData userData2 = (UserData) obj;
                int i5 = GroupEditUserActivity.DEFAULT_FLAG;
                groupEditUserActivity.updateMenuIcon();
                return;
        }
    }

    /**
     * Kinds 4 and 22 and the default branch call their refresh with false, while kind 17 only
     * clears the loading flag.
     */
    @Override
    public final void onRefresh() {
        Object obj = this.target;
        switch (this.kind) {
            case 4:
                FtpBackupInformationActivity ftpBackupInformationActivity = (FtpBackupInformationActivity) obj;
                int i = FtpBackupInformationActivity.INITIAL_STATE;
                ftpBackupInformationActivity.refreshInformation(false);
                return;
            case 17:
                InternalBackupInformationActivity internalBackupInformationActivity = (InternalBackupInformationActivity) obj;
                int i2 = InternalBackupInformationActivity.DEFAULT_INDEX;
                internalBackupInformationActivity.setLoading(false);
                return;
            case 22:
                ManualPacketCaptureActivity manualPacketCaptureActivity = (ManualPacketCaptureActivity) obj;
                int i3 = ManualPacketCaptureActivity.START_PAGE;
                manualPacketCaptureActivity.refresh(false);
                return;
            default:
                NasInformationFragment nasInformationFragment = (NasInformationFragment) obj;
                nasInformationFragment.refresh(false);
                return;
        }
    }

    /**
     * Ignores kind: the target future's outcome is propagated into the completer through a
     * same-thread executor. The returned string is the tag that CallbackToFutureAdapter attaches
     * to the resulting future for debugging.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        FuturePropagation.propagate(false, (ListenableFuture) this.target, completer, SameThreadExecutor.getInstance());
        return "nonCancellationPropagating[" + this.target + "]";
    }

    /**
     * Ignores kind and passes the request to the TaskDispatcher2 target.
     */
    @Override
    public final void processImage(SizedImageRequest request) {
        ((TaskDispatcher2) this.target).processImage(request);
    }
}
