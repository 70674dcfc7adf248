/*
 * Holds the firmware-update settings screen state: a working setting that the mutators edit, an
 * originalSetting it is compared against, and observable values for loading state, update status,
 * the settings-changed flag, errors, progress and completion. Loading, updating, keeping the major
 * version and applying each run as a coroutine launched in the view model's scope. Each mutator
 * edits setting in place and then calls refreshSettingsChanged, which recomputes settingsChanged
 * from the fields that count for the current auto-update mode and schedule type.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.viewmodel;

import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation;
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel;
import com.velveza.aimaster.adm.settings.firmwareupdate.utils.FirmwareUpdateDefine;

import java.util.HashSet;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineContexts;
import unnamed.ObservableValue;
import unnamed.SetUtils;
import unnamed.ValueFactory;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.ViewModelProviderHelper;
import unnamed.c51;
import unnamed.em2;
import unnamed.ky5;
import unnamed.o45;
import unnamed.qe2;
import unnamed.wz0;

public final class FirmwareUpdateViewModel extends ky5 {
    /**
     * The model is read from this delegate by the static getModel below.
     */
    public final em2 model$delegate = kotlin.a.a(new ValueFactory(8));

    /**
     * This is the working copy that changeScheduleType and setWeeklyDaySelected edit in place. It
     * is null until something assigns it, and every method here treats null as nothing to edit.
     */
    public FirmwareUpdateSetting setting;

    /**
     * This is the baseline that refreshSettingsChanged compares setting against; while it is null
     * the screen reports no changes.
     */
    public FirmwareUpdateSetting originalSetting;

    public o45 updateJob;

    public NewFirmwareInformation newFirmwareInformation;

    public final em2 loadingState$delegate = kotlin.a.a(new ValueFactory(2));

    /**
     * Each public observable is read from its delegate once, when the view model is constructed.
     */
    public final ObservableValue loadingState = (ObservableValue) loadingState$delegate.getValue();

    public final em2 updateStatus$delegate = kotlin.a.a(new ValueFactory(3));

    public final ObservableValue updateStatus = (ObservableValue) updateStatus$delegate.getValue();

    public final em2 settingsChanged$delegate = kotlin.a.a(new ValueFactory(4));

    public final ObservableValue settingsChanged = (ObservableValue) settingsChanged$delegate.getValue();

    public final em2 errorMessage$delegate = kotlin.a.a(new ValueFactory(5));

    public final ObservableValue errorMessage = (ObservableValue) errorMessage$delegate.getValue();

    public final em2 progress$delegate = kotlin.a.a(new ValueFactory(6));

    public final ObservableValue progress = (ObservableValue) progress$delegate.getValue();

    public final em2 complete$delegate = kotlin.a.a(new ValueFactory(7));

    public final ObservableValue complete = (ObservableValue) complete$delegate.getValue();

    /**
     * Static accessor that returns the model held by the given view model's delegate, cast to
     * FirmwareUpdateModel.
     */
    public static final FirmwareUpdateModel getModel(FirmwareUpdateViewModel viewModel) {
        return (FirmwareUpdateModel) viewModel.model$delegate.getValue();
    }

    /**
     * Returns at once; the loading work runs in FirmwareUpdateViewModel$loadSettings$1, launched
     * in the view model's scope on CoroutineContexts.dispatcher.
     */
    public final void loadSettings() {
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), CoroutineContexts.dispatcher, null, new FirmwareUpdateViewModel$loadSettings$1(this, null), 2);
    }

    /**
     * Sets settingsChanged to true only when a field that counts for the current mode differs from
     * originalSetting, and to false when either setting is missing.
     */
    public final void refreshSettingsChanged() {
        Boolean bool;
        FirmwareUpdateSetting firmwareUpdateSetting = this.setting;
        if (firmwareUpdateSetting == null) {
            ((ObservableValue) this.settingsChanged$delegate.getValue()).setValue(Boolean.FALSE);
            return;
        }
        FirmwareUpdateSetting originalFirmwareUpdateSetting = this.originalSetting;
        if (originalFirmwareUpdateSetting == null) {
            ((ObservableValue) this.settingsChanged$delegate.getValue()).setValue(Boolean.FALSE);
            return;
        }
        // All eight comparisons are made up front, and the branches below choose which of them
        // count; the schedule-type, weekly and monthly results come from qe2.a.
        boolean keepMajorVersionSame = firmwareUpdateSetting.isKeepMajorVersionEnable() == originalFirmwareUpdateSetting.isKeepMajorVersionEnable();
        boolean notificationSame = firmwareUpdateSetting.getNotificationEnable() == originalFirmwareUpdateSetting.getNotificationEnable();
        boolean autoUpdateSame = firmwareUpdateSetting.getAutoUpdateEnable() == originalFirmwareUpdateSetting.getAutoUpdateEnable();
        boolean scheduleTypeSame = qe2.a(firmwareUpdateSetting.getScheduleType(), originalFirmwareUpdateSetting.getScheduleType());
        boolean hourSame = firmwareUpdateSetting.getHour() == originalFirmwareUpdateSetting.getHour();
        boolean minuteSame = firmwareUpdateSetting.getMinute() == originalFirmwareUpdateSetting.getMinute();
        boolean weeklySame = qe2.a(firmwareUpdateSetting.getWeeklySelectedSet(), originalFirmwareUpdateSetting.getWeeklySelectedSet());
        boolean monthlySame = qe2.a(firmwareUpdateSetting.getMonthlySelectedSet(), originalFirmwareUpdateSetting.getMonthlySelectedSet());
        ObservableValue settingsChanged = (ObservableValue) this.settingsChanged$delegate.getValue();
        // Example: with auto update on and Daily chosen, if only the weekly set differs from the
        // original, settingsChanged stays false, because Daily ignores the weekly and monthly
        // sets.
        if (firmwareUpdateSetting.getAutoUpdateEnable()) {
            // The switch dispatches on the string's hash and then confirms with equals, so any
            // schedule type other than the four defined names yields false; scheduleType must be
            // non-null here because its hashCode is read.
            String scheduleType = firmwareUpdateSetting.getScheduleType();
            switch (scheduleType.hashCode()) {
                case 65793529:
                    if (scheduleType.equals(FirmwareUpdateDefine.SCHEDULE_DAILY)) {
                        bool = Boolean.valueOf((keepMajorVersionSame && notificationSame && autoUpdateSame && scheduleTypeSame && hourSame && minuteSame) ? false : true);
                        break;
                    }
                    bool = Boolean.FALSE;
                    break;
                case 923140890:
                    if (scheduleType.equals(FirmwareUpdateDefine.SCHEDULE_POWER_ON)) {
                        // Power On compares no hour, minute or day fields.
                        bool = Boolean.valueOf((keepMajorVersionSame && notificationSame && autoUpdateSame && scheduleTypeSame) ? false : true);
                        break;
                    }
                    bool = Boolean.FALSE;
                    break;
                case -1393678355:
                    if (scheduleType.equals(FirmwareUpdateDefine.SCHEDULE_MONTHLY)) {
                        // Monthly adds the monthly set to the Daily fields, and Weekly below adds
                        // the weekly set instead.
                        bool = Boolean.valueOf((keepMajorVersionSame && notificationSame && autoUpdateSame && scheduleTypeSame && hourSame && minuteSame && monthlySame) ? false : true);
                        break;
                    }
                    bool = Boolean.FALSE;
                    break;
                case -1707840351:
                    if (scheduleType.equals(FirmwareUpdateDefine.SCHEDULE_WEEKLY)) {
                        bool = Boolean.valueOf((keepMajorVersionSame && notificationSame && autoUpdateSame && scheduleTypeSame && hourSame && minuteSame && weeklySame) ? false : true);
                        break;
                    }
                    bool = Boolean.FALSE;
                    break;
                default:
                    bool = Boolean.FALSE;
                    break;
            }
        } else {
            // With auto update off, only the major-version, notification and auto-update flags
            // count, so leftover schedule edits are not reported as changes.
            bool = Boolean.valueOf((keepMajorVersionSame && notificationSame && autoUpdateSame) ? false : true);
        }
        settingsChanged.setValue(bool);
    }

    /**
     * Passes flag unchanged to FirmwareUpdateViewModel$updateNow$1 and returns before that
     * coroutine runs.
     */
    public final void updateNow(boolean flag) {
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), CoroutineContexts.dispatcher, null, new FirmwareUpdateViewModel$updateNow$1(this, flag, null), 2);
    }

    /**
     * Always refreshes settingsChanged, even when there is no setting to change; in that case it
     * reports false.
     */
    public final void changeScheduleType(String type) {
        FirmwareUpdateSetting firmwareUpdateSetting = this.setting;
        if (firmwareUpdateSetting != null) {
            firmwareUpdateSetting.setScheduleType(type);
        }
        refreshSettingsChanged();
    }

    /**
     * The fallback set holds 1, which FirmwareUpdateDefine names WEEKLY_MONDAY. It is a new set
     * that is not stored in setting, so adding to it changes nothing saved.
     */
    public final HashSet<Integer> getWeeklySelectedOrDefault() {
        HashSet<Integer> weeklySelectedSet;
        FirmwareUpdateSetting firmwareUpdateSetting = this.setting;
        return (firmwareUpdateSetting == null || (weeklySelectedSet = firmwareUpdateSetting.getWeeklySelectedSet()) == null) ? SetUtils.hashSetOf(new Integer[]{1}) : weeklySelectedSet;
    }

    /**
     * Edits the setting's weekly set in place: selecting adds day and deselecting removes it. Both
     * do nothing when the setting or its set is null or the day is already in the wanted state,
     * and settingsChanged is refreshed in every case.
     */
    public final void setWeeklyDaySelected(int day, boolean selected) {
        if (selected) {
            FirmwareUpdateSetting firmwareUpdateSetting = this.setting;
            if (firmwareUpdateSetting == null || firmwareUpdateSetting.getWeeklySelectedSet() == null || !firmwareUpdateSetting.getWeeklySelectedSet().contains(Integer.valueOf(day))) {
                FirmwareUpdateSetting firmwareUpdateSetting2 = this.setting;
                if (firmwareUpdateSetting2 != null) {
                    HashSet<Integer> weeklySelectedSet = firmwareUpdateSetting2.getWeeklySelectedSet();
                    if (weeklySelectedSet != null) {
                        weeklySelectedSet.add(Integer.valueOf(day));
                    }
                }
            }
        } else if (!selected && this.setting != null) {
            HashSet<Integer> weeklySelectedSet = this.setting.getWeeklySelectedSet();
            if (weeklySelectedSet != null && weeklySelectedSet.contains(Integer.valueOf(day))) {
                FirmwareUpdateSetting firmwareUpdateSetting3 = this.setting;
                if (firmwareUpdateSetting3 != null) {
                    HashSet<Integer> selectedSet = firmwareUpdateSetting3.getWeeklySelectedSet();
                    if (selectedSet != null) {
                        selectedSet.remove(Integer.valueOf(day));
                    }
                }
            }
        }
        refreshSettingsChanged();
    }

    /**
     * Launches FirmwareUpdateViewModel$keepMajorVersion$1 in the view model's scope, passing
     * nothing but this view model.
     */
    public final void keepMajorVersion() {
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), CoroutineContexts.dispatcher, null, new FirmwareUpdateViewModel$keepMajorVersion$1(this, null), 2);
    }

    /**
     * Posts error 9301 to errorMessage when there is no setting. Otherwise it hands the current
     * setting object to FirmwareUpdateViewModel$applySetting$1, which runs after this method
     * returns.
     */
    public final void applySetting() {
        FirmwareUpdateSetting firmwareUpdateSetting = this.setting;
        if (firmwareUpdateSetting == null) {
            ViewModelProviderHelper.postError(9301, "settings is missing!", (ObservableValue) this.errorMessage$delegate.getValue());
            return;
        }
        wz0 dispatcher = c51.a;
        CoroutineBuilders.launch(ViewModelCoroutineScopeKt.getViewModelScope(this), CoroutineContexts.dispatcher, null, new FirmwareUpdateViewModel$applySetting$1(this, firmwareUpdateSetting, null), 2);
    }
}
