/*
 * Retrofit calls to the NAS general settings CGI: reading and writing use the same path, with act
 * choosing the operation and sid passing the login session, and each call returns the raw body.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GeneralSettingsApi {
    @GET("portal/apis/settings/general.cgi")
    suspend fun getGeneralSettings(@Query("act") action: String, @Query("sid") sid: String?): Response<ResponseBody>

    /**
     * The port, HTTPS and timeout values go in a form-encoded body while act and sid stay in the
     * URL query; the autoRedirect value is sent under https_only.
     */
    @POST("portal/apis/settings/general.cgi")
    @FormUrlEncoded
    suspend fun setGeneralSettings(@Query("act") action: String, @Query("sid") sid: String?, @Field("http_port") httpPort: Int, @Field("https_enable") httpsEnable: Int, @Field("https_port") httpsPort: Int, @Field("https_only") autoRedirect: Int, @Field("timeout_minutes") timeoutMinutes: Int, @Field("tls_version") tlsVersion: String): Response<ResponseBody>
}
