/*
 * Routes the system back gesture to one of thirty branches. The int kind chosen at construction
 * selects the branch of handleOnBackPressed, and target is cast to the screen type that branch
 * expects. Most branches either finish the screen, finish it with a result, or first show a
 * cancelable confirm dialog when the screen reports unsaved work or a running task. Kind 10 wraps
 * a fragment manager instead. It is the only kind that also reacts to a back gesture starting,
 * progressing or being cancelled, driving the back stack transaction held in the manager's h
 * field.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupCreateActivity;
import com.velveza.aimaster.adm.access.control.v1.group.GroupEditActivity;
import com.velveza.aimaster.adm.access.control.v1.privilege.AppPrivilegeEditActivity;
import com.velveza.aimaster.adm.appcentral.AppCentralTabManagerActivity;
import com.velveza.aimaster.adm.appcentral.FullScreenActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.ManualPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.ManualPacketCaptureViewModel;
import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;
import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.settings.general.GeneralActivity;
import com.velveza.aimaster.adm.settings.notification.adm300.NotificationActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.adm.usbbackup.bean.FileItem;
import com.velveza.aimaster.initial.InitialCustomSetupActivity;
import com.velveza.aimaster.initial.InitialOneClickSetupActivity;
import com.velveza.aimaster.register.RegisterCreateEnvironmentActivity;
import com.velveza.aimaster.register.RegisterCreateInformationActivity;
import com.velveza.aimaster.register.RegisterEditEnvironmentActivity;
import com.velveza.aimaster.search.BaseSearchActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One callback class covers every screen. Any kind not matched by an explicit case falls to the
 * default branch, which treats target as a RegisterEditEnvironmentActivity.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    /**
     * Branch selector fixed at construction. It must match the runtime type of target, otherwise
     * the cast in the chosen branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The screen or fragment manager this callback acts on. It is held as Object and cast per kind
     * in every handler.
     */
    public final Object target;

    /**
     * Fixes kind to 10 and passes false to the superclass, so this callback starts disabled,
     * unlike the other constructor, which passes true.
     */
    public BackPressCallback(androidx.fragment.app.c fragmentManager) {
        super(false);
        kind = 10;
        target = fragmentManager;
    }

    /**
     * Callbacks made here start enabled; the caller chooses kind and must pass a target of the
     * matching type.
     */
    public BackPressCallback(int kind, final Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        final Object target = this.target;
        switch (kind) {
            case 0: {
                AccessControlActivity activity = (AccessControlActivity) target;
                androidx.fragment.app.c supportFragmentManager = activity.s();
                ActivityBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The key is "f" followed by the pager's current index, so page 2 gives "f2", and
                // that key is used to fetch the fragment for the visible page.
                String key = "f" + binding.viewPager.getCurrentItem();
                BaseFragment fragment = supportFragmentManager.D(key);

                // A fragment claims the back press by returning true from consumesBack; fragments
                // of other types never claim it.
                boolean shouldGoFragmentBack = false;
                if (fragment != null) {
                    if (fragment instanceof BackInterceptFragment) {
                        shouldGoFragmentBack = ((BackInterceptFragment) fragment).consumesBack();
                    }
                }

                // With no fragment under that key nothing happens at all. The activity finishes
                // only when a fragment exists and did not consume the back press.
                if (fragment != null && !shouldGoFragmentBack) {
                    activity.finish();
                }
                break;
            }
            case 1: {
                AppCentralTabManagerActivity managerActivity = (AppCentralTabManagerActivity) target;
                // A null adapter leaves nothing to compare, so the screen leaves with
                // RESULT_CANCELED.
                SelectionAdapter appAdapter = managerActivity.adapter;
                if (appAdapter != null) {
                    ArrayList list = appAdapter.items;
                    String savedSort = ActivityAiMasterSettingsBinding.getInstance().getAppCentralSort();
                    // s keeps its initial value when the list is null or empty or when h returns
                    // null; otherwise it holds h's output for the list, ready to compare with the
                    // stored sort.
                    String s = "";
                    if (list != null && !list.isEmpty()) {
                        String json = new com.google.gson.a().h(list);
                        if (json != null) {
                            s = json;
                        }
                    }

                    // Only a changed value is written. If the stored sort is X and the list now
                    // yields Y, Y is saved under APP_CENTRAL_SORT plus the session display key and
                    // the result is RESULT_OK (-1). An equal value gives RESULT_CANCELED (0).
                    if (!s.equals(savedSort)) {
                        ActivityAiMasterSettingsBinding settingsBinding = ActivityAiMasterSettingsBinding.getInstance();
                        LoginSession.Companion.getInstance();
                        String sortKey = "APP_CENTRAL_SORT" + LoginSession.getDisplayKey();
                        SharedPreferences prefs = (SharedPreferences) settingsBinding.preferences;
                        // apply writes asynchronously, so the finish below does not wait for the
                        // disk write.
                        prefs.edit().putString(sortKey, s).apply();
                        managerActivity.setResult(-1);
                    } else {
                        managerActivity.setResult(0);
                    }
                } else {
                    managerActivity.setResult(0);
                }
                // Every path through this branch sets a result before finishing the screen.
                managerActivity.finish();
                break;
            }
            case 2: {
                AppPrivilegeEditActivity appPrivilegeEditActivity = (AppPrivilegeEditActivity) target;
                AppListAdapter appListAdapter = appPrivilegeEditActivity.adapter;
                // A pending selection in the adapter turns the back press into a confirm dialog
                // handled by a ClickAction of kind 3. The screen stays open until the dialog is
                // answered.
                if (appListAdapter != null && appListAdapter.hasSelection()) {
                    String title = appPrivilegeEditActivity.getString(2131886645);
                    String msg = appPrivilegeEditActivity.getString(2131887805);
                    String okText = appPrivilegeEditActivity.getString(VelvezaStrings.ok);
                    ClickAction listener = new ClickAction(3, appPrivilegeEditActivity);
                    DialogUtils.showConfirmDialogWithCancel(appPrivilegeEditActivity, title, msg, okText, listener);
                } else {
                    appPrivilegeEditActivity.finish();
                }
                break;
            }
            case 3: {
                final AutomaticPacketCaptureActivity captureActivity = (AutomaticPacketCaptureActivity) target;
                // Comparing the d() result with Boolean.TRUE through areEqual treats a null or
                // false capturing value as not running, so the screen simply finishes.
                if (Intrinsics.areEqual(captureActivity.getViewModel().capturing.d(), Boolean.TRUE)) {
                    PacketCaptureTask captureTask = new PacketCaptureTask(captureActivity, 1);
                    String title = captureActivity.getString(2131888807);
                    String msg = captureActivity.getString(2131887805);
                    // On the confirm path the OK action goes to a PacketCaptureTask for this
                    // activity, wrapped in a DialogActionListener of kind 10. Nothing is stopped
                    // until the dialog is answered.
                    Object listener = new DialogActionListener(10, captureTask);
                    DialogUtils.showConfirmDialogWithCancel(captureActivity, title, msg, captureActivity.getString(VelvezaStrings.ok), listener);
                } else {
                    captureActivity.finish();
                }
                break;
            }
            case 4: {
                final AutomaticPacketInformationActivity informationActivity = (AutomaticPacketInformationActivity) target;
                boolean booleanValue = informationActivity.getViewModel().selectionMode;
                // Back first leaves selection mode; only a later press outside selection mode
                // finishes the screen.
                if (booleanValue) {
                    informationActivity.getViewModel().setSelectionMode(false);
                } else {
                    informationActivity.finish();
                }
                break;
            }
            case 5: {
                BaseSearchActivity layout = (BaseSearchActivity) target;
                // Visibility 0 is View.VISIBLE.
                boolean visible = layout.suggestionList.getVisibility() == 0;

                String keyword;
                // The assignment inside the condition runs only when the suggestions are visible.
                // With them shown and a previous keyword kept, back puts that keyword back into
                // the input instead of leaving.
                if (visible && (keyword = layout.lastKeyword) != null) {
                    layout.searchInput.setText(keyword);
                } else {
                    layout.finish();
                }

                // Runs on both paths, including after finish has been requested.
                layout.hideKeyboard();
                break;
            }
            case 6: {
                BaseSettingActivity settingActivity = (BaseSettingActivity) target;
                // Branches 6, 7, 12, 14, 21, 22 and 25 share one pattern. Unsaved changes open a
                // confirm dialog whose listener decides what happens next; otherwise the screen
                // finishes at once.
                if (settingActivity.hasChanges()) {
                    String title = settingActivity.getString(2131886645);
                    String msg = settingActivity.getString(2131887805);
                    String okText = settingActivity.getString(VelvezaStrings.ok);
                    Object listener = new ClickAction(6, settingActivity);
                    DialogUtils.showConfirmDialogWithCancel(settingActivity, title, msg, okText, listener);
                } else {
                    settingActivity.finish();
                }
                break;
            }
            case 7: {
                final DateTimeActivity dateTimeActivity = (DateTimeActivity) target;
                if (dateTimeActivity.getViewModel().hasChanges()) {
                    final String title = dateTimeActivity.getString(2131886645);
                    final String msg = dateTimeActivity.getString(2131887805);
                    final Object listener = new ClickAction(8, dateTimeActivity);
                    final String okText = dateTimeActivity.getString(VelvezaStrings.ok);
                    DialogUtils.showConfirmDialogWithCancel(dateTimeActivity, title, msg, okText, listener);
                } else {
                    dateTimeActivity.finish();
                }
                break;
            }
            case 8: {
                DrVelvezaActivity fragmentActivityBase = (DrVelvezaActivity) target;
                androidx.fragment.app.c supportFragmentManager = fragmentActivityBase.s();
                ActivityBinding binding = fragmentActivityBase.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Same "f" plus page index key as branch 0, used to fetch the fragment on the
                // visible page.
                String tag = "f" + binding.viewPager.getCurrentItem();
                BaseFragment fragment = supportFragmentManager.D(tag);
                // When the current page is a DialogFragmentBase and the loading view is not
                // visible, back goes to onDialogDismissed and the activity stays. While loading,
                // or for any other fragment or none, the activity finishes.
                if (fragment instanceof DialogFragmentBase) {
                    ActivityBinding currentBinding = fragmentActivityBase.mBinding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if (currentBinding.loadingView.getVisibility() != 0) {
                        DialogFragmentBase dialogFragment = (DialogFragmentBase) fragment;
                        dialogFragment.onDialogDismissed();
                        // This break leaves the whole switch and skips the finish below.
                        break;
                    }
                }
                fragmentActivityBase.finish();
                break;
            }
            case 9: {
                FirmwareUpdateActivity firmwareUpdateActivity = (FirmwareUpdateActivity) target;
                // A running update (updating holds TRUE) asks for confirmation; a null or false
                // value finishes directly.
                if (Intrinsics.areEqual(firmwareUpdateActivity.getViewModel().updating.d(), Boolean.TRUE)) {
                    String title = firmwareUpdateActivity.getString(2131888807);
                    String msg = firmwareUpdateActivity.getString(2131887805);
                    String okText = firmwareUpdateActivity.getString(VelvezaStrings.ok);
                    ActivityRefreshCallback listener = new ActivityRefreshCallback(firmwareUpdateActivity, 1);
                    DialogUtils.showConfirmDialogWithCancel(firmwareUpdateActivity, title, msg, okText, listener);
                } else {
                    firmwareUpdateActivity.finish();
                }
                break;
            }
            case 10: {
                androidx.fragment.app.c fragmentManager = (androidx.fragment.app.c) target;
                if (androidx.fragment.app.c.K(3)) {
                    Log.d("FragmentManager", "handleOnBackPressed. PREDICTIVE_BACK = " + true + " fragment manager " + fragmentManager);
                }

                OnBackPressedCallback onBackPressedCallback = fragmentManager.j;
                ArrayList listeners = fragmentManager.n;
                // The i flag is raised only for the duration of the z(true) call and dropped right
                // after it.
                fragmentManager.i = true;
                fragmentManager.z(true);
                fragmentManager.i = false;

                // A non-null h is a back stack transaction that this branch completes. Its
                // fragments lose their transitioning flag, and each controller runs completeBack
                // then commitEffects on its operations. Fragments without a container are then
                // moved to their expected state, and h is cleared before h0 runs.
                if (fragmentManager.h != null) {
                    if (!listeners.isEmpty()) {
                        Set set = new LinkedHashSet<>(androidx.fragment.app.c.F(fragmentManager.h));
                        // A non-null listener is rejected; a null one fails on the first fragment
                        int size = listeners.size();
                        int index = 0;
                        while (index < size) {
                            Object listener = listeners.get(index);
                            index++;
                            if (listener != null) {
                                throw new ClassCastException();
                            }
                            Iterator iterator = set.iterator();
                            if (iterator.hasNext()) {
                                BaseFragment fragment = (BaseFragment) iterator.next();
                                throw null;
                            }
                        }
                    }

                    // Each op's fragment, where present, has transitioning cleared before any
                    // controller completes its effects.
                    for (Object op : fragmentManager.h.ops) {
                        BaseFragment fragment = ((BackStackOp) op).fragment;
                        if (fragment != null) {
                            fragment.transitioning = false;
                        }
                    }

                    // The transaction is wrapped in a one-element list, and the range 0 to 1
                    // passed to f covers exactly that entry.
                    ArrayList<BackStackTransaction> transactions = new ArrayList<>(Collections.singletonList(fragmentManager.h));
                    for (final SpecialEffectsController specialEffectsController : (HashSet<SpecialEffectsController>) fragmentManager.f(transactions, 0, 1)) {
                        ArrayList operations = specialEffectsController.operations;

                        if (androidx.fragment.app.c.K(3)) {
                            Log.d("FragmentManager", "SpecialEffectsController: Completing Back ");
                        }

                        // For each controller, completeBack runs before commitEffects on the same
                        // operations list.
                        specialEffectsController.completeBack(operations);
                        specialEffectsController.commitEffects(operations);
                    }
                    // Fragments with no container are moved to their expected state through the
                    // object g returns for them.
                    for (Object op : fragmentManager.h.ops) {
                        BaseFragment fragment = ((BackStackOp) op).fragment;
                        if (fragment != null && fragment.container == null) {
                            fragmentManager.g(fragment).moveToExpectedState();
                        }
                    }

                    // The transitioning transaction is done
                    fragmentManager.h = null;
                    fragmentManager.h0();

                    if (androidx.fragment.app.c.K(3)) {
                        Log.d("FragmentManager", "Op is being set to null");
                        Log.d("FragmentManager", "OnBackPressedCallback enabled=" + onBackPressedCallback.b + " for  FragmentManager " + fragmentManager);
                    }
                } else if (onBackPressedCallback.b) {
                    if (androidx.fragment.app.c.K(3)) {
                        Log.d("FragmentManager", "Calling popBackStackImmediate via onBackPressed callback");
                    }
                    fragmentManager.S();
                } else {
                    if (androidx.fragment.app.c.K(3)) {
                        Log.d("FragmentManager", "Calling onBackPressed via onBackPressed callback");
                    }
                    fragmentManager.g.c();
                }
                break;
            }
            case 11: {
                Intent data = new Intent();
                FullScreenActivity fullScreenActivity = (FullScreenActivity) target;
                // The page index being shown is returned with RESULT_OK (-1) under
                // CURRENT_POSITION.
                data.putExtra("CURRENT_POSITION", fullScreenActivity.currentPosition);
                fullScreenActivity.setResult(-1, data);
                fullScreenActivity.finish();
                break;
            }
            case 12: {
                GeneralActivity generalActivity = (GeneralActivity) target;
                // modified must be exactly TRUE to prompt. The dialog listener is a ClickAction of
                // kind 13 wrapping an ActivityResumeCallback made with mode 2.
                if (Intrinsics.areEqual(generalActivity.getViewModel().modified.d(), Boolean.TRUE)) {
                    ActivityResumeCallback resumeCallback = new ActivityResumeCallback(generalActivity, 2);
                    String title = generalActivity.getString(2131886645);
                    String msg = generalActivity.getString(2131887805);
                    Object listener = new ClickAction(13, resumeCallback);
                    DialogUtils.showConfirmDialogWithCancel(generalActivity, title, msg, generalActivity.getString(VelvezaStrings.ok), listener);
                } else {
                    generalActivity.finish();
                }
                break;
            }
            case 13: {
                final GroupCreateActivity groupCreateActivity = (GroupCreateActivity) target;
                // This branch always shows the confirm dialog without checking for changes. Its
                // listener is built around this callback rather than around the activity.
                final String title = groupCreateActivity.getString(2131888808);
                final String msg = groupCreateActivity.getString(2131887805);
                final Object listener = new ClickAction(14, BackPressCallback.this);
                final String okText = groupCreateActivity.getString(VelvezaStrings.ok);
                DialogUtils.showConfirmDialogWithCancel(groupCreateActivity, title, msg, okText,
                        listener);
                break;
            }
            case 14: {
                final GroupEditActivity groupEditActivity = (GroupEditActivity) target;
                GroupEditViewModel groupEditViewModel = groupEditActivity.viewModel;
                // A null view model counts as no changes, so the screen finishes.
                if (groupEditViewModel != null) {
                    if (groupEditViewModel.hasChanges()) {
                        String title = groupEditActivity.getString(2131886645);
                        String msg = groupEditActivity.getString(2131887805);
                        Object listener = new ClickAction(15, groupEditActivity);
                        DialogUtils.showConfirmDialogWithCancel(groupEditActivity, title, msg, groupEditActivity.getString(VelvezaStrings.ok),
                                listener);
                    } else {
                        groupEditActivity.finish();
                    }
                } else {
                    groupEditActivity.finish();
                }
                break;
            }
            case 15: {
                final InitialCustomSetupActivity initialCustomSetupActivity = (InitialCustomSetupActivity) target;
                // Both initial setup screens, kinds 15 and 16, always ask before leaving, with no
                // change check.
                String title = initialCustomSetupActivity.getString(2131886645);
                String msg = initialCustomSetupActivity.getString(2131887805);
                Object listener = new ClickAction(16, initialCustomSetupActivity);
                DialogUtils.showConfirmDialogWithCancel(initialCustomSetupActivity, title, msg,
                        initialCustomSetupActivity.getString(VelvezaStrings.ok), listener);
                break;
            }
            case 16: {
                final InitialOneClickSetupActivity initialOneClickSetupActivity = (InitialOneClickSetupActivity) target;
                String title = initialOneClickSetupActivity.getString(2131886645);
                String msg = initialOneClickSetupActivity.getString(2131887805);
                Object listener = new ClickAction(18, initialOneClickSetupActivity);
                DialogUtils.showConfirmDialogWithCancel(initialOneClickSetupActivity, title, msg,
                        initialOneClickSetupActivity.getString(VelvezaStrings.ok), listener);
                break;
            }
            case 17: {
                LockedEditActivity lockedEditActivity = (LockedEditActivity) target;
                // Input is reset before any navigation, so even a branch that finishes leaves the
                // view model with cleared input.
                lockedEditActivity.getViewModel().resetInput();

                final String entranceStatus = lockedEditActivity.getViewModel().entranceStatus;
                // The entrance status decides how far back goes. A status not listed here leaves
                // the screen open with only the input reset.
                switch (entranceStatus) {
                    case "LOCK_ENTRANCE_STATUS_REVOKE":
                        LockedEditActivity.finishWithResult(lockedEditActivity, false);
                        break;
                    // The enable flow jumps straight back to step 0 from any later step; step 2,
                    // for example, shows step 0 next.
                    case "LOCK_ENTRANCE_STATUS_ENABLE":
                        if (lockedEditActivity.getViewModel().step == 0) {
                            LockedEditActivity.finishWithResult(lockedEditActivity, false);
                        } else {
                            lockedEditActivity.getViewModel().step = 0;
                            lockedEditActivity.showStep();
                        }
                        break;
                    case "LOCK_ENTRANCE_STATUS_RESET":
                        // The reset flow steps back one at a time: 2 goes to 1, 1 goes to 0, and 0
                        // finishes with false. Any other step value changes nothing.
                        switch (lockedEditActivity.getViewModel().step) {
                            case 0:
                                LockedEditActivity.finishWithResult(lockedEditActivity, false);
                                break;
                            case 1:
                                lockedEditActivity.getViewModel().step = 0;
                                lockedEditActivity.showStep();
                                break;
                            case 2:
                                lockedEditActivity.getViewModel().step = 1;
                                lockedEditActivity.showStep();
                                break;
                        }
                        break;
                }
                break;
            }
            case 18: {
                Activity setting = (LockedSettingActivity) target;
                // Leaves the lock setting screen with RESULT_CANCELED (0) and no data.
                setting.setResult(0);
                setting.finish();
                break;
            }
            case 19: {
                // Send the app to the home screen instead of leaving the lock screen
                final LockedVerifyActivity verifyActivity = (LockedVerifyActivity) target;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // The verify screen is not finished, so it is still in place when the app returns
                // to the foreground.
                verifyActivity.startActivity(intent);
                break;
            }
            case 20: {
                ManualPacketCaptureActivity manualPacketCaptureActivity = (ManualPacketCaptureActivity) target;
                final ManualPacketCaptureViewModel viewModel = manualPacketCaptureActivity.getViewModel();
                // The capture id is cleared and the job reference nulled, so the view model holds
                // no capture after finish. The job gets i(null) first, but only when one exists.
                viewModel.captureId = "";
                kotlinx.coroutines.c captureJob = viewModel.captureJob;
                if (captureJob != null) {
                    captureJob.i(null);
                }
                viewModel.captureJob = null;
                manualPacketCaptureActivity.finish();
                break;
            }
            case 21: {
                NotificationActivity notificationActivity = (NotificationActivity) target;
                boolean hasChanges = notificationActivity.getViewModel().hasChanges();
                if (hasChanges) {
                    String title = notificationActivity.getString(2131886645);
                    String msg = notificationActivity.getString(2131887805);
                    // Kinds 21 and 22 serve two NotificationActivity classes from different
                    // packages and differ only in the listener type.
                    Object listener = new NotificationClickListener(notificationActivity, 2);
                    DialogUtils.showConfirmDialogWithCancel(notificationActivity, title, msg, notificationActivity.getString(VelvezaStrings.ok), listener);
                } else {
                    notificationActivity.finish();
                }
                break;
            }
            case 22: {
                com.velveza.aimaster.adm.settings.notification.NotificationActivity notificationActivity = (com.velveza.aimaster.adm.settings.notification.NotificationActivity) target;
                boolean hasChanges = notificationActivity.getViewModel().hasChanges();
                if (hasChanges) {
                    String title = notificationActivity.getString(2131886645);
                    String msg = notificationActivity.getString(2131887805);
                    final String okText = notificationActivity.getString(VelvezaStrings.ok);
                    Object listener = new ActivityNotifyCallback(notificationActivity, 2);
                    DialogUtils.showConfirmDialogWithCancel(notificationActivity, title, msg, okText, listener);
                } else {
                    notificationActivity.finish();
                }
                break;
            }
            case 23: {
                ((BackPressHost) target).handleBackPressed(this);
                break;
            }
            case 24: {
                final OneTouchBackupPickerActivity pickerActivity = (OneTouchBackupPickerActivity) target;
                LocationSettingsBinding binding = pickerActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // With more than one breadcrumb, back drops the last node and opens the item of
                // the new last node. For example, nodes [root, A, B] become [root, A], and
                // navigateTo is called with A's FileItem and 2.
                if (((BreadCrumbsView) binding.breadCrumbs).getNodeCount() > 1) {
                    LocationSettingsBinding currentBinding = pickerActivity.mBinding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    BreadCrumbsAdapter breadCrumbsAdapter = ((BreadCrumbsView) currentBinding.breadCrumbs).adapter;
                    ArrayList nodes = breadCrumbsAdapter.nodes;
                    // Removal happens only when the adapter's own list also holds more than one
                    // node.
                    if (nodes != null && nodes.size() > 1) {
                        breadCrumbsAdapter.nodes.remove(breadCrumbsAdapter.nodes.size() - 1);
                        breadCrumbsAdapter.refresh();
                        LocationSettingsBinding latestBinding = pickerActivity.mBinding;
                        if (latestBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        BreadCrumbNode lastNode = ((BreadCrumbsView) latestBinding.breadCrumbs).getLastNode();
                        BreadCrumbItem data = lastNode != null ? lastNode.data : null;
                        // A last node whose data is not a FileItem leaves the trimmed breadcrumbs
                        // shown without navigating.
                        FileItem fileItem = data instanceof FileItem ? (FileItem) data : null;
                        if (fileItem != null) {
                            OneTouchBackupPickerActivity.navigateTo(pickerActivity, fileItem, 2);
                        }
                    }
                } else {
                    // With one node or none, the picker closes with RESULT_CANCELED.
                    pickerActivity.setResult(0);
                    pickerActivity.finish();
                }
                break;
            }
            case 25: {
                OneTouchBackupSettingsActivity oneTouchBackupSettingsActivity = (OneTouchBackupSettingsActivity) target;
                OneTouchBackupSettingsBinding binding = oneTouchBackupSettingsActivity.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                // A visible save bar is taken to mean there are unsaved changes.
                if (((ConstraintLayout) ((SaveBarBinding) binding.saveBar).root).getVisibility() == View.VISIBLE) {
                    String title = oneTouchBackupSettingsActivity.getString(2131886645);
                    String msg = oneTouchBackupSettingsActivity.getString(2131887805);
                    String okText = oneTouchBackupSettingsActivity.getString(VelvezaStrings.ok);
                    Object listener = new ClickAction(26, oneTouchBackupSettingsActivity);
                    DialogUtils.showConfirmDialogWithCancel(oneTouchBackupSettingsActivity, title, msg, okText, listener);
                } else {
                    oneTouchBackupSettingsActivity.finish();
                }
                break;
            }
            case 26: {
                Activity passwordActivity = (PasswordChangeActivity) target;
                Intent data = new Intent();
                // KEY_IS_LOGIN reports whether a login session is held, even though the result
                // code is RESULT_CANCELED.
                data.putExtra("KEY_IS_LOGIN", LoginSessionHolder.session != null);
                passwordActivity.setResult(Activity.RESULT_CANCELED, data);
                passwordActivity.finish();
                break;
            }
            case 27: {
                Activity environmentActivity = (RegisterCreateEnvironmentActivity) target;
                // Kinds 27 and 28 and the default branch just cancel and finish; the default also
                // receives every kind not matched above.
                environmentActivity.setResult(Activity.RESULT_CANCELED);
                environmentActivity.finish();
                break;
            }
            case 28: {
                Activity informationActivity = (RegisterCreateInformationActivity) target;
                informationActivity.setResult(Activity.RESULT_CANCELED);
                informationActivity.finish();
                break;
            }
            default: {
                Activity activity = (RegisterEditEnvironmentActivity) target;
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            }
        }
    }

    @Override
    public void handleOnBackCancelled() {
        final Object target = this.target;
        switch (kind) {
            case 10:
                androidx.fragment.app.c fragmentManager = (androidx.fragment.app.c) target;
                if (androidx.fragment.app.c.K(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = " + true + " fragment manager " + fragmentManager);
                }
                if (androidx.fragment.app.c.K(3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }

                BackStackTransaction transaction = fragmentManager.h;
                // Rollback marks the transaction uncommitted, resets its state and queues a
                // FragmentManagerAction of kind 7 in its commitRunnables. It then commits, runs
                // z(true) and E() with i raised, and clears h. Without a transaction nothing
                // happens.
                if (transaction != null) {
                    transaction.committed = false;
                    transaction.resetState();
                    BackStackTransaction currentTransaction = fragmentManager.h;
                    FragmentManagerAction transitionListener = new FragmentManagerAction(7, fragmentManager);
                    // commitRunnables is created on first use, so the runnable is already queued
                    // when commit is called.
                    if (currentTransaction.commitRunnables == null) {
                        currentTransaction.commitRunnables = new ArrayList<>();
                    }
                    currentTransaction.commitRunnables.add(transitionListener);

                    fragmentManager.h.commit();
                    fragmentManager.i = true;
                    fragmentManager.z(true);
                    fragmentManager.E();
                    fragmentManager.i = false;
                    fragmentManager.h = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleOnBackStarted(Metrics backEvent) {
        final Object target = this.target;
        switch (kind) {
            case 10:
                androidx.fragment.app.c fragmentManager = (androidx.fragment.app.c) target;
                if (androidx.fragment.app.c.K(3)) {
                    Log.d("FragmentManager", "handleOnBackStarted. PREDICTIVE_BACK = " + true + " fragment manager " + fragmentManager);
                }
                fragmentManager.w();
                fragmentManager.x(new BackStackPopHandler(fragmentManager), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleOnBackProgressed(final Metrics backEvent) {
        final Object target = this.target;
        switch (kind) {
            case 10:
                androidx.fragment.app.c fragmentManager = (androidx.fragment.app.c) target;
                if (androidx.fragment.app.c.K(2)) {
                    Log.v("FragmentManager", "handleOnBackProgressed. PREDICTIVE_BACK = " + true + " fragment manager " + fragmentManager);
                }
                if (fragmentManager.h != null) {
                    ArrayList<BackStackTransaction> transactions = new ArrayList<>(Collections.singletonList(fragmentManager.h));
                    for (final SpecialEffectsController specialEffectsController : (HashSet<SpecialEffectsController>) fragmentManager.f(transactions, 0, 1)) {
                        if (androidx.fragment.app.c.K(2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Processing Progress " + backEvent.progress);
                        }
                        ArrayList operations = specialEffectsController.operations;
                        // Effects from all operations of one controller are collected and
                        // flattened into one list. Each effect then gets onProgress with the event
                        // and that controller's container.
                        ArrayList effects = new ArrayList<>();
                        for (final Object operation : operations) {
                            ListUtils.addAll(effects, ((SpecialEffectSpec) operation).effects);
                        }
                        List effectList = ListUtils.toList((Iterable) ListUtils.flatten(effects));

                        for (final Object effect : effectList) {
                            ((SpecialEffect) effect).onProgress(backEvent, specialEffectsController.container);
                        }
                    }
                    final Iterator iterator = fragmentManager.n.iterator();
                    if (iterator.hasNext()) {
                        throw ViewModelProviderHelper.createException(iterator);
                    }
                }
                break;
            default:
                break;
        }
    }
}
