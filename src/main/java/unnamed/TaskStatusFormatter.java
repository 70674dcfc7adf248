package unnamed;

import android.content.Context;

import org.json.JSONArray;

import com.velveza.aimaster.R;

/**
 * The text of an SMB backup task's state. The NAS reports the state as a
 * word: "Executing" while the task runs, "Finished", "Error", "Aborted"; any other word is shown as
 * the NAS sent it, and a missing one as "--". Folder paths come as JSON string arrays.
 */
public final class TaskStatusFormatter {
    private TaskStatusFormatter() {
    }

    public static String getStatusText(Context context, String taskStatus) {
        if (taskStatus == null || taskStatus.isEmpty()) {
            return "--";
        }
        switch (taskStatus) {
            case "Executing":
                return context.getString(R.string.backup_restore_cloud_backup_state_restoring);
            case "Finished":
                return context.getString(R.string.backup_restore_cloud_backup_state_finished);
            case "Error":
                return context.getString(R.string.status_error);
            case "Aborted":
                return context.getString(R.string.backup_restore_cloud_backup_state_paused);
            default:
                return taskStatus;
        }
    }

    /**
     * A folder path the NAS sends as a JSON string array (["/Share/a"]) as plain text, entries
     * joined by ", "; text that is no array is shown as it is, a missing one as "--".
     */
    public static String formatPath(String path) {
        if (path == null || path.isEmpty()) {
            return "--";
        }
        try {
            JSONArray array = new JSONArray(path);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(array.optString(i));
            }
            return text.toString();
        } catch (Exception e) {
            return path;
        }
    }
}
