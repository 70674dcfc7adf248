/*
 * Declares the storage manager's HTTP calls as a Retrofit interface, with one suspend method per
 * CGI request. Each method returns the raw Response<ResponseBody>, so an HTTP error status arrives
 * as a value instead of an exception, and the caller must read the body before the JSON handlers
 * can use it. Every request carries act and sid as query parameters.
 */
package com.velveza.aimaster.adm.sotragemanager.model

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The storage manager's CGI calls, as StorageManagerModel makes them.
 * act picks the operation on each path; the tree names volume.cgi and archive.cgi, the disk and
 * disk-box paths are chosen here.
 */
interface StorageService {
    /**
     * A null sid leaves the sid parameter out of the URL instead of sending an empty value.
     */
    @GET(VOLUME_CGI)
    suspend fun checkBtrfsSupport(@Query("act") command: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(VOLUME_CGI)
    suspend fun listVolumes(@Query("act") command: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(VOLUME_CGI)
    suspend fun getVolume(
        @Query("act") command: String, @Query("sid") sid: String?,
        @Query("vid") vid: Int, @Query("volume") volume: String
    ): Response<ResponseBody>

    /**
     * sd is the only nullable parameter here besides sid, so a volume can be requested without it.
     */
    @GET(VOLUME_CGI)
    suspend fun addVolume(
        @Query("act") command: String, @Query("sid") sid: String?, @Query("raid") raid: String,
        @Query("did") did: String, @Query("fs") fs: String, @Query("sd") sd: String?
    ): Response<ResponseBody>

    @GET(VOLUME_CGI)
    suspend fun deleteVolume(
        @Query("act") command: String, @Query("sid") sid: String?,
        @Query("vid") vid: Int, @Query("volume") volume: String
    ): Response<ResponseBody>

    @GET(DISK_CGI)
    suspend fun listDisks(@Query("act") command: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(DISKBOX_CGI)
    suspend fun listDiskBoxes(@Query("act") command: String, @Query("sid") sid: String?): Response<ResponseBody>

    /**
     * The two ejectDiskBox overloads differ only in their third parameter. An Int is sent as bid
     * and a String as name, and Kotlin picks the overload from the argument's type.
     */
    @GET(DISKBOX_CGI)
    suspend fun ejectDiskBox(@Query("act") command: String, @Query("sid") sid: String?, @Query("bid") bid: Int): Response<ResponseBody>

    @GET(DISKBOX_CGI)
    suspend fun ejectDiskBox(@Query("act") command: String, @Query("sid") sid: String?, @Query("name") name: String): Response<ResponseBody>

    @GET(ARCHIVE_CGI)
    suspend fun listMyArchives(@Query("act") command: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(ARCHIVE_CGI)
    suspend fun getMyArchive(@Query("act") command: String, @Query("sid") sid: String?, @Query("aid") aid: Int): Response<ResponseBody>

    @GET(ARCHIVE_CGI)
    suspend fun addMyArchive(
        @Query("act") command: String, @Query("sid") sid: String?, @Query("did") did: Int,
        @Query("alias") alias: String, @Query("fs") fs: String, @Query("enc") enc: String,
        @Query("pswd") pswd: String, @Query("export") export: String, @Query("auto") auto: String
    ): Response<ResponseBody>

    /**
     * This is the only POST. act and sid still go in the URL, while each map entry becomes a form
     * field in the body.
     */
    @POST(ARCHIVE_CGI)
    @FormUrlEncoded
    suspend fun changeMyArchive(
        @Query("act") command: String, @Query("sid") sid: String?, @FieldMap options: Map<String, String>
    ): Response<ResponseBody>

    @GET(ARCHIVE_CGI)
    suspend fun deleteMyArchive(
        @Query("act") command: String, @Query("sid") sid: String?,
        @Query("aid") aid: Int, @Query("myArchive") myArchive: String
    ): Response<ResponseBody>

    /**
     * The path and parameters match unmountMyArchive exactly, so only the act value the caller
     * passes tells the server which operation to run.
     */
    @GET(ARCHIVE_CGI)
    suspend fun remountMyArchive(
        @Query("act") command: String, @Query("sid") sid: String?, @Query("aid") aid: Int, @Query("enc") enc: String
    ): Response<ResponseBody>

    @GET(ARCHIVE_CGI)
    suspend fun unmountMyArchive(
        @Query("act") command: String, @Query("sid") sid: String?, @Query("aid") aid: Int, @Query("enc") enc: String
    ): Response<ResponseBody>

    companion object {
        // These paths have no leading slash, so Retrofit resolves them under the base URL's path.
        // A leading slash would replace that path.
        const val VOLUME_CGI = "portal/apis/storageManager/volume.cgi"
        const val ARCHIVE_CGI = "portal/apis/storageManager/archive.cgi"
        const val DISK_CGI = "portal/apis/storageManager/disk.cgi"
        const val DISKBOX_CGI = "portal/apis/storageManager/diskbox.cgi"
    }
}
