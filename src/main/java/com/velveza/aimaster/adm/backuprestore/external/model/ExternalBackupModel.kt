/*
 * Wraps the external backup API calls for the logged-in device. Each suspend method builds a
 * service for the current session address, sends a named action with the session id, and turns the
 * reply into an ApiResult. The task list is parsed into ExternalBackupTask objects. Progress,
 * detail and error log return the JSON unchanged, and start and stop discard it on success. Server
 * codes 5301 and 5302, plus 5005 for the read calls, are rewritten into per-call codes, while any
 * thrown exception becomes Failure 9000.
 */
package com.velveza.aimaster.adm.backuprestore.external.model

import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import org.json.JSONObject
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

class ExternalBackupModel {

    /**
     * Built anew on every access, so each request uses the current address from
     * LoginSession.getIpUrl(). The !! turns a null from the factory into an exception, which each
     * caller turns into Failure 9000.
     */
    private val service: ExternalBackupService get() {
        return ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), ExternalBackupService::class.java, null)!!
    }

    /**
     * Read from LoginSession on every access and never cached, so a new session id takes effect on
     * the next call without rebuilding this model.
     */
    private val sid: String get() {
        return LoginSession.getSid()
    }

    // ==================== API Methods ====================

    /**
     * Get backup task list
     */
    suspend fun getTaskList(): ApiResult {
        return try {
            val response = service.getTaskList("get_extbk_task_list", sid)
            // The tasks are parsed from the response; a server error keeps its own code.
            ResponseParserTool.parseDefault(
                response,
                { json -> parseTasks(json) }
            )
        } catch (e: Exception) {
            // Any exception, including one from building the service, becomes Failure with code
            // 9000; e.message may be null.
            Failure(9000, e.message)
        }
    }

    /**
     * Get backup task execution progress
     */
    suspend fun getTaskProgress(taskId: String): ApiResult {
        return try {
            // The taskId is sent as given with no check, so an empty id still reaches the server
            // and any complaint comes back through the code mapping below.
            val response = service.getTaskProgress("get_extbk_task_progress", sid, taskId)
            // Server errors get this call's own codes; the response is passed on unchanged.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(mapTaskProgressCode(code), message) },
                { json -> json }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Get backup task detailed information
     */
    suspend fun getTaskDetail(taskId: String): ApiResult {
        return try {
            val response = service.getTaskDetail("get_extbk_task_info", sid, taskId)
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(mapTaskDetailCode(code), message) },
                { json -> json }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Get backup task error log
     */
    suspend fun getErrorLog(taskId: String): ApiResult {
        return try {
            val response = service.getErrorLog("get_extbk_error_log", sid, taskId)
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(mapErrorLogCode(code), message) },
                { json -> json }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Execute backup task
     */
    suspend fun startTask(taskId: String, enable: Boolean): ApiResult {
        return try {
            // The enable flag is passed to the server unchanged, and the success handler ignores
            // the JSON, so a successful start carries no task data back.
            val response = service.startTask("executing_extbk_task", sid, taskId, enable)
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(mapStartTaskCode(code), message) },
                { _ -> }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * Stop backup task
     */
    suspend fun stopTask(taskId: String): ApiResult {
        return try {
            val response = service.stopTask("stop_extbk_task", sid, taskId)
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(mapStopTaskCode(code), message) },
                { _ -> }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }


    /**
     * Turns each entry of the response's data array into an ExternalBackupTask, keeping the
     * server's order.
     */
    private fun parseTasks(json: JSONObject): ArrayList<ExternalBackupTask> {
        val list = ArrayList<ExternalBackupTask>()
        // A missing or non-array data field gives an empty list rather than a failure, and entries
        // that are not JSON objects are skipped at the next line.
        val dataArr = json.optJSONArray("data") ?: return list
        for (i in 0 until dataArr.length()) {
            val obj = dataArr.optJSONObject(i) ?: continue

            val pid = obj.optString("pid")
            val name = obj.optString("name")

            // Some keys contain spaces, exactly as the reply is read here. optString returns an
            // empty string for an absent key, so every text field of the task can be empty but
            // never null.
            val lastBackupDateRaw = obj.optString("last backup date")
            val lastBackupDateInSecond = obj.optString("last_backup_date_in_second")

            val nextBackupDatePretty = obj.optString("next backup date")
            val nextBackupDateInSecond = obj.optString("next_backup_date_in_second")

            val statusRaw = obj.optString("status")
            // The percent is kept as the server's text and not parsed, so a value like "42" or ""
            // is stored as is.
            val percent = obj.optString("percent")

            val task = ExternalBackupTask()
            task.pid = pid
            task.taskName = name

            task.lastBackupDate = lastBackupDateRaw
            task.lastBackupTimeSecond = lastBackupDateInSecond

            task.nextBackupDate = nextBackupDatePretty
            task.nextBackupTimeSecond = nextBackupDateInSecond

            // status mapping
            val status = when {
                // Matching ignores case, so "finished" and "FINISHED" both give 0 and "backing up"
                // gives 3. Any other text, including an empty status, gives -1.
                statusRaw.equals("Finished", ignoreCase = true) -> 0
                statusRaw.equals("Error", ignoreCase = true) -> 1
                statusRaw.equals("Aborted", ignoreCase = true) -> 2
                statusRaw.equals("Backing up", ignoreCase = true) -> 3
                else -> -1
            }

            task.status = status
            task.percent = percent

            list.add(task)
        }
        return list
    }

    // Each call maps the shared server error codes to its own error codes; other codes pass through.
    private fun mapErrorLogCode(code: Int): Int = when (code) {
        // For example, a 5005 from the error log call becomes 50051, while 4000 passes through as
        // 4000. Across the five maps the trailing digit tells the calls apart: 1 error log, 2
        // start or progress, 3 stop or detail, 4 progress, 5 detail.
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
     * Start and stop have no 5005 case, so a 5005 from either reaches the caller unchanged.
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
