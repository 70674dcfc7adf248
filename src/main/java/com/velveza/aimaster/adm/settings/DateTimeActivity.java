/*
 * Lets the user view and edit the device's date, time, time zone and clock-sync settings, then
 * send them to the system setting API. findViews caches the widgets and setupViews fills the fixed
 * spinners and wires listeners. loadData makes sure a DateTimeViewModel exists, shows a spinner
 * overlay and asks it to load. The load result is pushed into the widgets by bindSetting through
 * an observer. After that, every widget callback writes its choice into the shared view model and
 * calls refreshState. applySetting sends the view model's setting object to SystemSettingApi and
 * closes the page only on success.
 */
package com.velveza.aimaster.adm.settings;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import as.arc.aicontrol.R;

import com.velveza.aimaster.BaseSettingActivity;
import com.velveza.aimaster.adm.settings.bean.DateTimeSetting;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ApiCallback;
import unnamed.DateTimeFormatter;
import unnamed.DateTimeOptions;
import unnamed.DateTimeViewModel;
import unnamed.SystemSettingApi;

/**
 * 日期时间设置页面。
 */
public class DateTimeActivity extends BaseSettingActivity {

    // 视图模型
    public DateTimeViewModel viewModel;

    // 滚动视图
    public ScrollView scrollView;

    // 日期格式布局
    public LinearLayout dateFormatLayout;
    // 时间格式布局
    public LinearLayout timeFormatLayout;
    // 日期格式下拉框
    public Spinner dateFormatSpinner;
    // 时间格式下拉框
    public Spinner timeFormatSpinner;

    // 同步方式布局
    public LinearLayout syncLayout;
    // 同步方式下拉框
    public Spinner syncSpinner;

    // NTP 服务器布局
    public LinearLayout ntpServerLayout;
    // 更新频率布局
    public LinearLayout updateFrequencyLayout;
    // NTP 服务器下拉框
    public Spinner ntpServerSpinner;
    // 更新频率下拉框
    public Spinner updateFrequencySpinner;
    // NTP 服务器输入框
    public TextInputEditText ntpServerEdit;

    // 手动日期布局
    public LinearLayout manualDateLayout;
    // 手动时间布局
    public LinearLayout manualTimeLayout;
    // 手动日期文本
    public TextView manualDateMessage;
    // 手动时间文本
    public TextView manualTimeMessage;

    // 时区布局
    public LinearLayout timezoneLayout;
    // 时区下拉框
    public Spinner timezoneSpinner;

    // NTP 服务器与手动配置区域
    public Group ntpServerGroup;
    /**
     * Wherever visibility is set in this class, this group is shown exactly when ntpServerGroup is
     * hidden, and the reverse.
     */
    public Group manualConfigureGroup;

    /**
     * Caches every widget by id, so the other methods need this to have run before they touch a
     * field.
     */
    @Override
    public void findViews() {
        scrollView = findViewById(R.id.date_time_scroll);

        dateFormatLayout = findViewById(R.id.date_time_date_format_layout);
        timeFormatLayout = findViewById(R.id.date_time_time_format_layout);
        dateFormatSpinner = findViewById(R.id.date_time_date_format_spinner);
        timeFormatSpinner = findViewById(R.id.date_time_time_format_spinner);

        syncLayout = findViewById(R.id.date_time_synchronize_layout);
        syncSpinner = findViewById(R.id.date_time_synchronize_spinner);

        ntpServerLayout = findViewById(R.id.date_time_ntp_server_layout);
        updateFrequencyLayout = findViewById(R.id.date_time_update_frequency_layout);
        ntpServerSpinner = findViewById(R.id.date_time_ntp_server_spinner);
        updateFrequencySpinner = findViewById(R.id.date_time_update_frequency_spinner);
        ntpServerEdit = findViewById(R.id.date_time_ntp_server_edit);

        manualDateLayout = findViewById(R.id.date_time_manually_configure_date_layout);
        manualTimeLayout = findViewById(R.id.date_time_manually_configure_time_layout);
        manualDateMessage = findViewById(R.id.date_time_manually_configure_date_message);
        manualTimeMessage = findViewById(R.id.date_time_manually_configure_time_message);

        timezoneLayout = findViewById(R.id.date_time_timezone_layout);
        timezoneSpinner = findViewById(R.id.date_time_timezone_spinner);

        ntpServerGroup = findViewById(R.id.date_time_ntp_server_group);
        manualConfigureGroup = findViewById(R.id.date_time_manually_configure_group);
    }

