// Stands in for the NAS backup API (backupRestore/internalbackup.cgi, rsyncclient.cgi, smbbackup.cgi, extbackup.cgi, ftpbackup.cgi,
// and pushbkup.cgi for One Touch USB backup): backup tasks and the One Touch settings, folders and runs
// kept in a BackupState, so a task the app starts runs (its progress moves on each read of the list or
// of its progress) and can be stopped, and the settings and folders the app saves it reads back.
package nasstandin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

/**
 * Keeps backup tasks of five kinds, plus one One Touch USB run, in a BackupState taken from the
 * server state, and answers each backup call from it without copying any file. A started task or
 * run moves on only when a list or progress call reads it, unlike a real NAS backup, which runs in
 * the background whether or not anyone reads it. Detail and info answers give a fixed server
 * address, account and mode rather than values the app saved. The One Touch settings, eject flag
 * and folder tree are the exceptions: they are stored and read back as the app saved them.
 */
public final class BackupHandlers {
    public static final String INTERNAL = "portal/apis/backupRestore/internalbackup.cgi";
    public static final String PUSH = "portal/apis/backupRestore/pushbkup.cgi";
    public static final String REMOTE = "portal/apis/backupRestore/rsyncclient.cgi";
    public static final String SMB = "portal/apis/backupRestore/smbbackup.cgi";
    public static final String EXTERNAL = "portal/apis/backupRestore/extbackup.cgi";
    public static final String FTP = "portal/apis/backupRestore/ftpbackup.cgi";

    // Task states as the app shows them: 0 finished, 1 waiting, 3 taking, 4 running, 5 stopped.
    // Error codes: 5005 no such task, 5018 task not in a state for the action, 5303 missing parameter.

    public static final class Task {
        public String id, name, destination;
        public final List<String> sources = new ArrayList<>();
        public int status;
        public String failCode = "";
        public long done, total, started, files, lastSecond;
        public long[] lastTime;
        public final StringBuilder log = new StringBuilder();
    }

    /** One Touch backup: settings per direction, the USB device, the folder tree and the current run. */
    public static final class OneTouch {
        public String mode = "localtoexternal";
        public boolean eject;
        public final Map<String, String[]> ways = new LinkedHashMap<>(); // way -> {backup way, directories, folder format}
        public boolean device = true;
        public final java.util.TreeSet<String> folders = new java.util.TreeSet<>(List.of("/volume1", "/volume1/Backup", "/volume1/Photos", "/volume1/Documents"));
        public int pid, progress = -1;
        public String status = "", lastTime = "", fileName = "";
        public long started, lastSecond;
        public final StringBuilder log = new StringBuilder();

        OneTouch() {
            ways.put("localtoexternal", new String[]{"copy", "/volume1/Backup", "yyyy-MM-DD-hhmm"});
            ways.put("externaltolocal", new String[]{"copy", "/volume1/Backup", "yyyy-MM-DD-hhmm"});
        }
    }

    public static final class BackupState {
        public final Map<String, Task> internal = new LinkedHashMap<>();
        /** Remote (rsync) tasks; their state is shown as text: Finished, Error, Aborted, Backing up. */
        public final Map<String, Task> remote = new LinkedHashMap<>();
        /** SMB tasks; their state is shown as text: Executing while running, Finished, Aborted. */
        public final Map<String, Task> smb = new LinkedHashMap<>();
        /** External-device tasks; state shown as text like the remote ones. */
        public final Map<String, Task> external = new LinkedHashMap<>();
        /** FTP jobs; Status is text, "Backing up 45%" while running. */
        public final Map<String, Task> ftp = new LinkedHashMap<>();
        public final OneTouch oneTouch = new OneTouch();
        /** Share of a task's size copied at each read of a running task. */
        public int stepPercent = 25;

