package com.velveza.aimaster.adm.backuprestore.external.model

import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask
import org.json.JSONObject

class ExternalBackupModel {

    private fun parseTasks(json: JSONObject): ArrayList<ExternalBackupTask> {
        val list = ArrayList<ExternalBackupTask>()
        // A missing or non-array "data" gives an empty list rather than an error.
        val dataArr = json.optJSONArray("data") ?: return list
        for (i in 0 until dataArr.length()) {
            // Entries that are not objects are skipped, so the list can be shorter than the array.
            val obj = dataArr.optJSONObject(i) ?: continue

            // optString returns an empty string for absent keys, so every field is set even when
            // the server omits it.
            val pid = obj.optString("pid")
            val name = obj.optString("name")

            val lastBackupDateRaw = obj.optString("last backup date")
            val lastBackupDateInSecond = obj.optString("last_backup_date_in_second")

            val nextBackupDatePretty = obj.optString("next backup date")
            val nextBackupDateInSecond = obj.optString("next_backup_date_in_second")

            val statusRaw = obj.optString("status")
            val percent = obj.optString("percent")

            val task = ExternalBackupTask()
            task.setPid(pid)
            task.setTaskName(name)

            task.setLastBackupDate(lastBackupDateRaw)
            task.setLastBackupTimeSecond(lastBackupDateInSecond)

            task.setNextBackupDate(nextBackupDatePretty)
            task.setNextBackupTimeSecond(nextBackupDateInSecond)

            // status mapping
            val status = when {
                // Comparison ignores case; any other text, including an empty status, becomes -1.
                statusRaw.equals("Finished", ignoreCase = true) -> 0
                statusRaw.equals("Error", ignoreCase = true) -> 1
                statusRaw.equals("Aborted", ignoreCase = true) -> 2
                statusRaw.equals("Backing up", ignoreCase = true) -> 3
                else -> -1
            }

            task.setStatus(status)
            task.setPercent(percent)

            list.add(task)
        }
        return list
    }

    // Each call maps the shared server error codes to its own error codes; other codes pass through.
    private fun mapErrorLogCode(code: Int): Int = when (code) {
        5005 -> 50051
        5301 -> 53011
        5302 -> 53021
        else -> code
    }

    private fun mapTaskDetailCode(code: Int): Int = when (code) {
        5005 -> 50053
        5301 -> 53015
        5302 -> 53025
        else -> code
    }

    private fun mapTaskProgressCode(code: Int): Int = when (code) {
        5005 -> 50052
        5301 -> 53014
        5302 -> 53024
        else -> code
    }

    /**
     * Unlike the three mappers above, 5005 is not remapped here and passes through unchanged.
     */
    private fun mapStartTaskCode(code: Int): Int = when (code) {
        5301 -> 53012
        5302 -> 53022
        else -> code
    }

    private fun mapStopTaskCode(code: Int): Int = when (code) {
        5301 -> 53013
        5302 -> 53023
        else -> code
    }

}
