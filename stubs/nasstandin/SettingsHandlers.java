// Stands in for the NAS settings the NAS-settings screens change: general.cgi act=set (ports, HTTPS,
// TLS version, session timeout; read back by LoginHandlers' general.cgi get, which reads the same
// NasState fields), hardware.cgi (fan mode get/set, the hardware CGI version) and regional.cgi get/set
// (date and time format, NTP or manual time, time zone and daylight saving), and notification.cgi
// (push switch, level flags, applied notification rules, subject; the rule list), hardware.cgi tab=system
// (LED mode, brightness, schedule, the LEDs turned off, the buzzer events), tab=hdd (disk hibernation, sleep),
// tab=power (EuP mode), share.cgi scheduled_rfrshsize_get/set (share size refresh schedule), general.cgi
// get/set_off_peak (off-peak hours per day), and firmware
// (settings/firmwarestatus.cgi: installed version, the offered newer version, live-update notice, keep
// major version, auto-update schedule; settings/firmwareupdate.cgi: update now), settings/ezconnect.cgi (EZ-Connect
// on/off under the cloud ID, cloud ID check), answered from NasState.
// regional.cgi get replaces InfoHandlers' (registered later by name) and answers the same keys plus
// the Time and Timezone tabs; the formats and zone stay in InfoHandlers.InfoState so both read one store.
package nasstandin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.ok;

public final class SettingsHandlers {
    public static final String GENERAL = LoginHandlers.GENERAL;
    public static final String HARDWARE = "portal/apis/settings/hardware.cgi";
    public static final String REGIONAL = InfoHandlers.REGIONAL;
    public static final String NOTIFICATION = "portal/apis/settings/notification.cgi";
    public static final String FW_STATUS = "portal/apis/settings/firmwarestatus.cgi";
    public static final String FW_UPDATE = "portal/apis/settings/firmwareupdate.cgi";

    /** One notification rule: type 1 = sent at once (instant), 2 = in a report. */
    public static final class Rule {
        public final int uid, type;
        public final String name;
        public final List<String> receivers = new ArrayList<>();
        public int status = 1;

        public Rule(int uid, String name, int type) {
            this.uid = uid;
            this.name = name;
            this.type = type;
        }

        Map<String, Object> json(int number) {
            List<Object> rec = new ArrayList<>();
            for (String x : receivers) rec.add(Map.of("receiver", x, "send-method", "email"));
            return NasServer.map("number", number, "uid", uid, "rule-name", name, "receiver-list", rec, "status", status);
        }
    }
    /** Fan modes the app's fan-speed list knows (AdmSettingCallback). */
    public static final Set<String> FAN_MODES = Set.of("auto", "low", "medium", "high", "custom", "fixed");
    public static final Set<String> TLS_VERSIONS = Set.of("1.1", "1.2", "1.3");

    /** What this part keeps besides the general settings held in NasState itself. */
    public static final class SettingsState {
        public String fanMode = "auto";
        /** EZ-Connect on or off. */
        public boolean ezConnect;
        public String hardwareCgiVersion = "2.0.0";
        /** NAS time = host time + clockOffset (ms), moved by a manual time set. */
        public long clockOffset;
        /** Zone used to show the NAS time (from the "(GMT+hh:mm) id" label the app sends). */
        public String zoneForClock = "UTC";
        public int ntpEnabled, time = 1, becomeNtpServer;
        public String ntpServer = "pool.ntp.org", ntpInterval = "1";
        /** Timezone tab values other than the zone id, as the app last set them (DayLightType ...). */
        public final Map<String, Object> timezoneTab = new LinkedHashMap<>(Map.of("DayLightType", "auto", "DayLightOffset", 0));
        /** Push notifications: the switch, the four level flags, the rules applied (by name), the subject. */
        public boolean push, info, warning, error, critical;
        public final List<String> appliedRules = new ArrayList<>();
        public String subject = "";
        public final List<Rule> rules = new ArrayList<>(List.of(new Rule(1, "Information", 1), new Rule(2, "Warning", 1),
                new Rule(3, "Error", 1), new Rule(4, "Critical", 1), new Rule(5, "Daily report", 2)));

