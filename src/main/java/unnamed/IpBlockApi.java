/*
 * Retrofit interface for IP block settings: all four calls hit the same ipblock.cgi path, with the
 * act query choosing the operation and sid carrying the session id, and each returns the raw
 * response body.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IpBlockApi {

    /**
     * Each method gives a retrofit Call; Kotlin callers await it (awaitResponse) for the
     * response.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Call<ResponseBody> listIpBlocks(@Query("act") String act,
                        @Query("sid") String sid,
                        @Query("ascend") String ascend,
                        @Query("start") String start,
                        @Query("limit") String limit,
                        @Query("key") String key,
                        @Query("sort") String sort);

    /**
     * Toggles blocking; enable is sent as text, like every parameter in this interface.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Call<ResponseBody> setIpBlockEnabled(@Query("act") String act,
                             @Query("sid") String sid,
                             @Query("enable") String enable);

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Call<ResponseBody> clearIpBlocks(@Query("act") String act,
                         @Query("sid") String sid);

    /**
     * The entries to add travel as one ips string.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Call<ResponseBody> addIpBlocks(@Query("act") String act,
                       @Query("sid") String sid,
                       @Query("ips") String ips);
}
