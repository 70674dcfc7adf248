package com.velveza.aimaster.adm.backuprestore.remote.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The remote (rsync) backup CGI calls, as RemoteBackupModel makes them (the
 * path is the one the older screens use). The task goes as "taskid", a name chosen here.
 */
interface RemoteBackupService {
    @GET(REMOTE_BACKUP_CGI)
    suspend fun getTaskList(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(REMOTE_BACKUP_CGI)
    suspend fun getTaskLog(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(REMOTE_BACKUP_CGI)
    suspend fun getTaskInformation(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(REMOTE_BACKUP_CGI)
    suspend fun getTaskProgress(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(REMOTE_BACKUP_CGI)
    suspend fun executeTask(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(REMOTE_BACKUP_CGI)
    suspend fun stopTask(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    companion object {
        const val REMOTE_BACKUP_CGI = "portal/apis/backupRestore/rsyncclient.cgi"
    }
}
