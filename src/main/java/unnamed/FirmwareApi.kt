/*
 * Retrofit suspend functions that must be called from a coroutine. Each one is a GET on a NAS CGI
 * path, always with an act command and the session id as query parameters. Each returns the raw
 * Response, so the caller checks the HTTP status and parses the JSON body itself.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The firmware CGI calls FirmwareUpdateModel makes: cmd is the act; the
 * firmware state and auto-update settings are read and set on firmwarestatus.cgi, the update itself
 * starts on firmwareupdate.cgi, the date/time formats come from regional.cgi and the running
 * non-stop RAID operation from admin.cgi.
 */
interface FirmwareApi {
    /**
     * Several methods share firmwarestatus.cgi, so these requests differ only by the act value and
     * any extra query parameters.
     */
    @GET("portal/apis/settings/firmwarestatus.cgi")
    suspend fun setAutoUpdate(@Query("act") cmd: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/firmwarestatus.cgi")
    suspend fun applySchedule(
        @Query("act") cmd: String,
        @Query("sid") sid: String?,
        @Query("power_on_mode") power_on_mode: String?,
        @Query("hour") hour: String?,
        @Query("min") min: String?,
        @Query("week") week: String?,
        @Query("day") day: String?
    ): Response<ResponseBody>

    /**
     * The query parameter is named tab; the Kotlin name share does not reach the request.
     */
    @GET("portal/apis/settings/regional.cgi")
    suspend fun getSetting(@Query("act") cmd: String, @Query("sid") sid: String?, @Query("tab") share: String): Response<ResponseBody>

    @GET("portal/apis/settings/firmwarestatus.cgi")
    suspend fun getSettings(@Query("act") cmd: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/firmwareupdate.cgi")
    suspend fun updateViaLiveUpdate(@Query("act") cmd: String, @Query("sid") sid: String?): Response<ResponseBody>

    /**
     * Retrofit writes the Boolean into the query through toString, as true or false.
     */
    @GET("portal/apis/settings/firmwarestatus.cgi")
    suspend fun setLiveUpdateStatus(
        @Query("act") cmd: String,
        @Query("sid") sid: String?,
        @Query("liveupdate_enable") enable: Boolean,
        @Query("apply") apply: String
    ): Response<ResponseBody>

    @GET("portal/apis/admin.cgi")
    suspend fun getNonstop(@Query("act") cmd: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/firmwarestatus.cgi")
    suspend fun getStaticInfo(@Query("act") cmd: String, @Query("sid") sid: String?): Response<ResponseBody>

    /**
     * timeout goes into the query as decimal text, and lang as given, after act and sid.
     */
    @GET("portal/apis/settings/firmwarestatus.cgi")
    suspend fun getNewAdmInfo(
        @Query("act") cmd: String,
        @Query("sid") sid: String?,
        @Query("timeout") timeout: Int,
        @Query("lang") lang: String
    ): Response<ResponseBody>

    /**
     * Unlike the live-update flag, this flag is an Int, so the query carries a number rather than
     * true or false.
     */
    @GET("portal/apis/settings/firmwarestatus.cgi")
    suspend fun setKeepCurrentMajorVersion(
        @Query("act") cmd: String,
        @Query("sid") sid: String?,
        @Query("keep_current_major_version") enable: Int,
        @Query("apply") apply: String
    ): Response<ResponseBody>
}
