/*
 * Drives the setup-wizard step that chooses how the device clock is set: from the phone, by a
 * manually picked date and time, or from an NTP server. Every choice goes straight into AppState:
 * the spinners store their positions or values, and the three check boxes switch NTP on or off.
 * The year to minute fields hold the manual date and time. updateDisplay fills them from a
 * calendar snapshot until a picker overrides them, then renders them in the selected date and time
 * formats. goNext packs those fields into a date-time string and opens InitialSetupNetwork.
 */
package as.arc.aicontrol.initial;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.AppState;
import unnamed.TimeZoneEntry;
import unnamed.VersionChecker;

public class InitialSetupTime extends BaseActivity
{
    /**
     * Hold the date and time in Calendar convention: month is zero-based (0 to 11) and hour runs 0
     * to 23. goNext, the pickers and updateDisplay all read and write them.
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public CheckBox autoCheckBox;
    public CheckBox manualCheckBox;
    public CheckBox ntpCheckBox;
    public LinearLayout manualLayout;
    public LinearLayout ntpLayout;
    public TextView dateText;
    public TextView timeText;
    public Spinner timeZoneSpinner;
    public Spinner dateFormatSpinner;
    public Spinner timeFormatSpinner;
    public Spinner ntpServerSpinner;
    public Spinner syncModeSpinner;

    /**
     * Taken once in init, so default values show the clock at activity creation, not a live time.
     */
    public Calendar calendar;

    /**
     * While true, updateDisplay reloads that half (date or time) from calendar. The picker
     * callbacks clear the flag so a picked value survives later refreshes.
     */
    public boolean dateDefault = true;
    public boolean timeDefault = true;

    /**
     * Refreshes the date and time texts only while manual mode is checked, because only then is
     * manualLayout visible.
     */
    public OnItemSelectedListener timeZoneListener = new OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
        {
            if (manualCheckBox.isChecked())
            {
                updateDisplay(dateDefault, timeDefault);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0)
        {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.initial_setup_time);
        setTitle(R.string.setup_wizard);

        // Order matters: findViews must run before anything touches a view. setupSpinners runs
        // after setupListeners, so its own listeners replace the two set there.
        init();
        findViews();
        setupListeners();
        setupSpinners();
    }