    /**
     * Creates the view model at most once, so a second call (for example from loadData) does not
     * add a second observer.
     */
    @Override
    public void bindViewModel() {
        if (viewModel != null) {
            return;
        }
        viewModel = new ViewModelProvider(this).get(DateTimeViewModel.class);
        // Every result hides the loading overlay first. A success result fills the widgets from
        // its data, and an error result shows the code and message. A result that is neither only
        // hides the overlay.
        viewModel.getSettingResult().observe(this, result -> {
            hideLoading();
            if (result.isSuccess()) {
                bindSetting(result.data);
                return;
            }
            if (result.isError()) {
                showError(result.code, result.message);
            }
        });
    }

    /**
     * Only the spinners whose item lists are fixed are filled here. The sync spinner depends on
     * the loaded setting and is built later in bindSetting.
     */
    @Override
    public void setupViews() {
        setupDateFormatSpinner();
        setupTimeFormatSpinner();
        setupNtpServerSpinner();
        setupUpdateFrequencySpinner();
        setupTimezoneSpinner();
        setupNtpServerEditWatcher();
        setupClickListeners();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.date_and_time);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adm_settings_date_time;
    }

    /**
     * Creates the view model on demand, so viewModel.load is never called on a null field, even if
     * bindViewModel has not run yet.
     */
    @Override
    public void loadData() {
        if (viewModel == null) {
            bindViewModel();
        }
        showLoading();
        viewModel.load();
    }

    /**
     * Reports no changes until a view model exists, so a page that never loaded has nothing to
     * apply.
     */
    @Override
    public boolean hasChanges() {
        return viewModel != null && viewModel.isModified();
    }

    /**
     * Returns silently when there is no view model or no setting yet, so nothing is sent before
     * data has loaded.
     */
    @Override
    public void applySetting() {
        if (viewModel == null) {
            return;
        }
        DateTimeSetting setting = viewModel.getSetting();
        if (setting == null) {
            return;
        }
        showLoading(getString(R.string.APPLYING));
        // On success the activity finishes. On error it stays open with the user's edits, so the
        // user can retry.
        SystemSettingApi.getInstance().applyDateTime(setting, new ApiCallback.ResultListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                hideLoading();
                finish();
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                showError(code, message);
            }
        });
    }

    /**
     * Each row layout forwards its click to the spinner it holds, so the whole row opens the
     * drop-down. The date and time rows open picker dialogs instead.
     */
    public final void setupClickListeners() {
        dateFormatLayout.setOnClickListener(v -> dateFormatSpinner.performClick());
        timeFormatLayout.setOnClickListener(v -> timeFormatSpinner.performClick());
        ntpServerLayout.setOnClickListener(v -> ntpServerSpinner.performClick());
        updateFrequencyLayout.setOnClickListener(v -> updateFrequencySpinner.performClick());

        // The picker starts at the device's current date, not at the date stored in the setting.
        manualDateLayout.setOnClickListener(v -> {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);
            int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(DateTimeActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based. For example, choosing March gives
                    // monthOfYear 2, which is stored and shown as 3.
                    int realMonth = monthOfYear + 1;
                    // Falls back to format index 0 when there is no view model, so the label can
                    // still be drawn.
                    int dateFormat = 0;
                    if (viewModel != null) {
                        viewModel.setYear(year);
                        viewModel.setMonth(realMonth);
                        viewModel.setDay(dayOfMonth);
                        dateFormat = viewModel.getSetting().getDateFormat();
                    }
                    showManualDate(year, realMonth, dayOfMonth, dateFormat);
                    refreshState();
                }
            }, year, month, day);
            datePickerDialog.show();
        });

        manualTimeLayout.setOnClickListener(v -> {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            // Time format index 1 selects a 24-hour picker. Index 0, or a missing view model,
            // gives a 12-hour picker.
            boolean is24Hour = viewModel != null
                    && viewModel.getSetting().getTimeFormat() == 1;

            TimePickerDialog mTimePicker = new TimePickerDialog(DateTimeActivity.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    int timeFormat = 0;
                    if (viewModel != null) {
                        viewModel.setHour(hourOfDay);
                        viewModel.setMinute(minute);
                        timeFormat = viewModel.getSetting().getTimeFormat();
                    }
                    // Redraws the label with the stored time format, so it matches the format
                    // spinner.
                    showManualTime(hourOfDay, minute, timeFormat);
                    refreshState();
                }
            }, hour, minute, is24Hour);
            mTimePicker.show();
        });

        // setupSyncSpinner may later remove this listener when the setting only allows one sync
        // mode.
        syncLayout.setOnClickListener(v -> syncSpinner.performClick());
        timezoneLayout.setOnClickListener(v -> timezoneSpinner.performClick());
    }

    /**
     * The list position is the format index stored in the setting and passed to the date
     * formatter. Reordering these items changes the meaning of every saved index.
     */
    public final void setupDateFormatSpinner() {
        ArrayList<String> dropdownItems = new ArrayList<>();
        dropdownItems.add("YYYY/MM/DD");
        dropdownItems.add("YYYY-MM-DD");
        dropdownItems.add("YYYY.MM.DD");
        dropdownItems.add("MM/DD/YYYY");
        dropdownItems.add("MM-DD-YYYY");
        dropdownItems.add("MM.DD.YYYY");
        dropdownItems.add("DD/MM/YYYY");
        dropdownItems.add("DD-MM-YYYY");
        dropdownItems.add("DD.MM.YYYY");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.spinner_adm_setting_textview, dropdownItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateFormatSpinner.setAdapter(adapter);
        dateFormatSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel == null) {
                    return;
                }
                // Programmatic setSelection calls from bindSetting can also reach this listener,
                // so it must accept being driven by loaded data as well as by the user.
                viewModel.setDateFormat(position);
                DateTimeSetting setting = viewModel.getSetting();
                if (setting != null) {
                    int year = setting.getYear();
                    int month = setting.getMonth();
                    int day = setting.getDay();
                    // Redraws the manual date label in the newly chosen format, using the year,
                    // month and day already stored.
                    showManualDate(year, month, day, position);
                }
                refreshState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Position 0 is the 12-hour entry and 1 the 24-hour entry. The time dialog uses the same
     * indices to decide its 24-hour mode.
     */
    public final void setupTimeFormatSpinner() {
        ArrayList<String> dropdownItems = new ArrayList<>();
        dropdownItems.add(getString(R.string.INITIAL_TIME_FORMAT_12));
        dropdownItems.add(getString(R.string.INITIAL_TIME_FORMAT_24));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.spinner_adm_setting_textview, dropdownItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeFormatSpinner.setAdapter(adapter);
        timeFormatSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel == null) {
                    return;
                }
                viewModel.setTimeFormat(position);
                DateTimeSetting setting = viewModel.getSetting();
                if (setting != null) {
                    int hour = setting.getHour();
                    int minute = setting.getMinute();
                    // Redraws the manual time label in the newly chosen format, using the stored
                    // hour and minute.
                    showManualTime(hour, minute, position);
                }
                refreshState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the sync-mode spinner from the loaded setting, so it must run after the setting
     * arrives. When time is 0 the only entry is the directory-server option, the spinner is
     * disabled and the row's click forwarding is removed. Otherwise position 0 means manual
     * configuration and 1 means NTP.
     */
    public final void setupSyncSpinner(DateTimeSetting setting) {
        if (setting == null) {
            return;
        }
        int enableSynchronizeNTPServer = setting.getEnableSynchronizeNTPServer();
        ArrayList<String> dropdownItems = new ArrayList<>();
        int time = setting.getTime();

        if (time == 0) {
            dropdownItems.add(getString(R.string.synchronize_with_active_directory_server));
            syncSpinner.setEnabled(false);
            syncLayout.setOnClickListener(null);
        } else {
            dropdownItems.add(getString(R.string.manually_configure));
            dropdownItems.add(getString(R.string.synchronize_from_a_ntp_server));
            // An enable value of 0 shows the manual date and time rows. Any other value shows the
            // NTP rows.
            if (enableSynchronizeNTPServer == 0) {
                ntpServerGroup.setVisibility(View.GONE);
                manualConfigureGroup.setVisibility(View.VISIBLE);
            } else {
                ntpServerGroup.setVisibility(View.VISIBLE);
                manualConfigureGroup.setVisibility(View.GONE);
            }
        }

        ArrayAdapter<String> syncAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_adm_setting_textview, dropdownItems);
        syncAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        syncSpinner.setAdapter(syncAdapter);

        // Preselects only when time is exactly 1. For example, an enable value of 1 selects the
        // NTP entry. For other non-zero time values the two entries are listed, but nothing is
        // preselected.
        if (time == 1) {
            syncSpinner.setSelection(enableSynchronizeNTPServer);
        }

        syncSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The time value is captured when the spinner is built. The listener therefore
                // keeps acting on the setting that was loaded, not on later changes.
                if (time == 1 && position == 0) {
                    ntpServerGroup.setVisibility(View.GONE);
                    manualConfigureGroup.setVisibility(View.VISIBLE);
                } else if (time == 1 && position == 1) {
                    ntpServerGroup.setVisibility(View.VISIBLE);
                    manualConfigureGroup.setVisibility(View.GONE);
                }
                if (time == 1) {
                    // The scroll is posted so it runs after the visibility change above has been
                    // laid out. Otherwise the anchor's bottom would still reflect the old layout.
                    View anchor = (position == 0) ? manualTimeLayout : ntpServerLayout;
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, anchor.getBottom());
                        }
                    });
                    // Records the mode in the view model. Position 1 means NTP is on and position
                    // 0 means manual.
                    viewModel.setNtpServerEnabled(position == 1);
                }
                // Runs for every selection, even when time is 0 and nothing else changes.
                refreshState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Positions 0 to 5 match fixed host names in this order, and position 6 means a custom host
     * typed into ntpServerEdit. selectNtpServer relies on the same order, so both must change
     * together.
     */
    public final void setupNtpServerSpinner() {
        ArrayList<String> dropdownItems = new ArrayList<>();
        dropdownItems.add("Worldwide - pool.ntp.org");
        dropdownItems.add("Asia - asia.pool.ntp.org");
        dropdownItems.add("Europe - europe.pool.ntp.org");
        dropdownItems.add("North America - north-america.pool.ntp.org");
        dropdownItems.add("Oceania - oceania.pool.ntp.org");
        dropdownItems.add("South America - south-america.pool.ntp.org");
        dropdownItems.add("Other server");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.spinner_adm_setting_textview, dropdownItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ntpServerSpinner.setAdapter(adapter);
        ntpServerSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The text field is visible only for the custom-server entry.
                ntpServerEdit.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
                String ntpServerValue = "pool.ntp.org";
                if (position == 0) {
                    ntpServerValue = "pool.ntp.org";
                } else if (position == 1) {
                    ntpServerValue = "asia.pool.ntp.org";
                } else if (position == 2) {
                    ntpServerValue = "europe.pool.ntp.org";
                } else if (position == 3) {
                    ntpServerValue = "north-america.pool.ntp.org";
                } else if (position == 4) {
                    ntpServerValue = "oceania.pool.ntp.org";
                } else if (position == 5) {
                    ntpServerValue = "south-america.pool.ntp.org";
                } else if (ntpServerEdit != null && ntpServerEdit.getText() != null) {
                    ntpServerValue = ntpServerEdit.getText().toString();
                }
                // With no view model the choice is not stored, and refreshState is not called.
                if (viewModel != null) {
                    viewModel.setNtpServer(ntpServerValue);
                    refreshState();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Positions map to the stored strings daily, weekly and monthly. Any other position falls back
     * to daily, and selectUpdateFrequency performs the reverse mapping.
     */
    public final void setupUpdateFrequencySpinner() {
        ArrayList<String> dropdownItems = new ArrayList<>();
        dropdownItems.add(getString(R.string.INITIAL_FRQUENCE_DAILY));
        dropdownItems.add(getString(R.string.INITIAL_FRQUENCE_WEEKLY));
        dropdownItems.add(getString(R.string.INITIAL_FRQUENCE_MONTHLY));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, R.layout.spinner_adm_setting_textview, dropdownItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        updateFrequencySpinner.setAdapter(adapter);
        updateFrequencySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String frequency;
                if (position == 1) {
                    frequency = "weekly";
                } else if (position == 2) {
                    frequency = "monthly";
                } else {
                    frequency = "daily";
                }
                if (viewModel != null) {
                    viewModel.setFrequency(frequency);
                    refreshState();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The adapter shows DateTimeOptions.timezoneNames, while the stored value comes from
     * timezoneIds at the same position. The two arrays must stay parallel.
     */
    public final void setupTimezoneSpinner() {
        ArrayAdapter<String> timezoneAdapter = new ArrayAdapter<>(
                this, R.layout.spinner_adm_setting_textview, DateTimeOptions.timezoneNames);
        timezoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timezoneSpinner.setAdapter(timezoneAdapter);
        timezoneSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (viewModel != null) {
                    viewModel.setTimezone(DateTimeOptions.timezoneIds[position]);
                    refreshState();
                }
                // Posted so the scroll happens after the current layout pass. This brings the
                // bottom of the page into view after a selection.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, scrollView.getBottom());
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Every text change is stored as the NTP server at once, whatever the spinner position.
     * selectNtpServer's setText also passes through here when a custom server is loaded.
     */
    public final void setupNtpServerEditWatcher() {
        ntpServerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (viewModel != null) {
                    viewModel.setNtpServer(s.toString());
                    refreshState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Pushes a loaded setting into every widget. The format spinners are set first, and the same
     * format indices then drive the manual date and time labels. A null setting leaves the page
     * unchanged.
     */
    public final void bindSetting(DateTimeSetting setting) {
        if (setting == null) {
            return;
        }
        int dateFormat = setting.getDateFormat();
        int timeFormat = setting.getTimeFormat();

        dateFormatSpinner.setSelection(dateFormat);
        timeFormatSpinner.setSelection(timeFormat);

        // The sync spinner and group visibility depend on the setting, so they are rebuilt here
        // each time data is bound.
        setupSyncSpinner(setting);

        String ntpServer = setting.getNTPServer();
        String frequency = setting.getFrequency();

        selectNtpServer(ntpServer);
        selectUpdateFrequency(frequency);

        int year = setting.getYear();
        int month = setting.getMonth();
        int day = setting.getDay();
        int hour = setting.getHour();
        int minute = setting.getMinute();

        // The month passed here is the one-based value in the setting, the same form the date
        // dialog stores.
        showManualDate(year, month, day, dateFormat);
        showManualTime(hour, minute, timeFormat);
        selectTimezone(setting.getTimeZone());
    }

    /**
     * Maps a stored host back to its spinner position. Any host that is not one of the six fixed
     * names selects "Other server" and puts the host into the text field. Null leaves the spinner
     * unchanged.
     */
    public final void selectNtpServer(String ntpServer) {
        if (ntpServer == null) {
            return;
        }
        if (ntpServer.equals("pool.ntp.org")) {
            ntpServerSpinner.setSelection(0);
            return;
        }
        if (ntpServer.equals("asia.pool.ntp.org")) {
            ntpServerSpinner.setSelection(1);
            return;
        }
        if (ntpServer.equals("europe.pool.ntp.org")) {
            ntpServerSpinner.setSelection(2);
            return;
        }
        if (ntpServer.equals("north-america.pool.ntp.org")) {
            ntpServerSpinner.setSelection(3);
            return;
        }
        if (ntpServer.equals("oceania.pool.ntp.org")) {
            ntpServerSpinner.setSelection(4);
            return;
        }
        if (ntpServer.equals("south-america.pool.ntp.org")) {
            ntpServerSpinner.setSelection(5);
            return;
        }
        ntpServerSpinner.setSelection(6);
        ntpServerEdit.setText(ntpServer);
    }

    /**
     * Null leaves the spinner as it is. An unknown string selects daily, the same fallback the
     * spinner listener uses.
     */
    public final void selectUpdateFrequency(String frequency) {
        if (frequency == null) {
            return;
        }
        if (frequency.equals("daily")) {
            updateFrequencySpinner.setSelection(0);
            return;
        }
        if (frequency.equals("weekly")) {
            updateFrequencySpinner.setSelection(1);
            return;
        }
        if (frequency.equals("monthly")) {
            updateFrequencySpinner.setSelection(2);
            return;
        }
        updateFrequencySpinner.setSelection(0);
    }

    /**
     * Null, an empty string, or an id not found by indexOfTimezone leaves the current time-zone
     * selection unchanged.
     */
    public final void selectTimezone(String timezone) {
        if (timezone == null || timezone.length() == 0) {
            return;
        }
        int position = DateTimeOptions.indexOfTimezone(timezone);
        if (position < 0) {
            return;
        }
        timezoneSpinner.setSelection(position);
    }

    /**
     * Only builds the label text. It does not touch the view model, so callers store the values
     * separately.
     */
    public final void showManualDate(int year, int month, int day, int dateFormatIndex) {
        String formatted = DateTimeFormatter.format(DateTimeFormatter.toDate(year, month, day, dateFormatIndex));
        manualDateMessage.setText(formatted);
    }

    /**
     * Only builds the label text, using the same format index as the time spinner. Callers store
     * the hour and minute separately.
     */
    public final void showManualTime(int hour, int minute, int timeFormatIndex) {
        String formatted = DateTimeFormatter.format(DateTimeFormatter.toTime(hour, minute, timeFormatIndex));
        manualTimeMessage.setText(formatted);
    }
}
