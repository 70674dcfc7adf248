/*
 * Applies spinner selections to the date and time settings held by the activity's view model.
 * selectorId picks the setting a selection changes: 0 date format, 1 NTP server, 2 time format, 3
 * timezone, and any other value a daily, weekly or monthly frequency. Each branch writes into the
 * DateTimeSetting params only when params exist, refreshes the related text where there is one,
 * and then calls togglePanel. Negative positions are ignored in every branch, and a missing
 * binding ends in an exception.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.datetime.data.TimezoneSetting;
import com.velveza.aimaster.adm.settings.datetime.utils.TimezoneDefine;
import com.velveza.aimaster.adm.settings.datetime.viewmodel.DateTimeViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.List;

public final class DateTimeSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * Fixed at construction, so a given listener instance always updates the same setting.
     */
    public final int selectorId;
    public final DateTimeActivity activity;

    public DateTimeSpinnerListener(DateTimeActivity activity, int selectorId) {
        this.selectorId = selectorId;
        this.activity = activity;
    }

    private final void onDateSettingSelected(AdapterView view) {
    }

    private final void onDateFormatSelected(AdapterView view) {
    }

    private final void onTimeFormatSelected(AdapterView view) {
    }

    private final void onTimezoneSelected(AdapterView view) {
    }

    private final void onFrequencySelected(AdapterView view) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view,
                                     int position, long id) {
        int selectorId = this.selectorId;
        int index = 0;
        DateTimeActivity activity = this.activity;
        String ntpServer;
        switch (selectorId) {
            case 0:
                // Negative positions, such as AdapterView.INVALID_POSITION (-1), change nothing
                // and do not toggle the panel.
                if (position >= 0) {
                    int initialState = DateTimeActivity.INITIAL_STATE;
                    DateTimeSetting setting;
                    // The new format is stored before the date parts are read, and each read
                    // fetches params again; with params null the text is still refreshed, using 0
                    // for year, month and day.
                    setting = activity.getViewModel().params;
                    if (setting != null) {
                        setting.setDateFormat(position);
                    }
                    setting = activity.getViewModel().params;
                    int year = setting != null ? setting.getYear() : 0;
                    setting = activity.getViewModel().params;
                    int month = setting != null ? setting.getMonth() : 0;
                    setting = activity.getViewModel().params;
                    // index is reused here to hold the day.
                    index = setting != null ? setting.getDay() : 0;
                    activity.setDateTimeText(year, month, index, position);
                    activity.togglePanel();
                }
                return;
            case 1:
                if (position >= 0) {
                    DateTimeBinding binding = activity.binding;
                    // A null binding is reported through NullChecks.throwUninitialized, and throw
                    // null stops execution even if that call returns.
                    if (binding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    // 8 and 0 are View.GONE and View.VISIBLE, so the custom server field shows
                    // only for position 6 and is hidden again for any other choice.
                    binding.customNtpServerInput.setVisibility(position != 6 ? 8 : 0);
                    // Positions 1 to 5 map to regional pools, 6 to the custom text, and 0 or any
                    // position above 6 to the global pool; for example position 3 stores
                    // north-america.pool.ntp.org.
                    switch (position) {
                        case 1:
                            ntpServer = "asia.pool.ntp.org";
                            break;
                        case 2:
                            ntpServer = "europe.pool.ntp.org";
                            break;
                        case 3:
                            ntpServer = "north-america.pool.ntp.org";
                            break;
                        case 4:
                            ntpServer = "oceania.pool.ntp.org";
                            break;
                        case 5:
                            ntpServer = "south-america.pool.ntp.org";
                            break;
                        case 6:
                            DateTimeBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                NullChecks.throwUninitialized("mBinding");
                                throw null;
                            }
                            // The field's text is read once, at selection time; this listener does
                            // not store later edits to it.
                            ntpServer = String.valueOf(binding2.customNtpServerInput.getText());
                            break;
                        default:
                            ntpServer = "pool.ntp.org";
                            break;
                    }
                    // The server is stored only when params exist, but the panel toggles either
                    // way.
                    DateTimeSetting setting = activity.getViewModel().params;
                    if (setting != null) {
                        setting.setNtpServer(ntpServer);
                    }
                    activity.togglePanel();
                }
                return;
            case 2:
                if (position >= 0) {
                    int initialState = DateTimeActivity.INITIAL_STATE;
                    DateTimeSetting setting;
                    setting = activity.getViewModel().params;
                    if (setting != null) {
                        setting.setTimeFormat(position);
                    }
                    // Hour and minute fall back to 0 when params are missing.
                    setting = activity.getViewModel().params;
                    int hour = setting != null ? setting.getHour() : 0;
                    setting = activity.getViewModel().params;
                    if (setting != null) {
                        // index now carries the minute.
                        index = setting.getMinute();
                    }
                    // The time-format position is passed as the third argument so the displayed
                    // time follows the new format.
                    activity.setDateText(hour, index, position);
                    activity.togglePanel();
                }
                return;
            case 3:
                if (position >= 0) {
                    ApiRequestContext helper = LoginSession.reviveHelper;
                    // The list comes from version checks: passing both 5.0.0.A000 and 5.1.5.R000
                    // gives the v5_1_5 list, passing only 5.0.0.A000 gives v5, otherwise passing
                    // 4.3.4.R000 gives v4_3_4, and otherwise v3. position indexes the chosen list,
                    // so the spinner entries must line up with it.
                    List<String> timezoneList =
                            ProcessUtils.isCurrentUser(helper, "5.0.0.A000") ?
                                    (ProcessUtils.isCurrentUser(helper, "5.1.5.R000") ?
                                            TimezoneDefine.INSTANCE.getTimezoneId_v5_1_5() :
                                            TimezoneDefine.INSTANCE.getTimezoneId_v5()) :
                                    (ProcessUtils.isCurrentUser(helper, "4.3.4.R000") ?
                                            TimezoneDefine.INSTANCE.getTimezoneId_v4_3_4() :
                                            TimezoneDefine.INSTANCE.getTimezoneId_v3());
                    int initialState = DateTimeActivity.INITIAL_STATE;
                    DateTimeViewModel viewModel = activity.getViewModel();
                    // A position past the end of the list makes get throw. A null entry skips both
                    // timezone writes, but the panel still toggles and the runnable is still
                    // posted.
                    String timezoneId = timezoneList.get(position);
                    if (timezoneId != null) {
                        DateTimeSetting setting = viewModel.params;
                        if (setting != null) {
                            // The id is written both to the setting and to its nested
                            // TimezoneSetting, so both carry the same timezone.
                            setting.setTimezone(timezoneId);
                        }
                        setting = viewModel.params;
                        if (setting != null) {
                            TimezoneSetting ts = setting.getTimezoneSetting();
                            if (ts != null) {
                                ts.setTimezone(timezoneId);
                            }
                        }
                    }
                    activity.togglePanel();
                    DateTimeBinding binding = activity.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                    // post queues the SwitchRunnable on the view's message queue, so it runs only
                    // after this callback, including togglePanel, has returned.
                    binding.timezoneView.post(new SwitchRunnable(22, activity));
                }
                return;
            default:
                if (position >= 0) {
                    String frequency;
                    // Position 1 stores weekly and 2 stores monthly; 0 and any other position
                    // store daily.
                    switch (position) {
                        case 1:
                            frequency = "weekly";
                            break;
                        case 2:
                            frequency = "monthly";
                            break;
                        default:
                            frequency = "daily";
                            break;
                    }
                    int initialState = DateTimeActivity.INITIAL_STATE;
                    DateTimeSetting setting = activity.getViewModel().params;
                    if (setting != null) {
                        setting.setFrequency(frequency);
                    }
                    activity.togglePanel();
                }
                return;
        }
    }

    /**
     * Losing the selection changes no setting.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int selectorId = this.selectorId;
    }
}