        BackupState() {
            add("1", "Photos to Backup", "/volume1/Backup/Photos", 4_000_000L, "/volume1/Photos");
            add("2", "Documents nightly", "/volume1/Backup/Docs", 1_000_000L, "/volume1/Documents");
            Task t = new Task();
            t.id = "11";
            t.name = "Offsite rsync";
            t.destination = "/Backup/Offsite";
            t.total = 2_000_000L;
            t.sources.add("/volume1/Photos");
            remote.put(t.id, t);
            Task m = new Task();
            m.id = "21";
            m.name = "Share to SMB server";
            m.destination = "/Backup/SMB";
            m.total = 3_000_000L;
            m.sources.add("/volume1/Documents");
            smb.put(m.id, m);
            Task e = new Task();
            e.id = "31";
            e.name = "USB disk copy";
            e.destination = "/share/USB1/Backup";
            e.total = 1_500_000L;
            e.sources.add("/volume1/Photos");
            external.put(e.id, e);
            Task f = new Task();
            f.id = "41";
            f.name = "FTP site mirror";
            f.destination = "/ftp/backup";
            f.total = 2_500_000L;
            f.sources.add("/volume1/Documents");
            ftp.put(f.id, f);
        }

        Task add(String id, String name, String dest, long total, String source) {
            Task t = new Task();
            t.id = id;
            t.name = name;
            t.destination = dest;
            t.total = total;
            t.sources.add(source);
            internal.put(id, t);
            return t;
        }
    }

    private BackupHandlers() {
    }

    static BackupState st(NasServer.Request r) {
        r.requireSession();
        return r.state.part(BackupState.class, BackupState::new);
    }

    static Task task(BackupState st, NasServer.Request r) {
        String id = r.param("ids");
        if (id == null || id.isEmpty()) throw new NasServer.NasError(5303, "ids is missing");
        Task t = st.internal.get(id);
        if (t == null) throw new NasServer.NasError(5005, "no such task");
        return t;
    }

    static Map<String, Object> time(long[] t) {
        return map("year", (int) t[0], "month", (int) t[1], "day", (int) t[2], "hour", (int) t[3], "minute", (int) t[4]);
    }

    static long[] now(NasServer.Request r) {
        java.time.LocalDateTime d = java.time.LocalDateTime.ofEpochSecond(r.state.clock.getAsLong() / 1000, 0, java.time.ZoneOffset.UTC);
        return new long[]{d.getYear(), d.getMonthValue(), d.getDayOfMonth(), d.getHour(), d.getMinute()};
    }

    /** A running task copies stepPercent of its size; at the end it is finished and its last time set. */
    static void advance(BackupState st, Task t, NasServer.Request r) {
        if (t.status != 4) return;
        // Progress here counts reads, not data or time. With stepPercent 25 and a total of
        // 4_000_000, done goes 1_000_000, 2_000_000, 3_000_000 and then 4_000_000, so the fourth
        // read finishes the task and stamps its last time.
        t.done = Math.min(t.total, t.done + t.total * st.stepPercent / 100);
        t.files++;
        if (t.done >= t.total) {
            t.status = 0;
            t.lastTime = now(r);
            t.lastSecond = r.state.clock.getAsLong() / 1000;
            t.log.append(String.format("%04d-%02d-%02d %02d:%02d finished\n", t.lastTime[0], t.lastTime[1], t.lastTime[2], t.lastTime[3], t.lastTime[4]));
        }
    }

