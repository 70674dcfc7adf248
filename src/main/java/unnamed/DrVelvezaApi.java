/*
 * Retrofit description of the device's settings, services, app listing and user endpoints under
 * portal/apis. Each method ends with a Kotlin Continuation, so Retrofit runs it as a suspend call.
 * That call resolves to the raw Response with an unparsed ResponseBody, leaving status checks and
 * parsing to the caller. Every call sends act and sid as query parameters. The GET methods read
 * state, and the form-encoded POST methods write it with the new values in the request body.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DrVelvezaApi {
    /**
     * Reading and writing share one cgi path; only the HTTP method, the act value and the body
     * fields tell them apart.
     */
    @GET("portal/apis/settings/general.cgi")
    Object getGeneralSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Every field is a required argument, so changing one general setting still means passing the
     * current values of all the others.
     */
    @POST("portal/apis/settings/general.cgi")
    @FormUrlEncoded
    Object setGeneralSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            @Field("http_port") int httpPort,
            @Field("https_enable") int httpsEnable,
            @Field("https_port") int httpsPort,
            @Field("https_only") int httpsOnly,
            @Field("timeout_minutes") int timeoutMinutes,
            @Field("tls_version") String tlsVersion,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/settings/ipblock.cgi")
    Object getIpBlockSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Only the enable flag is written here; nothing else about IP blocking is sent.
     */
    @POST("portal/apis/settings/ipblock.cgi")
    @FormUrlEncoded
    Object setIpBlock(
            @Query("act") String act,
            @Query("sid") String sid,
            @Field("enable") int enable,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/services/terminal.cgi")
    Object getTerminalSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Terminal writes carry an sftp_enable flag alongside the SSH fields, while sftp.cgi below has
     * its own enable and port.
     */
    @POST("portal/apis/services/terminal.cgi")
    @FormUrlEncoded
    Object setTerminalSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            @Field("ssh_enable") int sshEnable,
            @Field("ssh_port") int sshPort,
            @Field("sftp_enable") int sftpEnable,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/services/sftp.cgi")
    Object getSftpSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Unlike the int flags elsewhere, these boolean fields are form-encoded through their string
     * form, so the server receives true or false rather than 1 or 0.
     */
    @POST("portal/apis/services/sftp.cgi")
    @FormUrlEncoded
    Object setSftpSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            @Field("enable") boolean enable,
            @Field("port") int port,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/services/tftp_server.cgi")
    Object getTftpSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * The same boolean encoding as the SFTP write applies to enable, read_permit and write_permit;
     * root is sent as plain text.
     */
    @POST("portal/apis/services/tftp_server.cgi")
    @FormUrlEncoded
    Object setTftpSettings(
            @Query("act") String act,
            @Query("sid") String sid,
            @Field("enable") boolean enable,
            @Field("root") String root,
            @Field("read_permit") boolean readPermit,
            @Field("write_permit") boolean writePermit,
            @Field("timeout") int timeout,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Both app-central calls hit the same path; the listing adds page, limit, start, category,
     * keyword and sort to the query string.
     */
    @GET("portal/apis/appCentral/appcentral.cgi")
    Object getAppCentralInfo(
            @Query("act") String act,
            @Query("sid") String sid,
            Continuation<? super Response<ResponseBody>> continuation
    );

    @GET("portal/apis/appCentral/appcentral.cgi")
    Object listAppCentralApps(
            @Query("act") String act,
            @Query("sid") String sid,
            @Query("page") int page,
            @Query("limit") int limit,
            @Query("start") int start,
            @Query("category") int category,
            @Query("keyword") String keyword,
            @Query("sort") String sort,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Three user calls share user.cgi: a lookup by name, a filtered and sorted list, and a
     * form-encoded update.
     */
    @GET("portal/apis/accessControl/user.cgi")
    Object getUserByName(
            @Query("act") String act,
            @Query("sid") String sid,
            @Query("name") String name,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * A null key or sort is left out of the URL, since Retrofit skips null query values; the int
     * parameters are always sent.
     */
    @GET("portal/apis/accessControl/user.cgi")
    Object listUsers(
            @Query("act") String act,
            @Query("sid") String sid,
            @Query("key") String key,
            @Query("sort") String sort,
            @Query("domain") int domain,
            @Query("ascend") int ascend,
            @Query("page") int page,
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("version") int version,
            Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * name and new_name are both sent, so a rename and the other edits go in one request; gids
     * travels as a single string rather than a list.
     */
    @POST("portal/apis/accessControl/user.cgi")
    @FormUrlEncoded
    Object updateUser(
            @Query("act") String act,
            @Query("sid") String sid,
            @Field("name") String name,
            @Field("new_name") String newName,
            @Field("email") String email,
            @Field("description") String description,
            @Field("gids") String gids,
            @Field("disable") int disable,
            @Field("enable_expire") int enableExpire,
            @Field("expire_date") String expireDate,
            @Field("change_password") int changePassword,
            @Field("priv_change") int privChange,
            Continuation<? super Response<ResponseBody>> continuation
    );
}
