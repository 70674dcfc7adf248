/*
 * Wraps remote backup-task calls (list, detail, error log, progress, run, abort) as suspend
 * functions that each return an ApiResult. Every method builds a new InternalBackupService client
 * from the session's IP URL, then sends an action keyword, the session id and its arguments. The
 * raw response goes to ResponseParserTool with a failure mapper and a success mapper. No state is
 * kept between calls, and LoginSession is read anew each time. Any exception, including a null
 * client hitting !!, becomes Failure with code 9000 and the exception message.
 */
package com.velveza.aimaster.adm.backuprestore.internal.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

class InternalBackupModel {
    suspend fun getTaskList() : ApiResult {
        return try {
            // If the factory returns null, the !! below throws NullPointerException, and the catch
            // reports it as code 9000.
            val client = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), InternalBackupService::class.java, null)
            // The third string is a comma-separated list of the task fields requested for each
            // list entry.
            val response = client!!.fetchList(
                "list",
                LoginSession.getSid(),
                "name,last_time,next_time,status,fail_code,progress"
            )
            // parseWithHandler hands its failure lambda a code and a message. startTask and
            // stopTask instead use parse, whose failure lambdas receive the JSON plus the task
            // name.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> mapTaskListFailure(code, message) },
                { json -> parseTaskList(json) }
            )
        } catch (e: java.lang.Exception) {
            // In Kotlin, CancellationException is an Exception, so a cancelled coroutine also ends
            // up here as Failure(9000) instead of propagating.
            Failure(9000, e.message)
        }
    }

    suspend fun getTaskDetail(taskName: String): ApiResult {
        return try {
            val client = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), InternalBackupService::class.java, null)
            val response = client!!.fetchDetail(
                "detail",
                LoginSession.getSid(),
                taskName
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> mapTaskDetailFailure(code, message) },
                { json -> mapTaskDetail(json) }
            )
        } catch (e: java.lang.Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getErrorLog(taskName: String): ApiResult {
        return try {
            val client = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), InternalBackupService::class.java, null)
            val response = client!!.fetchLog(
                "error",
                LoginSession.getSid(),
                taskName
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> mapErrorLogFailure(code, message) },
                { json -> mapErrorLogMessage(json) }
            )
        } catch (e: java.lang.Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getTaskProgress(taskName: String): ApiResult {
        return try {
            val client = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), InternalBackupService::class.java, null)
            val response = client!!.fetchProgress(
                "progress",
                LoginSession.getSid(),
                taskName
            )
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> mapTaskProgressFailure(code, message) },
                { json -> mapTaskProgress(json) }
            )
        } catch (e: java.lang.Exception) {
            Failure(9000, e.message)
        }
    }

    /**
     * action is forwarded unchanged as the Boolean fourth argument of run.
     */
    suspend fun startTask(taskName: String, action: Boolean): ApiResult {
        return try {
            val startService: InternalBackupService = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), InternalBackupService::class.java, null)!!
            val startResponse = startService.run(
                "run",
                LoginSession.getSid(),
                taskName,
                action
            )
            // The explicit return leaves the function from inside try, which gives the same result
            // as the try-expression value the other methods use.
            return ResponseParserTool.parse(startResponse, { json -> mapStartTaskFailure(json, taskName) }, { json -> completeStartTask(json) })
        } catch (e: java.lang.Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun stopTask(
        taskName: String
    ): ApiResult {
        return try {
            val stopClient = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), InternalBackupService::class.java, null)
            val stopResponse = stopClient!!.abort(
                "abort",
                LoginSession.getSid(),
                taskName
            )
            // This mirrors startTask, so the failure mapper receives both the JSON and taskName.
            ResponseParserTool.parse(stopResponse, { json -> mapStopTaskFailure(json, taskName) }, { json -> completeStopTask(json) })
        } catch (e: java.lang.Exception) {
            Failure(9000, e.message)
        }
    }
}