    /**
     * Makes the three check boxes act as one exclusive choice. The clicked box is forced back to
     * checked, so clicking an already checked box leaves it checked instead of toggling it off.
     * Each case shows at most one of the two option layouts.
     */
    public View.OnClickListener optionClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
            case R.id.auto_check_box:
                autoCheckBox.setChecked(true);
                manualCheckBox.setChecked(false);
                ntpCheckBox.setChecked(false);
                manualLayout.setVisibility(View.GONE);
                ntpLayout.setVisibility(View.GONE);
                // Only the NTP option stores "Yes"; both the auto and manual options store "No".
                AppState.setNtpEnabled("No");
                break;
            case R.id.manual_check_box:
                // Runs before the layout is shown so the date and time texts are filled on first
                // display.
                updateDisplay(dateDefault, timeDefault);
                autoCheckBox.setChecked(false);
                manualCheckBox.setChecked(true);
                ntpCheckBox.setChecked(false);
                manualLayout.setVisibility(View.VISIBLE);
                ntpLayout.setVisibility(View.GONE);
                AppState.setNtpEnabled("No");
                break;
            case R.id.ntp_check_box:
                autoCheckBox.setChecked(false);
                manualCheckBox.setChecked(false);
                ntpCheckBox.setChecked(true);
                manualLayout.setVisibility(View.GONE);
                ntpLayout.setVisibility(View.VISIBLE);
                AppState.setNtpEnabled("Yes");
                break;
            }
        }
    };

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int yearP, int monthOfYearP, int dayOfMonthP)
        {
            // Clearing the flag before updateDisplay keeps the picked date instead of the calendar
            // snapshot.
            dateDefault = false;
            year = yearP;
            month = monthOfYearP;
            day = dayOfMonthP;
            updateDisplay(dateDefault, timeDefault);
        }
    };

    public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener()
    {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDayP, int minuteP)
        {
            // Same as the date callback: picked hour and minute now win over calendar values.
            timeDefault = false;
            hour = hourOfDayP;
            minute = minuteP;
            updateDisplay(dateDefault, timeDefault);
        }
    };

    public void goManualDate(View btn)
    {
        // DatePickerDialog also counts months from zero, so the stored month passes through
        // unchanged.
        new DatePickerDialog(this, dateSetListener, year, month, day).show();
    }

    public void goManualTime(View btn)
    {
        TimePickerDialog tp;
        // Time-format position 1 is the 24-hour entry, so the picker opens in 24-hour mode only
        // for that choice.
        tp = new TimePickerDialog(this, timeSetListener, hour, minute, timeFormatSpinner.getSelectedItemPosition() == 1);
        tp.show();
    }

    public void goNext(View btn)
    {
        // The date-time string layout depends on the device version
        if (VersionChecker.checkVersion("3.1.0.RFF0", AppState.firmwareVersion))
        {
            // Builds MMDDhhmm, then the year, then ".00", padding each part to two digits. For
            // example, month index 2, day 5 and 14:07 give "03051407" followed by the year and
            // ".00". The fields are used as they stand, as last set by updateDisplay or the
            // pickers.
            AppState.setDateTime(new StringBuilder().append((month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "").append(day < 10 ? "0" + day : day + "").append(hour < 10 ? "0" + hour : hour + "").append(
                            minute < 10 ? "0" + minute : "" + minute).append(year).append(".00").toString());
        } else
        {
            // Same parts with the year moved to the front: year, MMDDhhmm, then ".00".
            AppState.setDateTime(new StringBuilder().append(year).append(month + 1 < 10 ? "0" + (month + 1) : (month + 1) + "").append(day < 10 ? "0" + day : day + "").append(hour < 10 ? "0" + hour : hour + "").append(
                            minute < 10 ? "0" + minute : "" + minute).append(".00").toString());

        }
        Intent i = new Intent();
        i.setClass(this, InitialSetupNetwork.class);
        startActivity(i);
        // Slide-in from the right pairs with the reverse animation in exitSetup.
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    public final void init()
    {
        calendar = Calendar.getInstance();

        // Starts with NTP off, matching the auto check box that setupListeners checks.
        AppState.setNtpEnabled("No");
    }

    public final void findViews()
    {
        manualLayout = (LinearLayout) findViewById(R.id.manual_layout);
        ntpLayout = (LinearLayout) findViewById(R.id.ntp_layout);
        timeZoneSpinner = (Spinner) findViewById(R.id.time_zone_spinner);
        dateFormatSpinner = (Spinner) findViewById(R.id.date_format_spinner);
        timeFormatSpinner = (Spinner) findViewById(R.id.time_format_spinner);
        ntpServerSpinner = (Spinner) findViewById(R.id.ntp_server_spinner);
        syncModeSpinner = (Spinner) findViewById(R.id.sync_mode_spinner);
        autoCheckBox = (CheckBox) findViewById(R.id.auto_check_box);
        manualCheckBox = (CheckBox) findViewById(R.id.manual_check_box);
        ntpCheckBox = (CheckBox) findViewById(R.id.ntp_check_box);
        dateText = (TextView) findViewById(R.id.date_text);
        timeText = (TextView) findViewById(R.id.time_text);
    }

    /**
     * Shared by the back key and the home menu item; closes this step with the reverse slide.
     */
    public final void exitSetup()
    {
        finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @Override
    public void onBackPressed()
    {
        exitSetup();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflatter = new MenuInflater(this);
        inflatter.inflate(R.menu.menu_back, menu);
        // Inflates the back menu on top of whatever the base class adds.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
        // The action-bar home item leaves the wizard step like the back key.
        case android.R.id.home:
            exitSetup();
            break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * df1 and df2 are the date and time default flags. When set, that half is reloaded from the
     * calendar snapshot. The month and day are then zero-padded and written in the layout chosen
     * by each format spinner. An unknown spinner position leaves that text unchanged.
     */
    public final void updateDisplay(boolean df1, boolean df2)
    {
        if (df1)
        {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        if (df2)
        {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
        String localMonth;
        String localDay;
        // month is zero-based, so the test is below 9: month 8 shows "09", and month 9 shows "10".
        if (month < 9)
        {
            localMonth = "0" + (month + 1);
        } else
        {
            localMonth = (month + 1) + "";
        }
        if (day < 10)
        {
            localDay = "0" + day;
        } else
        {
            localDay = day + "";
        }

        // Cases 0 to 8 follow the order of the date_format array in setupDateFormatSpinner; the
        // two must stay in step.
        switch (dateFormatSpinner.getSelectedItemPosition())
        {
        case 0:
            dateText.setText(year + "/" + localMonth + "/" + localDay);
            break;
        case 1:
            dateText.setText(year + "-" + localMonth + "-" + localDay);
            break;
        case 2:
            dateText.setText(year + "." + localMonth + "." + localDay);
            break;
        case 3:
            dateText.setText(localMonth + "/" + localDay + "/" + year);
            break;
        case 4:
            dateText.setText(localMonth + "-" + localDay + "-" + year);
            break;
        case 5:
            dateText.setText(localMonth + "." + localDay + "." + year);
            break;
        case 6:
            dateText.setText(localDay + "/" + localMonth + "/" + year);
            break;
        case 7:
            dateText.setText(localDay + "-" + localMonth + "-" + year);
            break;
        case 8:
            dateText.setText(localDay + "." + localMonth + "." + year);
            break;
        default:
            break;
        }
        String tmpHour;
        String tmpMinute;
        switch (timeFormatSpinner.getSelectedItemPosition())
        {
        case 0:
            // 12-hour display: hours 1 to 9 keep their own padded value, and 10 to 23 are reduced
            // modulo 12. For example, 15 gives "03" with the p.m. string, and 9 gives "09" with
            // a.m.
            if (hour < 10)
            {
                tmpHour = "0" + hour;
            } else
            {
                tmpHour = (hour % 12 < 10 ? "0" + hour % 12 : (hour % 12) + "");
            }
            tmpMinute = minute < 10 ? "0" + minute : minute + "";
            // Hours 0 and 12 both have hour % 12 equal to 0 and show "12"; hour 0 is a.m. and hour
            // 12 is p.m.
            timeText.setText((hour > 11 ? getString(R.string.p_m) : getString(R.string.a_m)) + " " + (hour % 12 == 0 ? "12" : tmpHour)
                            + ":" + tmpMinute);
            break;
        case 1:
            // 24-hour display: hour and minute are zero-padded, so 7:05 shows "07:05".
            tmpHour = hour < 10 ? "0" + hour : hour + "";
            tmpMinute = minute < 10 ? "0" + minute : minute + "";
            timeText.setText(tmpHour + ":" + tmpMinute);
            break;

        default:
            break;
        }
    }

    public final void setupSpinners()
    {
        setupTimeZoneSpinner();
        setupDateFormatSpinner();
        setupTimeFormatSpinner();
        setupNtpServerSpinner();
        setupSyncModeSpinner();
    }

    /**
     * Rebuilds the shared static entry list from three parallel arrays read at the same index. A
     * cities or offsets array shorter than ids would throw. Each call replaces the list, so
     * spinner positions map straight onto list indexes.
     */
    public static void loadTimeZones()
    {
        TimeZoneEntry.entries = new ArrayList<>();
        TimeZoneEntry timeZone;
        for (int i = 0; i < TimeZoneEntry.ids.length; i++)
        {
            timeZone = new TimeZoneEntry();
            timeZone.setId(TimeZoneEntry.ids[i]);
            timeZone.setCity(TimeZoneEntry.cities[i]);
            timeZone.setOffset(TimeZoneEntry.offsets[i]);
            TimeZoneEntry.entries.add(timeZone);
        }
    }

    // Stores the time zone entry that matches the device's current UTC offset
    public static void applyDefaultTimeZone()
    {
        loadTimeZones();

        // Uses the current offset, including daylight saving, cut to whole hours toward zero:
        // +5:30 gives 5, and -3:30 gives -3.
        int defHour = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60;
        String panCity = TimeZone.getDefault().getID();
        panCity = panCity.substring(panCity.lastIndexOf("/") + 1);

        // The minute part comes from the raw offset without daylight saving. For -3:30, toHours
        // gives -3 and minutes -210, so diffMin is -30. For +5:45, diffMin is 45.
        long diffHour = TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getRawOffset());
        long diffMin = TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().getRawOffset())
                        - TimeUnit.HOURS.toMinutes(diffHour);
        boolean noTimeZone = false;

        TimeZoneEntry timeZone;
        String allHour;
        for (int i = 0; i < TimeZoneEntry.entries.size(); i++)
        {
            timeZone = new TimeZoneEntry();
            timeZone = TimeZoneEntry.entries.get(i);
            if (defHour > 0)
            {
                allHour = defHour + "";
                // Plain substring tests, so the first entry in list order wins. With defHour 1, an
                // entry containing "11" or "10" also contains "1". Example +5:30: the first entry
                // whose offset has "+", "5" and "30".
                if (timeZone.getOffset().contains(allHour) && timeZone.getOffset().contains("+") && (!(diffMin == 45) || timeZone.getOffset().contains("45"))
                                && (!(diffMin == 30) || timeZone.getOffset().contains("30")) && (!(diffMin == 0) || timeZone.getOffset().contains("00")))
                {
                    // At +8 the entry's city must also contain the city part of the zone ID. A
                    // matching city ends the scan; otherwise any +8 entry whose city differs sets
                    // noTimeZone, so the locale fallback below runs.
                    if (defHour == 8)
                    {
                        if (timeZone.getCity().contains(panCity))
                        {
                            AppState.setTimeZone(timeZone.getId());
                            noTimeZone = false;
                            break;
                        } else
                        {
                            noTimeZone = true;
                        }
                    } else
                    {
                        AppState.setTimeZone(timeZone.getId());
                        break;
                    }
                }
            } else if (defHour < 0)
            {
                allHour = defHour + "";
                // Single-digit negative hours are padded: -5 becomes "-05", while -10 stays "-10".
                if (defHour >= -9)
                {
                    allHour = allHour.replace("-", "-0");
                }
                // When defHour is -1, entries containing "-11" are skipped. diffMin 0 requires
                // "00" and -30 requires "30"; other minute values add no test.
                if (timeZone.getOffset().contains(allHour) && timeZone.getOffset().contains("-") && (!(defHour == -1) || !timeZone.getOffset().contains("-11"))
                                && (!(diffMin == 0) || timeZone.getOffset().contains("00")) && (!(diffMin == -30) || timeZone.getOffset().contains("30")))
                {
                    AppState.setTimeZone(timeZone.getId());
                    break;
                }
            } else
            {
                // At zero hours, the first entry whose offset text is empty is chosen.
                if (timeZone.getOffset().equalsIgnoreCase(""))
                {
                    AppState.setTimeZone(timeZone.getId());
                    break;
                }
            }
        }
        // Set only by the +8 branch when no entry's city matched. The list is then indexed at
        // fixed positions 75 or 74, so those indexes must exist.
        if (noTimeZone)
        {
            if (Locale.getDefault().toString().toLowerCase().startsWith("zh_cn"))
            {
                AppState.setTimeZone(TimeZoneEntry.entries.get(75).getId());
            } else
            {
                AppState.setTimeZone(TimeZoneEntry.entries.get(74).getId());
            }
        }
    }

    /**
     * Reloads the entries, fills the spinner in list order and installs a listener that stores the
     * chosen entry's id. It then preselects an entry by the same matching as applyDefaultTimeZone,
     * moving the spinner as well as storing the id.
     */
    public final void setupTimeZoneSpinner()
    {
        loadTimeZones();
        TimeZoneEntry timeZone;

        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item);
        timeZoneAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < TimeZoneEntry.entries.size(); i++)
        {
            timeZone = new TimeZoneEntry();
            timeZone = TimeZoneEntry.entries.get(i);
            // Labels are added in entry order, so spinner position i is entries index i, which the
            // listener below relies on.
            timeZoneAdapter.add(TimeZoneEntry.formatLabel(timeZone.getOffset(), timeZone.getCity()));
        }
        timeZoneSpinner.setAdapter(timeZoneAdapter);
        timeZoneSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3)
            {
                AppState.setTimeZone(TimeZoneEntry.entries.get(position).getId());
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });

        // Preselect the entry that matches the device's current UTC offset
        int defHour = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60;
        String panCity = TimeZone.getDefault().getID();
        panCity = panCity.substring(panCity.lastIndexOf("/") + 1);

        long diffHour = TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getRawOffset());
        long diffMin = TimeUnit.MILLISECONDS.toMinutes(TimeZone.getDefault().getRawOffset())
                        - TimeUnit.HOURS.toMinutes(diffHour);
        boolean noTimeZone = false;

        String allHour;
        // Same branch rules as applyDefaultTimeZone; each hit also calls setSelection with the
        // matching index.
        for (int i = 0; i < TimeZoneEntry.entries.size(); i++)
        {
            timeZone = new TimeZoneEntry();
            timeZone = TimeZoneEntry.entries.get(i);
            if (defHour > 0)
            {
                allHour = defHour + "";
                if (timeZone.getOffset().contains(allHour) && timeZone.getOffset().contains("+") && (!(diffMin == 45) || timeZone.getOffset().contains("45"))
                                && (!(diffMin == 30) || timeZone.getOffset().contains("30")) && (!(diffMin == 0) || timeZone.getOffset().contains("00")))
                {
                    if (defHour == 8)
                    {
                        if (timeZone.getCity().contains(panCity))
                        {
                            timeZoneSpinner.setSelection(i);
                            AppState.setTimeZone(timeZone.getId());
                            noTimeZone = false;
                            break;
                        } else
                        {
                            noTimeZone = true;
                        }
                    } else
                    {
                        timeZoneSpinner.setSelection(i);
                        AppState.setTimeZone(timeZone.getId());
                        break;
                    }
                }
            } else if (defHour < 0)
            {
                allHour = defHour + "";
                if (defHour >= -9)
                {
                    allHour = allHour.replace("-", "-0");
                }
                if (timeZone.getOffset().contains(allHour) && timeZone.getOffset().contains("-") && (!(defHour == -1) || !timeZone.getOffset().contains("-11"))
                                && (!(diffMin == 0) || timeZone.getOffset().contains("00")) && (!(diffMin == -30) || timeZone.getOffset().contains("30")))
                {
                    timeZoneSpinner.setSelection(i);
                    AppState.setTimeZone(timeZone.getId());
                    break;
                }
            } else
            {
                if (timeZone.getOffset().equalsIgnoreCase(""))
                {
                    timeZoneSpinner.setSelection(i);
                    AppState.setTimeZone(timeZone.getId());
                    break;
                }
            }
        }
        // The fallback moves the spinner to the same fixed indexes it stores.
        if (noTimeZone)
        {
            if (Locale.getDefault().toString().toLowerCase().startsWith("zh_cn"))
            {
                timeZoneSpinner.setSelection(75);
                AppState.setTimeZone(TimeZoneEntry.entries.get(75).getId());
            } else
            {
                timeZoneSpinner.setSelection(74);
                AppState.setTimeZone(TimeZoneEntry.entries.get(74).getId());
            }
        }
    }

    public final void setupDateFormatSpinner()
    {
        // The order must match the switch cases in updateDisplay: position 0 is year/month/day
        // with slashes, through position 8, day.month.year.
        String date_format[] = {"YYYY/MM/DD", "YYYY-MM-DD", "YYYY.MM.DD", "MM/DD/YYYY", "MM-DD-YYYY", "MM.DD.YYYY", "DD/MM/YYYY", "DD-MM-YYYY", "DD.MM.YYYY"};
        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item);
        timeZoneAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < date_format.length; i++)
        {
            timeZoneAdapter.add(date_format[i]);
        }
        dateFormatSpinner.setAdapter(timeZoneAdapter);
        dateFormatSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
            {
                // The position, not the pattern text, is stored as a string, for example "3" for
                // MM/DD/YYYY.
                AppState.setDateFormat(position + "");
                updateDisplay(dateDefault, timeDefault);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });
        // Selects and stores the YYYY/MM/DD entry, which is position 0.
        for (int i = 0; i < date_format.length; i++)
        {
            if (date_format[i].equals("YYYY/MM/DD"))
            {
                dateFormatSpinner.setSelection(i);
                AppState.setDateFormat(i + "");
            }
        }
    }

    public final void setupTimeFormatSpinner()
    {
        // Position 0 is the 12-hour label and position 1 the 24-hour label. updateDisplay and
        // goManualTime test those positions.
        String time_format[] = {getString(R.string.time_before_12), getString(R.string.time_before_24)};
        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item);
        timeZoneAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < time_format.length; i++)
        {
            timeZoneAdapter.add(time_format[i]);
        }
        timeFormatSpinner.setAdapter(timeZoneAdapter);
        timeFormatSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
            {
                AppState.setTimeFormat(position + "");
                updateDisplay(dateDefault, timeDefault);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });
        for (int i = 0; i < time_format.length; i++)
        {
            // Preselects the 12-hour entry, position 0, and stores it.
            if (time_format[i].equals(getString(R.string.time_before_12)))
            {
                timeFormatSpinner.setSelection(i);
                AppState.setTimeFormat(i + "");
            }
        }
    }

    public final void setupSyncModeSpinner()
    {
        // Three modes are stored by position. The check boxes above do not change this value.
        String sync_mode[] = {getString(R.string.time_sync_smartphone), getString(R.string.time_sync_manual), getString(R.string.time_sync_ntp_server)};
        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item);
        timeZoneAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < sync_mode.length; i++)
        {
            timeZoneAdapter.add(sync_mode[i]);
        }
        syncModeSpinner.setAdapter(timeZoneAdapter);
        syncModeSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
            {
                AppState.setSyncMode(position + "");
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });
        for (int i = 0; i < sync_mode.length; i++)
        {
            if (sync_mode[i].equals(getString(R.string.time_sync_smartphone)))
            {
                syncModeSpinner.setSelection(i);
                AppState.setSyncMode(i + "");
            }
        }
    }

    public final void setupNtpServerSpinner()
    {
        // Each label is a host name, then " --", then a region. The listener keeps only the host
        // part.
        String ntp_server[] = {"pool.ntp.org -- Worldwide", "asia.pool.ntp.org -- Asia", "europe.pool.ntp.org -- Europe", "north-america.pool.ntp.org -- North America",
                        "oceania.pool.ntp.org -- Oceania", "south-america.pool.ntp.org -- South America"};
        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item);
        timeZoneAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < ntp_server.length; i++)
        {
            timeZoneAdapter.add(ntp_server[i]);
        }
        ntpServerSpinner.setAdapter(timeZoneAdapter);

        ntpServerSpinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                // Cuts at " --", so "asia.pool.ntp.org -- Asia" stores "asia.pool.ntp.org". Every
                // label contains that separator, so indexOf never returns -1.
                AppState.setNtpServer((ntpServerSpinner.getSelectedItem().toString()).substring(0, ntpServerSpinner.getSelectedItem().toString().indexOf(" --")));
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });

        // Preselects the worldwide pool, position 0, and stores its host name.
        for (int i = 0; i < ntp_server.length; i++)
        {
            if (ntp_server[i].equals("pool.ntp.org -- Worldwide"))
            {
                ntpServerSpinner.setSelection(i);
                AppState.setNtpServer((ntpServerSpinner.getSelectedItem().toString()).substring(0, ntpServerSpinner.getSelectedItem().toString().indexOf(" --")));
            }
        }
    }

    public final void setupListeners()
    {
        // Auto mode starts checked, matching the "No" that init stores for NTP.
        autoCheckBox.setChecked(true);
        autoCheckBox.setOnClickListener(optionClickListener);
        manualCheckBox.setOnClickListener(optionClickListener);
        ntpCheckBox.setOnClickListener(optionClickListener);
        // These two listeners are replaced when setupSpinners runs afterwards in onCreate, since a
        // spinner keeps only one item-selected listener.
        dateFormatSpinner.setOnItemSelectedListener(timeZoneListener);
        timeFormatSpinner.setOnItemSelectedListener(timeZoneListener);
    }
}
