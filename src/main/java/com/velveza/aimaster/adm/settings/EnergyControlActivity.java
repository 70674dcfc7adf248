/*
 * Loads the NAS disk-hibernation and sleep settings, lets the user edit them with spinners,
 * switches and time pickers, and sends them back. setupListeners requests the "hdd" group.
 * loadCallback parses it into a live setting and a separate baseline, then chains a "power"
 * request, whose powerCallback decides sleep-mode support and posts the result to the LiveData
 * observed by onLoaded. onLoaded fills the widgets while settingsLoaded is false, so the spinner
 * callbacks that follow are not taken as edits. Time picks go through timePicked,
 * isSettingsVisible compares the live setting with the baseline, and setupViews submits the hdd
 * group and closes the screen once the save succeeds.
 */
package com.velveza.aimaster.adm.settings;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.bean.EnergyControlSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.Calendar;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DialogUtils;
import unnamed.EnergyControlSwitchListener;
import unnamed.EnergyControlViewModel;
import unnamed.EnergySpinnerListener;
import unnamed.HardwareService;
import unnamed.NoOpListener;
import unnamed.ResultFactory;
import unnamed.ServiceFactory;

/**
 * Screen for configuring energy control settings
 */
public class EnergyControlActivity extends BaseSettingActivity {

    /**
     * Holds the live setting, the baseline and the response LiveData. It stays null until
     * setupObservers runs, and the methods that read it check for that.
     */
    public EnergyControlViewModel viewModel;

    /**
     * onLoaded sets this to false before filling the widgets and sets it to true again from a task
     * posted after them. It is therefore false during the window in which the load-time selections
     * are reported.
     */
    public boolean settingsLoaded = false;

    public ScrollView scrollView;
    public LinearLayout internalDiskRow;
    public LinearLayout externalDiskRow;
    public LinearLayout sleepRow;
    public LinearLayout timePeriodRow;
    public LinearLayout startEndTimeRow;
    public SwitchCompat hibernationLogSwitch;
    public SwitchCompat timePeriodSwitch;
    public Spinner internalDiskTimeSpinner;
    public Spinner externalDiskTimeSpinner;
    public Spinner sleepTimeSpinner;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView timePeriodText;

    @Override
    public final String getTitleText() {
        return getString(R.string.energy_control);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_energy_control;
    }

    @Override
    public final boolean isSettingsVisible() {
        // Before both copies exist nothing counts as changed.
        if (viewModel == null || viewModel.energySetting == null || viewModel.secondaryEnergySetting == null) {
            return false;
        }

        int currentSleepTime = viewModel.energySetting.getSleepTime();
        int backupSleepTime = viewModel.secondaryEnergySetting.getSleepTime();
        // With a sleep time of 0, the period switch and the start and end times are left out of
        // the comparison, because setupViews does not send them then. For example, with sleep off,
        // changing only the start time leaves this false. Any other sleep value compares all nine
        // fields.
        if(currentSleepTime == 0){
            return !(viewModel.energySetting.getInternalDiskTime() == viewModel.secondaryEnergySetting.getInternalDiskTime()
                    && viewModel.energySetting.getExternalDiskTime() == viewModel.secondaryEnergySetting.getExternalDiskTime()
                    && viewModel.energySetting.getEnableDiskHibernationLog() == viewModel.secondaryEnergySetting.getEnableDiskHibernationLog()
                    && currentSleepTime == backupSleepTime);
        }else{
            return !(viewModel.energySetting.getInternalDiskTime() == viewModel.secondaryEnergySetting.getInternalDiskTime()
                    && viewModel.energySetting.getExternalDiskTime() == viewModel.secondaryEnergySetting.getExternalDiskTime()
                    && viewModel.energySetting.getEnableDiskHibernationLog() == viewModel.secondaryEnergySetting.getEnableDiskHibernationLog()
                    && currentSleepTime == backupSleepTime
                    && viewModel.energySetting.getEnableTimePeriod() == viewModel.secondaryEnergySetting.getEnableTimePeriod()
                    && viewModel.energySetting.getStartHourTime() == viewModel.secondaryEnergySetting.getStartHourTime()
                    && viewModel.energySetting.getStartMinuteTime() == viewModel.secondaryEnergySetting.getStartMinuteTime()
                    && viewModel.energySetting.getEndHourTime() == viewModel.secondaryEnergySetting.getEndHourTime()
                    && viewModel.energySetting.getEndMinuteTime() == viewModel.secondaryEnergySetting.getEndMinuteTime());
        }
    }