    public static void register() {
        handle(INTERNAL, "list", r -> {
            BackupState st = st(r);
            List<Object> tasks = new ArrayList<>();
            for (Task t : st.internal.values()) {
                advance(st, t, r);
                Map<String, Object> m = map("id", t.id, "name", t.name, "status", t.status, "fail_code", t.failCode);
                if (t.lastTime != null) m.put("last_time", time(t.lastTime));
                if (t.status == 4) m.put("progress", map("done", String.valueOf(t.done), "total", String.valueOf(t.total)));
                tasks.add(m);
            }
            return ok("DateFormat", 0, "TimeFormat", 0, "tasks", tasks);
        });
        handle(INTERNAL, "detail", r -> {
            Task t = task(st(r), r);
            return ok("DateFormat", 0, "TimeFormat", 0, "task", map("id", t.id, "name", t.name,
                    "destination", t.destination, "source_folders", t.sources,
                    "options", map("folder_sync", false)));
        });
        handle(INTERNAL, "progress", r -> {
            BackupState st = st(r);
            Task t = task(st, r);
            advance(st, t, r);
            if (t.status != 4) return ok("progresses", List.of(map("error_code", "5005")));
            long seconds = Math.max(1, (r.state.clock.getAsLong() - t.started) / 1000);
            return ok("progresses", List.of(map("done", t.done, "total", t.total, "running_seconds", String.valueOf(seconds),
                    "file", map("path", t.sources.get(0) + "/file" + t.files, "done", 1, "total", 2))));
        });
        handle(INTERNAL, "error", r -> ok("msg", task(st(r), r).log.toString()));
        handle(INTERNAL, "run", r -> {
            Task t = task(st(r), r);
            if (t.status == 4) throw new NasServer.NasError(5018, "task is running");
            t.status = 4;
            t.done = 0;
            t.files = 0;
            t.failCode = "";
            t.started = r.state.clock.getAsLong();
            return ok();
        });
        handle(INTERNAL, "abort", r -> {
            Task t = task(st(r), r);
            if (t.status != 4) throw new NasServer.NasError(5018, "task is not running");
            t.status = 5;
            t.failCode = "aborted";
            long[] n = now(r);
            t.log.append(String.format("%04d-%02d-%02d %02d:%02d aborted by user\n", n[0], n[1], n[2], n[3], n[4]));
            return ok();
        });
        registerOneTouch();
        registerRemote();
        registerSmb();
        registerExternal();
        registerFtp();
    }

    static Task ftpTask(BackupState st, NasServer.Request r) {
        String id = r.param("id");
        if (id == null || id.isEmpty()) throw new NasServer.NasError(5302, "id is missing");
        Task t = st.ftp.get(id);
        if (t == null) throw new NasServer.NasError(5005, "no such job");
        return t;
    }

    static String ftpStatus(Task t) {
        if (t.status == 4) return "Backing up " + (t.total == 0 ? 0 : t.done * 100 / t.total) + "%";
        return t.status == 2 ? "Aborted" : t.lastTime == null ? "" : "Finished";
    }

    static void registerFtp() {
        handle(FTP, "list", r -> {
            BackupState st = st(r);
            List<Object> content = new ArrayList<>();
            for (Task t : st.ftp.values()) {
                advance(st, t, r);
                content.add(map("ID", t.id, "JobName", t.name, "Status", ftpStatus(t), "LastBackupTime", stamp(t.lastTime),
                        "SecLastBackupTime", t.lastSecond, "NextBackupTime", "", "SecNextBackupTime", 0));
            }
            return ok("content", content);
        });
        handle(FTP, "get", r -> {
            BackupState st = st(r);
            Task t = ftpTask(st, r);
            advance(st, t, r);
            long seconds = t.status == 4 ? (r.state.clock.getAsLong() - t.started) / 1000 : 0;
            // The server address, user, mode, speed and remaining time are fixed values, not the
            // job's own settings, and the elapsed time is 0 whenever the job is not running.
            return ok("content", map("JobName", t.name, "Status", ftpStatus(t), "ServerAddress", "127.0.0.1", "Username", "ftpuser",
                    "BackupMode", "upload", "SyncMode", 0, "NASTargetPath", t.sources.get(0), "FtpTargetPath", t.destination,
                    "DirList", List.of(map("DirName", t.sources.get(0))), "DestList", List.of(t.destination),
                    "ElapsedTime", String.valueOf(seconds), "RemainingTime", "0", "TotalSize", String.valueOf(t.total),
                    "Speed", "0", "FileInfo", t.status == 4 ? t.sources.get(0) + "/file" + t.files : ""));
        });
        handle(FTP, "log", r -> ok("content", ftpTask(st(r), r).log.toString()));
        handle(FTP, "backup_now", r -> {
            Task t = ftpTask(st(r), r);
            if ("1".equals(r.param("enable"))) {
                if (t.status == 4) throw new NasServer.NasError(5302, "job is running");
                t.status = 4;
                t.done = 0;
                t.files = 0;
                t.started = r.state.clock.getAsLong();
            } else {
                if (t.status != 4) throw new NasServer.NasError(5302, "job is not running");
                t.status = 2;
                long[] n = now(r);
                t.log.append(String.format("%04d-%02d-%02d %02d:%02d aborted by user\n", n[0], n[1], n[2], n[3], n[4]));
            }
            return ok();
        });
    }

