/*
 * Wraps the remote backup task requests behind suspend calls that return an ApiResult. Every
 * method follows the same path: it builds a RemoteBackupService for the address stored in
 * LoginSession, reads the session id, sends an action string with the session id and, except for
 * the list request, a task id, and then hands the response to ResponseParserTool. Any exception
 * thrown along the way becomes a Failure with code 9000.
 */
package com.velveza.aimaster.adm.backuprestore.remote.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

/**
 * Holds no state of its own. The service and session id are fetched again on every call, so each
 * request uses whatever address and sid LoginSession holds at that moment.
 */
class RemoteBackupModel {
    suspend fun getErrorLog(taskId: String): ApiResult {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RemoteBackupService::class.java,
                null
            )

            // Read at call time rather than cached, so a new login is picked up by the next
            // request without rebuilding this model.
            val sid = LoginSession.getSid()

            // The first argument is the action name that tells the backend which operation to run.
            val response = service.getTaskLog(
                "get_task_log",
                sid,
                taskId
            )

            // The success value is the log text of the response.
            return ResponseParserTool.parseDefault(
                response
            ) { body -> errorLogText(body) }
        } catch (e: Exception) {
            // This catch maps network and parsing exceptions alike to code 9000. The message is
            // passed as it stands and may be null.
            return Failure(9000, e.message)
        }
    }

    suspend fun getTaskInformation(taskId: String): ApiResult {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RemoteBackupService::class.java,
                null
            )

            val sid = LoginSession.getSid()

            val response = service.getTaskInformation(
                "get_a_task_info",
                sid,
                taskId
            )

            // Server error codes become Failure through the explicit handler, and a successful
            // body is passed back unchanged for the caller to read.
            return ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) }
            ) { body -> body }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getTaskList(): ApiResult {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RemoteBackupService::class.java,
                null
            )

            val sid = LoginSession.getSid()

            val response = service.getTaskList(
                "get_task_list",
                sid
            )

            // Unlike the other requests, the list body is converted by parseTaskList before it is
            // returned.
            return ResponseParserTool.parseDefault(
                response
            ) { body -> parseTaskList(body) }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getTaskProgress(taskId: String): ApiResult {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RemoteBackupService::class.java,
                null
            )

            val sid = LoginSession.getSid()

            val response = service.getTaskProgress(
                "get_a_task_progress",
                sid,
                taskId
            )

            // Uses the same handler pattern as the task information request, so the progress body
            // reaches the caller as received.
            return ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) }
            ) { body -> body }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun startTask(taskId: String): ApiResult {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RemoteBackupService::class.java,
                null
            )

            val sid = LoginSession.getSid()

            val response = service.executeTask(
                "execute_a_task",
                sid,
                taskId
            )

            // Starting a task returns the raw body on success, and a server error arrives as
            // Failure with the server's own code.
            return ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) }
            ) { body -> body }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun stopTask(taskId: String): ApiResult {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl(),
                RemoteBackupService::class.java,
                null
            )

            val sid = LoginSession.getSid()

            val response = service.stopTask(
                "stop_a_task",
                sid,
                taskId
            )

            // Stop follows the same handling as start, and only the action name differs.
            return ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code, message) }
            ) { body -> body }
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }
}
