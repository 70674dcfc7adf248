/*
 * Wraps the SMB backup task requests (list, detail, start, abort and progress) and decodes each
 * response with JsonDecoder into the matching data class. The list and detail calls first await a
 * separate format request and then copy its date format, time format and GMT offset onto every
 * decoded task. Each of those calls therefore makes two requests in sequence.
 */
package com.velveza.aimaster.adm.backuprestore.smb.model

import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskListContent
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskProgress
import unnamed.Failure
import unnamed.JsonDecoder

class SmbBackupModel {

    suspend fun getTaskList(): SmbTaskListContent {
        // Fetched once before the list request, so every task in the list receives the same three
        // values.
        val dataAndTimeFormat = getDataAndTimeFormat()

        return requestTaskList().handle {
            val smbTaskListContent = JsonDecoder.create().decode(SmbTaskListContent::class.java, it.toString()) as SmbTaskListContent

            smbTaskListContent.taskList.forEach { task ->
                task.dateFormat = dataAndTimeFormat.first
                task.timeFormat = dataAndTimeFormat.second
                task.gmtOffset = dataAndTimeFormat.third
            }

            smbTaskListContent
        }
    }

    /**
     * Any missing key falls back to 0, and the Triple order (date, time, offset) is what the
     * first, second and third reads elsewhere rely on.
     */
    private suspend fun getDataAndTimeFormat(): Triple<Int, Int, Int>{
        return requestFormats().handle {
            val dateFormat = it.optInt("DateFormat", 0)
            val timeFormat = it.optInt("TimeFormat", 0)
            val gmtOffset = it.optInt("LocalTimeGmtOffset", 0)
            Triple(
                    first = dateFormat,
                    second = timeFormat,
                    third = gmtOffset
            )
        }
    }

    suspend fun getTaskDetail(taskId: String): SmbTask {
        val dataAndTimeFormat = getDataAndTimeFormat()

        return requestTaskDetail(taskId).handle {
            (JsonDecoder.create().decode(SmbTask::class.java, it.toString()) as SmbTask).also { task ->
                task.dateFormat = dataAndTimeFormat.first
                task.timeFormat = dataAndTimeFormat.second
                task.gmtOffset = dataAndTimeFormat.third
            }
        }
    }

    suspend fun startTask(taskId: String) {
        // The empty body means only the outcome of handle matters and the response itself is
        // ignored.
        requestStart(taskId = taskId).handle { }
    }

    suspend fun abortTask(taskId: String) {
        // Any failure code other than 5401 is passed on unchanged, together with its original
        // message.
        requestTask(taskId = taskId).handle(
            onFailure = { code, message ->
                // Error 5401 is reported to the caller as 54011
                Failure(if (code == 5401) 54011 else code, message)
            }
        ) { }
    }

    /**
     * Unlike the list and detail calls, this one skips the format request, so progress carries no
     * date or time settings.
     */
    suspend fun getTaskProgress(taskId: String): SmbTaskProgress {
        return requestTaskProgress(taskId = taskId).handle {
            JsonDecoder.create().decode(SmbTaskProgress::class.java, it.toString()) as SmbTaskProgress
        }
    }

}
