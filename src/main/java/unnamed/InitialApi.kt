package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for initial setup (Kotlin form of InitialApi.java, which stays out of the
 * build: its Continuation-style methods cannot be called as suspend functions from Kotlin).
 * Several methods share one path and differ only by the act value the caller passes.
 */
interface InitialApi {
    @GET("initial/firmwarestatus.cgi")
    suspend fun getFirmwareStatus(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("initial/firmwarestatus.cgi")
    suspend fun getFirmwareStatusTab(@Query("act") act: String, @Query("sid") sid: String, @Query("tab") tab: String): Response<ResponseBody>

    @GET("initial")
    suspend fun getInitial(): Response<ResponseBody>

    @GET("initial/initial.cgi")
    suspend fun getInitialConfig(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("initial/initial.cgi")
    suspend fun getInitialSettings(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("initial/initial.cgi")
    suspend fun getInitialStatus(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    /** The leading slash makes this path absolute, so it drops any path segment in the base URL. */
    @GET("/")
    suspend fun getRoot(): Response<ResponseBody>

    /** Map entries become form fields in the body, while act and sid stay in the query string. */
    @POST("initial/initial.cgi")
    @FormUrlEncoded
    suspend fun postInitialForm(@Query("act") act: String, @Query("sid") sid: String, @FieldMap params: Map<String, String>): Response<ResponseBody>

    @GET("initial/firmwareupdate.cgi")
    suspend fun startFirmwareUpdate(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("initial/firmwareupdate.cgi")
    suspend fun updateFirmware(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>
}
