package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app-privilege calls of the v1 privilege screens (called by the user-privilege tab and
 * UserPrivilegeEditActivity): privilege.cgi lists (act "get-all-users", "get-apps-by-user") and the set of the
 * apps a user may use (act "set-apps-by-user", the fields the v2 AccessControlService sends too).
 */
public interface PrivilegeService {
    @GET("portal/apis/appCentral/privilege.cgi")
    Call<ResponseBody> list(@Query("act") String act, @Query("sid") String sid, @Query("name") String name,
            @Query("ascend") String ascend, @Query("start") String start, @Query("limit") String limit);

    @FormUrlEncoded
    @POST("portal/apis/appCentral/privilege.cgi")
    Call<ResponseBody> setAppsByUser(@Query("act") String act, @Query("sid") String sid, @Field("id") String id,
            @Field("domain") String domain, @Field("app") String name, @Field("users") String apps);
}
