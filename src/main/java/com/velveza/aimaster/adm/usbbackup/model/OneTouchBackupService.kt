/*
 * Declares the One Touch backup calls as Retrofit suspend GET requests that all go to the single
 * pushbkup.cgi path. Each operation is chosen only by the act value the caller passes, sent
 * together with the session id sid. Every call returns the raw Response<ResponseBody>, so the
 * caller checks the HTTP status and parses the body itself.
 */
package com.velveza.aimaster.adm.usbbackup.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The One Touch (USB push) backup CGI calls, as OneTouchBackupModel makes them. The tree names
 * pushbkup.cgi; the folder tree and folder creation are sent to the same
 * path, and the parameter names after act and sid are chosen here.
 */
interface OneTouchBackupService {
    @GET(PUSH_BACKUP_CGI)
    suspend fun getTreeList(@Query("act") act: String, @Query("sid") sid: String?, @Query("path") path: String): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun createDir(@Query("act") act: String, @Query("sid") sid: String?, @Query("path") path: String, @Query("name") name: String): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun removeDevice(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun getDeviceInfo(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun getErrorLog(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun getPushBackupSets(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /**
     * Retrofit leaves any null mode, target, method or format out of the query, so only the
     * settings given are sent. The eject flag is always sent, as true or false.
     */
    @GET(PUSH_BACKUP_CGI)
    suspend fun editPushBackupSets(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Query("eject") ejectDeviceAfterBackup: Boolean, @Query("mode") transferMode: String?,
        @Query("target") target: String?, @Query("method") method: String?, @Query("format") folderFormat: String?
    ): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun startPushBackup(@Query("act") act: String, @Query("sid") sid: String?, @Query("eject") ejectDevice: Boolean): Response<ResponseBody>

    /**
     * This call and getPushBackupProgress both send the task id as pid.
     */
    @GET(PUSH_BACKUP_CGI)
    suspend fun stopPushBackup(@Query("act") act: String, @Query("sid") sid: String?, @Query("pid") taskId: String): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun getPushBackupProgress(@Query("act") act: String, @Query("sid") sid: String?, @Query("pid") taskId: String): Response<ResponseBody>

    @GET(PUSH_BACKUP_CGI)
    suspend fun checkPushBackupDir(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    companion object {
        // The path is relative, so it resolves against the Retrofit base URL and keeps any path
        // the base already has.
        const val PUSH_BACKUP_CGI = "portal/apis/backupRestore/pushbkup.cgi"
    }
}