    static Task externalTask(BackupState st, NasServer.Request r) {
        String id = r.param("taskid");
        if (id == null || id.isEmpty()) throw new NasServer.NasError(5301, "taskid is missing");
        Task t = byKey(st.external, id);
        if (t == null) throw new NasServer.NasError(5005, "no such task");
        return t;
    }

    static void registerExternal() {
        handle(EXTERNAL, "get_extbk_task_list", r -> {
            BackupState st = st(r);
            List<Object> data = new ArrayList<>();
            for (Task t : st.external.values()) {
                advance(st, t, r);
                String state = t.status == 4 ? "Backing up" : t.lastTime == null && t.status == 0 ? "" : REMOTE_STATES[Math.min(t.status, 2)];
                data.add(map("pid", t.id, "name", t.name, "last backup date", stamp(t.lastTime), "last_backup_date_in_second", String.valueOf(t.lastSecond),
                        "next backup date", "", "next_backup_date_in_second", "", "status", state,
                        "percent", (t.total == 0 ? 0 : t.done * 100 / t.total) + "%"));
            }
            return ok("data", data);
        });
        handle(EXTERNAL, "get_extbk_task_info", r -> {
            Task t = externalTask(st(r), r);
            return ok("data", List.of(map("name", t.name, "backup mode", "local2dest", "sync", false,
                    "local folders", t.sources.get(0), "external folders", t.destination)));
        });
        handle(EXTERNAL, "get_extbk_task_progress", r -> {
            BackupState st = st(r);
            Task t = externalTask(st, r);
            advance(st, t, r);
            long seconds = t.status == 4 ? (r.state.clock.getAsLong() - t.started) / 1000 : 0;
            return ok("elapsed_time", String.valueOf(seconds), "remaining_time", "0",
                    "file name", t.status == 4 ? t.sources.get(0) + "/file" + t.files : "",
                    "total_progress", (t.total == 0 ? 0 : t.done * 100 / t.total) + "%");
        });
        handle(EXTERNAL, "get_extbk_error_log", r -> ok("text", externalTask(st(r), r).log.toString()));
        handle(EXTERNAL, "executing_extbk_task", r -> {
            Task t = externalTask(st(r), r);
            if (t.status == 4) throw new NasServer.NasError(5302, "task is running");
            t.status = 4;
            t.done = 0;
            t.files = 0;
            t.started = r.state.clock.getAsLong();
            return ok();
        });
        handle(EXTERNAL, "stop_extbk_task", r -> {
            Task t = externalTask(st(r), r);
            if (t.status != 4) throw new NasServer.NasError(5302, "task is not running");
            t.status = 2;
            long[] n = now(r);
            t.log.append(String.format("%04d-%02d-%02d %02d:%02d aborted by user\n", n[0], n[1], n[2], n[3], n[4]));
            return ok();
        });
    }

    static Task smbTask(BackupState st, NasServer.Request r) {
        String id = r.param("taskid");
        if (id == null || id.isEmpty()) throw new NasServer.NasError(5303, "taskid is missing");
        Task t = st.smb.get(id);
        if (t == null) throw new NasServer.NasError(5005, "no such task");
        return t;
    }

