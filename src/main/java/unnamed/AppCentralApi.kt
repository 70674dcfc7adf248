package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The App Central calls of AppCentralModel, written from its callers: each names its act and sid,
 * the rest are the values the model passes.
 */
interface AppCentralApi {

    @GET("portal/apis/appCentral/agreement.cgi")
    suspend fun getAgreement(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/agreement.cgi")
    suspend fun setAgreed(@Query("act") act: String, @Query("sid") sid: String, @Query("agreed") agreed: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun getIdByPackage(@Query("act") act: String, @Query("sid") sid: String, @Query("package") packageName: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun count(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun listSessions(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun install(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("id") appId: Int,
        @Query("package") packageName: String,
        @Query("agreelicense") agreeLicense: Boolean,
        @Query("agreeinfo") agreeInfo: Boolean,
        @Query("change-settings") appChanged: Boolean
    ): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun cancelInstall(@Query("act") act: String, @Query("sid") sid: String, @Query("package") packageName: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun updateRepo(@Query("act") act: String, @Query("sid") sid: String, @Query("instant") instant: Boolean): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun setStatus(@Query("act") act: String, @Query("sid") sid: String, @Query("name") packageName: String, @Query("force") force: Boolean): Response<ResponseBody>
}
