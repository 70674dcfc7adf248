package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The set of the users of one app (called by the app-privilege editor's saves): privilege.cgi
 * act "set-users-by-app" with the app and the grants of local, LDAP and AD users (a null grant is not sent).
 */
public interface AccessControlApi {
    @FormUrlEncoded
    @POST("portal/apis/appCentral/privilege.cgi")
    Call<ResponseBody> setUsersByApp(@Query("act") String act, @Query("sid") String sid, @Field("app") String app,
            @Field("user-grant") String users, @Field("ldap-user-grant") String ldapUsers, @Field("ad-user-grant") String adUsers);
}
