// Stands in for the NAS cloud (S3) backup API (backupRestore/amzs3.cgi): the S3 tasks kept in a CloudState, so a
// task the app runs backs up (its percent moves on each read of the list or of its progress), can be stopped,
// and a failed one has an error log.
package nasstandin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static nasstandin.NasServer.handle;
import static nasstandin.NasServer.map;
import static nasstandin.NasServer.ok;

public final class CloudBackupHandlers {
    public static final String S3 = "portal/apis/backupRestore/amzs3.cgi";

    public static final class S3Task {
        public String pid, name, way, localDir, remoteDir, status = "Finished", lastDate = "";
        public int percent;
        public long totalSize;
        public final StringBuilder log = new StringBuilder();
    }

    public static final class CloudState {
        public final Map<String, S3Task> tasks = new LinkedHashMap<>();
        /** Percent added at each read of a running task. */
        public int step = 25;

        CloudState() {
            add("51", "Photos to S3", "upload", "/volume1/Photos", "/photos-bucket/Photos", 8_000_000L);
            S3Task t = add("52", "Restore from S3", "download", "/volume1/Restore", "/archive-bucket/2026", 2_000_000L);
            t.status = "Error";
            t.log.append("Access denied by the bucket\n");
        }

        S3Task add(String pid, String name, String way, String local, String remote, long size) {
            S3Task t = new S3Task();
            t.pid = pid;
            t.name = name;
            t.way = way;
            t.localDir = local;
            t.remoteDir = remote;
            t.totalSize = size;
            tasks.put(name, t);
            return t;
        }
    }

    private CloudBackupHandlers() {
    }

    static CloudState st(NasServer.Request r) {
        r.requireSession();
        return r.state.part(CloudState.class, CloudState::new);
    }

    static void advance(CloudState st, S3Task t) {
        if (!t.status.startsWith("Backing up")) return;
        t.percent = Math.min(100, t.percent + st.step);
        t.status = t.percent >= 100 ? "Finished" : "Backing up";
        if (t.percent >= 100) t.log.append("finished\n");
    }

    static S3Task byName(CloudState st, NasServer.Request r) {
        String name = r.param("task_name");
        if (name == null || name.isEmpty()) throw new NasServer.NasError(5303, "task_name is missing");
        S3Task t = st.tasks.get(name);
        if (t == null) throw new NasServer.NasError(5005, "no such task");
        return t;
    }

    public static void register() {
        handle(S3, "check_dir", r -> {
            st(r);
            return ok();
        });
        handle(S3, "get_list", r -> {
            CloudState st = st(r);
            List<Object> data = new ArrayList<>();
            for (S3Task t : st.tasks.values()) {
                advance(st, t);
                data.add(map("pid", t.pid, "name", t.name, "status", t.status, "percent", t.percent + "%",
                        "last date", t.lastDate, "last_date_in_second", "", "next date", "", "next_date_in_second", "",
                        "backup_way", t.way, "local_dir", t.localDir, "remote_dir", t.remoteDir));
            }
            return ok("data", data);
        });
        handle(S3, "exe_amzs3", r -> {
            S3Task t = byName(st(r), r);
            if (t.status.startsWith("Backing up")) throw new NasServer.NasError(5018, "task is running");
            t.status = "Backing up";
            t.percent = 0;
            return ok();
        });
        handle(S3, "stop_amzs3", r -> {
            CloudState st = st(r);
            String pid = r.param("pid", "");
            for (S3Task t : st.tasks.values()) {
                if ((t.pid + "-" + t.name).equals(pid) && t.status.startsWith("Backing up")) {
                    t.status = "Aborted";
                    return ok();
                }
            }
            throw new NasServer.NasError(5005, "no such running task");
        });
        handle(S3, "get_amzs3_task_progress", r -> {
            CloudState st = st(r);
            for (S3Task t : st.tasks.values()) {
                if (t.pid.equals(r.param("pid"))) {
                    advance(st, t);
                    // The rate is always 512 and the file name is made up from the percent in this
                    // stub, while a real NAS reports the rate it measures and the file it is
                    // sending.
                    return ok("state", t.status.startsWith("Backing up") ? "running" : "stopped", "transmitting_rate", "512",
                            "total_size", String.valueOf(t.totalSize), "file_name", t.localDir + "/file" + t.percent, "percent", t.percent + "%");
                }
            }
            throw new NasServer.NasError(5005, "no such task");
        });
        handle(S3, "get_amzs3_error_log", r -> ok("text", byName(st(r), r).log.toString()));
    }
}
