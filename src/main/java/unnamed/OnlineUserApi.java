package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style service: each method takes a Continuation and returns either its result or a
 * suspension marker. All query values, including start and limit, are sent as strings.
 */
public interface OnlineUserApi {
    @RequestPath("portal/apis/information/onlineuser.cgi")
    Object getOnlineUserList(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("sort") String sort, @QueryParam("ascend") String ascend, @QueryParam("start") String start, @QueryParam("limit") String limit, Continuation<? super ApiResponse<ApiPayload>> continuation);

    /**
     * Several methods share this path and differ only in the query parameters they send.
     */
    @RequestPath("portal/apis/information/onlineuser.cgi")
    Object getOnlineUserConnection(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("pid") String pid, @QueryParam("connect_sid") String connectSid, @QueryParam("protocol") String protocol, @QueryParam("access_resource") String accessResource, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @RequestPath("portal/apis/settings/regional.cgi")
    Object getRegionalSettings(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("tab") String tab, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @RequestPath("portal/apis/information/onlineuser.cgi")
    Object getOnlineUser(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("user") String user, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @RequestPath("portal/apis/information/onlineuser.cgi")
    Object getOnlineUserByIp(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("ip") String ip, @QueryParam("time") String time, Continuation<? super ApiResponse<ApiPayload>> continuation);

}
