/*
 * Wraps the external-backup task calls behind suspend methods that each return an ApiResult. Every
 * method sends an action string and the current session id, plus a task id where needed, through a
 * service that is built fresh on each use. It then passes the response to ResponseParserTool. Any
 * exception thrown while calling or parsing becomes ApiError with code 9000 and the exception
 * message, so callers receive a result rather than an exception.
 */
package com.velveza.aimaster.adm.backuprestore.external.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiError
import unnamed.ApiResult
import unnamed.ExternalBackupService
import unnamed.ServiceFactory

class ExternalBackupModel {

    /**
     * The getter runs on every access, so each call builds a service for the address LoginSession
     * reports at that moment; the !! throws if the factory returns null, and the calling method's
     * catch turns that into ApiError 9000.
     */
    private val service: ExternalBackupService get() {
        val reviveHelper = LoginSession.reviveHelper
        reviveHelper.loginManager
        return ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ExternalBackupService::class.java, null)!!
    }

    /**
     * Read on each access rather than cached, so a session id that changes between calls is picked
     * up by the next request.
     */
    private val sid: String get() {
        val reviveHelper = LoginSession.reviveHelper
        reviveHelper.loginManager
        return LoginSession.getSid()
    }

    // ==================== API Methods ====================

    /**
     * Get backup task list
     */
    suspend fun getTaskList(): ApiResult {
        return try {
            val response = service.getTaskList("get_extbk_task_list", sid)
            // Only this method uses parseDefault with a single-argument no-op callback; the other
            // methods use parseWithHandler.
            ResponseParserTool.parseDefault(
                response,
                { _ -> }
            )
        } catch (e: Exception) {
            ApiError(9000, e.message)
        }
    }

    /**
     * Get backup task execution progress
     */
    suspend fun getTaskProgress(taskId: String): ApiResult {
        return try {
            val response = service.getTaskProgress("get_extbk_task_progress", sid, taskId)
            // Both handlers do nothing, so the result is whatever parseWithHandler itself returns.
            ResponseParserTool.parseWithHandler(
                response,
                { _, _ -> },
                { _ -> }
            )
        } catch (e: Exception) {
            ApiError(9000, e.message)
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
                { _, _ -> },
                { _ -> }
            )
        } catch (e: Exception) {
            ApiError(9000, e.message)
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
                { _, _ -> },
                { _ -> }
            )
        } catch (e: Exception) {
            ApiError(9000, e.message)
        }
    }

    /**
     * Execute backup task
     */
    suspend fun startTask(taskId: String, enable: Boolean): ApiResult {
        return try {
            // The enable flag is forwarded to the service unchanged alongside the task id.
            val response = service.startTask("executing_extbk_task", sid, taskId, enable)
            ResponseParserTool.parseWithHandler(
                response,
                { _, _ -> },
                { _ -> }
            )
        } catch (e: Exception) {
            ApiError(9000, e.message)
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
                { _, _ -> },
                { _ -> }
            )
        } catch (e: Exception) {
            // The same 9000 code is used by every method here, so the code alone does not show
            // which call failed; the message is what differs.
            ApiError(9000, e.message)
        }
    }
}
