package unnamed;

import androidx.lifecycle.ViewModel;

import com.velveza.aimaster.adm.appcentral.bean.AppCentralSetting;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

/**
 * The App Central auto-update settings screen's state (used by AppCentralSettingActivity and
 * its hub cases): load() reads the NAS time format (regional "Time" tab), then get-settings, and
 * posts the parsed setting to settingLiveData; setting is the edited copy, originalSetting the
 * loaded one the screen compares against.
 */
public class AppCentralState extends ViewModel {
    public AnyThreadLiveData settingLiveData;
    public AppCentralSetting setting;
    public AppCentralSetting originalSetting;

    public final void load() {
        if (settingLiveData == null) {
            settingLiveData = new AnyThreadLiveData();
        }
        SystemApi timeApi = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), SystemApi.class, null);
        timeApi.timeSetting("get", LoginSession.getSid(), "Time").enqueue(new AppCentralCallback(settingLiveData,
                time -> loadSettings(time.optInt("TimeFormat", 0))));
    }

    public final void loadSettings(int timeFormat) {
        AppCentralApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi.class, null);
        api.getSettings("get-settings", LoginSession.getSid()).enqueue(new AppCentralCallback(settingLiveData, json -> {
            AppCentralSetting loaded = parse(json.optBoolean("update-incompatible"), json.optBoolean("auto-update"),
                    json.optString("schedule", ""), timeFormat);
            originalSetting = loaded;
            setting = loaded.clone();
            settingLiveData.update(ResultFactory.success(setting));
        }));
    }

    /**
     * The schedule as set-settings writes it: "D-*-h:m" daily, "W-<days 0-6>-h:m" weekly (0 is
     * Sunday), "M-<days>-h:m" monthly, "PowerOn"; anything else (auto-update off) reads as daily
     * at 0:00, the first choice the screen offers.
     */
    public static AppCentralSetting parse(boolean updateIncompatible, boolean autoUpdate, String schedule, int timeFormat) {
        AppCentralSetting s = new AppCentralSetting();
        s.setUpdateIncompatible(updateIncompatible);
        s.setAutoUpdate(autoUpdate);
        s.setTimeFormat(timeFormat);
        s.setScheduleType("Daily");
        s.setMonthSelectedList(new ArrayList<>());
        if ("PowerOn".equals(schedule)) {
            s.setScheduleType("Power On");
            return s;
        }
        String[] parts = schedule == null ? new String[0] : schedule.split("-", -1);
        if (parts.length != 3) {
            return s;
        }
        String[] time = parts[2].split(":");
        try {
            s.setHour(Integer.parseInt(time[0]));
            s.setMinute(time.length > 1 ? Integer.parseInt(time[1]) : 0);
        } catch (NumberFormatException e) {
            return s;
        }
        ArrayList<Integer> days = new ArrayList<>();
        for (String day : parts[1].split(",")) {
            try {
                days.add(Integer.parseInt(day.trim()));
            } catch (NumberFormatException e) {
                // "*" (every day) and empty entries name no day.
            }
        }
        if (parts[0].equals("W")) {
            s.setScheduleType("Weekly");
            s.setSunday(days.contains(0));
            s.setMonday(days.contains(1));
            s.setTuesday(days.contains(2));
            s.setWednesday(days.contains(3));
            s.setThursday(days.contains(4));
            s.setFriday(days.contains(5));
            s.setSaturday(days.contains(6));
        } else if (parts[0].equals("M")) {
            s.setScheduleType("Monthly");
            s.setMonthSelectedList(days);
        }
        return s;
    }
}
