/*
 * Declares suspending HTTP endpoints that read and write the general settings at
 * portal/apis/settings/general.cgi. Both pass the action and session id as query parameters and
 * return an ApiResponse through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface GeneralSettingsApi {
    @GetRequest("portal/apis/settings/general.cgi")
    Object getGeneralSettings(@QueryParam("act") String action, @QueryParam("sid") String sid, Continuation<? super ApiResponse<ApiPayload>> continuation);

    /**
     * Sends the ports, HTTPS switches, timeout and TLS version as form fields; the switches are
     * plain ints.
     */
    @PostRequest("portal/apis/settings/general.cgi")
    @FormEncoded
    Object setGeneralSettings(@QueryParam("act") String action, @QueryParam("sid") String sid, @FormField("http_port") int httpPort, @FormField("https_enable") int httpsEnable, @FormField("https_port") int httpsPort, @FormField("https_only") int httpsOnly, @FormField("timeout_minutes") int timeoutMinutes, @FormField("tls_version") String tlsVersion, Continuation<? super ApiResponse<ApiPayload>> continuation);
}