        /** Firmware: the newer version the update server offers ("" = none) and its notice. */
        public String newVersion = "", newVersionNotice = "", lastUpdateTime = "2024/01/01 00:00";
        public boolean liveUpdateNotice = true;
        /** null = the NAS does not offer the keep-major-version option. */
        public Boolean keepMajor = false;
        /** Auto update: off, or power_on / daily / weekly / monthly with its time and day lists. */
        public boolean autoUpdate;
        public String scheduleType = "daily", hour = "0", min = "0", week = "1", day = "1";
        public int updateCount;
        /** LEDs (hardware.cgi tab=system): mode normal/night/schedule, brightness 0-15, schedule, LEDs turned off. */
        public String ledMode = "normal", weekStart = "", enableLed = "";
        public int brightness = 8, hourStart = 22, minute, period = 8;
        /** Buzzer (same tab): the events that sound, comma-separated. */
        public String enableBuzzer = "power_on,error";
        /** Energy (tab=hdd): disk hibernation minutes (0 = off), hibernation log, system sleep minutes and its time period. */
        public int internalHdd = 30, externalHdd = 30, hddLog, sleep, timePeriod, hourStart2 = 1, hourEnd = 6, minuteStart, minuteEnd;
        /** Energy (tab=power): EuP low-power mode; while on, system sleep is not offered. */
        public boolean eup;
        /** Share size refresh (share.cgi scheduled_rfrshsize_*): at boot-up, on a schedule of type 1 daily / 2 weekly (wday,
         *  1 = Monday ... 7 = Sunday) / 3 monthly (mday, 1-31) at hour:minute. */
        public int bootupRefresh, refreshSchedule, refreshType = 1, refreshHour = 2, refreshMinute;
        public String wday = "1", mday = "1";
        /** Off-peak hours per day (24 characters, 1 = off-peak hour): set by set_off_peak, answered as "schedule" by get_off_peak
         *  and with the refresh schedule. */
        public final Map<String, Object> offPeak = new LinkedHashMap<>();
        {
            for (String d : List.of("mon", "tue", "wed", "thu", "fri", "sat", "sun")) offPeak.put(d, "000000000000000000000000");
        }

        Rule rule(String name) {
            for (Rule x : rules) if (x.name.equals(name)) return x;
            return null;
        }
    }

    private SettingsHandlers() {
    }

    static SettingsState of(NasServer.Request r) {
        return r.state.part(SettingsState.class, SettingsState::new);
    }

