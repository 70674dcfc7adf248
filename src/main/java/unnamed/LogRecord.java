package unnamed;

import org.json.JSONObject;

/**
 * One row of a NAS log list (as the log.cgi readers read it): uid, level, time, user, the
 * event or action text, the address it came from, and for file-access rows the access kind and
 * source path. Keys the row lacks read as empty text (level and access as 0).
 */
public class LogRecord {
    public final String uid;
    public final int level;
    public final String time;
    public final String user;
    public final String event;
    public final String from;
    public final int access;
    public final String source;

    public LogRecord(JSONObject row) {
        this.uid = row.optString("uid");
        this.level = parseInt(row.optString("level"));
        this.time = row.optString("time");
        this.user = row.optString("user");
        this.event = row.has("event") ? row.optString("event") : row.optString("action");
        this.from = row.optString("from");
        this.access = parseInt(row.optString("access"));
        this.source = row.optString("source");
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
