/*
 * Retrofit service for the device portal: four suspend calls query onlineuser.cgi with different
 * parameter sets, and one queries regional.cgi settings. Each sends every parameter as a String
 * query value and returns the raw Response<ResponseBody>, leaving status checks and parsing to the
 * caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OnlineUserApi {
    /**
     * Paged listing: sort, ascend, start and limit pass through unchanged, so the caller does the
     * paging arithmetic.
     */
    @GET("portal/apis/information/onlineuser.cgi")
    Object getOnlineUserList(@Query("act") String act, @Query("sid") String sid, @Query("sort") String sort, @Query("ascend") String ascend, @Query("start") String start, @Query("limit") String limit, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/information/onlineuser.cgi")
    Object getOnlineUserConnection(@Query("act") String act, @Query("sid") String sid, @Query("pid") String pid, @Query("connect_sid") String connectSid, @Query("protocol") String protocol, @Query("access_resource") String accessResource, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/regional.cgi")
    Object getRegionalSettings(@Query("act") String act, @Query("sid") String sid, @Query("tab") String tab, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/information/onlineuser.cgi")
    Object getOnlineUser(@Query("act") String act, @Query("sid") String sid, @Query("user") String user, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/information/onlineuser.cgi")
    Object getOnlineUserByIp(@Query("act") String act, @Query("sid") String sid, @Query("ip") String ip, @Query("time") String time, Continuation<? super Response<ResponseBody>> continuation);

}
