package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Every method targets the same endpoint, and the act value tells it which operation to run. Each
 * string is sent as a named parameter.
 */
public interface IpBlockApi {

    /**
     * Each method takes a Continuation, so it is called as a Kotlin suspend function that yields
     * the response.
     */
    @ApiEndpoint("portal/apis/settings/ipblock.cgi")
    Object listIpBlocks(@ApiParam("act") String act,
                        @ApiParam("sid") String sid,
                        @ApiParam("ascend") String ascend,
                        @ApiParam("start") String start,
                        @ApiParam("limit") String limit,
                        @ApiParam("key") String key,
                        @ApiParam("sort") String sort,
                        Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ApiEndpoint("portal/apis/settings/ipblock.cgi")
    Object setIpBlockEnabled(@ApiParam("act") String act,
                             @ApiParam("sid") String sid,
                             @ApiParam("enable") String enable,
                             Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ApiEndpoint("portal/apis/settings/ipblock.cgi")
    Object clearIpBlocks(@ApiParam("act") String act,
                         @ApiParam("sid") String sid,
                         Continuation<? super ApiResponse<ApiPayload>> continuation);

    @ApiEndpoint("portal/apis/settings/ipblock.cgi")
    Object addIpBlocks(@ApiParam("act") String act,
                       @ApiParam("sid") String sid,
                       @ApiParam("ips") String ips,
                       Continuation<? super ApiResponse<ApiPayload>> continuation);
}
