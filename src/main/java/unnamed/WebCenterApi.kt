package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Web Center calls of adm/web/center/model/WebCenterModel (web-server
 * settings, the old-settings check and restore, the web packages, and the cloud-connect port-forward
 * status of the web center). The tree names no path for the web-server calls (the interface was
 * missing): chosen here and answered by stubs/nasstandin/WebCenterHandlers.
 */
interface WebCenterApi {
    @GET("portal/apis/settings/ezconnect.cgi")
    suspend fun getServicesStatus(@Query("act") act: String, @Query("sid") sid: String?, @Query("service") service: String): Response<ResponseBody>

    @GET("portal/apis/settings/ezconnect.cgi")
    suspend fun setServicesStatus(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Query("service") service: String, @Query("enable") enable: Boolean
    ): Response<ResponseBody>

    @GET("portal/apis/services/webcenter.cgi")
    suspend fun getWebServer(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("portal/apis/services/webcenter.cgi")
    suspend fun setWebServer(@Query("act") act: String, @Query("sid") sid: String?, @FieldMap settings: Map<String, String>): Response<ResponseBody>

    @GET("portal/apis/services/webcenter.cgi")
    suspend fun checkOldSetting(@Query("act") act: String, @Query("sid") sid: String?, @Query("op") op: String): Response<ResponseBody>

    @GET("portal/apis/services/webcenter.cgi")
    suspend fun recoverOldSetting(@Query("act") act: String, @Query("sid") sid: String?, @Query("op") op: String): Response<ResponseBody>

    @GET("portal/apis/services/webcenter.cgi")
    suspend fun getApps(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>
}
