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
import java.util.WeakHashMap;

import unnamed.ApiClient;
import unnamed.ApiManager;
import unnamed.AppApi;
import unnamed.AppCentralState;
import unnamed.CallbackDispatcher3;
import unnamed.CheckedChangeListener;
import unnamed.CommonUtils;
import unnamed.ConfigApi;
import unnamed.DateSelectionEvent;
import unnamed.InsetsCompat2;
import unnamed.KClassRef;
import unnamed.LiveDataHolder;
import unnamed.MiscUtils;
import unnamed.Reflection;
import unnamed.ResponseCallback;
import unnamed.ResponseHandler2;
import unnamed.ResponseObserver;
import unnamed.ResponseSubscriber;
import unnamed.SettingClickListener;
import unnamed.SettingSelectionListener;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderHelper;
import unnamed.ViewModelStore;

/**
 * Settings screen for App Central auto update. It shows the setting held in the AppCentralState
 * view model, compares edits against the originally loaded copy and sends the result with
 * set-settings.
 */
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
        toolbar.setNavigationOnClickListener(new SettingClickListener(this, 0));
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
        ViewModelStore store = getViewModelStore();
        ViewModelFactory factory = getDefaultViewModelProviderFactory();
        ViewModelProviderHelper provider = MiscUtils.newViewModelProvider(factory, "factory", store, factory,
                getDefaultViewModelCreationExtras());
        KClassRef modelClass = Reflection.getOrCreateKotlinClass(AppCentralState.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key ViewModelProvider builds for a class, so any other
        // default lookup of AppCentralState in this activity's store gets this same instance.
        AppCentralState state = (AppCentralState) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel = state;
        // The holder is created lazily so the observer always has something to attach to.
        // Registering with this activity ties delivery to its lifecycle.
        if (state.settingLiveData == null) {
            state.settingLiveData = new LiveDataHolder();
        }
        state.settingLiveData.observe(this, new ResponseObserver(1, this));
    }

    @Override
    public final void setupListeners() {
        // Guards against this running before setupObservers, so viewModel is never null below.
        if (viewModel == null) {
            setupObservers();
        }
        showDefaultProgress();
        AppCentralState state = viewModel;
        ApiClient apiClient = LoginSession.apiClient;
        ConfigApi configApi = (ConfigApi) CommonUtils.createService(apiClient, ConfigApi.class, null);
        apiClient.reset();
        // Loads the "Time" config. The response goes to the view model's resultHolder and is not
        // handled here.
        configApi.getConfig("get", LoginSession.getSessionId(), "Time")
                .subscribe(new ResponseHandler2(state, state.resultHolder, 0));
    }

    @Override
    public final void setupAdapters() {
        View rootView = findViewById(android.R.id.content);
        InsetsCompat2 insetsListener = CommonUtils.newInsetsListener(rootView, "view", 0);
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);

        autoUpdateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        incompatibleUpdateSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

        // The order of these four entries must match the spinner positions used in
        // updateScheduleView: 0 Daily, 1 Weekly, 2 Monthly, 3 any other type.
        List<String> types = new ArrayList<>();
        types.add(getString(2131886470));
        types.add(getString(2131886487));
        types.add(getString(2131886478));
        types.add(getString(2131886473));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131493272, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        scheduleTypeSpinner.setAdapter(adapter);
        scheduleTypeSpinner.setOnItemSelectedListener(new SettingSelectionListener(1, this));

        sundayCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        mondayCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 4));
        tuesdayCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
        wednesdayCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 6));
        thursdayCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 7));
        fridayCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 8));
        saturdayCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));

        monthSelectView.setRowCount(7);
        monthSelectView.setOnItemClickListener(new CallbackDispatcher3(23, this));

        scheduleTypeRow.setOnClickListener(new SettingClickListener(this, 1));
        autoUpdateRow.setOnClickListener(new SettingClickListener(this, 2));
        incompatibleUpdateRow.setOnClickListener(new SettingClickListener(this, 3));
        dailyTimeRow.setOnClickListener(new SettingClickListener(this, 4));
        weeklyTimeRow.setOnClickListener(new SettingClickListener(this, 5));
        monthlyTimeRow.setOnClickListener(new SettingClickListener(this, 6));
        weekdayRow.setOnClickListener(new SettingClickListener(this, 7));
        monthRow.setOnClickListener(new SettingClickListener(this, 8));
        timeRow.setOnClickListener(new SettingClickListener(this, 9));
    }

    /**
     * Syncs the spinner and section visibility with the schedule type. Any type other than Daily,
     * Weekly or Monthly selects position 3 and hides the time row along with the week and month
     * sections. Null input leaves the views unchanged.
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
     * CompoundButton.setChecked fires the listeners attached in setupAdapters whenever a box's
     * state actually changes, so loading a setting can feed back through them.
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

    public final void setMonthSelection(AppCentralSetting setting) {
        if (setting == null) return;

        List<Integer> selectedDays = setting.getMonthSelectedList();
        // A null or empty day list returns early. The view then keeps whatever days it showed
        // before; it is not cleared.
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
     * Reports whether the edited setting differs from the original. If either copy is missing, the
     * setting counts as unchanged.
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
                if (selectedDays == null && originalDays == null) {
                    sameDays = true;
                } else if (selectedDays != null && originalDays != null
                        && selectedDays.size() == originalDays.size()) {
                    // The sizes are equal, so the lists match when neither holds a day the other
                    // lacks. Example: [1, 15] and [15, 1] match; [1, 15] and [1, 16] do not.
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
                changed = false;
            }
        }
        return changed;
    }

    @Override
    public final void saveSettings() {
        AppCentralState state = viewModel;
        if (state == null) return;
        AppCentralSetting setting = state.setting;
        if (setting == null) return;

        showProgress(getString(2131887798));
        ApiManager.getInstance();
        ResponseCallback callback = new ResponseCallback(5, this);
        boolean updateIncompatible = setting.isUpdateIncompatible();
        boolean autoUpdate = setting.isAutoUpdate();

        String schedule;
        // A schedule string is only built when auto update is on. Otherwise, and for an unknown
        // type, null is sent.
        if (setting.isAutoUpdate()) {
            String scheduleType = setting.getScheduleType();
            if ("Daily".equals(scheduleType)) {
                // Hour and minute are appended as plain ints. Example: hour 3 and minute 30 give
                // "D-*-3:30".
                schedule = MiscUtils.concat("D-*-", setting.getHour() + ":" + setting.getMinute());
            } else if ("Weekly".equals(scheduleType)) {
                // Digits 0 to 6 stand for Sunday to Saturday
                String days = "0123456";
                // Each unchecked day deletes its digit, so the digits left are the checked days in
                // ascending order.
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
                // Joins the digits with commas. Example: Monday, Wednesday and Friday at 3:30
                // leave "135", giving "W-1,3,5-3:30". With no day checked the result is "W--3:30".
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
                // Days are written in list order, not sorted. Example: [1, 15] at 3:30 gives
                // "M-1,15-3:30".
                StringBuilder builder = new StringBuilder();
                ArrayList<Integer> selectedDays = setting.getMonthSelectedList();
                for (int i = 0; i < selectedDays.size(); i++) {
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
                schedule = null;
            }
        } else {
            schedule = null;
        }

        ApiClient apiClient = LoginSession.apiClient;
        AppApi appApi = (AppApi) CommonUtils.createService(apiClient, AppApi.class, null);
        apiClient.reset();
        // Both toggles are always sent, and the schedule is null when auto update is off.
        appApi.updateSettings("set-settings", LoginSession.getSessionId(), updateIncompatible, autoUpdate, schedule, false)
                .subscribe(new ResponseSubscriber(callback, callback, 2));
    }
}
