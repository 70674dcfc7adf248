package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The push-notification calls of the notification settings screen (as NotificationModel
 * makes them): the push settings, the notification rule list (all rules, or one notification type), and the
 * save. The four level flags are set when a rule with uid 1..4 is applied; the applied rule names go as a
 * JSON array. The names of the list's paging and type fields are chosen here.
 */
interface NotificationApi {
    @GET("portal/apis/settings/notification.cgi")
    suspend fun getPushConf(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET("portal/apis/settings/notification.cgi")
    suspend fun getRuleList(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Query("start") start: Int, @Query("notification-type") notificationType: Int?
    ): Response<ResponseBody>

    @POST("portal/apis/settings/notification.cgi")
    @FormUrlEncoded
    suspend fun setPushConf(
        @Query("act") act: String, @Query("sid") sid: String?,
        @Field("enable-push") push: Boolean, @Field("enable-info") info: Boolean, @Field("enable-warning") warning: Boolean,
        @Field("enable-error") error: Boolean, @Field("enable-critical") critical: Boolean,
        @Field("apply-template") ruleNames: String, @Field("subject") subject: String?
    ): Response<ResponseBody>
}