    static Map<String, Object> smbJson(Task t) {
        String state = t.status == 4 ? "Executing" : t.status == 2 ? "Aborted" : t.lastTime == null ? "Idle" : "Finished";
        return map("task_id", t.id, "task_name", t.name, "task_status", state, "total_percentage", (int) (t.total == 0 ? 0 : t.done * 100 / t.total),
                "destination_path", t.destination, "source_folder_path", t.sources.get(0), "smb_host", "127.0.0.1", "smb_port", "445",
                "smb_account", "backup", "backup_mode", "copy", "last_action_time", t.lastSecond, "next_action_time", 0, "create_time", 0);
    }

    static void registerSmb() {
        handle(SMB, "list_task", r -> {
            BackupState st = st(r);
            List<Object> list = new ArrayList<>();
            for (Task t : st.smb.values()) {
                advance(st, t, r);
                list.add(smbJson(t));
            }
            return ok("task_list", list);
        });
        handle(SMB, "detail", r -> {
            // The task's fields stand at the top level of the answer, beside "success".
            Map<String, Object> m = ok();
            m.putAll(smbJson(smbTask(st(r), r)));
            return m;
        });
        handle(SMB, "progress", r -> {
            BackupState st = st(r);
            Task t = smbTask(st, r);
            advance(st, t, r);
            long seconds = t.status == 4 ? (r.state.clock.getAsLong() - t.started) / 1000 : 0;
            return ok("ETA", 0, "elapsed_time", seconds, "file_name", t.status == 4 ? t.sources.get(0) + "/file" + t.files : "",
                    "file_progress", 50, "speed", 0, "total_progress", (int) (t.total == 0 ? 0 : t.done * 100 / t.total), "total_size", t.total);
        });
        handle(SMB, "backup", r -> {
            Task t = smbTask(st(r), r);
            if (t.status == 4) throw new NasServer.NasError(5018, "task is running");
            t.status = 4;
            t.done = 0;
            t.files = 0;
            t.started = r.state.clock.getAsLong();
            return ok();
        });
        handle(SMB, "abort", r -> {
            Task t = smbTask(st(r), r);
            if (t.status != 4) throw new NasServer.NasError(5018, "task is not running");
            t.status = 2;
            return ok();
        });
    }

    static final String[] REMOTE_STATES = {"Finished", "Error", "Aborted", "Backing up"};

    static Task remoteTask(BackupState st, NasServer.Request r) {
        String id = r.param("taskid");
        if (id == null || id.isEmpty()) throw new NasServer.NasError(5303, "taskid is missing");
        Task t = byKey(st.remote, id);
        if (t == null) throw new NasServer.NasError(5005, "no such task");
        return t;
    }

    /** The app names an external or remote task by its id, its name, or "id-name". */
    static Task byKey(Map<String, Task> tasks, String key) {
        for (Task t : tasks.values()) {
            if (t.id.equals(key) || t.name.equals(key) || (t.id + "-" + t.name).equals(key)) return t;
        }
        return null;
    }

    static String stamp(long[] t) {
        return t == null ? "" : String.format("%04d/%02d/%02d %02d:%02d", t[0], t[1], t[2], t[3], t[4]);
    }

