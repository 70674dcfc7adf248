package com.velveza.aimaster.adm.backuprestore.ftp.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The FTP backup CGI calls, as FtpBackupModel makes them (the path is the
 * one the older screens use). The job goes as "id" and the start/stop switch as "enable", names
 * chosen here; the time settings come from settings/regional.cgi like the other screens' calls.
 */
interface FtpBackupApi {
    @GET("portal/apis/settings/regional.cgi")
    suspend fun getSetting(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String): Response<ResponseBody>

    @GET(FTP_BACKUP_CGI)
    suspend fun getLog(@Query("act") act: String, @Query("sid") sid: String?, @Query("id") taskId: String): Response<ResponseBody>

    @GET(FTP_BACKUP_CGI)
    suspend fun getTask(@Query("act") act: String, @Query("sid") sid: String?, @Query("id") taskId: String): Response<ResponseBody>

    @GET(FTP_BACKUP_CGI)
    suspend fun listTasks(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(FTP_BACKUP_CGI)
    suspend fun startBackup(@Query("act") act: String, @Query("sid") sid: String?, @Query("id") taskId: String, @Query("enable") enable: String): Response<ResponseBody>

    @GET(FTP_BACKUP_CGI)
    suspend fun stopBackup(@Query("act") act: String, @Query("sid") sid: String?, @Query("id") taskId: String, @Query("enable") enable: String): Response<ResponseBody>

    companion object {
        const val FTP_BACKUP_CGI = "portal/apis/backupRestore/ftpbackup.cgi"
    }
}