    public static void register() {
        handle(GENERAL, "set", SettingsHandlers::setGeneral);

        // EZ-Connect: the switch and the cloud ID it connects under (NasState.cloudId, which the login also reads).
        handle(LoginHandlers.EZCONNECT, "get", r -> {
            r.requireSession();
            return ok("cloud_id", r.state.cloudId, "enabled", of(r).ezConnect, "in_progress", false);
        });
        handle(LoginHandlers.EZCONNECT, "check", r -> {
            r.requireSession();
            if (!r.param("cloud_id", "").matches("[0-9A-Za-z]{3,32}")) throw new NasServer.NasError(5041, "invalid cloud id");
            return ok();
        });
        handle(LoginHandlers.EZCONNECT, "enable", r -> {
            r.requireSession();
            String id = r.param("cloud_id", r.state.cloudId);
            if (id == null || !id.matches("[0-9A-Za-z]{3,32}")) throw new NasServer.NasError(5041, "invalid cloud id");
            r.state.cloudId = id;
            of(r).ezConnect = true;
            return ok();
        });
        handle(LoginHandlers.EZCONNECT, "disable", r -> {
            r.requireSession();
            of(r).ezConnect = false;
            return ok();
        });

        handle(REGIONAL, "get", SettingsHandlers::getRegional);
        handle(REGIONAL, "set", SettingsHandlers::setRegional);

        handle(NOTIFICATION, "get-push-conf", SettingsHandlers::getPushConf);
        handle(NOTIFICATION, "set-push-conf", SettingsHandlers::setPushConf);
        handle(NOTIFICATION, "advanced-send-rule-list", SettingsHandlers::ruleList);

        handle(FW_STATUS, "get_static_info", r -> {
            r.requireSession();
            SettingsState s = of(r);
            return ok("installed_version", r.state.admVersion, "last_update_time", s.lastUpdateTime, "nas_model", r.state.model,
                    "update_available_notification", s.liveUpdateNotice, "keep_current_major_update", s.keepMajor);
        });
        handle(FW_STATUS, "get_new_adm_info_from_remote_server", r -> {
            r.requireSession();
            SettingsState s = of(r);
            // With nothing newer, it answers one of the codes the app reads as no update info (status 2).
            if (s.newVersion.isEmpty()) throw new NasServer.NasError(5303, "no newer firmware");
            return ok("version", s.newVersion, "update_notice", s.newVersionNotice, "release_date", "",
                    "release_note_link", "", "link", "");
        });
        // The settings list's firmware row (type fwlive_status): the offered version, status 1 when one is offered.
        handle(FW_STATUS, "get", r -> {
            r.requireSession();
            SettingsState s = of(r);
            return ok("version", r.state.admVersion, "new_version", s.newVersion, "status", s.newVersion.isEmpty() ? 0 : 1);
        });
        handle(FW_STATUS, "set", r -> {
            r.requireSession();
            SettingsState s = of(r);
            if (r.param("liveupdate_enable") != null) s.liveUpdateNotice = bool(r, "liveupdate_enable", s.liveUpdateNotice);
            if (r.param("keep_current_major_version") != null) {
                if (s.keepMajor == null) throw new NasServer.NasError(5052, "keep major version is not offered");
                s.keepMajor = bool(r, "keep_current_major_version", s.keepMajor);
            }
            return ok();
        });
        handle(FW_STATUS, "get_settings", r -> {
            r.requireSession();
            SettingsState s = of(r);
            return ok("auto_update_enabled", s.autoUpdate ? "yes" : "no", "auto_update_schedule_type", s.scheduleType,
                    "auto_update_daily", NasServer.map("hour", s.hour, "min", s.min),
                    "auto_update_weekly", NasServer.map("hour", s.hour, "min", s.min, "weekly_selected_set", s.week),
                    "auto_update_monthly", NasServer.map("hour", s.hour, "min", s.min, "monthly_selected_set", s.day));
        });
        handle(FW_STATUS, "disable", r -> {
            r.requireSession();
            of(r).autoUpdate = false;
            return ok();
        });
        handle(FW_STATUS, "enable_and_apply_schedule", SettingsHandlers::setSchedule);
        handle(FW_UPDATE, "update_via_liveupdate", r -> {
            r.requireSession();
            SettingsState s = of(r);
            if (s.newVersion.isEmpty()) throw new NasServer.NasError(5007, "no newer firmware");
            // The update runs on: the status monitor's long poll counts it, get_updating_status reports it.
            MonitorHandlers.MonitorState m = MonitorHandlers.st(r.state);
            m.updatingTo = s.newVersion;
            m.updatePhase = 2;
            m.updateProgress = 0;
            m.updateRequester = "liveupdate";
            m.admUpdateCount++;
            s.newVersion = "";
            s.newVersionNotice = "";
            s.updateCount++;
            return ok();
        });
        handle(AccessHandlers.SHARE, "scheduled_rfrshsize_get", r -> {
            r.requireSession();
            SettingsState s = of(r);
            return ok("bootup_refresh", s.bootupRefresh, "enable_schedule", s.refreshSchedule, "schedule_type", s.refreshType,
                    "wday", s.wday, "mday", s.mday, "hour", s.refreshHour, "minute", s.refreshMinute, "schedule", s.offPeak);
        });
        handle(AccessHandlers.SHARE, "scheduled_rfrshsize_set", SettingsHandlers::setRefreshSchedule);
        handle(GENERAL, "get_off_peak", r -> {
            r.requireSession();
            return ok("schedule", of(r).offPeak);
        });
        handle(GENERAL, "set_off_peak", SettingsHandlers::setOffPeak);
        handle(HARDWARE, "cgi_version", r -> {
            r.requireSession();
            return ok("cgi_version", of(r).hardwareCgiVersion);
        });
        handle(HARDWARE, "get", r -> {
            r.requireSession();
            SettingsState s = of(r);
            if ("hdd".equals(r.param("tab"))) {
                return ok("internal_hdd", s.internalHdd, "external_hdd", s.externalHdd, "Enable_HddResumeLog", s.hddLog,
                        "Time_Sleep", s.sleep, "Enable_TimePeriod", s.timePeriod, "hour_start", s.hourStart2, "hour_end", s.hourEnd,
                        "minute_start", s.minuteStart, "minute_end", s.minuteEnd, "TimeFormat", InfoHandlers.st(r).timeFormat);
            }
            if ("power".equals(r.param("tab"))) return ok("enable_eup", s.eup ? 1 : 0);
            if ("system".equals(r.param("tab"))) {
                return ok("led_mode", s.ledMode, "led_brightness", s.brightness, "week_start", s.weekStart, "hour_start", s.hourStart,
                        "minute", s.minute, "period", s.period, "enable_schedule", s.ledMode.equals("schedule") ? 1 : 0,
                        "enable_led", s.enableLed, "enable_buzzer", s.enableBuzzer, "DateFormat", InfoHandlers.st(r).dateFormat, "TimeFormat", InfoHandlers.st(r).timeFormat);
            }
            if (!"fan".equals(r.param("tab", "fan"))) throw new NasServer.NasError(5005, "unknown tab");
            return ok("mode", s.fanMode);
        });
        handle(HARDWARE, "set", r -> {
            r.requireSession();
            if ("system".equals(r.param("tab"))) return setLed(r);
            if ("hdd".equals(r.param("tab"))) return setHdd(r);
            if (!"fan".equals(r.param("tab", "fan"))) throw new NasServer.NasError(5005, "unknown tab");
            String mode = r.param("mode");
            SettingsState s = of(r);
            if (mode != null) {
                if (!FAN_MODES.contains(mode)) throw new NasServer.NasError(5005, "unknown fan mode");
                s.fanMode = mode;
            }
            return ok("mode", s.fanMode);
        });
    }