    static void registerRemote() {
        // Internal status numbers 0/1/2/4 are kept; 4 (running) shows as "Backing up".
        handle(REMOTE, "get_task_list", r -> {
            BackupState st = st(r);
            List<Object> data = new ArrayList<>();
            for (Task t : st.remote.values()) {
                advance(st, t, r);
                String state = t.status == 4 ? "Backing up" : t.lastTime == null && t.status == 0 ? "" : REMOTE_STATES[Math.min(t.status, 2)];
                data.add(map("pid", t.id, "task_name", t.name, "last_active_date", stamp(t.lastTime), "next_active_date", "",
                        "status", state, "percent", t.total == 0 ? "0%" : (t.done * 100 / t.total) + "%"));
            }
            return ok("data", data);
        });
        handle(REMOTE, "get_a_task_info", r -> {
            Task t = remoteTask(st(r), r);
            return ok("data", List.of(map("task_name", t.name, "server_type", "VELVEZA NAS", "net_type", "local", "synchronization", false,
                    "local_folder", t.sources.get(0), "dest_folder", t.destination, "server_ip", "127.0.0.1", "rsync_user", "rsync")));
        });
        handle(REMOTE, "get_a_task_progress", r -> {
            BackupState st = st(r);
            Task t = remoteTask(st, r);
            advance(st, t, r);
            long seconds = (r.state.clock.getAsLong() - t.started) / 1000;
            return ok("elapsed_time", String.valueOf(t.status == 4 ? seconds : 0), "remaining_time", "0",
                    "file", t.status == 4 ? t.sources.get(0) + "/file" + t.files : "",
                    "total_progress", (t.total == 0 ? 0 : t.done * 100 / t.total) + "%");
        });
        handle(REMOTE, "get_task_log", r -> ok("text", remoteTask(st(r), r).log.toString()));
        handle(REMOTE, "execute_a_task", r -> {
            Task t = remoteTask(st(r), r);
            if (t.status == 4) throw new NasServer.NasError(5018, "task is running");
            t.status = 4;
            t.done = 0;
            t.files = 0;
            t.started = r.state.clock.getAsLong();
            return ok();
        });
        handle(REMOTE, "stop_a_task", r -> {
            Task t = remoteTask(st(r), r);
            if (t.status != 4) throw new NasServer.NasError(5018, "task is not running");
            t.status = 2;
            long[] n = now(r);
            t.log.append(String.format("%04d-%02d-%02d %02d:%02d aborted by user\n", n[0], n[1], n[2], n[3], n[4]));
            return ok();
        });
    }

