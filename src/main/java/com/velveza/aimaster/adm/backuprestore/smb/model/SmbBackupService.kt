package com.velveza.aimaster.adm.backuprestore.smb.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The SMB backup CGI calls, as SmbBackupModel makes them. The tree names
 * no path for them: smbbackup.cgi and the "taskid" parameter are chosen here; the time settings come
 * from settings/regional.cgi like the other screens' calls.
 */
interface SmbBackupService {
    @GET(SMB_BACKUP_CGI)
    suspend fun list(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(SMB_BACKUP_CGI)
    suspend fun getProgress(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(SMB_BACKUP_CGI)
    suspend fun detail(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(SMB_BACKUP_CGI)
    suspend fun start(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET(SMB_BACKUP_CGI)
    suspend fun abort(@Query("act") act: String, @Query("sid") sid: String?, @Query("taskid") taskId: String): Response<ResponseBody>

    @GET("portal/apis/settings/regional.cgi")
    suspend fun getSetting(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String): Response<ResponseBody>

    companion object {
        const val SMB_BACKUP_CGI = "portal/apis/backupRestore/smbbackup.cgi"
    }
}