    @Override
    public final void loadData() {
        scrollView = findViewById(R.id.scroll_view);
        internalDiskRow = findViewById(R.id.hard_disk_1_row);
        externalDiskRow = findViewById(R.id.hard_disk_2_row);
        sleepRow = findViewById(R.id.sleep_row);
        timePeriodRow = findViewById(R.id.time_period_row);
        hibernationLogSwitch = findViewById(R.id.hibernation_log_switch);
        timePeriodSwitch = findViewById(R.id.time_period_switch);
        startEndTimeRow = findViewById(R.id.start_end_time_row);
        internalDiskTimeSpinner = findViewById(R.id.hard_disk_1_time_spinner);
        externalDiskTimeSpinner = findViewById(R.id.hard_disk_2_time_spinner);
        sleepTimeSpinner = findViewById(R.id.sleep_time_spinner);
        startTimeText = findViewById(R.id.start_time_text);
        endTimeText = findViewById(R.id.end_time_text);
        timePeriodText = findViewById(R.id.time_period_text);
    }

    @Override
    public final void setupListeners() {
        // The ViewModel is obtained first so that loadCallback has it. The progress shown next
        // stays until onLoaded runs, after both the hdd and power replies arrive or after a
        // failure.
        if (viewModel == null) {
            setupObservers();
        }
        showDefaultProgress();
        HardwareService apiService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), HardwareService.class, null);
        apiService.getSetting("get", LoginSession.getSid(), "hdd")
                .enqueue(loadCallback(this.viewModel));
    }

    @Override
    public final void setupAdapters() {
        // Apply window insets to the content view
        View view = findViewById(android.R.id.content);
        // Pads the content by the system-bar insets so it is not drawn under the status or
        // navigation bar; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return windowInsets;
        });

        // Internal disk time spinner
        ArrayList<String> internalDiskOptions = new ArrayList<>();
        // Positions 0 to 5 are off, 5, 10, 15, 30 and 60 minutes, and selectInternalDiskTime maps
        // stored minutes onto these positions.
        internalDiskOptions.add(getString(R.string.power_manager_time_off));
        internalDiskOptions.add("5 " + getString(R.string.common_minutes));
        internalDiskOptions.add("10 " + getString(R.string.common_minutes));
        internalDiskOptions.add("15 " + getString(R.string.common_minutes));
        internalDiskOptions.add("30 " + getString(R.string.common_minutes));
        internalDiskOptions.add("1 " + getString(R.string.common_hour));

        ArrayAdapter<String> internalAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, internalDiskOptions);
        internalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        internalDiskTimeSpinner.setAdapter(internalAdapter);
        // Each spinner gets its own listener instance, built with a distinct number: 0, 1 or 2.
        internalDiskTimeSpinner.setOnItemSelectedListener(new EnergySpinnerListener(this, 0));

        // External disk time spinner
        ArrayList<String> externalDiskOptions = new ArrayList<>();
        // The external list has the same six positions as the internal one and matches
        // selectExternalDiskTime.
        externalDiskOptions.add(getString(R.string.power_manager_time_off));
        externalDiskOptions.add("5 " + getString(R.string.common_minutes));
        externalDiskOptions.add("10 " + getString(R.string.common_minutes));
        externalDiskOptions.add("15 " + getString(R.string.common_minutes));
        externalDiskOptions.add("30 " + getString(R.string.common_minutes));
        externalDiskOptions.add("1 " + getString(R.string.common_hour));

        ArrayAdapter<String> externalAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, externalDiskOptions);
        externalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        externalDiskTimeSpinner.setAdapter(externalAdapter);
        externalDiskTimeSpinner.setOnItemSelectedListener(new EnergySpinnerListener(this, 1));

        // Sleep time spinner
        ArrayList<String> sleepOptions = new ArrayList<>();
        // Sleep positions 0 to 4 are off, 30, 60, 90 and 120 minutes. The steps differ from the
        // disk lists and match selectSleepTime.
        sleepOptions.add(getString(R.string.power_manager_time_off));
        sleepOptions.add("30 " + getString(R.string.common_minutes));
        sleepOptions.add("60 " + getString(R.string.common_minutes));
        sleepOptions.add("90 " + getString(R.string.common_minutes));
        sleepOptions.add("120 " + getString(R.string.common_minutes));

        ArrayAdapter<String> sleepAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, sleepOptions);
        sleepAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sleepTimeSpinner.setAdapter(sleepAdapter);
        sleepTimeSpinner.setOnItemSelectedListener(new EnergySpinnerListener(this, 2));

        // Switches
        hibernationLogSwitch.setOnCheckedChangeListener(new EnergyControlSwitchListener(this, 0));
        // Switch number 0 is the hibernation log switch and 1 is the time-period switch.
        timePeriodSwitch.setOnCheckedChangeListener(new EnergyControlSwitchListener(this, 1));

        // Row click listeners
        internalDiskRow.setOnClickListener(v -> internalDiskTimeSpinner.performClick());
        // Tapping a row opens its spinner's dropdown through performClick.
        externalDiskRow.setOnClickListener(v -> externalDiskTimeSpinner.performClick());
        sleepRow.setOnClickListener(v -> sleepTimeSpinner.performClick());
        // The start and end time texts each get a listener here.
        endTimeText.setOnClickListener(v -> showTimePicker((picker, hour, minute) -> timePicked(false, hour, minute)));
        startTimeText.setOnClickListener(v -> showTimePicker((picker, hour, minute) -> timePicked(true, hour, minute)));
    }

    @Override
    public final void setupObservers() {
        // Return early if lazy is already initialized
        if (viewModel != null) {
            return;
        }

        // Get ViewModel
        ViewModelProvider provider = new ViewModelProvider(this);
        String qualifiedName = EnergyControlViewModel.class.getCanonicalName();
        EnergyControlViewModel model = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), EnergyControlViewModel.class);
        viewModel = model;
        if (model.response == null) {
            model.response = new androidx.lifecycle.MutableLiveData<>();
        }
        model.response.observe(this, this::onLoaded);
    }

    /**
     * Shows the energy-control description in a message dialog with a single OK button. The method
     * is static, so the activity is passed in explicitly.
     */
    public static void showInfoDialog(EnergyControlActivity activity) {
        DialogUtils.showMessageDialog(
                activity,
                activity.getString(R.string.energy_control_des),
                activity.getString(R.string.common_action_ok),
                new NoOpListener(1)
        );
    }

    @Override
    public final void setupViews() {
        // Nothing is sent until a setting has loaded; the progress shown next is closed by either
        // of the callbacks below.
        if (viewModel == null || viewModel.energySetting == null) {
            return;
        }

        EnergyControlSetting energySetting = viewModel.energySetting;

        showProgress(getString(R.string.common_msg_plz_wait));


        // Time period values are only sent while sleep mode is enabled
        HardwareService apiService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), HardwareService.class, null);
        // Mind the argument order of the time values: start hour, end hour, start minute, end
        // minute. The disk, log and sleep values are always sent.
        apiService.setHddSetting(
                "set",
                LoginSession.getSid(),
                "hdd",
                String.valueOf(energySetting.getInternalDiskTime()),
                String.valueOf(energySetting.getExternalDiskTime()),
                String.valueOf(energySetting.getEnableDiskHibernationLog()),
                String.valueOf(energySetting.getSleepTime()),
                energySetting.getSleepTime() != 0 ? String.valueOf(energySetting.getEnableTimePeriod()) : null,
                energySetting.getSleepTime() != 0 ? String.valueOf(energySetting.getStartHourTime()) : null,
                energySetting.getSleepTime() != 0 ? String.valueOf(energySetting.getEndHourTime()) : null,
                energySetting.getSleepTime() != 0 ? String.valueOf(energySetting.getStartMinuteTime()) : null,
                energySetting.getSleepTime() != 0 ? String.valueOf(energySetting.getEndMinuteTime()) : null
        ).enqueue(new Callback<ResponseBody>() {
            // Saved: progress goes and the screen closes; otherwise the error is shown.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissProgress();
                try {
                    // The body is read once. A non-JSON body throws and ends in the catch with
                    // 9000, and a reply that has no success key counts as saved, which closes the
                    // screen.
                    JSONObject json = response.body() == null ? null : new JSONObject(response.body().string());
                    if (!response.isSuccessful() || json == null) {
                        showError(response.code(), response.message());
                    } else if (json.has("success") && !json.optBoolean("success")) {
                        showError(json.optInt("error_code", 9000), json.optString("error_msg", null));
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    showError(9000, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgress();
                // The request failed to complete, so progress closes and code 9000 is shown with
                // the throwable's message.
                showError(9000, t.getMessage());
            }
        });
    }

    /** The "power" answer: enable_eup 1 (or a NAS that can't suspend) leaves sleep mode unsupported; then the setting is posted. */
    static Callback<ResponseBody> powerCallback(EnergyControlViewModel model, EnergyControlSetting setting) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body becomes an empty object, so optInt returns 0 and EuP counts
                    // as off.
                    JSONObject json = response.body() == null ? new JSONObject() : new JSONObject(response.body().string());
                    int eupEnabled = json.optInt("enable_eup") == 1 ? 1 : 0;
                    // Support needs both conditions: LoginSession.isRemoteAccess() is true and EuP
                    // is off. For example, enable_eup 1 gives false whatever the session reports.
                    boolean supportSleepMode = LoginSession.isRemoteAccess() && eupEnabled == 0;
                    setting.setSupportSleepMode(supportSleepMode);
                    // The baseline gets the same value, so the two copies agree on this flag.
                    model.secondaryEnergySetting.setSupportSleepMode(supportSleepMode);
                    // This post, not the hdd step, is what delivers a successful load to onLoaded.
                    model.response.postValue(ResultFactory.success(setting));
                } catch (Exception e) {
                    model.response.postValue(ResultFactory.error(9000, e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failure of the power request still posts an error, so the progress started in
                // setupListeners gets closed.
                model.response.postValue(ResultFactory.error(9000, t.getMessage()));
            }
        };
    }

    /** The "hdd" answer: a sleep time of 0 forces the time period off; a copy is kept to compare edits with. */
    static Callback<ResponseBody> loadCallback(EnergyControlViewModel model) {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject json = response.body() == null ? null : new JSONObject(response.body().string());
                    // An unsuccessful status or a missing body posts the HTTP code and message. A
                    // body with success false posts its error_code (9000 if absent) and its
                    // error_msg.
                    if (!response.isSuccessful() || json == null) {
                        model.response.postValue(ResultFactory.error(response.code(), response.message()));
                        return;
                    }
                    if (json.has("success") && !json.optBoolean("success")) {
                        model.response.postValue(ResultFactory.error(json.optInt("error_code", 9000), json.optString("error_msg", null)));
                        return;
                    }
                    EnergyControlSetting setting = new Gson().fromJson(json.toString(), EnergyControlSetting.class);
                    // A sleep time of 0 forces the time period off in the live copy; for example,
                    // a reply with sleep 0 and period 1 is shown with the period switch off.
                    if (setting.getSleepTime() == 0) {
                        setting.setEnableTimePeriod(0);
                    }
                    model.energySetting = setting;
                    // The baseline is parsed again from the same JSON, which gives a separate
                    // object. Copying the adjusted period flag into it keeps the forced change
                    // from counting as an edit.
                    model.secondaryEnergySetting = new Gson().fromJson(json.toString(), EnergyControlSetting.class);
                    model.secondaryEnergySetting.setEnableTimePeriod(setting.getEnableTimePeriod());
                    // The "power" tab follows: sleep mode is offered when the NAS can suspend and EuP mode is off.
                    ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), HardwareService.class, null)
                            .getSetting("get", LoginSession.getSid(), "power").enqueue(powerCallback(model, setting));
                } catch (Exception e) {
                    // A parse failure here posts 9000, and the power request is never made.
                    model.response.postValue(ResultFactory.error(9000, e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                model.response.postValue(ResultFactory.error(9000, t.getMessage()));
            }
        };
    }

    /** Progress closes; a loaded setting fills the spinners, switches and times, an error is shown. */
    final void onLoaded(ResultFactory result) {
        dismissProgress();
        // Errors stop here. A success with null data, or a result that is neither success nor
        // error, returns with the widgets unchanged.
        if (result.isError()) {
            showError(result.code, result.message);
            return;
        }
        EnergyControlSetting setting = result.isSuccess() ? (EnergyControlSetting) result.data : null;
        if (setting == null) {
            return;
        }
        // This is cleared before any widget is set, so every callback those widgets trigger during
        // loading sees false.
        settingsLoaded = false;
        selectInternalDiskTime(setting.getInternalDiskTime());
        selectExternalDiskTime(setting.getExternalDiskTime());
        selectSleepTime(setting.getSleepTime());
        // Both switches treat only the value 1 as on.
        hibernationLogSwitch.setChecked(setting.getEnableDiskHibernationLog() == 1);
        timePeriodSwitch.setChecked(setting.getEnableTimePeriod() == 1);
        // Times are zero-padded in the US locale, so the digits stay ASCII whatever the device
        // language; for example, hour 7 and minute 5 give "07:05".
        startTimeText.setText(String.format(java.util.Locale.US, "%02d:%02d", setting.getStartHourTime(), setting.getStartMinuteTime()));
        endTimeText.setText(String.format(java.util.Locale.US, "%02d:%02d", setting.getEndHourTime(), setting.getEndMinuteTime()));
        // The spinners report their selection after this returns; only later picks are edits.
        scrollView.post(() -> settingsLoaded = true);
    }

    /** A picked start (true) or end time of the sleep period. */
    final void timePicked(boolean start, int hour, int minute) {
        // Picks are ignored until a setting has loaded.
        if (viewModel == null || viewModel.energySetting == null) {
            return;
        }
        // Only the live setting changes here, not the baseline. Picking the same time as the one
        // loaded therefore leaves isSettingsVisible unchanged.
        String text = String.format(java.util.Locale.US, "%02d:%02d", hour, minute);
        if (start) {
            viewModel.energySetting.setStartHourTime(hour);
            viewModel.energySetting.setStartMinuteTime(minute);
            startTimeText.setText(text);
        } else {
            viewModel.energySetting.setEndHourTime(hour);
            viewModel.energySetting.setEndMinuteTime(minute);
            endTimeText.setText(text);
        }
        // This runs after the new hour and minute are stored, so the visibility update sees them.
        updateSettingsVisibility();
    }

    /**
     * Maps stored minutes to a list position. The value 30 has no branch of its own and, like any
     * unlisted value, lands on position 4, the 30-minute item. For example, 60 selects 5 and 45
     * selects 4.
     */
    public final void selectInternalDiskTime(int time) {
        if (time == 0) {
            internalDiskTimeSpinner.setSelection(0);
        } else if (time == 5) {
            internalDiskTimeSpinner.setSelection(1);
        } else if (time == 10) {
            internalDiskTimeSpinner.setSelection(2);
        } else if (time == 15) {
            internalDiskTimeSpinner.setSelection(3);
        } else if (time == 60) {
            internalDiskTimeSpinner.setSelection(5);
        } else {
            internalDiskTimeSpinner.setSelection(4);
        }
    }

    /**
     * This is the same mapping as the internal list but with 30 handled explicitly; unlisted
     * values also select position 4.
     */
    public final void selectExternalDiskTime(int time) {
        if (time == 0) {
            externalDiskTimeSpinner.setSelection(0);
        } else if (time == 5) {
            externalDiskTimeSpinner.setSelection(1);
        } else if (time == 10) {
            externalDiskTimeSpinner.setSelection(2);
        } else if (time == 15) {
            externalDiskTimeSpinner.setSelection(3);
        } else if (time == 30) {
            externalDiskTimeSpinner.setSelection(4);
        } else if (time == 60) {
            externalDiskTimeSpinner.setSelection(5);
        } else {
            externalDiskTimeSpinner.setSelection(4);
        }
    }

    /**
     * Unlisted values fall back to position 0, the off item; for example, a stored 45 shows as
     * off.
     */
    public final void selectSleepTime(int time) {
        if (time == 0) {
            sleepTimeSpinner.setSelection(0);
        } else if (time == 30) {
            sleepTimeSpinner.setSelection(1);
        } else if (time == 60) {
            sleepTimeSpinner.setSelection(2);
        } else if (time == 90) {
            sleepTimeSpinner.setSelection(3);
        } else if (time == 120) {
            sleepTimeSpinner.setSelection(4);
        } else {
            sleepTimeSpinner.setSelection(0);
        }
    }

    /**
     * The dialog opens at the current device time, not at the stored start or end time. It uses
     * 24-hour mode only when the setting's time format is 1, and 12-hour mode before a setting has
     * loaded.
     */
    public final void showTimePicker(TimePickerDialog.OnTimeSetListener listener) {
        int hour, minute;
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        boolean is24Hour = false;
        if (viewModel != null && viewModel.energySetting != null) {
            is24Hour = viewModel.energySetting.getTimeFormat() == 1;
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this,
                listener,
                hour,
                minute,
                is24Hour
        );
        timePickerDialog.show();
    }
}
