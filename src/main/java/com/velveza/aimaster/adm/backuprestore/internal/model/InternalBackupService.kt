package com.velveza.aimaster.adm.backuprestore.internal.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The internal-backup CGI calls, as InternalBackupModel makes them (the path
 * is the one the older screens post to). The task goes as "ids"; the names of the list's field list
 * and of the start flag are chosen here.
 */
interface InternalBackupService {
    @GET(INTERNAL_BACKUP_CGI)
    suspend fun fetchList(@Query("act") act: String, @Query("sid") sid: String?, @Query("fields") fields: String): Response<ResponseBody>

    @GET(INTERNAL_BACKUP_CGI)
    suspend fun fetchDetail(@Query("act") act: String, @Query("sid") sid: String?, @Query("ids") id: String): Response<ResponseBody>

    @GET(INTERNAL_BACKUP_CGI)
    suspend fun fetchLog(@Query("act") act: String, @Query("sid") sid: String?, @Query("ids") id: String): Response<ResponseBody>

    @GET(INTERNAL_BACKUP_CGI)
    suspend fun fetchProgress(@Query("act") act: String, @Query("sid") sid: String?, @Query("ids") id: String): Response<ResponseBody>

    @GET(INTERNAL_BACKUP_CGI)
    suspend fun run(
        @Query("act") act: String, @Query("sid") sid: String?, @Query("ids") id: String,
        @Query("detect_space") detectDestinationSpace: Boolean
    ): Response<ResponseBody>

    @GET(INTERNAL_BACKUP_CGI)
    suspend fun abort(@Query("act") act: String, @Query("sid") sid: String?, @Query("ids") id: String): Response<ResponseBody>

    companion object {
        const val INTERNAL_BACKUP_CGI = "portal/apis/backupRestore/internalbackup.cgi"
    }
}
