package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The settings CGI calls ADMSettingActivity makes: the fan mode and the
 * hdd/system tabs on hardware.cgi, the time tab on regional.cgi, the firmware live-update state on
 * firmwarestatus.cgi and the push configuration on notification.cgi.
 */
public interface SystemApi {
    @GET("portal/apis/settings/hardware.cgi")
    Call<ResponseBody> fanSetting(@Query("act") String act, @Query("sid") String sid, @Query("tab") String tab, @Query("mode") String mode);

    @GET("portal/apis/settings/regional.cgi")
    Call<ResponseBody> timeSetting(@Query("act") String act, @Query("sid") String sid, @Query("tab") String tab);

    @GET("portal/apis/settings/hardware.cgi")
    Call<ResponseBody> generalSetting(@Query("act") String act, @Query("sid") String sid, @Query("tab") String tab);

    @GET("portal/apis/settings/firmwarestatus.cgi")
    Call<ResponseBody> getFirmwareStatus(@Query("act") String act, @Query("sid") String sid, @Query("type") String type);

    @GET("portal/apis/settings/notification.cgi")
    Call<ResponseBody> getPushConfig(@Query("act") String act, @Query("sid") String sid);
}
