/*
 * Edits the App Central update settings. It loads the current setting through the AppCentralState
 * view model and shows it as two switches, a schedule type spinner, weekday checkboxes, a month
 * day picker and a time row, writing each edit back into the view model's setting. The base
 * activity calls the hooks; the observer from setupObservers must be in place before load so the
 * result reaches onSettingResult, and setupListeners calls it itself when needed. Every edit ends
 * in refreshSchedule, which sets row visibility and calls updateSettingsVisibility, while
 * isSettingsVisible reports whether the edited setting differs from the loaded one. setupViews
 * encodes the schedule as a short string and posts it, with both toggles, through AppCentralApi.
 */
package com.velveza.aimaster.adm.appcentral;

import android.view.View;
import android.widget.ArrayAdapter;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralSetting;
import com.velveza.aimaster.utils.component.MonthSelectView;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.List;

import android.app.TimePickerDialog;
import android.widget.AdapterView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import unnamed.AppCentralApi;
import unnamed.AppCentralCallback;
import unnamed.AppCentralState;
import unnamed.DateSelectionEvent;
import unnamed.DurationFormatter;
import unnamed.AnyThreadLiveData;
import unnamed.ResultFactory;
import unnamed.SelectionListener;
import unnamed.ServiceFactory;

public class AppCentralSettingActivity extends BaseSettingActivity {

    public static final int INITIAL_VALUE = 0;

    public androidx.appcompat.widget.SwitchCompat autoUpdateSwitch;
    public androidx.constraintlayout.widget.ConstraintLayout monthLayout;
    public MonthSelectView monthSelectView;
    public android.widget.LinearLayout monthRow;
    public android.widget.LinearLayout monthlyTimeRow;
    public android.widget.LinearLayout weeklyTimeRow;
    public android.widget.LinearLayout dailyTimeRow;
    public android.widget.LinearLayout autoUpdateRow;
    public androidx.appcompat.widget.SwitchCompat incompatibleUpdateSwitch;
    public android.widget.LinearLayout scheduleTypeRow;
    /**
     * Shared by every handler: its setting is the copy each handler edits in place, and its
     * originalSetting is what isSettingsVisible compares that copy with; the field stays null
     * until setupObservers runs.
     */
    public AppCentralState viewModel;
    public androidx.constraintlayout.widget.ConstraintLayout weekLayout;
    public android.widget.LinearLayout incompatibleUpdateRow;
    public android.widget.LinearLayout timeRow;
    public android.widget.LinearLayout weekdayRow;
    public android.widget.ScrollView scrollView;
    public android.widget.Spinner scheduleTypeSpinner;

    public androidx.appcompat.widget.AppCompatCheckBox sundayCheckBox;
    public androidx.appcompat.widget.AppCompatCheckBox mondayCheckBox;
    public androidx.appcompat.widget.AppCompatCheckBox tuesdayCheckBox;
    public androidx.appcompat.widget.AppCompatCheckBox wednesdayCheckBox;
    public androidx.appcompat.widget.AppCompatCheckBox thursdayCheckBox;
    public androidx.appcompat.widget.AppCompatCheckBox fridayCheckBox;
    public androidx.appcompat.widget.AppCompatCheckBox saturdayCheckBox;

    public android.widget.TextView timeText;

    @Override
    public final int getLayoutId() {
        return 2131492940;
    }

    @Override
    public final String getTitleText() {
        return getString(2131886552);
    }