    static Map<String, Object> oneTouchSettings(OneTouch o) {
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, String[]> e : o.ways.entrySet()) {
            data.add(map("way", e.getKey(), "backup way", e.getValue()[0], "local directories", e.getValue()[1], "folder format", e.getValue()[2]));
        }
        return ok("date_fmt", 0, "time_fmt", 0, "transfer mode", o.mode, "last backup time", o.lastTime,
                "last_backup_time_in_second", o.lastSecond, "eject_dev_after_backup", o.eject, "status", o.status, "pid", o.pid, "data", data);
    }

    /** A run copies 25% at each progress read; at 100 it has ended and the settings show its time. */
    static void advance(OneTouch o, NasServer.Request r) {
        if (o.progress < 0 || !"Backing up".equals(o.status)) return;
        // A One Touch run always steps by 25 and ignores stepPercent, so four progress reads take
        // it from 0 to 100 and end it.
        o.progress = Math.min(100, o.progress + 25);
        o.fileName = o.ways.get(o.mode)[1] + "/file" + o.progress;
        if (o.progress >= 100) {
            o.status = "Finished";
            long[] n = now(r);
            o.lastTime = String.format("%04d-%02d-%02d %02d:%02d", n[0], n[1], n[2], n[3], n[4]);
            o.lastSecond = r.state.clock.getAsLong() / 1000;
            o.log.append(o.lastTime).append(" One Touch backup finished\n");
            if (o.eject) o.device = false;
        }
    }

    static OneTouch ot(NasServer.Request r) {
        return st(r).oneTouch;
    }

    static void registerOneTouch() {
        handle(PUSH, "check_pushbk_dir", r -> {
            OneTouch o = ot(r);
            if (!o.device) throw new NasServer.NasError(5400, "no USB device");
            return ok();
        });
        handle(PUSH, "get_pushbackup_sets", r -> oneTouchSettings(ot(r)));
        handle(PUSH, "edit_pushbackup_sets", r -> {
            OneTouch o = ot(r);
            if ("Backing up".equals(o.status)) throw new NasServer.NasError(5401, "backup is running");
            String mode = r.param("mode", "");
            if (!mode.equals("off") && !o.ways.containsKey(mode)) throw new NasServer.NasError(5303, "mode is invalid");
            o.mode = mode;
            o.eject = Boolean.parseBoolean(r.param("eject", "false"));
            String[] way = o.ways.get(mode.equals("off") ? o.ways.keySet().iterator().next() : mode);
            if (r.param("method") != null) way[0] = r.param("method");
            if (r.param("target") != null) way[1] = r.param("target");
            if (r.param("format") != null) way[2] = r.param("format");
            return ok();
        });
        handle(PUSH, "get_device_info", r -> {
            OneTouch o = ot(r);
            return ok("data", o.device ? List.of(map("name", "USB disk", "path", "/share/USB1")) : List.of());
        });
        handle(PUSH, "remove_device", r -> {
            OneTouch o = ot(r);
            if (!o.device) throw new NasServer.NasError(5400, "no USB device");
            o.device = false;
            return ok();
        });
        handle(PUSH, "get_error_log", r -> ok("text", ot(r).log.toString()));
        handle(PUSH, "start_push_bk", r -> {
            OneTouch o = ot(r);
            if (!o.device) throw new NasServer.NasError(5400, "no USB device");
            if ("off".equals(o.mode)) throw new NasServer.NasError(5402, "One Touch backup is off");
            if ("Backing up".equals(o.status)) throw new NasServer.NasError(5401, "backup is running");
            // The app sends eject=true with every start; whether the device is ejected after the run is the saved setting's.
            o.pid++;
            o.progress = 0;
            o.status = "Backing up";
            o.started = r.state.clock.getAsLong();
            return ok("pid", String.valueOf(o.pid));
        });
        handle(PUSH, "stop_push_bk", r -> {
            OneTouch o = ot(r);
            if (!String.valueOf(o.pid).equals(r.param("pid")) || !"Backing up".equals(o.status)) throw new NasServer.NasError(5005, "no such run");
            o.status = "Aborted";
            long[] n = now(r);
            o.log.append(String.format("%04d-%02d-%02d %02d:%02d One Touch backup aborted\n", n[0], n[1], n[2], n[3], n[4]));
            return ok();
        });
        handle(PUSH, "get_push_bk_progress", r -> {
            OneTouch o = ot(r);
            if (!String.valueOf(o.pid).equals(r.param("pid")) || o.progress < 0) throw new NasServer.NasError(5005, "no such run");
            advance(o, r);
            boolean running = "Backing up".equals(o.status);
            long elapsed = (r.state.clock.getAsLong() - o.started) / 1000;
            return ok("state", running ? "running" : "ended", "file name", o.fileName, "elapsed_time", (int) elapsed,
                    "remaining_time", running ? (100 - o.progress) / 25 : 0, "total_progress", o.progress);
        });
        handle(PUSH, "get_tree_list", r -> {
            OneTouch o = ot(r);
            String path = r.param("path", "");
            String parent = path.isEmpty() || path.equals("/") ? "" : path.replaceAll("/+$", "");
            if (!parent.isEmpty() && !o.folders.contains(parent)) throw new NasServer.NasError(5025, "no such folder");
            List<Object> data = new ArrayList<>();
            for (String f : o.folders) {
                int cut = f.lastIndexOf('/');
                if (f.substring(0, cut).equals(parent)) {
                    data.add(map("name", f.substring(cut + 1), "path", f, "permission", 1, "dir_type", 0, "type", "dir", "check_box", 0));
                }
            }
            return ok("data", data);
        });
        handle(PUSH, "createdir", r -> {
            OneTouch o = ot(r);
            String parent = r.param("path", "").replaceAll("/+$", "");
            String name = r.param("name", "").trim();
            if (name.isEmpty() || name.contains("/")) throw new NasServer.NasError(5019, "folder name is invalid");
            if (!o.folders.contains(parent)) throw new NasServer.NasError(5025, "no such folder");
            if (!o.folders.add(parent + "/" + name)) throw new NasServer.NasError(5008, "folder exists");
            return ok();
        });
    }
}
