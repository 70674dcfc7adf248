/*
 * Declares suspend-style calls to portal CGI endpoints for general, terminal, SFTP and parameter
 * settings. Each method sends an act string and a session id, and setters also send the values to
 * store. The result is an ApiResponse of ApiPayload delivered through the Continuation. The getter
 * and setter for one area use the same path and differ only in the parameters they send.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface PortalApi {

    /**
     * The returned Object follows the Kotlin suspend convention: it is either the result or a
     * suspension marker, and in the second case the result arrives through $completion.
     */
    @ApiEndpoint("portal/apis/settings/general.cgi")
    Object getGeneralSettings(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );


    /**
     * Flags such as https_enable and https_only are sent as ints rather than booleans, while
     * tls_version is sent as a string.
     */
    @ApiEndpoint("portal/apis/settings/general.cgi")
    Object setGeneralSettings(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            @ApiParam(value = "http_port") int http_port,
            @ApiParam(value = "https_enable") int https_enable,
            @ApiParam(value = "https_port") int https_port,
            @ApiParam(value = "https_only") int https_only,
            @ApiParam(value = "timeout_minutes") int timeout_minutes,
            @ApiParam(value = "tls_version") String tls_version,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );


    @ApiEndpoint("portal/apis/services/terminal.cgi")
    Object getTerminalSettings(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );


    @ApiEndpoint("portal/apis/services/terminal.cgi")
    Object setTerminalSettings(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            @ApiParam(value = "ssh_enable") int ssh_enable,
            @ApiParam(value = "ssh_port") int ssh_port,
            @ApiParam(value = "sftp_enable") int sftp_enable,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );


    @ApiEndpoint("portal/apis/services/sftp.cgi")
    Object getSftpSettings(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );


    /**
     * Unlike the other setters, enable is a boolean here, so its wire form depends on how the
     * request builder renders booleans.
     */
    @ApiEndpoint("portal/apis/services/sftp.cgi")
    Object setSftpSettings(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            @ApiParam(value = "enable") boolean enable,
            @ApiParam(value = "port") int port,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );


    @ApiEndpoint("portal/apis/params.cgi")
    Object getParams(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );


    /**
     * Writes a single parameter to the same path that getParams reads from.
     */
    @ApiEndpoint("portal/apis/params.cgi")
    Object setShowAdmSuggestionWindow(
            @ApiParam(value = "act") String act,
            @ApiParam(value = "sid") String sessionid,
            @ApiParam(value = "showAdmSuggestionWindow") int showAdmSuggestionWindow,
            Continuation<? super ApiResponse<ApiPayload>> $completion
    );
}
