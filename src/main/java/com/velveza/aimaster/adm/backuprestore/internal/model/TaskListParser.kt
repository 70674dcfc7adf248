/*
 * Builds a list of InternalBackupTask values from a task-list JSON response, one for each object
 * in the tasks array. For each entry it copies the id, name, status and fail code. It formats the
 * next and last time objects using the response-wide DateFormat and TimeFormat, and turns
 * done/total progress into a whole percentage. Missing times and progress show as "--".
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import com.velveza.aimaster.adm.backuprestore.internal.data.InternalBackupTask
import org.json.JSONObject
import unnamed.DateTimeFormats
import unnamed.NumberParser

internal fun parseTaskList(json: JSONObject): ArrayList<InternalBackupTask> {
    // Both format selectors default to 0 and apply to the dates of every task.
    val dateFormat = json.optInt("DateFormat", 0)
    val timeFormat = json.optInt("TimeFormat", 0)
    val taskList = ArrayList<InternalBackupTask>()

    val tasks = json.optJSONArray("tasks")
    if (tasks != null && tasks.length() > 0) {
        for (i in 0 until tasks.length()) {
            // Entries in tasks that are not objects are skipped, so the result can be shorter than
            // the array.
            val taskJson = tasks.optJSONObject(i) ?: continue

            val pid = taskJson.optString("id")
            val taskName = taskJson.optString("name")
            val status = taskJson.optInt("status", 0)
            val failCode = taskJson.optString("fail_code")

            val nextTime = taskJson.optJSONObject("next_time")
            // Missing time parts default to 0 before formatting, and a missing time object gives
            // "--".
            val nextBackupDate = if (nextTime != null) {
                DateTimeFormats.formatDateAndTime(
                    nextTime.optInt("year", 0),
                    nextTime.optInt("month", 0),
                    nextTime.optInt("day", 0),
                    nextTime.optInt("hour", 0),
                    nextTime.optInt("minute", 0),
                    dateFormat,
                    timeFormat
                )
            } else {
                "--"
            }

            val lastTime = taskJson.optJSONObject("last_time")
            val lastBackupDate = if (lastTime != null) {
                DateTimeFormats.formatDateAndTime(
                    lastTime.optInt("year", 0),
                    lastTime.optInt("month", 0),
                    lastTime.optInt("day", 0),
                    lastTime.optInt("hour", 0),
                    lastTime.optInt("minute", 0),
                    dateFormat,
                    timeFormat
                )
            } else {
                "--"
            }

            // Without a progress object, all three progress values stay "--". With one, done and
            // total keep their raw strings.
            var percent = "--"
            var progressDone = "--"
            var progressTotal = "--"
            val progress = taskJson.optJSONObject("progress")
            if (progress != null) {
                progressDone = progress.optString("done")
                progressTotal = progress.optString("total")
                val curNum = NumberParser.parseLong(progressDone)
                val totalNum = NumberParser.parseLong(progressTotal)
                // Integer division truncates: done 37 of total 120 gives 3700 / 120 = 30, shown as
                // "30%". A zero total gives "0%" instead of dividing by zero.
                val result = if (totalNum == 0L) 0L else (curNum * 100) / totalNum
                percent = "$result" + "%"
            }

            taskList.add(
                InternalBackupTask(
                    pid = pid,
                    taskName = taskName,
                    status = status,
                    failedCode = failCode,
                    lastBackupDate = lastBackupDate,
                    nextBackupDate = nextBackupDate,
                    percent = percent,
                    progressDone = progressDone,
                    progressTotal = progressTotal,
                )
            )
        }
    }

    return taskList
}
