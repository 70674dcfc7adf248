/*
 * Wraps FTP backup task requests to the logged-in device, turning each API response into an
 * ApiResult. Every method builds an FtpBackupApi service from the session IP, sends the session id
 * with its request, and hands the response to ResponseParserTool with a parser (and sometimes a
 * code mapper). Any exception becomes Failure(9000) carrying the exception message. getTaskList
 * must first get the time format from getDataAndTimeFormat, because it builds its list parser from
 * that result.
 */
package com.velveza.aimaster.adm.backuprestore.ftp.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.ServiceFactory

class FtpBackupModel {

    /**
     * Requests the "Timezone" setting and parses it with dataAndTimeFormatParser. The non-null
     * assertion on the service is inside the try, so a null service also ends as Failure(9000).
     */
    suspend fun getDataAndTimeFormat(): ApiResult {
        try {
            val ip = LoginSession.getIpUrl()
            val service = ServiceFactory.createServiceWithClient(ip, FtpBackupApi::class.java, null)!!
            val response = service.getSetting("get", LoginSession.getSid(),"Timezone")
            val result = ResponseParserTool.parseDefault(response = response, onSuccess = dataAndTimeFormatParser )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }


    suspend fun getErrorLog(taskId: String): ApiResult {
        try {
            val ip = LoginSession.getIpUrl()
            val service = ServiceFactory.createServiceWithClient(ip, FtpBackupApi::class.java, null)!!
            val response = service.getLog("log", LoginSession.getSid(),taskId)
            // parseWithHandler, unlike parseDefault, also takes errorLogCodeMapper for handling
            // response codes.
            val result = ResponseParserTool.parseWithHandler(response = response,
                    onSuccess = errorLogContentParser,
                    handler = errorLogCodeMapper )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getTaskInformation(taskId: String): ApiResult {
        try {
            val ip = LoginSession.getIpUrl()
            val service = ServiceFactory.createServiceWithClient(ip, FtpBackupApi::class.java, null)!!
            val sid = LoginSession.getSid()
            val response = service.getTask("get", sid, taskId)
            val result = ResponseParserTool.parseWithHandler(response = response,
                    onSuccess = taskInformationParser,
                    handler = taskInformationCodeMapper )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getTaskList() : ApiResult {
        try {
            // A Failure from the format request is returned unchanged, so the task list is never
            // requested without a format.
            val result = getDataAndTimeFormat()  // time format used when parsing the task list
            val timeFormat = when (result) {
                is DataResult -> {
                    // A payload that is not a Triple throws ClassCastException, which the catch
                    // turns into Failure(9000).
                    result.data as Triple<*,*,*>
                }
                is Failure -> {
                    return result
                }
            }

            val ip = LoginSession.getIpUrl()
            val service = ServiceFactory.createServiceWithClient(ip, FtpBackupApi::class.java, null)!!
            val response = service.listTasks("list", LoginSession.getSid())
            // The format Triple is passed to taskListParser to build the success parser for this
            // request.
            val taskListResult = ResponseParserTool.parseDefault(response = response, onSuccess = taskListParser(timeFormat as Triple<Int, Int, Int>))
            return taskListResult
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun startTask(taskId: String) : ApiResult {
        try {
            val ip = LoginSession.getIpUrl()
            val service = ServiceFactory.createServiceWithClient(ip, FtpBackupApi::class.java, null)!!
            val sid = LoginSession.getSid()
            // Start and stop both send the "backup_now" action; only the last argument differs,
            // "1" here and "0" in stopTask.
            val response = service.startBackup("backup_now", sid, taskId, "1")
            val result = ResponseParserTool.parseWithHandler(response = response,
                    onSuccess = startTaskAck,
                    handler = startTaskCodeMapper )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun stopTask(taskId: String) : ApiResult {
        try {
            val ip = LoginSession.getIpUrl()
            val service = ServiceFactory.createServiceWithClient(ip, FtpBackupApi::class.java, null)!!
            val sid = LoginSession.getSid()
            // Sent as "0", which separates this request from startTask's "1" under the same
            // action.
            val response = service.stopBackup("backup_now", sid, taskId, "0")
            val result = ResponseParserTool.parseWithHandler(response = response,
                    onSuccess = stopTaskAck,
                    handler = stopTaskCodeMapper )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }
}
