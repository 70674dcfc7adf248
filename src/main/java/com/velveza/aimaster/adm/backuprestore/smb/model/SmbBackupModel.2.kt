/*
 * Wraps the SMB backup task calls for the current login session: list, detail, progress, start and
 * abort. Each suspend call builds a service for the session's URL, sends the session id with an
 * action string and turns the response into an ApiResult. List and detail first fetch the Timezone
 * setting through getDataAndTimeFormat and copy its three values onto every parsed task, so they
 * make two requests and stop early if the first fails. Cancellation is rethrown, and any other
 * exception becomes a Failure with code 9000. No state is kept between calls, since each one
 * builds its own service.
 */
package com.velveza.aimaster.adm.backuprestore.smb.model

import com.google.gson.Gson
import kotlin.coroutines.cancellation.CancellationException
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskListContent
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTaskProgress
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.ServiceFactory

class SmbBackupModel {
    suspend fun getTaskList(): ApiResult {
        return try {
            // A Failure from the setting request is returned as it is, so the task list is never
            // fetched without its formats.
            val dateHour = when (val result = getDataAndTimeFormat()) {
                // Handle error
                is Failure -> {
                    return result
                }
                // Handle success
                is DataResult -> {
                    // This relies on getDataAndTimeFormat putting a Triple of Ints in its
                    // DataResult, ordered as date format, time format, then GMT offset.
                    result.data as Triple<Int, Int, Int>
                }
            }
            // A new service is built for every call from the current session URL. The !! turns a
            // null service into a NullPointerException, which the catch below maps to code 9000.
            val apiService = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                SmbBackupService::class.java,
                null
            )!!
            val response = apiService.list("list_task", LoginSession.getSid())
            // Each task of the list carries the date, time and GMT settings, so on success callers
            // receive an SmbTaskListContent.
            ResponseParserTool.parseDefault(response) { data ->
                Gson().fromJson(data.toString(), SmbTaskListContent::class.java).also { content ->
                    content.taskList.forEach { it.dateFormat = dateHour.first; it.timeFormat = dateHour.second; it.gmtOffset = dateHour.third }
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing lets cancellation of the calling coroutine go through instead of being
            // reported as a Failure.
            throw e
        } catch (e: Exception) {
            // Every other exception collapses to code 9000; the message may be null.
            Failure(9000, e.message)
        }
    }

    suspend fun getTaskProgress(task: String): ApiResult {
        return try {
            val apiService = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                SmbBackupService::class.java,
                null
            )!!
            // Progress is asked for one task by its name and needs no time settings, so only one
            // request is made.
            val response = apiService.getProgress("progress", LoginSession.getSid(), task)
            ResponseParserTool.parseDefault(response) { data ->
                Gson().fromJson(data.toString(), SmbTaskProgress::class.java)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // As in the other calls, any non-cancellation exception becomes code 9000 with its
            // possibly null message.
            Failure(9000, e.message)
        }
    }

    suspend fun getTaskDetail(taskId: String): ApiResult {
        return try {
            val dateHour = when (val result = getDataAndTimeFormat()) {
                // Handle error
                is Failure -> {
                    // Response failure
                    return result
                }
                // Handle success response
                is DataResult -> {
                    // Same three values as in getTaskList, here applied to a single task.
                    result.data as Triple<Int, Int, Int>
                }
            }
            val apiService = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                SmbBackupService::class.java,
                null
            )!!
            val response = apiService.detail("detail", LoginSession.getSid(), taskId)
            ResponseParserTool.parseDefault(response) { data ->
                Gson().fromJson(data.toString(), SmbTask::class.java).also {
                    // The parsed task gets the same three display settings that getTaskList gives
                    // every task in its list.
                    it.dateFormat = dateHour.first; it.timeFormat = dateHour.second; it.gmtOffset = dateHour.third
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun startTask(taskId: String): ApiResult {
        return try {
            val apiService = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                SmbBackupService::class.java,
                null
            )!!
            // Starting uses the action "backup". The parsed data is discarded, so success carries
            // only Unit.
            val response = apiService.start("backup", LoginSession.getSid(), taskId)
            ResponseParserTool.parseDefault(response) { _ -> Unit }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun abortTask(taskId: String): ApiResult {
        return try {
            val apiService = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                SmbBackupService::class.java,
                null
            )!!
            val response = apiService.abort("abort", LoginSession.getSid(), taskId)
            // Unlike the other calls, abort passes its own error handler, so an error in the
            // response becomes a Failure with code 9000 carrying that error.
            ResponseParserTool.parseWithHandler(
                response,
                { _, error -> Failure(9000, error) },
                { _ -> Unit }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    // Fetches the Timezone setting; callers read the result data as a Triple of date format, time
    // format and GMT offset
    suspend fun getDataAndTimeFormat(): ApiResult {
        return try {
            val apiService = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                SmbBackupService::class.java,
                null
            )!!
            // The "get" action with the section name "Timezone" reads the whole setting object,
            // from which only three keys are taken.
            val response = apiService.getSetting("get", LoginSession.getSid(), "Timezone")
            // Missing keys fall back to 0. For example, a response holding only DateFormat 2
            // yields Triple(2, 0, 0).
            ResponseParserTool.parseDefault(response) { data ->
                Triple(data.optInt("DateFormat", 0), data.optInt("TimeFormat", 0), data.optInt("LocalTimeGmtOffset", 0))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Errors here reach getTaskList and getTaskDetail as this same Failure, since they
            // return it unchanged.
            Failure(9000, e.message)
        }
    }
}
