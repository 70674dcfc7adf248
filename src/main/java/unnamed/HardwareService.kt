package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The hardware settings CGI calls HardwareModel makes (written from its calls): act picks the
 * operation, tab the section ("fan"); mode carries the fan mode (or the CGI version on a get).
 */
interface HardwareService {
    @GET("portal/apis/settings/hardware.cgi")
    suspend fun getFanSpeedInfo(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String, @Query("mode") mode: String?): Response<ResponseBody>

    @GET("portal/apis/settings/hardware.cgi")
    suspend fun getCgiVersion(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/hardware.cgi")
    suspend fun setFanSpeed(@Query("act") act: String, @Query("sid") sid: String?, @Query("tab") tab: String, @Query("mode") mode: String?): Response<ResponseBody>
}
