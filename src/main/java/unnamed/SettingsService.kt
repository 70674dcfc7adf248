package unnamed

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The NAS settings reads a login syncs into the saved entity, as LoginManager.loadNasDetailInfo and
 * SettingsServiceModel make them (cloud ID, DDNS name, WAN IP, general settings, network
 * interfaces, wake-on-WAN). Paths as the NAS stand-in answers them (notes/nas-login-protocol.md §4).
 */
interface SettingsService {
    @GET("portal/apis/settings/ezconnect.cgi")
    suspend fun getCloudId(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/ddns.cgi")
    suspend fun getDdns(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/ddns.cgi")
    suspend fun getWanIp(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/general.cgi")
    suspend fun getGeneral(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** The body is the text form `act=get&sid=..&tab=..` SettingsServiceModel builds. */
    @POST("portal/apis/settings/network.cgi")
    suspend fun getNetwork(@Body body: RequestBody): Response<ResponseBody>

    @GET("portal/apis/settings/wow.cgi")
    suspend fun getWow(@Query("act") act: String, @Query("sid") sid: String?, @Query("type") type: String): Response<ResponseBody>
}