    static Object getRegional(NasServer.Request r) {
        InfoHandlers.InfoState info = InfoHandlers.st(r);
        SettingsState st = of(r);
        TimeZone tz = TimeZone.getTimeZone(st.zoneForClock);
        long now = r.state.clock.getAsLong() + st.clockOffset;
        Calendar c = Calendar.getInstance(tz, Locale.ROOT);
        c.setTimeInMillis(now);
        Map<String, Object> m = ok("DateFormat", info.dateFormat, "TimeFormat", info.timeFormat,
                "LocalTimeGmtOffset", tz.getOffset(now) / 60_000, "timezone", info.timeZone,
                "date", String.format(Locale.ROOT, "%04d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
                "time", String.format(Locale.ROOT, "%02d:%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)),
                "Year", c.get(Calendar.YEAR), "Month", c.get(Calendar.MONTH) + 1, "Mday", c.get(Calendar.DAY_OF_MONTH),
                "Hour", c.get(Calendar.HOUR_OF_DAY), "Minute", c.get(Calendar.MINUTE), "Second", c.get(Calendar.SECOND),
                "Timezone", info.timeZone, "IsEnabled", st.ntpEnabled, "Server", st.ntpServer, "Interval", st.ntpInterval,
                "Time", st.time, "EnableBecomeNTPServer", st.becomeNtpServer);
        m.putAll(st.timezoneTab);
        return m;
    }

    /** tab=Time: formats, then NTP (IsEnabled=1) or a manual time (SetTime=1); tab=Timezone: zone and daylight saving. */
    static Object setRegional(NasServer.Request r) {
        r.requireSession();
        InfoHandlers.InfoState info = InfoHandlers.st(r);
        SettingsState st = of(r);
        String tab = r.param("tab", "");
        if (tab.equals("Timezone")) {
            String zone = r.param("Timezone", ""), dayLight = r.param("DayLightType", "");
            if (zone.isEmpty() || dayLight.isEmpty()) throw new NasServer.NasError(5302, "params is missing");
            info.timeZone = zone;
            Matcher gmt = Pattern.compile("\\((?:GMT|UTC)?([+-]\\d{1,2}:\\d{2})\\)").matcher(r.param("TimezoneName", ""));
            st.zoneForClock = gmt.find() ? "GMT" + gmt.group(1) : zone;
            st.timezoneTab.clear();
            for (String k : new String[] {"DayLightType", "DayLightOffset", "StartYear", "StartMonth", "StartMDay", "StartHour",
                    "StartMinute", "EndYear", "EndMonth", "EndMDay", "EndHour", "EndMinute"}) {
                String v = r.param(k);
                if (v != null) st.timezoneTab.put(k, k.equals("DayLightType") ? v : (Object) Integer.valueOf(r.intParam(k, 0)));
            }
            return ok();
        }
        if (!tab.equals("Time")) throw new NasServer.NasError(5005, "unknown tab");
        int dateFormat = r.intParam("DateFormat", info.dateFormat), timeFormat = r.intParam("TimeFormat", info.timeFormat);
        int enabled = r.intParam("IsEnabled", st.ntpEnabled);
        if (enabled == 1) {
            String server = r.param("Server", st.ntpServer);
            if (server == null || server.isBlank()) throw new NasServer.NasError(5005, "no NTP server");
            st.ntpServer = server;
            st.ntpInterval = r.param("Interval", st.ntpInterval);
        } else if (r.intParam("SetTime", 0) == 1) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone(st.zoneForClock), Locale.ROOT);
            c.setLenient(false);
            c.clear();
            c.set(r.intParam("Year", -1), r.intParam("Month", 0) - 1, r.intParam("Mday", 0),
                    r.intParam("Hour", -1), r.intParam("Minute", -1), r.intParam("Second", 0));
            try {
                st.clockOffset = c.getTimeInMillis() - r.state.clock.getAsLong();
            } catch (IllegalArgumentException e) {
                throw new NasServer.NasError(5005, "invalid date or time");
            }
        }
        info.dateFormat = dateFormat;
        info.timeFormat = timeFormat;
        st.ntpEnabled = enabled;
        st.time = r.intParam("Time", st.time);
        return ok("restart_lighttpd", false);
    }

