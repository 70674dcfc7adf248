/*
 * Turns a backup task list response into RemoteBackupTask objects, copying each entry's fields as
 * strings and mapping its status text onto a numeric code.
 */
package com.velveza.aimaster.adm.backuprestore.remote.model

import com.velveza.aimaster.adm.backuprestore.remote.data.RemoteBackupTask
import org.json.JSONObject

/** Parse the `data` array of backup tasks. */
internal fun parseTaskList(json: JSONObject): ArrayList<RemoteBackupTask> {
    val out = ArrayList<RemoteBackupTask>()
    val data = json.optJSONArray("data")
    // A missing or empty array returns an empty list, never null.
    if (data == null || data.length() <= 0) return out

    for (i in 0 until data.length()) {
        // Entries that are not objects are skipped, so the list can be shorter than the array.
        val obj = data.optJSONObject(i) ?: continue
        // optString yields an empty string for an absent key, so missing fields are stored as
        // empty text.
        val pid = obj.optString("pid")
        val taskName = obj.optString("task_name")
        val lastActiveDate = obj.optString("last_active_date")
        val lastActiveDateInSecond = obj.optString("last_active_date_in_second")
        val nextActiveDate = obj.optString("next_active_date")
        val nextActiveDateInSecond = obj.optString("next_active_date_in_second")
        val statusStr = obj.optString("status")
        val percent = obj.optString("percent")

        // Matching ignores case: "backing up" gives 3 and "ABORTED" gives 2; any other text, empty
        // included, gives -1.
        val status = when {
            statusStr != null && statusStr.equals("Finished", ignoreCase = true) -> 0
            statusStr != null && statusStr.equals("Error", ignoreCase = true) -> 1
            statusStr != null && statusStr.equals("Backing up", ignoreCase = true) -> 3
            statusStr != null && statusStr.equals("Aborted", ignoreCase = true) -> 2
            else -> -1
        }

        out.add(
            RemoteBackupTask().apply {
                this.pid = pid
                this.taskName = taskName
                this.lastBackupDate = lastActiveDate
                this.lastBackupTimeSecond = lastActiveDateInSecond
                this.nextBackupDate = nextActiveDate
                this.nextBackupTimeSecond = nextActiveDateInSecond
                this.status = status
                this.percent = percent
            }
        )
    }
    return out
}
