package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The EZ-Connect calls of settings/ezconnect.cgi that ezconnect/EzConnectActivity and
 * EzConnectViewModel make. act "get" reads the setting; "enable" (with the cloud ID) and "disable" switch
 * it; "check" asks whether a cloud ID can be used.
 */
public interface EzConnectApi {
    @GET("portal/apis/settings/ezconnect.cgi")
    Call<ResponseBody> getEzConnect(@Query("act") String act, @Query("sid") String sid);

    @GET("portal/apis/settings/ezconnect.cgi")
    Call<ResponseBody> setEzConnect(@Query("act") String act, @Query("sid") String sid, @Query("cloud_id") String cloudId);

    @GET("portal/apis/settings/ezconnect.cgi")
    Call<ResponseBody> request(@Query("act") String act, @Query("sid") String sid, @Query("cloud_id") String cloudId);
}
