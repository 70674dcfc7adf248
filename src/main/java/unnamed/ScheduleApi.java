/*
 * Declares Retrofit calls that read and update share schedule settings and general settings. Each
 * call carries an act value and a sid value as query parameters. Updates send form fields by POST,
 * and reads use GET on the same paths.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ScheduleApi {
    @POST("portal/apis/accessControl/share.cgi")
    @FormUrlEncoded
    Call<ResponseBody> updateShareSettings(@Query("act") String str, @Query("sid") String str2, @Field("bootup_refresh") int i, @Field("enable_schedule") int i2, @Field("schedule_type") int i3, @Field("wday") String str3, @Field("mday") String str4, @Field("hour") int i4, @Field("minute") int i5);

    /**
     * The tab query value selects the settings section. There is one string form field per
     * weekday, from mon to sun.
     */
    @POST("portal/apis/settings/general.cgi")
    @FormUrlEncoded
    Call<ResponseBody> updateGeneralSettings(@Query("act") String str, @Query("sid") String str2, @Query("tab") String str3, @Field("mon") String str4, @Field("tue") String str5, @Field("wed") String str6, @Field("thu") String str7, @Field("fri") String str8, @Field("sat") String str9, @Field("sun") String str10);

    /**
     * Reads from the same path as the update call, with only act and sid. The raw ResponseBody is
     * left for the caller to parse.
     */
    @GET("portal/apis/accessControl/share.cgi")
    Call<ResponseBody> getShareSettings(@Query("act") String str, @Query("sid") String str2);

    @GET("portal/apis/settings/general.cgi")
    Call<ResponseBody> getGeneralSettings(@Query("act") String str, @Query("sid") String str2, @Query("tab") String str3);
}
