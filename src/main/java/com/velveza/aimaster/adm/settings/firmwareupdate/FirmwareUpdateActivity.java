/*
 * Shows and edits a NAS firmware-update setting on one Android screen. It loads the setting
 * through FirmwareUpdateViewModel, copies its values into the views, and writes every user edit
 * back into the view model's mutable setting before asking it to recompute whether anything
 * changed. onCreate builds the view binding by hand, wires the click and change listeners, and
 * observes six view-model streams whose handlers refresh the views. The helpers
 * updateScheduleType, updateWeekdayChecks and updateMonthSelection read getViewModel().setting, so
 * they only make sense after binding is assigned and a setting is in place.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting;
import com.velveza.aimaster.adm.settings.firmwareupdate.viewmodel.FirmwareUpdateViewModel;
import com.velveza.aimaster.utils.component.MonthSelectView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;

import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation;
import com.velveza.aimaster.adm.settings.firmwareupdate.utils.FirmwareUpdateDefine;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.TimePickerDialog;
import android.widget.AdapterView;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.DateSelectionEvent;
import unnamed.DateTimeFormats;
import unnamed.DialogUtils;
import unnamed.CancelClickListener;
import unnamed.Failure;
import unnamed.FirmwareUpdateBinding;
import unnamed.MonthlyPickBinding;
import unnamed.ScheduleContainerBinding;
import unnamed.ScheduleSwitchBinding;
import unnamed.SelectionListener;

/**
 * A single-screen activity whose edited state lives in the view model's setting object; the views
 * mirror that object, and every listener writes into it and then calls refreshSettingsChanged. The
 * progress and error calls (showDefaultProgress, showProgress, dismissProgress, showError) are not
 * defined in this class and come through BaseActivity. Every method that touches views assumes
 * onCreate has already assigned binding.
 */
