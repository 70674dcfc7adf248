package com.velveza.aimaster.adm.backuprestore.ftp.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.FtpBackupApi
import unnamed.Failure
import unnamed.ServiceFactory

/**
 * Each call builds its service from the session's current address and reads the sid just before
 * the request, so nothing is cached between calls. Every method returns a Failure with code 9000
 * instead of throwing, and its message may be null.
 */
class FtpBackupModel {

    suspend fun getDataAndTimeFormat(): ApiResult {
        try {
            val helper = LoginSession.helper
            helper.loginManager
            val ip = LoginSession.getIpUrl2()
            // A null service makes !! throw, which the catch below reports as Failure(9000) rather
            // than crashing.
            val service = ServiceFactory.createService(ip, FtpBackupApi::class.java, null)!!
            helper.loginManager
            val response = service.getSetting("get", LoginSession.getSid(),"Timezone")
            val result = ResponseParserTool.parseDefault(call = response, request = Backup.dataAndTimeFormatHandler(tag = BackupTag.TAG_DATA_AND_TIME_FORMAT_HANDLER) )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }


    suspend fun getErrorLog(taskId: String): ApiResult {
        try {
            val helper = LoginSession.helper
            helper.loginManager
            val ip = LoginSession.getIpUrl2()
            val service = ServiceFactory.createService(ip, FtpBackupApi::class.java, null)!!
            helper.loginManager
            val response = service.getLog("log", LoginSession.getSid(),taskId)
            val result = ResponseParserTool.parseWithHandler(call = response,
                    listDataRequest = Backup.errorLogHandler(tag = BackupTag.TAG_ERROR_LOG_HANDLER),
                    failRequest = Backup.errorLogErrorHandler(tag = BackupTag.TAG_ERROR_LOG_ERROR_HANDLER) )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getTaskInformation(taskId: String): ApiResult {
        try {
            val helper = LoginSession.helper
            helper.loginManager
            val ip = LoginSession.getIpUrl2()
            val service = ServiceFactory.createService(ip, FtpBackupApi::class.java, null)!!
            helper.loginManager
            val sid = LoginSession.getSid()
            val response = service.getTask("get", sid, taskId)
            val result = ResponseParserTool.parseWithHandler(call = response,
                    listDataRequest = Backup.taskInformationHandler(tag = BackupTag.TAG_TASK_INFORMATION_HANDLER),
                    failRequest = Backup.taskInformationErrorHandler(tag = BackupTag.TAG_TASK_INFORMATION_ERROR_HANDLER) )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun getTaskList() : ApiResult {
        try {
            val result = getDataAndTimeFormat()  // time format used when parsing the task list
            // This when has no else branch, so it compiles only while DataResult and Failure are
            // the only ApiResult types; adding a third type forces a branch here.
            val timeFormat = when (result) {
                is DataResult -> {
                    // The task list handler takes the whole Triple. If the data is not a Triple,
                    // the cast throws and the catch below turns it into Failure(9000).
                    result.data as Triple<*,*,*>
                }
                is Failure -> {
                    // If the time format cannot be read, the task list is never requested and the
                    // caller gets that failure unchanged.
                    return result
                }
            }

            val helper = LoginSession.helper
            helper.loginManager
            val ip = LoginSession.getIpUrl2()
            val service = ServiceFactory.createService(ip, FtpBackupApi::class.java, null)!!
            helper.loginManager
            val response = service.listTasks("list", LoginSession.getSid())
            val taskListResult = ResponseParserTool.parseDefault(call = response, request = Backup.taskListHandler(tag = BackupTag.TAG_TASK_LIST_HANDLER,timeFormat = timeFormat))
            return taskListResult
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun startTask(taskId: String) : ApiResult {
        try {
            val helper = LoginSession.helper
            helper.loginManager
            val ip = LoginSession.getIpUrl2()
            val service = ServiceFactory.createService(ip, FtpBackupApi::class.java, null)!!
            helper.loginManager
            val sid = LoginSession.getSid()
            // Start and stop share the "backup_now" action; only the last argument differs, "1"
            // here and "0" in stopTask.
            val response = service.startBackup("backup_now", sid, taskId, "1")
            val result = ResponseParserTool.parseWithHandler(call = response,
                    listDataRequest = Backup.startTaskHandler(tag = BackupTag.TAG_START_BACKUP_HANDLER),
                    failRequest = Backup.startTaskErrorHandler(tag = BackupTag.TAG_START_BACKUP_ERROR_HANDLER) )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    suspend fun stopTask(taskId: String) : ApiResult {
        try {
            val helper = LoginSession.helper
            helper.loginManager
            val ip = LoginSession.getIpUrl2()
            val service = ServiceFactory.createService(ip, FtpBackupApi::class.java, null)!!
            helper.loginManager
            val sid = LoginSession.getSid()
            val response = service.stopBackup("backup_now", sid, taskId, "0")
            val result = ResponseParserTool.parseWithHandler(call = response,
                    listDataRequest = Backup.stopTaskHandler(tag = BackupTag.TAG_STOP_BACKUP_HANDLER),
                    failRequest = Backup.stopTaskErrorHandler(tag = BackupTag.TAG_STOP_BACKUP_ERROR_HANDLER) )
            return result
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }
}
