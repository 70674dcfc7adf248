package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The push-notification calls of the older (ADM 3) notification screen (as its model makes them):
 * read the push switch and the four level flags, and save them, with the form fields the older screens post.
 */
interface PushConfService {
    @GET("portal/apis/settings/notification.cgi")
    suspend fun getPushConf(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @POST("portal/apis/settings/notification.cgi")
    @FormUrlEncoded
    suspend fun setPushConf(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Field("enable-push") push: Boolean, @Field("enable-info") info: Boolean, @Field("enable-warning") warning: Boolean,
        @Field("enable-error") error: Boolean, @Field("enable-critical") critical: Boolean
    ): Response<ResponseBody>
}