public final class FirmwareUpdateActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set once in onCreate, after every required view has been found and before setContentView.
     * Each guarded access checks it for null and calls
     * Intrinsics.throwUninitializedPropertyAccessException, which throws
     * UninitializedPropertyAccessException with the property name "mBinding".
     */
    public FirmwareUpdateBinding binding;
    public boolean listenersAttached = false;
    /**
     * A Kotlin Lazy, so the view model is looked up only on first use, and every later
     * getViewModel call returns the same instance. Because it is backed by this activity's
     * ViewModelStore, the instance and the setting it holds outlive a configuration change that
     * recreates the activity.
     */
    public final kotlin.Lazy<FirmwareUpdateViewModel> viewModelLazy;

    public FirmwareUpdateActivity() {
        // None of the three suppliers runs here. ViewModelLazy calls them on the first getValue,
        // which is why the lazy can be built in the constructor even though the ViewModelStore,
        // the default factory and the creation extras are only usable once the activity is
        // attached. The Kotlin class reference tells the provider which view model type to create
        // or fetch.
        this.viewModelLazy = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(FirmwareUpdateViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory(),
                () -> getDefaultViewModelCreationExtras()
        );
    }

    /**
     * Every read of view-model state in this class goes through here. That includes the mutable
     * setting field, which listeners write into directly, and the settingsChanged value that
     * onBack inspects.
     */
    public final FirmwareUpdateViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    /**
     * Starts or restarts a load: it resets the status line, shows the default progress indicator
     * and asks the view model to load the setting. The result does not come back from this call.
     * It arrives later through the updateStatus observer, and onUpdateStatus is what dismisses the
     * progress. onCreate calls this once, and onApplied calls it again after a successful apply so
     * that the screen shows what the NAS now holds rather than the local edit.
     */
    public final void initUi() {
        FirmwareUpdateBinding binding = this.binding;
        if (binding != null) {
            // Uses the same string resource that onNewFirmware shows for any status other than 1
            // or 2, so the line shows that text until a lookup result replaces it.
            binding.statusText.setText(2131886315);
            showDefaultProgress();
            getViewModel().loadSettings();
        } else {
            // This Intrinsics call always throws, so control never reaches the throw null after
            // it. The same pair guards every checked binding read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Gives each of the seven weekday boxes a listener that passes its day constant and new
     * checked state to setWeeklyDaySelected. A CompoundButton holds a single change listener, so
     * calling this again replaces the previous listeners instead of stacking them. onCreate calls
     * it once. updateWeekdayChecks calls it after resyncing the boxes, which is the only stretch
     * of time when the boxes have no listener.
     */
    public final void attachListeners() {
        FirmwareUpdateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding.weeklyPick).checkboxSunday.setOnCheckedChangeListener((button, checked) -> getViewModel().setWeeklyDaySelected(FirmwareUpdateDefine.WEEKLY_SUNDAY, checked));
        FirmwareUpdateBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding2.weeklyPick).checkboxMonday.setOnCheckedChangeListener((button, checked) -> getViewModel().setWeeklyDaySelected(FirmwareUpdateDefine.WEEKLY_MONDAY, checked));
        FirmwareUpdateBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding3.weeklyPick).checkboxTuesday.setOnCheckedChangeListener((button, checked) -> getViewModel().setWeeklyDaySelected(FirmwareUpdateDefine.WEEKLY_TUESDAY, checked));
        FirmwareUpdateBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding4.weeklyPick).checkboxWednesday.setOnCheckedChangeListener((button, checked) -> getViewModel().setWeeklyDaySelected(FirmwareUpdateDefine.WEEKLY_WEDNESDAY, checked));
        FirmwareUpdateBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding5.weeklyPick).checkboxThursday.setOnCheckedChangeListener((button, checked) -> getViewModel().setWeeklyDaySelected(FirmwareUpdateDefine.WEEKLY_THURSDAY, checked));
        FirmwareUpdateBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding6.weeklyPick).checkboxFriday.setOnCheckedChangeListener((button, checked) -> getViewModel().setWeeklyDaySelected(FirmwareUpdateDefine.WEEKLY_FRIDAY, checked));
        FirmwareUpdateBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding7.weeklyPick).checkboxSaturday.setOnCheckedChangeListener((button, checked) -> getViewModel().setWeeklyDaySelected(FirmwareUpdateDefine.WEEKLY_SATURDAY, checked));
    }

    /**
     * Copies the monthly day set of the current setting into the month grid. When there is no
     * setting, or its monthly set is null, the grid gets a single selected value of 1 rather than
     * nothing. An empty but non-null set is passed through as an empty list.
     */
    public final void updateMonthSelection() {
        HashSet<Integer> hashSetOf;
        FirmwareUpdateSetting firmwareUpdateSetting = getViewModel().setting;
        if (firmwareUpdateSetting == null || (hashSetOf = firmwareUpdateSetting.getMonthlySelectedSet()) == null) {
            hashSetOf = new HashSet<>(Arrays.asList(1));
        }
        // The grid takes a list, so the set is copied into an ArrayList. The order follows HashSet
        // iteration and is not guaranteed to be ascending, so the grid receives unordered values.
        // Duplicates cannot reach it because the set has already removed them.
        ArrayList arrayList = new ArrayList<>(hashSetOf);
        FirmwareUpdateBinding binding = this.binding;
        if (binding != null) {
            ((MonthSelectView) ((MonthlyPickBinding) binding.monthlyPick).content).setSelectedDateList(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Brings the spinner and the three schedule-dependent rows in line with the setting's
     * schedule-type string. Each branch sets the spinner to the position matching the adapter
     * order built in onCreate (0 Daily, 1 Weekly, 2 Monthly, 3 Power On). It refreshes the picker
     * it is about to show, then sets the visibility of the weekly picker, the monthly grid and the
     * time row. A missing setting or a null type is treated as "Daily".
     */
    public final void updateScheduleType() {
        String scheduleType;
        FirmwareUpdateSetting firmwareUpdateSetting = getViewModel().setting;
        if (firmwareUpdateSetting == null || (scheduleType = firmwareUpdateSetting.getScheduleType()) == null) {
            scheduleType = "Daily";
        }
        // A switch on the string, written as hash comparisons. Each branch first compares
        // scheduleType.hashCode() with one constant and then confirms with equals, so another
        // string with a matching hash still ends in the Daily block at the end. In nesting order
        // the three constants pair with "Weekly", "Monthly" and "Power On".
        int hashCode = scheduleType.hashCode();
        if (hashCode != -1707840351) {
            if (hashCode != -1393678355) {
                // Power On uses spinner position 3, and all three detail rows are hidden, because
                // the screen offers no day or time choice for this schedule. The time row stays
                // hidden even if the setting carries an hour and minute.
                if (hashCode == 923140890 && scheduleType.equals("Power On")) {
                    FirmwareUpdateBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((Spinner) binding.scheduleSpinner).setSelection(3);
                    FirmwareUpdateBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding2.weeklyPick).root.setVisibility(View.GONE);
                    FirmwareUpdateBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ConstraintLayout) ((MonthlyPickBinding) binding3.monthlyPick).root).setVisibility(View.GONE);
                    FirmwareUpdateBinding binding4 = this.binding;
                    if (binding4 != null) {
                        ((LinearLayout) binding4.timeRow).setVisibility(View.GONE);
                        // Each matched branch returns here, so only "Daily" and unmatched strings
                        // reach the block at the end of the method.
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            } else if (scheduleType.equals("Monthly")) {
                FirmwareUpdateBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((Spinner) binding5.scheduleSpinner).setSelection(2);
                updateMonthSelection();
                FirmwareUpdateBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ScheduleSwitchBinding) binding6.weeklyPick).root.setVisibility(View.GONE);
                FirmwareUpdateBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((ConstraintLayout) ((MonthlyPickBinding) binding7.monthlyPick).root).setVisibility(View.VISIBLE);
                FirmwareUpdateBinding binding8 = this.binding;
                if (binding8 != null) {
                    ((LinearLayout) binding8.timeRow).setVisibility(View.VISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        } else if (scheduleType.equals("Weekly")) {
            FirmwareUpdateBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((Spinner) binding9.scheduleSpinner).setSelection(1);
            updateWeekdayChecks();
            FirmwareUpdateBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ScheduleSwitchBinding) binding10.weeklyPick).root.setVisibility(View.VISIBLE);
            FirmwareUpdateBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ConstraintLayout) ((MonthlyPickBinding) binding11.monthlyPick).root).setVisibility(View.GONE);
            FirmwareUpdateBinding binding12 = this.binding;
            if (binding12 != null) {
                ((LinearLayout) binding12.timeRow).setVisibility(View.VISIBLE);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        // This is the fallback for "Daily" and for any string the three branches above did not
        // match, such as "Hourly" or "weekly" in lower case. It sets spinner position 0, hides
        // both day pickers and shows only the time row.
        FirmwareUpdateBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Spinner) binding13.scheduleSpinner).setSelection(0);
        FirmwareUpdateBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding14.weeklyPick).root.setVisibility(View.GONE);
        FirmwareUpdateBinding binding15 = this.binding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ConstraintLayout) ((MonthlyPickBinding) binding15.monthlyPick).root).setVisibility(View.GONE);
        FirmwareUpdateBinding binding16 = this.binding;
        if (binding16 != null) {
            ((LinearLayout) binding16.timeRow).setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Writes the schedule time into its text view. The time format comes from the setting and is 0
     * when there is no setting; the value 1 is also what makes showTimePicker open in 24-hour
     * mode. Hour and minute are taken from the arguments, not from the setting, so callers pass
     * the loaded values (onUpdateStatus) or the picked ones (the picker callback).
     */
    public final void updateTimeText(int hour, int minute) {
        FirmwareUpdateSetting firmwareUpdateSetting = getViewModel().setting;
        int timeFormat = firmwareUpdateSetting != null ? firmwareUpdateSetting.getTimeFormat() : 0;
        FirmwareUpdateBinding binding = this.binding;
        if (binding != null) {
            // Only the time format varies from this screen; the fourth argument to formatTime is
            // always 0 here.
            binding.timeText.setText(DateTimeFormats.formatTime(hour, minute, timeFormat, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Rebuilds the seven checkbox states from the view model's weekly selection. The listeners are
     * removed first because setChecked fires OnCheckedChangeListener on every real change. With
     * them attached, clearing the boxes would call setWeeklyDaySelected(day, false) for each
     * checked day and rewrite the selection this method is about to read. attachListeners restores
     * them at the end.
     */
    public final void updateWeekdayChecks() {
        FirmwareUpdateBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding.weeklyPick).checkboxSunday.setOnCheckedChangeListener(null);
        FirmwareUpdateBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding2.weeklyPick).checkboxMonday.setOnCheckedChangeListener(null);
        FirmwareUpdateBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding3.weeklyPick).checkboxTuesday.setOnCheckedChangeListener(null);
        FirmwareUpdateBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding4.weeklyPick).checkboxWednesday.setOnCheckedChangeListener(null);
        FirmwareUpdateBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding5.weeklyPick).checkboxThursday.setOnCheckedChangeListener(null);
        FirmwareUpdateBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding6.weeklyPick).checkboxFriday.setOnCheckedChangeListener(null);
        FirmwareUpdateBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ScheduleSwitchBinding) binding7.weeklyPick).checkboxSaturday.setOnCheckedChangeListener(null);
        FirmwareUpdateBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CompoundButton compoundButton = ((ScheduleSwitchBinding) binding8.weeklyPick).checkboxSunday;
        // All boxes are cleared before any is set, so a day that is no longer in the selection
        // ends up unchecked. Only days present in the list are turned back on below.
        compoundButton.setChecked(false);
        FirmwareUpdateBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CompoundButton compoundButton2 = ((ScheduleSwitchBinding) binding9.weeklyPick).checkboxMonday;
        compoundButton2.setChecked(false);
        FirmwareUpdateBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CompoundButton compoundButton3 = ((ScheduleSwitchBinding) binding10.weeklyPick).checkboxTuesday;
        compoundButton3.setChecked(false);
        FirmwareUpdateBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CompoundButton compoundButton4 = ((ScheduleSwitchBinding) binding11.weeklyPick).checkboxWednesday;
        compoundButton4.setChecked(false);
        FirmwareUpdateBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CompoundButton compoundButton5 = ((ScheduleSwitchBinding) binding12.weeklyPick).checkboxThursday;
        compoundButton5.setChecked(false);
        FirmwareUpdateBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CompoundButton compoundButton6 = ((ScheduleSwitchBinding) binding13.weeklyPick).checkboxFriday;
        compoundButton6.setChecked(false);
        FirmwareUpdateBinding binding14 = this.binding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        CompoundButton compoundButton7 = ((ScheduleSwitchBinding) binding14.weeklyPick).checkboxSaturday;
        compoundButton7.setChecked(false);
        // getWeeklySelectedOrDefault is read once, after the boxes are cleared; with the listeners
        // detached, clearing did not change it. The ArrayList copy lets the loop index it.
        // Example: a selection of {1, 3} leaves Monday and Wednesday checked and the other five
        // boxes clear.
        ArrayList list = new ArrayList<>(getViewModel().getWeeklySelectedOrDefault());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            // Day numbers: 0 and 7 both stand for Sunday
            switch (((Number) list.get(index)).intValue()) {
                // A list holding both 0 and 7 simply checks Sunday twice. Any repeated value is
                // harmless, because setChecked(true) on an already checked box is not a change and
                // fires nothing.
                case 0:
                case 7:
                    FirmwareUpdateBinding binding15 = this.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding15.weeklyPick).checkboxSunday.setChecked(true);
                    break;
                case 1:
                    FirmwareUpdateBinding binding16 = this.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding16.weeklyPick).checkboxMonday.setChecked(true);
                    break;
                case 2:
                    FirmwareUpdateBinding binding17 = this.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding17.weeklyPick).checkboxTuesday.setChecked(true);
                    break;
                case 3:
                    FirmwareUpdateBinding binding18 = this.binding;
                    if (binding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding18.weeklyPick).checkboxWednesday.setChecked(true);
                    break;
                case 4:
                    FirmwareUpdateBinding binding19 = this.binding;
                    if (binding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding19.weeklyPick).checkboxThursday.setChecked(true);
                    break;
                case 5:
                    FirmwareUpdateBinding binding20 = this.binding;
                    if (binding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding20.weeklyPick).checkboxFriday.setChecked(true);
                    break;
                case 6:
                    FirmwareUpdateBinding binding21 = this.binding;
                    if (binding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ScheduleSwitchBinding) binding21.weeklyPick).checkboxSaturday.setChecked(true);
                    break;
                // Values outside 0 to 7, such as -1 or 8, match no case and are skipped without
                // error, so they leave every box as it was after clearing.
                default:
                    break;
            }
        }
        // The listeners go back only after every box matches the selection. From here on, user
        // taps reach setWeeklyDaySelected again.
        attachListeners();
    }

    /** The auto-update switch: edits the setting and shows the schedule rows only while it is on. */
    public final void onAutoUpdateChecked(boolean checked) {
        // The setting is written first, but a missing setting does not stop the rest: the rows
        // still show or hide, and the changed flag is still refreshed.
        FirmwareUpdateSetting setting = getViewModel().setting;
        if (setting != null) {
            setting.setAutoUpdateEnable(checked);
        }
        // Turning on shows the schedule selector and lets updateScheduleType decide which of the
        // weekly picker, monthly grid and time row appear. Those rows therefore follow the stored
        // type instead of keeping their last state.
        if (checked) {
            this.binding.settingRow.setVisibility(View.VISIBLE);
            updateScheduleType();
        } else {
            // Turning off hides the selector and all three detail rows together. The schedule
            // values in the setting are left as they are, so turning the switch on again restores
            // the same layout.
            this.binding.settingRow.setVisibility(View.GONE);
            this.binding.weeklyPick.root.setVisibility(View.GONE);
            this.binding.monthlyPick.root.setVisibility(View.GONE);
            this.binding.timeRow.setVisibility(View.GONE);
        }
        // Called on every toggle, including the one made when onUpdateStatus copies loaded data
        // into the switch. The changed flag is therefore recomputed after a load as well as after
        // a user edit.
        getViewModel().refreshSettingsChanged();
    }

    /** A weekday row: toggles its box, except that the last selected day cannot be cleared. */
    public final void toggleWeekday(CompoundButton box) {
        // The count comes from the view model, not from the boxes. When at most one day is
        // selected and the tapped box is checked, the tap is ignored, so the last day cannot be
        // cleared. Example: with only Tuesday selected, tapping Tuesday does nothing, while
        // tapping Friday goes through because Friday is unchecked, and the selection grows to two
        // days.
        if (getViewModel().getWeeklySelectedOrDefault().size() <= 1 && box.isChecked()) {
            return;
        }
        // performClick on a CompoundButton toggles it, which fires the listener from
        // attachListeners. The change therefore reaches setWeeklyDaySelected the same way a tap on
        // the box itself would.
        box.performClick();
    }

    /** The time row: picks the hour and minute of the schedule in the NAS's time format. */
    public final void showTimePicker() {
        // The picker opens on the stored hour and minute, or on 0:00 when there is no setting.
        FirmwareUpdateSetting setting = getViewModel().setting;
        int hour = setting != null ? setting.getHour() : 0;
        int minute = setting != null ? setting.getMinute() : 0;
        // Only a time format of exactly 1 selects the 24-hour picker. Format 0, any other value,
        // or a missing setting gives the 12-hour picker.
        boolean is24Hour = setting != null && setting.getTimeFormat() == 1;
        // The callback reads getViewModel().setting again instead of reusing the object captured
        // above. It therefore edits whatever setting the view model holds when the user confirms,
        // which can be a new object if a reload finished while the dialog was open.
        new TimePickerDialog(this, (picker, hourOfDay, minuteOfHour) -> {
            FirmwareUpdateSetting edited = getViewModel().setting;
            if (edited != null) {
                edited.setHour(hourOfDay);
                edited.setMinute(minuteOfHour);
            }
            // The changed flag is recomputed after the write. The text is then set from the picked
            // values directly, because updateTimeText does not read hour or minute from the
            // setting.
            getViewModel().refreshSettingsChanged();
            updateTimeText(hourOfDay, minuteOfHour);
        }, hour, minute, is24Hour).show();
    }

    /** The new-firmware row: when a newer version is known, offers to update now. */
    public final void showNewFirmware() {
        // A click on this row acts only when the stored lookup reported status 1. In every other
        // case the click does nothing, including when no lookup result has arrived yet.
        NewFirmwareInformation information = getViewModel().newFirmwareInformation;
        if (information == null || information.getStatus() != 1) {
            return;
        }
        FirmwareUpdateSetting setting = getViewModel().setting;
        // Both versions fall back to "--" when absent, so the message is never built from null.
        // Example: a current version of "2.0.1" and a new one of "2.1.0" give "2.0.1 -> 2.1.0";
        // with no known current version the message reads "-- -> 2.1.0".
        String currentVersion = setting != null && setting.getCurrentVersion() != null ? setting.getCurrentVersion() : "--";
        String newVersion = information.getNewVersion() != null ? information.getNewVersion() : "--";
        // The dialog carries a title, the version pair and two buttons. The negative button uses a
        // CancelClickListener, and only the positive lambda starts an update.
        DialogUtils.showDialog(this, getString(2131887092), true, currentVersion + " -> " + newVersion,
                getString(2131886253), getString(2131886260), new CancelClickListener(13),
                (dialog, which) -> {
                    showProgress(getString(2131887798));
                    // The positive button shows progress and requests the update with false.
                    // onUpdateNow repeats the request with true only after the NAS answers with
                    // code 9300 and the user confirms a second time.
                    getViewModel().updateNow(false);
                });
    }

    /** The schedule spinner: 0 Daily, 1 Weekly, 2 Monthly, 3 Power On. */
    public final void onScheduleSelected(int position) {
        // Negative positions are ignored, leaving both the views and the schedule type unchanged.
        if (position < 0) {
            return;
        }
        // Daily shows only the time row. Each branch updates visibility first and then calls
        // changeScheduleType with the constant for its position, so these positions have to stay
        // aligned with the adapter list in onCreate and with updateScheduleType.
        if (position == 0) {
            this.binding.weeklyPick.root.setVisibility(View.GONE);
            this.binding.monthlyPick.root.setVisibility(View.GONE);
            this.binding.timeRow.setVisibility(View.VISIBLE);
            getViewModel().changeScheduleType(FirmwareUpdateDefine.SCHEDULE_DAILY);
        } else if (position == 1) {
            // For Weekly the boxes are resynced before the picker becomes visible.
            // updateWeekdayChecks does this with the listeners detached, so the resync does not
            // write back into the selection.
            updateWeekdayChecks();
            this.binding.weeklyPick.root.setVisibility(View.VISIBLE);
            this.binding.monthlyPick.root.setVisibility(View.GONE);
            this.binding.timeRow.setVisibility(View.VISIBLE);
            getViewModel().changeScheduleType(FirmwareUpdateDefine.SCHEDULE_WEEKLY);
        } else if (position == 2) {
            // For Monthly the grid is refilled from the setting before its row is shown.
            updateMonthSelection();
            this.binding.weeklyPick.root.setVisibility(View.GONE);
            this.binding.monthlyPick.root.setVisibility(View.VISIBLE);
            this.binding.timeRow.setVisibility(View.VISIBLE);
            getViewModel().changeScheduleType(FirmwareUpdateDefine.SCHEDULE_MONTHLY);
        } else {
            // Any position above 2 is treated as Power On, which hides all three detail rows. With
            // the four-entry adapter that can only be position 3.
            this.binding.weeklyPick.root.setVisibility(View.GONE);
            this.binding.monthlyPick.root.setVisibility(View.GONE);
            this.binding.timeRow.setVisibility(View.GONE);
            getViewModel().changeScheduleType(FirmwareUpdateDefine.SCHEDULE_POWER_ON);
        }
    }

    /** The loaded setting: versions, switches, schedule and time, or the load error. */
    public final void onUpdateStatus(ApiResult result) {
        // Progress is dismissed for any result. A result that is neither a DataResult nor a
        // Failure changes nothing else.
        dismissProgress();
        if (result instanceof DataResult) {
            // The payload is cast straight to FirmwareUpdateSetting. The helpers called below read
            // getViewModel().setting rather than this object, so the schedule views show whatever
            // setting the view model holds at this point. The versions, switches, keep-major row
            // and time text come from this data.
            FirmwareUpdateSetting data = (FirmwareUpdateSetting) ((DataResult) result).data;
            String currentVersion = data.getCurrentVersion() == null ? "--" : data.getCurrentVersion();
            // An empty last-update time is shown as "--", just like a missing one. An empty
            // current version, by contrast, is shown as empty text.
            String lastUpdateTime = data.getLastUpdateTime() == null || data.getLastUpdateTime().length() == 0 ? "--" : data.getLastUpdateTime();
            // The schedule type goes first so that the right pickers are visible. The weekday
            // boxes and month grid are then refreshed as well, so a hidden picker is already
            // current if the user switches type later.
            updateScheduleType();
            updateWeekdayChecks();
            updateMonthSelection();
            this.binding.versionText.setText(currentVersion);
            this.binding.lastUpdateText.setText(lastUpdateTime);
            // setChecked fires the switch's listener only when the state changes. A changed value
            // therefore also writes the notification flag back into the setting and refreshes the
            // changed flag, while an unchanged one runs no listener.
            this.binding.optionSwitch.setChecked(data.getNotificationEnable());
            // setChecked runs onAutoUpdateChecked when the state changes; otherwise the rows are set here
            if (this.binding.enableSwitch.isChecked() == data.getAutoUpdateEnable()) {
                onAutoUpdateChecked(data.getAutoUpdateEnable());
            } else {
                this.binding.enableSwitch.setChecked(data.getAutoUpdateEnable());
            }
            // The keep-major-version switch follows the same pattern. A change from the current
            // state passes through its listener, which calls setKeepMajorVersionEnable and
            // refreshes the changed flag.
            this.binding.updateSwitch.setChecked(data.isKeepMajorVersionEnable());
            // Whether the keep-major row appears depends on the loaded data alone. Hiding the row
            // leaves the switch state set above untouched.
            this.binding.keepMajorRow.setVisibility(data.isKeepMajorVersionOptionVisible() ? View.VISIBLE : View.GONE);
            // Hour and minute come from the loaded data, while the time format used inside
            // updateTimeText comes from the view model's setting.
            updateTimeText(data.getHour(), data.getMinute());
        } else if (result instanceof Failure) {
            // A load failure goes to showError with its code and message, and the views keep
            // whatever they showed before.
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** The new-firmware lookup: 1 a newer version, 2 the update server unreachable, else up to date. */
    public final void onNewFirmware(NewFirmwareInformation information) {
        // Three string resources cover status 1, status 2 and every other value. The new-version
        // mark is shown for status 1 only. This method changes display alone; showNewFirmware
        // reads the stored information separately when its row is clicked.
        int status = information.getStatus();
        this.binding.statusText.setText(status == 1 ? getString(2131886318) : status == 2 ? getString(2131886317) : getString(2131886315));
        this.binding.newVersionMark.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        FirmwareUpdateSetting setting = getViewModel().setting;
        String current = setting != null && setting.getCurrentVersion() != null ? setting.getCurrentVersion() : "--";
        String latest = information.getNewVersion() != null ? information.getNewVersion() : "--";
        // The keep-major switch label is formatted with the first three characters of the latest
        // version and then of the current one, or the whole string when it has three characters or
        // fewer. Example: "5.1.2" and "4.3.7" pass "5.1" and "4.3", and a missing version passes
        // "--". The cut is by character count, so "10.2.0" passes "10.".
        this.binding.updateSwitch.setText(getString(2131886309, latest.length() > 3 ? latest.substring(0, 3) : latest,
                current.length() > 3 ? current.substring(0, 3) : current));
    }

    /** The apply bar shows while the edited setting differs from the NAS's. */
    public final void onSettingsChanged(Boolean changed) {
        // Boolean.TRUE.equals treats null like false, so the apply bar stays hidden until the view
        // model posts an actual true.
        this.binding.scheduleContainer.root.setVisibility(Boolean.TRUE.equals(changed) ? View.VISIBLE : View.GONE);
    }

    /** The apply result: reloads on success. */
    public final void onApplied(ApiResult result) {
        // Any result ends the progress started by the apply button. On success the screen reloads
        // through initUi, which shows progress again and fetches the setting anew. The views and
        // the changed flag are then rebuilt from the NAS rather than kept from the local edit.
        dismissProgress();
        if (result instanceof DataResult) {
            initUi();
        } else if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** The update-now result: 9300 asks whether to update anyway. */
    public final void onUpdateNow(ApiResult result) {
        // Only Failure results are acted on, and progress is dismissed in that branch alone. Any
        // other result returns without touching the views.
        if (result instanceof Failure) {
            dismissProgress();
            Failure failure = (Failure) result;
            // Code 9300 gets a second confirmation instead of an error message. Example: the user
            // accepts in showNewFirmware, the request with false fails with 9300, this dialog
            // appears, and accepting it shows progress again and repeats the request with true.
            // Any other code goes to showError.
            if (failure.code == 9300) {
                DialogUtils.showDialog(this, getString(2131888808), true, getString(2131887807),
                        getString(2131886253), getString(2131886260), new CancelClickListener(13),
                        (dialog, which) -> {
                            showProgress(getString(2131887798));
                            getViewModel().updateNow(true);
                        });
            } else {
                showError(failure.code, failure.message);
            }
        }
    }

    /** The keep-major-version result: reloads on success. */
    public final void onKeepMajorVersion(ApiResult result) {
        // Handled exactly like an apply result: progress is dismissed, a DataResult triggers a
        // full reload, and a Failure goes to showError.
        onApplied(result);
    }

    /** Back: with unapplied changes asks before leaving. */
    public final void onBack() {
        // The changed flag is read from the view model at the moment back is pressed, and null
        // counts as unchanged. With changes pending, the activity finishes only through the
        // dialog's positive button; without them it finishes at once.
        if (Boolean.TRUE.equals(getViewModel().settingsChanged.getValue())) {
            DialogUtils.showConfirmDialogWithCancel(this, getString(2131888807), getString(2131887805),
                    getString(R.string.ok), (dialog, which) -> finish());
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is inflated without a parent, and every required view is looked up by id
        // before anything is wired. A missing view ends onCreate with a NullPointerException
        // naming that view, so no listener or observer is registered with a partial binding.
        super.onCreate(savedInstanceState);
        // The content view is this inflated tree, set later with setContentView. That is what
        // makes the binding hold the same view instances the user sees.
        View inflate = getLayoutInflater().inflate(2131492928, null, false);
        int missingId = R.id.auto_update_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.auto_update_layout);
        // Left with the id of the missing view when a required view of the main layout is absent
        missingView: {
            if (constraintLayout != null) {
                missingId = R.id.auto_update_root_title;
                // Views like this title are only checked for presence and are then dropped; the
                // binding never holds them. Their absence still stops the screen from opening.
                if (((TextView) inflate.findViewById(R.id.auto_update_root_title)) != null) {
                    missingId = R.id.auto_update_switch;
                    SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.auto_update_switch);
                    if (switchCompat != null) {
                        missingId = R.id.auto_update_title;
                        if (((TextView) inflate.findViewById(R.id.auto_update_title)) != null) {
                            missingId = R.id.container_layout_includes_schedule;
                            View findView = inflate.findViewById(R.id.container_layout_includes_schedule);
                            if (findView != null) {
                                // The apply-bar include is handed to its own binding class, which
                                // does its own lookups inside bind. The chain here only checks
                                // that the include itself is present.
                                ScheduleContainerBinding scheduleContainerBinding = ScheduleContainerBinding.bind(findView);
                                missingId = R.id.firmware_update_schedule;
                                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.firmware_update_schedule);
                                if (linearLayout != null) {
                                    missingId = R.id.firmware_update_spinner;
                                    Spinner spinner = (Spinner) inflate.findViewById(R.id.firmware_update_spinner);
                                    if (spinner != null) {
                                        missingId = R.id.firmware_update_spinner_txt;
                                        if (((TextView) inflate.findViewById(R.id.firmware_update_spinner_txt)) != null) {
                                            missingId = R.id.frequency_layout;
                                            LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.frequency_layout);
                                            if (linearLayout2 != null) {
                                                missingId = R.id.frequency_switch;
                                                SwitchCompat switchCompat2 = (SwitchCompat) inflate.findViewById(R.id.frequency_switch);
                                                if (switchCompat2 != null) {
                                                    missingId = R.id.frequency_text1;
                                                    if (((LinearLayout) inflate.findViewById(R.id.frequency_text1)) != null) {
                                                        missingId = R.id.frequency_text_title;
                                                        TextView textView = (TextView) inflate.findViewById(R.id.frequency_text_title);
                                                        if (textView != null) {
                                                            missingId = R.id.frequency_text_title_txt;
                                                            if (((TextView) inflate.findViewById(R.id.frequency_text_title_txt)) != null) {
                                                                missingId = R.id.monthly_pick_layout;
                                                                View findView2 = inflate.findViewById(R.id.monthly_pick_layout);
                                                                if (findView2 != null) {
                                                                    // From here the lookups run inside the monthly
                                                                    // include, whose root is cast to ConstraintLayout. A
                                                                    // root of another type would fail with
                                                                    // ClassCastException before any of the ids inside it
                                                                    // is checked.
                                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) findView2;
                                                                    // monthlyId tracks the lookups inside this include,
                                                                    // while missingId keeps the include's own id. That
                                                                    // is why a failure in this section is reported
                                                                    // through findView2 using monthlyId.
                                                                    int monthlyId = R.id.month_select_layout;
                                                                    MonthSelectView monthSelectView = (MonthSelectView) findView2.findViewById(R.id.month_select_layout);
                                                                    if (monthSelectView != null) {
                                                                        monthlyId = R.id.monthly_pick_txt;
                                                                        if (((TextView) findView2.findViewById(R.id.monthly_pick_txt)) != null) {
                                                                            // The monthly binding keeps only the include's root
                                                                            // and the grid. The monthly title view is required
                                                                            // but not stored.
                                                                            MonthlyPickBinding databaseOpener = new MonthlyPickBinding(constraintLayout2, monthSelectView);
                                                                            missingId = R.id.policy_update_layout;
                                                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate.findViewById(R.id.policy_update_layout);
                                                                            if (constraintLayout3 != null) {
                                                                                missingId = R.id.policy_update_title;
                                                                                if (((TextView) inflate.findViewById(R.id.policy_update_title)) != null) {
                                                                                    missingId = R.id.policy_update_switch;
                                                                                    SwitchCompat switchCompat3 = (SwitchCompat) inflate.findViewById(R.id.policy_update_switch);
                                                                                    if (switchCompat3 != null) {
                                                                                        missingId = R.id.policy_update_title_txt;
                                                                                        if (((TextView) inflate.findViewById(R.id.policy_update_title_txt)) != null) {
                                                                                            missingId = R.id.scrollView;
                                                                                            ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.scrollView);
                                                                                            if (scrollView != null) {
                                                                                                missingId = R.id.update_center_layout;
                                                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate.findViewById(R.id.update_center_layout);
                                                                                                if (constraintLayout4 != null) {
                                                                                                    missingId = R.id.update_center_title;
                                                                                                    TextView textView2 = (TextView) inflate.findViewById(R.id.update_center_title);
                                                                                                    if (textView2 != null) {
                                                                                                        missingId = R.id.update_center_txt;
                                                                                                        if (((TextView) inflate.findViewById(R.id.update_center_txt)) != null) {
                                                                                                            missingId = R.id.update_details_layout;
                                                                                                            LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.update_details_layout);
                                                                                                            if (linearLayout3 != null) {
                                                                                                                missingId = R.id.update_details_title;
                                                                                                                TextView textView3 = (TextView) inflate.findViewById(R.id.update_details_title);
                                                                                                                if (textView3 != null) {
                                                                                                                    missingId = R.id.update_details_txt;
                                                                                                                    if (((TextView) inflate.findViewById(R.id.update_details_txt)) != null) {
                                                                                                                        missingId = R.id.update_firmware_toolbar;
                                                                                                                        Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.update_firmware_toolbar);
                                                                                                                        if (toolbar != null) {
                                                                                                                            missingId = R.id.update_status_title;
                                                                                                                            TextView textView4 = (TextView) inflate.findViewById(R.id.update_status_title);
                                                                                                                            if (textView4 != null) {
                                                                                                                                missingId = R.id.update_status_txt;
                                                                                                                                if (((LinearLayout) inflate.findViewById(R.id.update_status_txt)) != null) {
                                                                                                                                    missingId = R.id.update_txt;
                                                                                                                                    TextView textView5 = (TextView) inflate.findViewById(R.id.update_txt);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        missingId = R.id.weekly_pick_txt;
                                                                                                                                        if (((TextView) inflate.findViewById(R.id.weekly_pick_txt)) != null) {
                                                                                                                                            missingId = R.id.weekly_pick_viewinclude;
                                                                                                                                            View findView3 = inflate.findViewById(R.id.weekly_pick_viewinclude);
                                                                                                                                            if (findView3 != null) {
                                                                                                                                                // The lookups inside the weekly include track their
                                                                                                                                                // id in weeklyId the same way. The seven boxes,
                                                                                                                                                // their seven containers and the root end up in
                                                                                                                                                // ScheduleSwitchBinding.
                                                                                                                                                int weeklyId = R.id.checkbox_friday;
                                                                                                                                                AppCompatCheckBox fridayCheckBox = (AppCompatCheckBox) findView3.findViewById(R.id.checkbox_friday);
                                                                                                                                                if (fridayCheckBox != null) {
                                                                                                                                                    weeklyId = R.id.checkbox_friday_container;
                                                                                                                                                    LinearLayout fridayContainer = (LinearLayout) findView3.findViewById(R.id.checkbox_friday_container);
                                                                                                                                                    if (fridayContainer != null) {
                                                                                                                                                        // The include root is cast only after the Friday box
                                                                                                                                                        // and its container have been found. With a root of
                                                                                                                                                        // another type, the ClassCastException therefore
                                                                                                                                                        // appears only if those two lookups succeed.
                                                                                                                                                        ConstraintLayout weeklyRoot = (ConstraintLayout) findView3;
                                                                                                                                                        weeklyId = R.id.checkbox_monday;
                                                                                                                                                        AppCompatCheckBox mondayCheckBox = (AppCompatCheckBox) findView3.findViewById(R.id.checkbox_monday);
                                                                                                                                                        if (mondayCheckBox != null) {
                                                                                                                                                            weeklyId = R.id.checkbox_monday_container;
                                                                                                                                                            LinearLayout mondayContainer = (LinearLayout) findView3.findViewById(R.id.checkbox_monday_container);
                                                                                                                                                            if (mondayContainer != null) {
                                                                                                                                                                weeklyId = R.id.checkbox_saturday;
                                                                                                                                                                AppCompatCheckBox saturdayCheckBox = (AppCompatCheckBox) findView3.findViewById(R.id.checkbox_saturday);
                                                                                                                                                                if (saturdayCheckBox != null) {
                                                                                                                                                                    weeklyId = R.id.checkbox_saturday_container;
                                                                                                                                                                    LinearLayout saturdayContainer = (LinearLayout) findView3.findViewById(R.id.checkbox_saturday_container);
                                                                                                                                                                    if (saturdayContainer != null) {
                                                                                                                                                                        weeklyId = R.id.checkbox_space;
                                                                                                                                                                        // The spacer is required to be present but is not
                                                                                                                                                                        // stored in the binding.
                                                                                                                                                                        if (((Space) findView3.findViewById(R.id.checkbox_space)) != null) {
                                                                                                                                                                            weeklyId = R.id.checkbox_sunday;
                                                                                                                                                                            AppCompatCheckBox sundayCheckBox = (AppCompatCheckBox) findView3.findViewById(R.id.checkbox_sunday);
                                                                                                                                                                            if (sundayCheckBox != null) {
                                                                                                                                                                                weeklyId = R.id.checkbox_sunday_container;
                                                                                                                                                                                LinearLayout sundayContainer = (LinearLayout) findView3.findViewById(R.id.checkbox_sunday_container);
                                                                                                                                                                                if (sundayContainer != null) {
                                                                                                                                                                                    weeklyId = R.id.checkbox_thursday;
                                                                                                                                                                                    AppCompatCheckBox thursdayCheckBox = (AppCompatCheckBox) findView3.findViewById(R.id.checkbox_thursday);
                                                                                                                                                                                    if (thursdayCheckBox != null) {
                                                                                                                                                                                        weeklyId = R.id.checkbox_thursday_container;
                                                                                                                                                                                        LinearLayout thursdayContainer = (LinearLayout) findView3.findViewById(R.id.checkbox_thursday_container);
                                                                                                                                                                                        if (thursdayContainer != null) {
                                                                                                                                                                                            weeklyId = R.id.checkbox_title;
                                                                                                                                                                                            if (((TextView) findView3.findViewById(R.id.checkbox_title)) != null) {
                                                                                                                                                                                                weeklyId = R.id.checkbox_tuesday;
                                                                                                                                                                                                AppCompatCheckBox tuesdayCheckBox = (AppCompatCheckBox) findView3.findViewById(R.id.checkbox_tuesday);
                                                                                                                                                                                                if (tuesdayCheckBox != null) {
                                                                                                                                                                                                    weeklyId = R.id.checkbox_tuesday_container;
                                                                                                                                                                                                    LinearLayout tuesdayContainer = (LinearLayout) findView3.findViewById(R.id.checkbox_tuesday_container);
                                                                                                                                                                                                    if (tuesdayContainer != null) {
                                                                                                                                                                                                        weeklyId = R.id.checkbox_wednesday;
                                                                                                                                                                                                        AppCompatCheckBox wednesdayCheckBox = (AppCompatCheckBox) findView3.findViewById(R.id.checkbox_wednesday);
                                                                                                                                                                                                        if (wednesdayCheckBox != null) {
                                                                                                                                                                                                            weeklyId = R.id.checkbox_wednesday_container;
                                                                                                                                                                                                            LinearLayout wednesdayContainer = (LinearLayout) findView3.findViewById(R.id.checkbox_wednesday_container);
                                                                                                                                                                                                            if (wednesdayContainer != null) {
                                                                                                                                                                                                                // The arguments follow alphabetical day order
                                                                                                                                                                                                                // (Friday, Monday, Saturday, Sunday, Thursday,
                                                                                                                                                                                                                // Tuesday, Wednesday), each box before its
                                                                                                                                                                                                                // container. All boxes share one type and all
                                                                                                                                                                                                                // containers another, so two swapped arguments would
                                                                                                                                                                                                                // still compile but tie one day's listener to
                                                                                                                                                                                                                // another day's box.
                                                                                                                                                                                                                ScheduleSwitchBinding scheduleSwitchBinding = new ScheduleSwitchBinding(weeklyRoot, fridayCheckBox, fridayContainer, mondayCheckBox, mondayContainer, saturdayCheckBox, saturdayContainer, sundayCheckBox, sundayContainer, thursdayCheckBox, thursdayContainer, tuesdayCheckBox, tuesdayContainer, wednesdayCheckBox, wednesdayContainer);
                                                                                                                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                                                                                                                                                                // This argument order fixes which found view each
                                                                                                                                                                                                                // field receives, such as enableSwitch, optionSwitch
                                                                                                                                                                                                                // or updateSwitch. Several arguments share a type,
                                                                                                                                                                                                                // so a reordering still compiles and rewires the
                                                                                                                                                                                                                // switches used throughout this class.
                                                                                                                                                                                                                FirmwareUpdateBinding viewBindings = new FirmwareUpdateBinding(rootLayout, constraintLayout, switchCompat, scheduleContainerBinding, linearLayout, spinner, linearLayout2, switchCompat2, textView, databaseOpener, constraintLayout3, switchCompat3, scrollView, constraintLayout4, textView2, linearLayout3, textView3, toolbar, textView4, textView5, scheduleSwitchBinding);
                                                                                                                                                                                                                // Assigned before setContentView and before any
                                                                                                                                                                                                                // helper call, since every helper reads binding. The
                                                                                                                                                                                                                // null checks that follow therefore find it set.
                                                                                                                                                                                                                this.binding = viewBindings;
                                                                                                                                                                                                                setContentView(rootLayout);
                                                                                                                                                                                                                FirmwareUpdateBinding viewBindings2 = this.binding;
                                                                                                                                                                                                                if (viewBindings2 != null) {
                                                                                                                                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) viewBindings2.rootLayout;
                                                                                                                                                                                                                    // Pads the root by the system-bar insets so content
                                                                                                                                                                                                                    // is not drawn under the status or navigation bar.
                                                                                                                                                                                                                    // The insets are returned unchanged, so child views
                                                                                                                                                                                                                    // still receive them. Example: a 24 px status bar
                                                                                                                                                                                                                    // and a 48 px navigation bar give a top padding of
                                                                                                                                                                                                                    // 24 and a bottom padding of 48.
                                                                                                                                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(constraintLayout5, (view, insets) -> {
                                                                                                                                                                                                                        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                                                                                                                                                                                        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                                                                                                                                                                                                                        return insets;
                                                                                                                                                                                                                    });
                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings3 = this.binding;
                                                                                                                                                                                                                    if (viewBindings3 != null) {
                                                                                                                                                                                                                        ((Toolbar) viewBindings3.toolbar).setTitle(2131886449);
                                                                                                                                                                                                                        Intent intent = getIntent();
                                                                                                                                                                                                                        // areEqual handles null on both sides, so a missing
                                                                                                                                                                                                                        // intent or a missing extra selects the else branch.
                                                                                                                                                                                                                        // Only the exact string "ICON_CANCEL" picks the
                                                                                                                                                                                                                        // other icon.
                                                                                                                                                                                                                        if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("TOOLBAR_NAVIGATION_ICON") : null, "ICON_CANCEL")) {
                                                                                                                                                                                                                            FirmwareUpdateBinding viewBindings4 = this.binding;
                                                                                                                                                                                                                            if (viewBindings4 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            ((Toolbar) viewBindings4.toolbar).setNavigationIcon(2131231167);
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            FirmwareUpdateBinding viewBindings5 = this.binding;
                                                                                                                                                                                                                            if (viewBindings5 == null) {
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            ((Toolbar) viewBindings5.toolbar).setNavigationIcon(2131231166);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        FirmwareUpdateBinding viewBindings6 = this.binding;
                                                                                                                                                                                                                        if (viewBindings6 != null) {
                                                                                                                                                                                                                            ((Toolbar) viewBindings6.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                                                                                                                                                                                                                            FirmwareUpdateBinding viewBindings7 = this.binding;
                                                                                                                                                                                                                            if (viewBindings7 != null) {
                                                                                                                                                                                                                                ((SwitchCompat) viewBindings7.enableSwitch).setOnCheckedChangeListener((button, checked) -> onAutoUpdateChecked(checked));
                                                                                                                                                                                                                                FirmwareUpdateBinding viewBindings8 = this.binding;
                                                                                                                                                                                                                                if (viewBindings8 != null) {
                                                                                                                                                                                                                                    ((SwitchCompat) viewBindings8.updateSwitch).setOnCheckedChangeListener((button, checked) -> { FirmwareUpdateSetting setting = getViewModel().setting; if (setting != null) setting.setKeepMajorVersionEnable(checked); getViewModel().refreshSettingsChanged(); });
                                                                                                                                                                                                                                    // The four labels are listed in spinner order.
                                                                                                                                                                                                                                    // Positions 0 to 3 are what onScheduleSelected and
                                                                                                                                                                                                                                    // updateScheduleType use for Daily, Weekly, Monthly
                                                                                                                                                                                                                                    // and Power On, so inserting or reordering an entry
                                                                                                                                                                                                                                    // here has to be matched in both.
                                                                                                                                                                                                                                    List list = Arrays.asList(new String[]{getString(2131886306), getString(2131886313), getString(2131886310), getString(2131886307)});
                                                                                                                                                                                                                                    // The closed spinner uses an app layout resource for
                                                                                                                                                                                                                                    // its item, while the open list uses the platform's
                                                                                                                                                                                                                                    // simple_spinner_dropdown_item.
                                                                                                                                                                                                                                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, 2131493272, list);
                                                                                                                                                                                                                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings9 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings9 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((Spinner) viewBindings9.scheduleSpinner).setAdapter(arrayAdapter);
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings10 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings10 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((Spinner) viewBindings10.scheduleSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onScheduleSelected(position);
            }

            // Losing the selection changes nothing: the views and the schedule type stay as they
            // were.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
                                                                                                                                                                                                                                    // The weekday listeners are attached before any data
                                                                                                                                                                                                                                    // is loaded, so the boxes respond from the start.
                                                                                                                                                                                                                                    // updateWeekdayChecks later removes and restores
                                                                                                                                                                                                                                    // them around each resync.
                                                                                                                                                                                                                                    attachListeners();
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings11 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings11 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((MonthSelectView) ((MonthlyPickBinding) viewBindings11.monthlyPick).content).setRowCount(7);
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings12 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings12 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((MonthSelectView) ((MonthlyPickBinding) viewBindings12.monthlyPick).content).setOnItemClickListener(new SelectionListener() {
            @Override
            public void onSelectionChanged(int position, Object value) {
                // The grid's selected days become the monthly days
                ArrayList<Integer> days = binding.monthlyPick.content.getSelectedDateList();
                // A null list or a missing setting skips the write, but the changed flag is still
                // refreshed. The new HashSet drops duplicates, and the setting ends up holding its
                // own set object instead of the grid's list.
                FirmwareUpdateSetting setting = getViewModel().setting;
                if (days != null && setting != null) {
                    setting.setMonthlySelectedSet(new HashSet<>(days));
                }
                getViewModel().refreshSettingsChanged();
            }

            // Cancelling on the grid changes neither the setting nor the changed flag.
            @Override
            public void onCancel() {
            }
        });
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings13 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings13 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((SwitchCompat) viewBindings13.optionSwitch).setOnCheckedChangeListener((button, checked) -> { FirmwareUpdateSetting setting = getViewModel().setting; if (setting != null) setting.setNotificationEnable(checked); getViewModel().refreshSettingsChanged(); });
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings14 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings14 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ConstraintLayout) viewBindings14.optionRow).setOnClickListener(v -> this.binding.optionSwitch.performClick());
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings15 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings15 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ConstraintLayout) viewBindings15.detailRow).setOnClickListener(v -> this.binding.enableSwitch.performClick());
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings16 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings16 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((LinearLayout) viewBindings16.settingRow).setOnClickListener(v -> this.binding.scheduleSpinner.performClick());
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings17 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings17 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ScheduleSwitchBinding) viewBindings17.weeklyPick).sundayContainer.setOnClickListener(v -> toggleWeekday(this.binding.weeklyPick.checkboxSunday));
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings18 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings18 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ScheduleSwitchBinding) viewBindings18.weeklyPick).mondayContainer.setOnClickListener(v -> toggleWeekday(this.binding.weeklyPick.checkboxMonday));
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings19 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings19 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ScheduleSwitchBinding) viewBindings19.weeklyPick).tuesdayContainer.setOnClickListener(v -> toggleWeekday(this.binding.weeklyPick.checkboxTuesday));
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings20 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings20 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ScheduleSwitchBinding) viewBindings20.weeklyPick).wednesdayContainer.setOnClickListener(v -> toggleWeekday(this.binding.weeklyPick.checkboxWednesday));
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings21 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings21 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ScheduleSwitchBinding) viewBindings21.weeklyPick).thursdayContainer.setOnClickListener(v -> toggleWeekday(this.binding.weeklyPick.checkboxThursday));
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings22 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings22 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ScheduleSwitchBinding) viewBindings22.weeklyPick).fridayContainer.setOnClickListener(v -> toggleWeekday(this.binding.weeklyPick.checkboxFriday));
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings23 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings23 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ScheduleSwitchBinding) viewBindings23.weeklyPick).saturdayContainer.setOnClickListener(v -> toggleWeekday(this.binding.weeklyPick.checkboxSaturday));
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings24 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings24 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((LinearLayout) viewBindings24.timeRow).setOnClickListener(v -> showTimePicker());
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings25 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings25 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((ConstraintLayout) viewBindings25.infoRow).setOnClickListener(v -> showNewFirmware());
                                                                                                                                                                                                                                    FirmwareUpdateBinding viewBindings26 = this.binding;
                                                                                                                                                                                                                                    if (viewBindings26 == null) {
                                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    ((TextView) ((ScheduleContainerBinding) viewBindings26.scheduleContainer).state).setOnClickListener(v -> { showProgress(getString(2131887798)); getViewModel().applySetting(); });
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    // Loaded settings arrive here, and onUpdateStatus
                                                                                                                                                                                                                                    // dismisses the progress that initUi showed.
                                                                                                                                                                                                                                    getViewModel().updateStatus.observe(this, this::onUpdateStatus);
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    // The stream named loadingState delivers
                                                                                                                                                                                                                                    // NewFirmwareInformation to onNewFirmware, which
                                                                                                                                                                                                                                    // changes only display text, the new-version mark
                                                                                                                                                                                                                                    // and the keep-major label.
                                                                                                                                                                                                                                    getViewModel().loadingState.observe(this, this::onNewFirmware);
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    // The changed flag drives only the apply bar's
                                                                                                                                                                                                                                    // visibility; onBack reads the same value directly.
                                                                                                                                                                                                                                    getViewModel().settingsChanged.observe(this, this::onSettingsChanged);
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    // The stream named errorMessage carries an ApiResult
                                                                                                                                                                                                                                    // and is handled as an apply result: a reload on
                                                                                                                                                                                                                                    // DataResult, showError on Failure.
                                                                                                                                                                                                                                    getViewModel().errorMessage.observe(this, this::onApplied);
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    // The stream named progress carries update-now
                                                                                                                                                                                                                                    // results to onUpdateNow, which reacts to failures
                                                                                                                                                                                                                                    // only.
                                                                                                                                                                                                                                    getViewModel().progress.observe(this, this::onUpdateNow);
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    
                                                                                                                                                                                                                                    // The stream named complete is handled the same way
                                                                                                                                                                                                                                    // as errorMessage, through onKeepMajorVersion.
                                                                                                                                                                                                                                    getViewModel().complete.observe(this, this::onKeepMajorVersion);
                                                                                                                                                                                                                                    // The first load is requested after every listener
                                                                                                                                                                                                                                    // and observer is in place. Its results, and the
                                                                                                                                                                                                                                    // switch changes they cause, therefore land in fully
                                                                                                                                                                                                                                    // wired views.
                                                                                                                                                                                                                                    initUi();
                                                                                                                                                                                                                                    // Registered with this activity as lifecycle owner
                                                                                                                                                                                                                                    // and enabled from the start. System back presses
                                                                                                                                                                                                                                    // and the toolbar button both end in onBack, which
                                                                                                                                                                                                                                    // decides whether to finish.
                                                                                                                                                                                                                                    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is never handled by the default behaviour while this callback is enabled;
                // onBack alone calls finish.
                onBack();
            }
        });
                                                                                                                                                                                                                                    // The normal exit. Everything after this point in
                                                                                                                                                                                                                                    // the chain handles either an unset binding or a
                                                                                                                                                                                                                                    // required view that was not found.
                                                                                                                                                                                                                                    return;
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                            throw null;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                    throw null;
                                                                                                                                                                                                                }
                                                                                                                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                                // Reached when a lookup inside the weekly include
                                                                                                                                                // returned null. weeklyId holds that lookup's id,
                                                                                                                                                // and its name is resolved through the include's own
                                                                                                                                                // view. Example: if checkbox_tuesday_container is
                                                                                                                                                // absent, weeklyId was set to it just before the
                                                                                                                                                // lookup, so the message names that container and
                                                                                                                                                // not weekly_pick_viewinclude, which missingId still
                                                                                                                                                // holds.
                                                                                                                                                String resourceName = findView3.getResources().getResourceName(weeklyId);
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Reached only when every view of the main layout
                                                                            // before this point and the whole monthly section
                                                                            // were found, but a main-layout lookup after the
                                                                            // monthly section came back null. Breaking out here
                                                                            // skips the monthly-section throw below, so the
                                                                            // error names the main-layout id held in missingId instead
                                                                            // of a monthly id.
                                                                            break missingView;
                                                                        }
                                                                    }
                                                                    // Failure inside the monthly section. monthlyId, not
                                                                    // missingId, holds the id that was being looked up. The name
                                                                    // is resolved through that section's own view. Ids
                                                                    // that live only in the included layout must be
                                                                    // reported from here, not from the main-layout
                                                                    // throw.
                                                                    String resourceName2 = findView2.getResources().getResourceName(monthlyId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The final throw for the main layout. missingId always holds the id of the last lookup attempted,
        // so the message names the first required view that was null. Example: if
        // auto_update_switch is absent, missingId was set to that id just before the lookup, and the
        // message names it.
        String resourceName3 = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
    }
}