    /** Each day sent (mon ... sun) must be 24 characters of 0 and 1, else error 5005; days not sent keep their hours. */
    static Object setOffPeak(NasServer.Request r) {
        r.requireSession();
        SettingsState s = of(r);
        Map<String, Object> days = new LinkedHashMap<>(s.offPeak);
        for (String d : s.offPeak.keySet()) {
            String hours = r.param(d, (String) s.offPeak.get(d));
            if (!hours.matches("[01]{24}")) throw new NasServer.NasError(5005, "invalid off-peak hours");
            days.put(d, hours);
        }
        s.offPeak.putAll(days);
        return ok();
    }

    /** Days must be a comma list within 1-7 (wday) and 1-31 (mday); type 1-3, hour 0-23, minute 0-59; else error 5005. */
    static Object setRefreshSchedule(NasServer.Request r) {
        r.requireSession();
        SettingsState s = of(r);
        int type = r.intParam("schedule_type", s.refreshType), hour = r.intParam("hour", s.refreshHour), minute = r.intParam("minute", s.refreshMinute);
        String wday = r.param("wday", s.wday), mday = r.param("mday", s.mday);
        if (type < 1 || type > 3 || hour < 0 || hour > 23 || minute < 0 || minute > 59
                || !wday.matches("[1-7](,[1-7])*") || !mday.matches("([1-9]|[12][0-9]|3[01])(,([1-9]|[12][0-9]|3[01]))*")) {
            throw new NasServer.NasError(5005, "invalid schedule");
        }
        s.bootupRefresh = r.intParam("bootup_refresh", s.bootupRefresh) == 1 ? 1 : 0;
        s.refreshSchedule = r.intParam("enable_schedule", s.refreshSchedule) == 1 ? 1 : 0;
        s.refreshType = type;
        s.refreshHour = hour;
        s.refreshMinute = minute;
        s.wday = wday;
        s.mday = mday;
        return ok();
    }