    @Override
    public final void setupToolbar() {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(2131886552));
        toolbar.setNavigationIcon(2131231166);
        // Back goes through the dispatcher instead of finishing directly, so callbacks registered
        // on the dispatcher still run.
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public final void loadData() {
        scrollView = findViewById(R.id.scroll_view);
        autoUpdateSwitch = findViewById(R.id.toggle_auto_update);
        incompatibleUpdateSwitch = findViewById(R.id.toggle_update_incompatible);
        scheduleTypeRow = findViewById(R.id.schedule_type_row);
        scheduleTypeSpinner = findViewById(R.id.schedule_type_spinner);
        weekLayout = findViewById(R.id.week_layout);
        autoUpdateRow = findViewById(R.id.auto_update_row);
        incompatibleUpdateRow = findViewById(R.id.update_incompatible_row);
        dailyTimeRow = findViewById(R.id.daily_time_row);
        weeklyTimeRow = findViewById(R.id.weekly_time_row);
        monthlyTimeRow = findViewById(R.id.monthly_time_row);
        weekdayRow = findViewById(R.id.weekday_row);
        monthRow = findViewById(R.id.month_row);
        sundayCheckBox = findViewById(R.id.sunday_checkbox);
        mondayCheckBox = findViewById(R.id.monday_checkbox);
        tuesdayCheckBox = findViewById(R.id.tuesday_checkbox);
        wednesdayCheckBox = findViewById(R.id.wednesday_checkbox);
        thursdayCheckBox = findViewById(R.id.thursday_checkbox);
        fridayCheckBox = findViewById(R.id.friday_checkbox);
        saturdayCheckBox = findViewById(R.id.saturday_checkbox);
        monthLayout = findViewById(R.id.month_layout);
        monthSelectView = findViewById(R.id.month_select_view);
        timeRow = findViewById(R.id.time_row);
        timeText = findViewById(R.id.time_text);
    }

