package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The NAS services calls of adm/services/model/ServicesModel (services on/off,
 * WebDAV settings, the cloud-connect port-forward status of a service). The tree names no path for
 * these (the interface was missing): chosen here and answered by stubs/nasstandin/ServicesHandlers.
 */
interface ServicesApi {
    @GET("portal/apis/services/services.cgi")
    suspend fun getGeneral(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String): Response<ResponseBody>

    @GET("portal/apis/services/services.cgi")
    suspend fun setService(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Query("service") service: String, @Query("enable") enable: String
    ): Response<ResponseBody>

    /** ServicesModel.setSimplyServiceStatus: `act=simply_set` with an optional service name and a 0/1 flag. */
    @GET("portal/apis/services/services.cgi")
    suspend fun request(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Query("service") service: String?, @Query("enable") enable: String
    ): Response<ResponseBody>

    @GET("portal/apis/services/webdav.cgi")
    suspend fun getWebDav(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String): Response<ResponseBody>

    @GET("portal/apis/services/webdav.cgi")
    suspend fun setWebDav(
        @Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String,
        @Query("webdav_switch") webdavEnable: Int, @Query("webdav_enable") portEnable: Int,
        @Query("webdav_port") port: Int, @Query("webdav_ssl_enable") securedPortEnable: Int,
        @Query("webdav_ssl_port") securedPort: Int, @Query("webdav_anonymous_enable") anonymousEnable: Int
    ): Response<ResponseBody>

    @GET("portal/apis/settings/ezconnect.cgi")
    suspend fun getServicesStatus(@Query("act") act: String, @Query("sid") sid: String?, @Query("service") service: String): Response<ResponseBody>

    @GET("portal/apis/settings/ezconnect.cgi")
    suspend fun setServicesStatus(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Query("service") service: String, @Query("enable") enable: Boolean
    ): Response<ResponseBody>
}
