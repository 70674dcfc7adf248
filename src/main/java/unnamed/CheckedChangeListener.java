/*
 * Serves as one CompoundButton listener for many screens. The constructor's kind selects the
 * branch of onCheckedChanged that runs, and target is cast to the type that branch expects, so a
 * kind paired with the wrong target throws ClassCastException on the first toggle. Most branches
 * either write the new state into a settings object or view model and then refresh views, or show
 * a loading indicator and then start a change through a view model or callback. The list-adapter
 * branches find their row through a view holder stored on the button as a tag and the index that
 * holder reports. Every branch returns or throws, so none runs into the next.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v1.user.UserEditActivity;
import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.appcentral.bean.AppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.ForwardData;
import com.velveza.aimaster.adm.appcentral.bean.PortData;
import com.velveza.aimaster.adm.appcentral.bean.TabData;
import com.velveza.aimaster.adm.defender.adm500.black.AutoBlackFragment;
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallFragment;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfileCreateActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfilePickerActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketCaptureActivity;
import com.velveza.aimaster.adm.defender.adm500.packet.data.AutomaticPacketCaptureSettings;
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.AutomaticPacketCaptureViewModel;
import com.velveza.aimaster.adm.defender.adm500.risk.RiskDetectionFragment;
import com.velveza.aimaster.adm.drasustor.data.NetworkSettings;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaNetworkFragment;
import com.velveza.aimaster.adm.drasustor.viewmodel.NetworkViewModel;
import com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity;
import com.velveza.aimaster.adm.settings.ezconnect.bean.EzConnectSetting;
import com.velveza.aimaster.adm.settings.notification.NotificationActivity;
import com.velveza.aimaster.adm.settings.notification.data.NotificationRule;
import com.velveza.aimaster.adm.settings.notification.data.NotificationSettings;
import com.velveza.aimaster.adm.settings.notification.viewmodel.NotificationViewModel;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateOneDiskVolumeFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeAdvanceFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeSpareDiskFragment;
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings;
import com.velveza.aimaster.initial.InitialTermAndConditionActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kinds 0 through 19 each have their own case; any other value, negative ones included, takes
     * the default UserEditActivity branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; the listener only reads it and never replaces it.
     */
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * isChecked is the button's new state, and each branch writes or acts on that value rather
     * than reading the button again.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        // The file system written by kinds 16 and 17 when the box is cleared; checking selects
        // btrfs instead.
        String defaultFileSystem = "ext4";
        // Android's View.GONE value; kinds 3 and 18 pair it with 0, View.VISIBLE, so a section is
        // shown only while the box is checked.
        int gone = 8;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppDetailActivity appDetailActivity = (AppDetailActivity) target;
                int appType = AppDetailActivity.DEFAULT_APP_TYPE;
                // The app comes from SelectedAppHolder, not from the button. With no app selected,
                // the toggle raises no progress dialog and sends no request.
                AppData appData = (AppData) SelectedAppHolder.get().value;
                if (appData != null) {
                    // The progress dialog is shown before MultiCallback3 is asked to enable or
                    // disable the app; the DatabaseOpener callback is given the activity and the
                    // same app.
                    appDetailActivity.showProgress(appDetailActivity.getString(2131887798));
                    MultiCallback3.getInstance().setEnabled(appData, isChecked, false, new DatabaseOpener(6, appDetailActivity, appData, false));
                    return;
                }
                return;
            case 1:
                AppInstallAdapter appInstallAdapter = (AppInstallAdapter) target;
                // The row's holder is read from the button's tag under a fixed key; with no holder
                // the event is dropped.
                androidx.recyclerview.widget.o installHolder = (AppInstallViewHolder) compoundButton.getTag(2131297067);
                if (installHolder != null) {
                    int installPosition = installHolder.b();
                    // The index from the holder's b() must lie inside items, so for a three-item
                    // list only 0, 1 and 2 pass.
                    if (installPosition >= 0 && installPosition < appInstallAdapter.items.size()) {
                        AppInstallInfo appInstallInfo = (AppInstallInfo) appInstallAdapter.items.get(installPosition);
                        // Only ForwardData rows are handled. The row's check flag is stored before
                        // the port list is examined, so a row with no ports still records its
                        // state.
                        if (appInstallInfo instanceof ForwardData) {
                            ForwardData forwardData = (ForwardData) appInstallInfo;
                            forwardData.setCheck(isChecked);
                            ArrayList<PortData.Port> portList = forwardData.getPortList();
                            if (portList != null && portList.size() != 0) {
                                // selectedItems is created on first use. Checking adds every port
                                // of the row and clearing removes them; the HashSet keeps each
                                // equal port once.
                                if (appInstallAdapter.selectedItems == null) {
                                    appInstallAdapter.selectedItems = new HashSet<>();
                                }
                                if (isChecked) {
                                    appInstallAdapter.selectedItems.addAll(portList);
                                    return;
                                } else {
                                    appInstallAdapter.selectedItems.removeAll(portList);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AutoBlackFragment autoBlackFragment = (AutoBlackFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // The loading text is shown before the view model receives the new auto-block
                // state.
                String autoBlackLoading = autoBlackFragment.getString(2131887798);
                Intrinsics.checkNotNullExpressionValue(autoBlackLoading, "getString(...)");
                autoBlackFragment.showLoading(autoBlackLoading);
                autoBlackFragment.getViewModel().setAutoBlackEnabled(isChecked);
                return;
            case 3:
                AutomaticPacketCaptureActivity automaticPacketCaptureActivity = (AutomaticPacketCaptureActivity) target;
                int captureDefault = AutomaticPacketCaptureActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                AutomaticPacketCaptureViewModel captureViewModel = automaticPacketCaptureActivity.getViewModel();
                // Settings may be absent. The enable flag is written only when they exist, but
                // checkChanged and updatePassRequired run either way, after that write.
                AutomaticPacketCaptureSettings automaticPacketCaptureSettings = captureViewModel.settings;
                if (automaticPacketCaptureSettings != null) {
                    automaticPacketCaptureSettings.setEnable(isChecked);
                }
                captureViewModel.checkChanged();
                captureViewModel.updatePassRequired();
                AutomaticPacketCaptureBinding captureBinding = automaticPacketCaptureActivity.mBinding;
                // A binding that was never set ends in a throw, not a skipped update; otherwise
                // the content layout is shown only while the box is checked.
                if (captureBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((LinearLayout) captureBinding.contentLayout).setVisibility(isChecked ? 0 : gone);
                return;
            case 4:
                AppListAdapter appListAdapter = (AppListAdapter) target;
                // The row holder comes from the button's tag as in kind 1; a negative index from
                // b() ends the handler.
                androidx.recyclerview.widget.o appHolder = (AppListItemViewHolder) compoundButton.getTag(2131297067);
                if (appHolder != null) {
                    int appPosition = appHolder.b();
                    if (appPosition >= 0) {
                        AppData listAppData = (AppData) appListAdapter.apps.get(appPosition);
                        // A null entry or missing host stops here. Otherwise the host fragment
                        // enters its loading state before MultiCallback3 sends the change, and
                        // AppToggleCallback receives that fragment and the app.
                        if (listAppData != null) {
                            AppListHost appListHost = appListAdapter.host;
                            if (appListHost != null) {
                                BaseAppListFragment baseAppListFragment = appListHost.fragment;
                                baseAppListFragment.setLoading(true);
                                MultiCallback3.getInstance().setEnabled(listAppData, isChecked, false, new AppToggleCallback(baseAppListFragment, listAppData, 8));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // The chip's stored OnCheckedChangeListener, when set, receives the same button
                // and state unchanged.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) target).y;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            case 6:
                DrVelvezaNetworkFragment drVelvezaNetworkFragment = (DrVelvezaNetworkFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                NetworkViewModel networkViewModel = drVelvezaNetworkFragment.getViewModel();
                // The HTTPS status is written when settings exist; hasChanges() is then published
                // to the changed-state holder so it reflects the write.
                NetworkSettings networkSettings = networkViewModel.networkSettings;
                if (networkSettings != null) {
                    networkSettings.setHttpsStatus(isChecked);
                }
                networkViewModel.getChangedState().setValue(networkViewModel.hasChanges());
                // The icon resource follows the state and is set even when the fragment has no
                // context.
                int httpsIcon = isChecked ? 2131231122 : 2131231123;
                OneTouchBackupBinding oneTouchBackupBinding = drVelvezaNetworkFragment.mBinding;
                if (oneTouchBackupBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ImageView) oneTouchBackupBinding.icon).setImageResource(httpsIcon);
                // Only the label colour needs a context; a fragment with none, for example one
                // that is not attached, skips just that step.
                Context networkContext = drVelvezaNetworkFragment.getContext();
                if (networkContext != null) {
                    int color = networkContext.getColor(isChecked ? 2131100044 : 2131100042);
                    OneTouchBackupBinding oneTouchBackupBinding2 = drVelvezaNetworkFragment.mBinding;
                    if (oneTouchBackupBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    oneTouchBackupBinding2.label.setTextColor(color);
                    return;
                }
                return;
            case 7:
                EzConnectActivity ezConnectActivity = (EzConnectActivity) target;
                // Without a settingHolder nothing happens; with a holder but no setting,
                // updateViews still runs.
                EzConnectSettingHolder settingHolder = ezConnectActivity.settingHolder;
                if (settingHolder != null) {
                    EzConnectSetting ezConnectSetting = settingHolder.setting;
                    if (ezConnectSetting != null) {
                        ezConnectSetting.setEnable(isChecked);
                    }
                    ezConnectActivity.updateViews();
                    return;
                }
                return;
            case 8:
                FirewallFragment firewallFragment = (FirewallFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Checking never turns the firewall on here; it only opens another screen.
                if (isChecked) {
                    GlobalConfig globalConfig = firewallFragment.getViewModel().globalConfig;
                    String enableProfile = globalConfig != null ? globalConfig.getEnableProfile() : null;
                    // A non-empty stored profile name opens the picker. A null or empty name opens
                    // the create screen with BUNDLE_KEY_APPLY_NOW set to true. On both paths, a
                    // missing context or launcher drops the launch.
                    if (enableProfile != null && enableProfile.length() != 0) {
                        Context pickerContext = firewallFragment.getContext();
                        if (pickerContext != null) {
                            Intent intent = new Intent(pickerContext, FirewallProfilePickerActivity.class);
                            ActivityLauncher launcher = firewallFragment.launcher;
                            if (launcher != null) {
                                launcher.launch(intent, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Context createContext = firewallFragment.getContext();
                    if (createContext != null) {
                        Intent intent2 = new Intent(createContext, FirewallProfileCreateActivity.class);
                        intent2.putExtra("BUNDLE_KEY_APPLY_NOW", true);
                        ActivityLauncher launcher2 = firewallFragment.launcher;
                        if (launcher2 != null) {
                            launcher2.launch(intent2, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Clearing the box shows loading and asks the view model to turn the firewall off.
                String firewallLoading = firewallFragment.getString(2131887798);
                Intrinsics.checkNotNullExpressionValue(firewallLoading, "getString(...)");
                firewallFragment.showLoading(firewallLoading);
                firewallFragment.getViewModel().setFirewallEnabled(false);
                return;
            case 9:
                FirmwareUpdateDialog firmwareUpdateDialog = (FirmwareUpdateDialog) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // With no context, neither the colour nor the enabled state of the action button
                // changes; otherwise both follow isChecked.
                Context dialogContext = firmwareUpdateDialog.getContext();
                if (dialogContext != null) {
                    int color2 = isChecked ? dialogContext.getColor(2131100054) : dialogContext.getColor(2131100053);
                    FirmwareUpdateDialogBinding firmwareUpdateDialogBinding = firmwareUpdateDialog.mBinding;
                    if (firmwareUpdateDialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Button) firmwareUpdateDialogBinding.actionButton).setTextColor(color2);
                    FirmwareUpdateDialogBinding firmwareUpdateDialogBinding2 = firmwareUpdateDialog.mBinding;
                    if (firmwareUpdateDialogBinding2 != null) {
                        ((Button) firmwareUpdateDialogBinding2.actionButton).setEnabled(isChecked);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return;
            case 10:
                InitialTermAndConditionActivity initialTermAndConditionActivity = (InitialTermAndConditionActivity) target;
                int termsDefault = InitialTermAndConditionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // The activity supplies the colours itself, so unlike kind 9 there is no context
                // check. The second button's colour and enabled state both track isChecked.
                int color3 = isChecked ? initialTermAndConditionActivity.getColor(2131100070) : initialTermAndConditionActivity.getColor(2131100069);
                ViewBindingHolder termsBinding = initialTermAndConditionActivity.mBinding;
                if (termsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((Button) termsBinding.secondView).setTextColor(color3);
                ViewBindingHolder termsBinding2 = initialTermAndConditionActivity.mBinding;
                if (termsBinding2 != null) {
                    ((Button) termsBinding2.secondView).setEnabled(isChecked);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 11:
                NotificationActivity notificationActivity = (NotificationActivity) target;
                int notificationState = NotificationActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Push state is written when settings exist; hasChanges() is then set on the
                // LiveDataHolder held by changedState.
                NotificationViewModel viewModel = notificationActivity.getViewModel();
                NotificationSettings notificationSettings = viewModel.settings;
                if (notificationSettings != null) {
                    notificationSettings.setPushEnable(isChecked);
                }
                ((LiveDataHolder) viewModel.changedState.getValue()).setValue(viewModel.hasChanges());
                // Defaults are preselected only when enabling and the view model's settings hold
                // no rules, with null settings or null rules counting as empty. Disabling leaves
                // the selection unchanged.
                if (isChecked) {
                    NotificationSettings notificationSettings2 = notificationActivity.getViewModel().settings;
                    List rules;
                    if (notificationSettings2 == null || (rules = notificationSettings2.getRules()) == null) {
                        rules = EmptyList.INSTANCE;
                    }
                    if (rules.isEmpty()) {
                        // Searches the adapter's own rules list for uids 1, 2, 3 and 4 in turn,
                        // each search stopping at its first match, and adds each uid found to
                        // selectedUids. For example, adapter rules with uids 2, 4 and 7 add 2 and
                        // 4.
                        NotificationRuleAdapter ruleAdapter = notificationActivity.ruleAdapter;
                        if (ruleAdapter != null) {
                            HashSet hashSet = ruleAdapter.selectedUids;
                            Object match1;
                            Iterator it = ruleAdapter.rules.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    match1 = null;
                                    break;
                                }
                                Object next = it.next();
                                if (((NotificationRule) next).getUid() == 1) {
                                    match1 = next;
                                    break;
                                }
                            }
                            NotificationRule notificationRule = (NotificationRule) match1;
                            if (notificationRule != null) {
                                hashSet.add(Integer.valueOf(notificationRule.getUid()));
                            }
                            Object match2;
                            Iterator it2 = ruleAdapter.rules.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    match2 = null;
                                    break;
                                }
                                Object next2 = it2.next();
                                if (((NotificationRule) next2).getUid() == 2) {
                                    match2 = next2;
                                    break;
                                }
                            }
                            NotificationRule notificationRule2 = (NotificationRule) match2;
                            if (notificationRule2 != null) {
                                hashSet.add(Integer.valueOf(notificationRule2.getUid()));
                            }
                            Object match3;
                            Iterator it3 = ruleAdapter.rules.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    match3 = null;
                                    break;
                                }
                                Object next3 = it3.next();
                                if (((NotificationRule) next3).getUid() == 3) {
                                    match3 = next3;
                                    break;
                                }
                            }
                            NotificationRule notificationRule3 = (NotificationRule) match3;
                            if (notificationRule3 != null) {
                                hashSet.add(Integer.valueOf(notificationRule3.getUid()));
                            }
                            Object match4;
                            Iterator it4 = ruleAdapter.rules.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    match4 = null;
                                    break;
                                }
                                Object next4 = it4.next();
                                if (((NotificationRule) next4).getUid() == 4) {
                                    match4 = next4;
                                    break;
                                }
                            }
                            NotificationRule notificationRule4 = (NotificationRule) match4;
                            if (notificationRule4 != null) {
                                hashSet.add(Integer.valueOf(notificationRule4.getUid()));
                            }
                            // The selection listener is told of the change before the adapter's
                            // d() runs.
                            SelectionListener selectionListener = ruleAdapter.listener;
                            if (selectionListener != null) {
                                selectionListener.onSelectionChanged();
                            }
                            ruleAdapter.d();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                TaggedWrapper taggedWrapper = (TaggedWrapper) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Checking a box enables all four boxes, which re-enables any box disabled
                // earlier.
                if (isChecked) {
                    ((AppCompatCheckBox) ((ViewBindingHolder) taggedWrapper.value).fourthView).setEnabled(true);
                    ((AppCompatCheckBox) ((ViewBindingHolder) taggedWrapper.value).thirdView).setEnabled(true);
                    ((AppCompatCheckBox) ((ViewBindingHolder) taggedWrapper.value).secondView).setEnabled(true);
                    ((AppCompatCheckBox) ((ViewBindingHolder) taggedWrapper.value).firstView).setEnabled(true);
                } else {
                    // Counts how many of the four boxes are checked. With first and third checked
                    // and third just cleared, the count is 1 and the first box is disabled; with
                    // two or more left checked, nothing is disabled.
                    ViewBindingHolder countBinding = (ViewBindingHolder) taggedWrapper.value;
                    int checkedCount = ((AppCompatCheckBox) countBinding.fourthView).isChecked() ? 1 : 0;
                    if (((AppCompatCheckBox) countBinding.thirdView).isChecked()) {
                        checkedCount++;
                    }
                    if (((AppCompatCheckBox) countBinding.secondView).isChecked()) {
                        checkedCount++;
                    }
                    // At most one box left checked: lock it so the selection never becomes empty
                    if ((((AppCompatCheckBox) countBinding.firstView).isChecked() ? checkedCount + 1 : checkedCount) <= 1) {
                        ViewBindingHolder lockBinding = (ViewBindingHolder) taggedWrapper.value;
                        CompoundButton fourthBox = (AppCompatCheckBox) lockBinding.fourthView;
                        AppCompatCheckBox firstBox = (AppCompatCheckBox) lockBinding.firstView;
                        AppCompatCheckBox secondBox = (AppCompatCheckBox) lockBinding.secondView;
                        AppCompatCheckBox thirdBox = (AppCompatCheckBox) lockBinding.thirdView;
                        if (fourthBox.isChecked()) {
                            ((AppCompatCheckBox) lockBinding.fourthView).setEnabled(false);
                        }
                        if (thirdBox.isChecked()) {
                            thirdBox.setEnabled(false);
                        }
                        if (secondBox.isChecked()) {
                            secondBox.setEnabled(false);
                        }
                        if (firstBox.isChecked()) {
                            firstBox.setEnabled(false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 13:
                RiskDetectionFragment riskDetectionFragment = (RiskDetectionFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // While the view model reports running, toggling only opens the input dialog and
                // sends nothing. Otherwise loading is shown and detection is enabled, with a null
                // argument, or disabled.
                if (riskDetectionFragment.getViewModel().isRunning()) {
                    riskDetectionFragment.showInputDialog();
                } else {
                    String riskLoading = riskDetectionFragment.getString(2131887798);
                    Intrinsics.checkNotNullExpressionValue(riskLoading, "getString(...)");
                    riskDetectionFragment.showLoading(riskLoading);
                    if (isChecked) {
                        riskDetectionFragment.getViewModel().enableDetection(null);
                    } else {
                        riskDetectionFragment.getViewModel().setDetectionEnabled(false);
                    }
                }
                return;
            case 14:
                // The button stays enabled exactly while the box is checked.
                View enableTarget = (Button) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                enableTarget.setEnabled(isChecked);
                return;
            case 15:
                ServerManagerActivity serverManagerActivity = (ServerManagerActivity) target;
                int serverDefault = ServerManagerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                Dialog dialog = serverManagerActivity.loadingDialog;
                // A new progress dialog is made only when none is stored or the stored one is not
                // showing, so repeated toggles do not stack dialogs.
                if (dialog == null || !dialog.isShowing()) {
                    serverManagerActivity.loadingDialog = DialogBuilder.showProgressInContent(serverManagerActivity, serverManagerActivity.getString(VelvezaStrings.LOADING));
                }
                // ServerSessionHelper.prepare runs before the update. The update receives the
                // application context, and the activity is reached only through
                // CameraStateHandler, which also carries the new state.
                ServerSessionHelper.prepare();
                Context applicationContext = serverManagerActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                ServerOptionUpdater.update(applicationContext, isChecked, new CameraStateHandler(isChecked, serverManagerActivity));
                return;
            case 16:
                StorageManagerCreateOneDiskVolumeFragment storageManagerCreateOneDiskVolumeFragment = (StorageManagerCreateOneDiskVolumeFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // btrfs when checked, ext4 otherwise; the choice is written into the settings held
                // by volumeViewModel's current value.
                String oneDiskFileSystem = isChecked ? "btrfs" : defaultFileSystem;
                ((CreateVolumeSettings) ((CreateVolumeViewModel) storageManagerCreateOneDiskVolumeFragment.volumeViewModel.getValue()).settings.getValue()).setFileSystemType(oneDiskFileSystem);
                return;
            case 17:
                StorageManagerCreateVolumeAdvanceFragment storageManagerCreateVolumeAdvanceFragment = (StorageManagerCreateVolumeAdvanceFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Makes the same choice as kind 16, written through the settings view model's
                // getSettings().
                String advanceFileSystem = isChecked ? "btrfs" : defaultFileSystem;
                storageManagerCreateVolumeAdvanceFragment.getSettingsViewModel().getSettings().setFileSystemType(advanceFileSystem);
                return;
            case 18:
                StorageManagerCreateVolumeSpareDiskFragment storageManagerCreateVolumeSpareDiskFragment = (StorageManagerCreateVolumeSpareDiskFragment) target;
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // The spare-disk flag is saved first, the content layout is shown only while
                // checked, and updateActivityNextState runs last, after the flag has changed.
                storageManagerCreateVolumeSpareDiskFragment.getSettingsViewModel().getSettings().setEnableSpareDisk(isChecked);
                ChartBinding chartBinding = storageManagerCreateVolumeSpareDiskFragment.mBinding;
                if (chartBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((LinearLayout) chartBinding.contentLayout).setVisibility(isChecked ? 0 : gone);
                storageManagerCreateVolumeSpareDiskFragment.updateActivityNextState();
                return;
            case 19:
                SelectionAdapter selectionAdapter = (SelectionAdapter) target;
                // Uses the same tag lookup and two-sided bounds check as kind 1; the TabData at
                // that index, if present, records isChecked.
                androidx.recyclerview.widget.o tabHolder = (TabViewHolder) compoundButton.getTag(2131297067);
                if (tabHolder != null) {
                    int tabPosition = tabHolder.b();
                    if (tabPosition >= 0 && tabPosition < selectionAdapter.items.size()) {
                        TabData tabData = (TabData) selectionAdapter.items.get(tabPosition);
                        if (tabData != null) {
                            tabData.setChecked(isChecked);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // A checked box stores disable as 1 and a cleared one as 0.
                // updateProgressVisibility runs even when userData is null.
                UserEditActivity userEditActivity = (UserEditActivity) target;
                UserData userData = userEditActivity.viewModel.userData;
                if (userData != null) {
                    userData.setDisable(isChecked ? 1 : 0);
                }
                userEditActivity.updateProgressVisibility();
                return;
        }
    }
}