    @Override
    public final void setupObservers() {
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // The provider works on this activity's own ViewModelStore, so the view model survives
        // configuration changes and is one instance for this screen.
        ViewModelProvider provider = new ViewModelProvider(store, factory,
                getDefaultViewModelCreationExtras());
        kotlin.reflect.KClass modelClass = kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppCentralState.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This key is the default one ViewModelProvider uses for get(Class), so any other lookup
        // of AppCentralState in the same store returns this same instance.
        AppCentralState state = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), AppCentralState.class);
        viewModel = state;
        // The live data is created lazily; observing it before load runs is what lets the result
        // reach onSettingResult, and the lifecycle-bound observer stops getting values once the
        // activity is destroyed.
        if (state.settingLiveData == null) {
            state.settingLiveData = new AnyThreadLiveData();
        }
        state.settingLiveData.observe(this, this::onSettingResult);
    }

    @Override
    public final void setupListeners() {
        // Covers the hooks being called in another order; without a view model the load below
        // would throw a NullPointerException.
        if (viewModel == null) {
            setupObservers();
        }
        // onSettingResult closes this progress whatever the outcome.
        showDefaultProgress();
        AppCentralState state = viewModel;
        // Loads the "Time" config (the time format), then the settings; the result comes to
        // onSettingResult through settingLiveData.
        state.load();
    }

    @Override
    public final void setupAdapters() {
        View rootView = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); view.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });

        // These codes must match the switch in onCheckChanged; Saturday passes 0, so it lands in
        // that switch's default branch.
        autoUpdateSwitch.setOnCheckedChangeListener((button, checked) -> onCheckChanged(1, checked));
        incompatibleUpdateSwitch.setOnCheckedChangeListener((button, checked) -> onCheckChanged(2, checked));

        // The order of these four entries is the contract with onScheduleTypeSelected and
        // updateScheduleView, where positions 0 to 3 stand for Daily, Weekly, Monthly and Power
        // On.
        List<String> types = new ArrayList<>();
        types.add(getString(2131886470));
        types.add(getString(2131886487));
        types.add(getString(2131886478));
        types.add(getString(2131886473));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131493272, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scheduleTypeSpinner.setAdapter(adapter);
        // A selection, made by the user or by setSelection, goes through onScheduleTypeSelected,
        // which stores the matching type in the setting.
        scheduleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) { onScheduleTypeSelected(position); } @Override public void onNothingSelected(AdapterView<?> parent) { } });

        sundayCheckBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(3, checked));
        mondayCheckBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(4, checked));
        tuesdayCheckBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(5, checked));
        wednesdayCheckBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(6, checked));
        thursdayCheckBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(7, checked));
        fridayCheckBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(8, checked));
        saturdayCheckBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(0, checked));

        monthSelectView.setRowCount(7);
        // Only the fact that the selection changed matters, because onMonthDayChanged rebuilds the
        // list from the view itself; cancelling changes nothing.
        monthSelectView.setOnItemClickListener(new SelectionListener() { @Override public void onSelectionChanged(int position, Object value) { onMonthDayChanged((DateSelectionEvent) value); } @Override public void onCancel() { } });

        // Tapping a whole row acts on its control, so the control's own listener does the update.
        scheduleTypeRow.setOnClickListener(v -> scheduleTypeSpinner.performClick());
        autoUpdateRow.setOnClickListener(v -> autoUpdateSwitch.toggle());
        incompatibleUpdateRow.setOnClickListener(v -> incompatibleUpdateSwitch.toggle());
        // These rows only move the spinner; the type itself changes in the spinner's listener.
        dailyTimeRow.setOnClickListener(v -> scheduleTypeSpinner.setSelection(0));
        weeklyTimeRow.setOnClickListener(v -> scheduleTypeSpinner.setSelection(1));
        monthlyTimeRow.setOnClickListener(v -> scheduleTypeSpinner.setSelection(2));
        // SettingClickListener cases 7 and 8 (weekday and month rows) are not known: no listener until they are.
        // weekdayRow.setOnClickListener(new SettingClickListener(this, 7));
        // monthRow.setOnClickListener(new SettingClickListener(this, 8));
        timeRow.setOnClickListener(v -> showTimePicker());
    }

    /**
     * Shows a loaded setting by picking the spinner position for its type and filling the weekday
     * checks or the month days. Any type other than Daily, Weekly or Monthly, null included, lands
     * on position 3 and hides the time row. The visibilities set here ignore the auto update
     * switch, so callers follow with refreshSchedule.
     */
    public final void updateScheduleView(AppCentralSetting setting) {
        if (setting == null) return;

        String type = setting.getScheduleType();
        if ("Daily".equals(type)) {
            scheduleTypeSpinner.setSelection(0);
            weekLayout.setVisibility(View.GONE);
            monthLayout.setVisibility(View.GONE);
            timeRow.setVisibility(View.VISIBLE);
        } else if ("Weekly".equals(type)) {
            scheduleTypeSpinner.setSelection(1);
            setWeekdayChecks(setting);
            weekLayout.setVisibility(View.VISIBLE);
            monthLayout.setVisibility(View.GONE);
            timeRow.setVisibility(View.VISIBLE);
        } else if ("Monthly".equals(type)) {
            scheduleTypeSpinner.setSelection(2);
            setMonthSelection(setting);
            weekLayout.setVisibility(View.GONE);
            monthLayout.setVisibility(View.VISIBLE);
            timeRow.setVisibility(View.VISIBLE);
        } else {
            scheduleTypeSpinner.setSelection(3);
            weekLayout.setVisibility(View.GONE);
            monthLayout.setVisibility(View.GONE);
            timeRow.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the seven weekday flags into the checkboxes. Each setChecked that changes a box fires
     * its listener, so onCheckChanged writes the same value back and calls refreshSchedule once
     * per changed box.
     */
    public final void setWeekdayChecks(AppCentralSetting setting) {
        if (setting == null) return;

        boolean sunday = setting.isSunday();
        boolean monday = setting.isMonday();
        boolean tuesday = setting.isTuesday();
        boolean wednesday = setting.isWednesday();
        boolean thursday = setting.isThursday();
        boolean friday = setting.isFriday();
        boolean saturday = setting.isSaturday();

        mondayCheckBox.setChecked(monday);
        sundayCheckBox.setChecked(sunday);
        tuesdayCheckBox.setChecked(tuesday);
        wednesdayCheckBox.setChecked(wednesday);
        thursdayCheckBox.setChecked(thursday);
        fridayCheckBox.setChecked(friday);
        saturdayCheckBox.setChecked(saturday);
    }

    /**
     * Turns the setting's day numbers into DateSelectionEvent objects for the month picker; days
     * [1, 15] give two events, for day 1 and day 15. A null or empty list returns early and leaves
     * whatever the view already shows.
     */
    public final void setMonthSelection(AppCentralSetting setting) {
        if (setting == null) return;

        List<Integer> selectedDays = setting.getMonthSelectedList();
        if (selectedDays == null || selectedDays.isEmpty()) return;

        ArrayList<DateSelectionEvent> events = new ArrayList<>();
        for (int day : selectedDays) {
            DateSelectionEvent event = new DateSelectionEvent();
            event.day = day;
            events.add(event);
        }
        monthSelectView.setSelectedDayList(events);
    }

    /**
     * Checks, in order, the two switches, then, only while auto update is on, the schedule type,
     * the time (skipped for Power On) and that type's day choices. For example, turning auto
     * update off and on again with the schedule untouched gives false, while moving a Daily time
     * from 3:05 to 3:06 gives true. With no view model, or with either setting missing, it gives
     * false.
     */
    @Override
    public final boolean isSettingsVisible() {
        if (viewModel == null) return false;
        AppCentralState state = viewModel;
        AppCentralSetting setting = state.setting;
        AppCentralSetting original = state.originalSetting;
        boolean changed;
        if (setting == null || original == null) {
            changed = false;
        } else if (setting.isUpdateIncompatible() != original.isUpdateIncompatible()
                || setting.isAutoUpdate() != original.isAutoUpdate()) {
            changed = true;
        } else if (!setting.isAutoUpdate()) {
            changed = false;
        } else {
            String scheduleType = setting.getScheduleType();
            if (scheduleType == null) {
                changed = false;
            } else if (!scheduleType.equals(original.getScheduleType())) {
                changed = true;
            } else if ("Power On".equals(scheduleType)) {
                changed = false;
            } else if (setting.getHour() != original.getHour() || setting.getMinute() != original.getMinute()) {
                changed = true;
            } else if ("Weekly".equals(scheduleType)) {
                changed = !(setting.isMonday() == original.isMonday()
                        && setting.isTuesday() == original.isTuesday()
                        && setting.isWednesday() == original.isWednesday()
                        && setting.isThursday() == original.isThursday()
                        && setting.isFriday() == original.isFriday()
                        && setting.isSaturday() == original.isSaturday()
                        && setting.isSunday() == original.isSunday());
            } else if ("Monthly".equals(scheduleType)) {
                ArrayList<Integer> selectedDays = setting.getMonthSelectedList();
                ArrayList<Integer> originalDays = original.getMonthSelectedList();
                // Both lists must hold the same days, in any order
                boolean sameDays;
                // The lists are compared as sets: equal sizes, and each list empty after removing
                // the other's elements. [1, 15] against [15, 1] counts as the same, and so does
                // [1, 1, 2] against [1, 2, 2], because how often a day repeats is not compared.
                if (selectedDays == null && originalDays == null) {
                    sameDays = true;
                } else if (selectedDays != null && originalDays != null
                        && selectedDays.size() == originalDays.size()) {
                    ArrayList<Integer> missing = new ArrayList<>(selectedDays);
                    missing.removeAll(originalDays);
                    if (missing.isEmpty()) {
                        ArrayList<Integer> added = new ArrayList<>(originalDays);
                        added.removeAll(selectedDays);
                        sameDays = added.isEmpty();
                    } else {
                        sameDays = false;
                    }
                } else {
                    sameDays = false;
                }
                changed = !sameDays;
            } else {
                // Any other type counts as unchanged once the time has matched.
                changed = false;
            }
        }
        return changed;
    }

    /**
     * Encodes the schedule, shows progress and posts both toggles with it. It returns without
     * sending when there is no view model or no setting.
     */
    @Override
    public final void setupViews() {
        AppCentralState state = viewModel;
        if (state == null) return;
        AppCentralSetting setting = state.setting;
        if (setting == null) return;

        showProgress(getString(2131887798));
        boolean updateIncompatible = setting.isUpdateIncompatible();
        boolean autoUpdate = setting.isAutoUpdate();

        String schedule;
        // Schedule strings carry the hour and minute without zero padding, so Daily at 3:05 gives
        // D-*-3:5.
        if (setting.isAutoUpdate()) {
            String scheduleType = setting.getScheduleType();
            if ("Daily".equals(scheduleType)) {
                schedule = "D-*-".concat(setting.getHour() + ":" + setting.getMinute());
            } else if ("Weekly".equals(scheduleType)) {
                // Digits 0 to 6 stand for Sunday to Saturday
                String days = "0123456";
                // Each unchecked day's digit is removed; with only Monday and Friday checked, days
                // becomes 15, which the loop below joins into 1,5 for W-1,5-3:5. With no day
                // checked the result is W--3:5.
                if (!setting.isSunday()) {
                    days = days.replace("0", "");
                }
                if (!setting.isMonday()) {
                    days = days.replace("1", "");
                }
                if (!setting.isTuesday()) {
                    days = days.replace("2", "");
                }
                if (!setting.isWednesday()) {
                    days = days.replace("3", "");
                }
                if (!setting.isThursday()) {
                    days = days.replace("4", "");
                }
                if (!setting.isFriday()) {
                    days = days.replace("5", "");
                }
                if (!setting.isSaturday()) {
                    days = days.replace("6", "");
                }
                StringBuilder builder = new StringBuilder();
                char[] dayChars = days.toCharArray();
                for (int i = 0; i < dayChars.length; i++) {
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append(dayChars[i]);
                }
                String time = setting.getHour() + ":" + setting.getMinute();
                schedule = "W-" + builder + "-" + time;
            } else if ("Monthly".equals(scheduleType)) {
                // Days are joined in list order, so [1, 15] at 22:30 gives M-1,15-22:30 and a null
                // list gives M--22:30.
                StringBuilder builder = new StringBuilder();
                ArrayList<Integer> selectedDays = setting.getMonthSelectedList();
                for (int i = 0; selectedDays != null && i < selectedDays.size(); i++) {
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append(selectedDays.get(i));
                }
                String time = setting.getHour() + ":" + setting.getMinute();
                schedule = "M-" + builder + "-" + time;
            } else if ("Power On".equals(scheduleType)) {
                schedule = "PowerOn";
            } else {
                // An unknown type sends no schedule, the same as auto update off.
                schedule = null;
            }
        } else {
            schedule = null;
        }

        // A new service is built on each send, against the address held by LoginSession; the
        // session id from the same class goes with the request.
        AppCentralApi appApi = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi.class, null);
        // Both toggles are always sent, and the schedule is null when auto update is off.
        // Saved: progress closes and the screen finishes; else the error is shown.
        appApi.updateSettings("set-settings", LoginSession.getSid(), updateIncompatible, autoUpdate, schedule, false)
                .enqueue(new AppCentralCallback(null, json -> { dismissProgress(); finish(); }) {
                    @Override
                    public void onFailure(int code, String message) {
                        dismissProgress();
                        showError(code, message);
                    }
                });
    }

    /** The loaded setting (what ResponseHandler2 case 1 did): switches, schedule and time, or the error. */
    public final void onSettingResult(Object object) {
        ResultFactory settingResult = (ResultFactory) object;
        // Progress closes for success, error and every other state.
        dismissProgress();
        if (settingResult.isSuccess()) {
            AppCentralSetting appCentralSetting = (AppCentralSetting) settingResult.data;
            if (appCentralSetting != null) {
                // Setting the switches fires their listeners, which write the same values into the
                // view model's setting through onCheckChanged.
                autoUpdateSwitch.setChecked(appCentralSetting.isAutoUpdate());
                incompatibleUpdateSwitch.setChecked(appCentralSetting.isUpdateIncompatible());
                // refreshSchedule must follow updateScheduleView, because updateScheduleView shows
                // the week, month and time rows by type alone and only refreshSchedule hides them
                // while auto update is off.
                updateScheduleView(appCentralSetting);
                refreshSchedule();
                // The time is formatted with the setting's own time format.
                timeText.setText(DurationFormatter.formatTime(appCentralSetting.getHour(), appCentralSetting.getMinute(), appCentralSetting.getTimeFormat()));
            }
        } else if (settingResult.isError()) {
            // Other states change nothing beyond the progress closed above.
            showError(settingResult.code, settingResult.message);
        }
    }

    /** which 1: auto update, 2: update incompatible apps, 0 and 3-8: Saturday, Sunday ... Friday. */
    public final void onCheckChanged(int which, boolean checked) {
        // Edits are dropped while no setting is loaded.
        AppCentralSetting setting = viewModel == null ? null : viewModel.setting;
        if (setting == null) {
            return;
        }
        switch (which) {
            case 1: setting.setAutoUpdate(checked); break;
            case 2: setting.setUpdateIncompatible(checked); break;
            case 3: setting.setSunday(checked); break;
            case 4: setting.setMonday(checked); break;
            case 5: setting.setTuesday(checked); break;
            case 6: setting.setWednesday(checked); break;
            case 7: setting.setThursday(checked); break;
            case 8: setting.setFriday(checked); break;
            default: setting.setSaturday(checked); break;
        }
        // Every change rechecks the rows and the changed state, so the screen follows each edit at
        // once.
        refreshSchedule();
    }

    /**
     * The schedule type spinner (what SettingSelectionListener case 1 does): 0 daily, 1 weekly,
     * 2 monthly, any other position "Power On", which hides the week, month and time rows.
     */
    public final void onScheduleTypeSelected(int position) {
        AppCentralState state = viewModel;
        if (state == null) {
            return;
        }
        String type;
        if (position == 0) {
            weekLayout.setVisibility(View.GONE);
            monthLayout.setVisibility(View.GONE);
            timeRow.setVisibility(View.VISIBLE);
            type = "Daily";
        } else if (position == 1) {
            // The checks are refreshed from the setting before the week layout shows; the month
            // branch below does the same for its days.
            setWeekdayChecks(state.setting);
            weekLayout.setVisibility(View.VISIBLE);
            monthLayout.setVisibility(View.GONE);
            timeRow.setVisibility(View.VISIBLE);
            type = "Weekly";
        } else if (position == 2) {
            setMonthSelection(state.setting);
            weekLayout.setVisibility(View.GONE);
            monthLayout.setVisibility(View.VISIBLE);
            timeRow.setVisibility(View.VISIBLE);
            type = "Monthly";
        } else {
            weekLayout.setVisibility(View.GONE);
            monthLayout.setVisibility(View.GONE);
            timeRow.setVisibility(View.GONE);
            type = "Power On";
        }
        // Without a loaded setting only the layout changes and the type is not stored.
        if (state.setting != null) {
            state.setting.setScheduleType(type);
        }
        // Runs last, so it hides what was shown above while auto update is off.
        refreshSchedule();
    }

    /** A day of the month picker changed (CallbackDispatcher3 case 23): the month list is rebuilt from the whole selection. */
    public final void onMonthDayChanged(DateSelectionEvent dateSelectionEvent) {
        // The event is not read beyond this null check; the whole current selection is taken from
        // the view, so removed days drop out as well.
        if (dateSelectionEvent == null || viewModel == null) {
            return;
        }
        ArrayList<Integer> selectedDays = new ArrayList<>();
        for (DateSelectionEvent next : monthSelectView.getSelectedDayList()) {
            if (next != null) {
                // Null entries from the view are skipped.
                selectedDays.add(next.day);
            }
        }
        AppCentralSetting appCentralSetting = viewModel.setting;
        if (appCentralSetting != null) {
            appCentralSetting.setMonthSelectedList(selectedDays);
        }
        refreshSchedule();
    }

    /** The schedule rows show only while auto update is on; the apply bar shows while the setting differs from the loaded one. */
    public final void refreshSchedule() {
        // Reads only the view model, so any handler can call it, even before a setting loads; in
        // that case every schedule row is hidden.
        AppCentralSetting setting = viewModel == null ? null : viewModel.setting;
        boolean on = setting != null && setting.isAutoUpdate();
        String type = setting == null ? null : setting.getScheduleType();
        // The spinner is left alone here: setting its selection would call back into this.
        scheduleTypeRow.setVisibility(on ? View.VISIBLE : View.GONE);
        // Week and month layouts show only for their own type, while the time row shows for any
        // type but Power On, a null type included.
        weekLayout.setVisibility(on && "Weekly".equals(type) ? View.VISIBLE : View.GONE);
        monthLayout.setVisibility(on && "Monthly".equals(type) ? View.VISIBLE : View.GONE);
        timeRow.setVisibility(on && !"Power On".equals(type) ? View.VISIBLE : View.GONE);
        updateSettingsVisibility();
    }

    /** The time row's picker (what TimeSetHandler case 0 does with the picked time). */
    public final void showTimePicker() {
        // Opens at the stored time, or at 0:00 when nothing is loaded.
        AppCentralSetting current = viewModel == null ? null : viewModel.setting;
        int hour = current == null ? 0 : current.getHour();
        int minute = current == null ? 0 : current.getMinute();
        // The dialog uses a 24-hour clock only when the setting's time format is 1; with no
        // setting it uses the 12-hour one.
        new TimePickerDialog(this, (view, hourOfDay, pickedMinute) -> {
            // The setting is read again when the time is picked instead of being captured when the
            // dialog opened.
            AppCentralSetting setting = viewModel == null ? null : viewModel.setting;
            // Hour and minute are stored only when a setting is loaded; the time is shown either way.
            if (setting != null) {
                setting.setHour(hourOfDay);
                setting.setMinute(pickedMinute);
            }
            timeText.setText(DurationFormatter.formatTime(hourOfDay, pickedMinute, setting != null ? setting.getTimeFormat() : 0));
            // Only the changed state is rechecked here, because the time does not affect which
            // rows show.
            updateSettingsVisibility();
        }, hour, minute, current != null && current.getTimeFormat() == 1).show();
    }
}