    static Object getPushConf(NasServer.Request r) {
        r.requireSession();
        SettingsState st = of(r);
        List<Object> applied = new ArrayList<>();
        for (String name : st.appliedRules) {
            Rule x = st.rule(name);
            if (x != null) applied.add(x.json(applied.size() + 1));
        }
        return ok("enable-push", st.push, "level", NasServer.map("enable-info", st.info, "enable-warning", st.warning,
                "enable-error", st.error, "enable-critical", st.critical), "apply-template", applied, "subject", st.subject);
    }

    /** The rules, all or of one notification type. */
    static Object ruleList(NasServer.Request r) {
        r.requireSession();
        SettingsState st = of(r);
        int type = r.intParam("notification-type", 0);
        List<Object> list = new ArrayList<>();
        for (Rule x : st.rules) if (type == 0 || x.type == type) list.add(x.json(list.size() + 1));
        return ok("rule-count", list.size(), "rule-list", list);
    }

    /** Sets the switch and level flags; apply-template (a JSON array of rule names) and subject only when sent. */
    static Object setPushConf(NasServer.Request r) {
        r.requireSession();
        SettingsState st = of(r);
        List<String> names = null;
        String template = r.param("apply-template");
        if (template != null) {
            names = new ArrayList<>();
            Matcher m = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(template);
            while (m.find()) {
                String name = m.group(1).replace("\\\"", "\"").replace("\\\\", "\\");
                if (st.rule(name) == null) throw new NasServer.NasError(5005, "no rule " + name);
                names.add(name);
            }
        }
        st.push = bool(r, "enable-push", st.push);
        st.info = bool(r, "enable-info", st.info);
        st.warning = bool(r, "enable-warning", st.warning);
        st.error = bool(r, "enable-error", st.error);
        st.critical = bool(r, "enable-critical", st.critical);
        if (names != null) {
            st.appliedRules.clear();
            st.appliedRules.addAll(names);
        }
        if (r.param("subject") != null) st.subject = r.param("subject");
        return ok();
    }

    /** Power-on mode, or an hour 0-23 and minute 0-59 with days 1-7 (weekly) or 1-31 (monthly). */
    static Object setSchedule(NasServer.Request r) {
        r.requireSession();
        SettingsState s = of(r);
        if ("startup".equals(r.param("power_on_mode"))) {
            s.scheduleType = "power_on";
        } else {
            int hour = r.intParam("hour", -1), min = r.intParam("min", -1);
            if (hour < 0 || hour > 23 || min < 0 || min > 59) throw new NasServer.NasError(5303, "invalid time");
            String week = r.param("week"), day = r.param("day");
            if (week != null) checkDays(week, 7);
            if (day != null) checkDays(day, 31);
            s.scheduleType = week != null ? "weekly" : day != null ? "monthly" : "daily";
            s.hour = String.valueOf(hour);
            s.min = String.valueOf(min);
            if (week != null) s.week = week;
            if (day != null) s.day = day;
        }
        s.autoUpdate = true;
        return ok();
    }

