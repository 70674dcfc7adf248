package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Kotlin copy of PortalApi.java (same paths and parameters, Retrofit annotations), with the
 * parameter names its Kotlin callers pass by name (SecurityCheckModel). sid carries the session ID
 * on every call.
 */
interface PortalApi {
    @GET("portal/apis/settings/general.cgi")
    suspend fun getGeneralSettings(@Query("act") action: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** Same path as getGeneralSettings; flags are sent as ints. */
    @GET("portal/apis/settings/general.cgi")
    suspend fun setGeneralSettings(
        @Query("act") action: String,
        @Query("sid") sid: String?,
        @Query("http_port") httpPort: Int,
        @Query("https_enable") httpsService: Int,
        @Query("https_port") httpsPort: Int,
        @Query("https_only") forceHttpsConnection: Int,
        @Query("timeout_minutes") loginSessionTimeout: Int,
        @Query("tls_version") tlsVersion: String?,
    ): Response<ResponseBody>

    @GET("portal/apis/services/terminal.cgi")
    suspend fun getTerminalSettings(@Query("act") action: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** ssh_enable and sftp_enable are int flags. */
    @GET("portal/apis/services/terminal.cgi")
    suspend fun setTerminalSettings(
        @Query("act") action: String,
        @Query("sid") sid: String?,
        @Query("ssh_enable") sshService: Int,
        @Query("ssh_port") sshPort: Int,
        @Query("sftp_enable") sftpService: Int,
    ): Response<ResponseBody>

    @GET("portal/apis/services/sftp.cgi")
    suspend fun getSftpSettings(@Query("act") action: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** enable is a boolean here, while the other endpoints send their flags as ints. */
    @GET("portal/apis/services/sftp.cgi")
    suspend fun setSftpSettings(
        @Query("act") action: String,
        @Query("sid") sid: String?,
        @Query("enable") sftpService: Boolean,
        @Query("port") sftpPort: Int,
    ): Response<ResponseBody>

    @GET("portal/apis/params.cgi")
    suspend fun getParams(@Query("act") action: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** Shares its path with getParams, so act and the extra int parameter distinguish the calls. */
    @GET("portal/apis/params.cgi")
    suspend fun setShowAdmSuggestionWindow(
        @Query("act") action: String,
        @Query("sid") sid: String?,
        @Query("showAdmSuggestionWindow") show: Int,
    ): Response<ResponseBody>
}
