package com.velveza.aimaster.adm.backuprestore.external.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The external-backup CGI calls, as ExternalBackupModel makes them (the path
 * is the one the older screens use). The task goes as "taskid" and the start flag as "enable",
 * names chosen here.
 */
interface ExternalBackupService {
    @GET(EXTERNAL_BACKUP_CGI)
    suspend fun getTaskList(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(EXTERNAL_BACKUP_CGI)
    suspend fun getTaskProgress(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(EXTERNAL_BACKUP_CGI)
    suspend fun getTaskDetail(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(EXTERNAL_BACKUP_CGI)
    suspend fun getErrorLog(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(EXTERNAL_BACKUP_CGI)
    suspend fun startTask(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String, @Query("enable") enable: Boolean): Response<ResponseBody>

    @GET(EXTERNAL_BACKUP_CGI)
    suspend fun stopTask(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    companion object {
        const val EXTERNAL_BACKUP_CGI = "portal/apis/backupRestore/extbackup.cgi"
    }
}