    /** The LED settings: a known mode, brightness 0-15, start 0-23:0-59, period 1-23 hours, week days 1-7. */
    static Object setLed(NasServer.Request r) {
        SettingsState s = of(r);
        String mode = r.param("led_mode", s.ledMode);
        int brightness = r.intParam("led_brightness", s.brightness), hour = r.intParam("hour_start", s.hourStart);
        int minute = r.intParam("minute", s.minute), period = r.intParam("period", s.period);
        if (!Set.of("normal", "night", "schedule").contains(mode) || brightness < 0 || brightness > 15 || hour < 0 || hour > 23
                || minute < 0 || minute > 59 || period < 1 || period > 23) throw new NasServer.NasError(5303, "invalid LED setting");
        String week = r.param("week_start", s.weekStart);
        if (!week.isEmpty()) checkDays(week, 7);
        String buzzer = r.param("enable_buzzer", s.enableBuzzer);
        for (String e : buzzer.split(",")) {
            if (!e.isEmpty() && !Set.of("power_on", "power_off", "restart", "warning", "error").contains(e)) {
                throw new NasServer.NasError(5303, "invalid buzzer event");
            }
        }
        s.enableBuzzer = buzzer;
        s.ledMode = mode;
        s.brightness = brightness;
        s.hourStart = hour;
        s.minute = minute;
        s.period = period;
        s.weekStart = week;
        s.enableLed = r.param("enable_led", s.enableLed);
        return ok();
    }

    /** Hibernation minutes 0/5/10/15/30/60, sleep 0/30/60/90/120; sleep must not come before disk hibernation. */
    static Object setHdd(NasServer.Request r) {
        SettingsState s = of(r);
        int in = r.intParam("internal_hdd", s.internalHdd), ex = r.intParam("external_hdd", s.externalHdd);
        int sleep = r.intParam("Time_Sleep", s.sleep);
        Set<Integer> disk = Set.of(0, 5, 10, 15, 30, 60);
        if (!disk.contains(in) || !disk.contains(ex) || !Set.of(0, 30, 60, 90, 120).contains(sleep)
                || (sleep != 0 && (sleep < in || sleep < ex))) throw new NasServer.NasError(5303, "invalid hibernation setting");
        s.internalHdd = in;
        s.externalHdd = ex;
        s.hddLog = r.intParam("Enable_HddResumeLog", s.hddLog);
        s.sleep = sleep;
        s.timePeriod = r.intParam("Enable_TimePeriod", s.timePeriod);
        s.hourStart2 = r.intParam("hour_start", s.hourStart2);
        s.hourEnd = r.intParam("hour_end", s.hourEnd);
        s.minuteStart = r.intParam("minute_start", s.minuteStart);
        s.minuteEnd = r.intParam("minute_end", s.minuteEnd);
        return ok();
    }

    static void checkDays(String list, int max) {
        for (String d : list.split(",")) {
            int n;
            try {
                n = Integer.parseInt(d.trim());
            } catch (NumberFormatException e) {
                throw new NasServer.NasError(5303, "invalid day");
            }
            if (n < 1 || n > max) throw new NasServer.NasError(5303, "invalid day");
        }
    }

    static boolean bool(NasServer.Request r, String name, boolean def) {
        String v = r.param(name);
        return v == null ? def : v.equals("true") || v.equals("1");
    }

    /** Ports must be 1..65535 and differ, the timeout positive, the TLS version one the NAS offers. */
    static Object setGeneral(NasServer.Request r) {
        r.requireSession();
        NasState s = r.state;
        int http = r.intParam("http_port", s.httpPort), https = r.intParam("https_port", s.httpsPort);
        int timeout = r.intParam("timeout_minutes", s.timeoutMinutes);
        String tls = r.param("tls_version", s.tlsVersion);
        if (http < 1 || http > 65535 || https < 1 || https > 65535 || http == https)
            throw new NasServer.NasError(5006, "invalid port");
        if (timeout <= 0 || !TLS_VERSIONS.contains(tls)) throw new NasServer.NasError(5005, "invalid parameter");
        s.httpPort = http;
        s.httpsPort = https;
        s.httpsEnable = r.intParam("https_enable", s.httpsEnable) == 1 ? 1 : 0;
        s.httpsOnly = r.intParam("https_only", s.httpsOnly) == 1 ? 1 : 0;
        s.timeoutMinutes = timeout;
        s.tlsVersion = tls;
        return ok();
    }
}
