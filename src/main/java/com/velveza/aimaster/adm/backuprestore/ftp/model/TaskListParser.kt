/*
 * Returns a parser bound to the date/time format triple, which turns the "content" array into
 * FtpBackupTask objects in array order. Each entry gets its id, its name, its last and next backup
 * times as text and seconds, a status code, a percent while backing up, and the shared formats. A
 * missing or empty array yields an empty list.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.model

import com.velveza.aimaster.adm.backuprestore.ftp.data.FtpBackupTask
import org.json.JSONObject

/**
 * Parses backup task list from `[content]` array.
 */
internal fun taskListParser(
    formats: Triple<Int, Int, Int>,
): suspend (JSONObject) -> ArrayList<FtpBackupTask> = { content: JSONObject ->
    val list = ArrayList<FtpBackupTask>()
    val jobArray = content.optJSONArray("content")
    if (jobArray != null && jobArray.length() > 0) {
        for (index in 0 until jobArray.length()) {
            val model = FtpBackupTask()
            // Non-object elements are skipped, and the model created just above is then discarded.
            val item = jobArray.optJSONObject(index) ?: continue

            val pid = item.optString("ID")
            val jobName = item.optString("JobName")
            val lastBackupTime =
                item.optString("LastBackupTime")
            // Seconds default to 0 when the key is missing or not numeric.
            val lastBackupTimeSeconds =
                item.optLong("SecLastBackupTime", 0L)
            val nextBackupTime =
                item.optString("NextBackupTime")
            val nextBackupTimeSeconds =
                item.optLong("SecNextBackupTime", 0L)
            // 0 finished, 1 error, 3 backing up, 2 aborted, -1 unknown
            val status = when {
                // Matching ignores case and follows this order, so "Finished" beats "Error"; a
                // missing Status reads as "" and gives -1.
                item.optString("Status")
                    .contains("Finished", true) ->
                    0
                item.optString("Status")
                    .contains("Error", true) ->
                    1
                item.optString("Status")
                    .contains("Backing up", true) ->
                    3
                item.optString("Status")
                    .contains("Aborted", true) ->
                    2
                else -> -1
            }
            var percent = ""
            // Only backing-up tasks get a percent; all others keep an empty string.
            if (status == 3) {
                val statusValue = item.optString("Status")
                if (statusValue.contains(" ")) {
                    val temp = statusValue.lastIndexOf(" ")
                    // Keeps everything from the last space on, including that space: the list
                    // parses " 45%" of "Backing up 45%" (from the first space, " up 45%" never parsed).
                    percent = if (temp >= 0) statusValue.substring(temp) else ""
                }
            }
            model.apply {
                this.pid = pid
                this.taskName = jobName
                this.lastBackupDate = lastBackupTime
                this.lastBackupTimeSecond = lastBackupTimeSeconds
                this.nextBackupDate = nextBackupTime
                this.nextBackupTimeSecond = nextBackupTimeSeconds
                this.status = status
                this.percent = percent
                // The triple's first, second and third values follow the date, time and offset
                // order that dataAndTimeFormatParser produces.
                this.dateFormat = formats.first
                this.timeFormat = formats.second
                this.gmtOffset = formats.third
                // The model is added only after all its fields are set.
                list.add(this)
            }
        }
    }
    list
}
