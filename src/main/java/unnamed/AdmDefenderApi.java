/*
 * Declares firewall, trust rule, IP block, abuse list, geo-IP and packet capture calls as a
 * Retrofit interface, whose implementation Retrofit generates. Each method is a Kotlin suspend
 * function seen from Java: the trailing Continuation receives the result, and the Object return is
 * either that result or the suspension marker. Every call except listUserApps sends act, which
 * picks the operation on a shared CGI path, plus sid, so several methods hit one path. HTTP error
 * statuses arrive as a Response for the caller to check, while network failures surface as
 * exceptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface AdmDefenderApi {
    /**
     * The only call without act. A null query value is dropped by Retrofit, so a null sid sends no
     * sid parameter at all.
     */
    @GET("portal/apis/userapps.cgi")
    Object listUserApps(@Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The path has no leading slash, so it is resolved against the base URL's path; for example,
     * act "x" and sid "s" give portal/apis/defender/firewall.cgi?act=x&sid=s under that base.
     */
    @GET("portal/apis/defender/firewall.cgi")
    Object runFirewallCommand(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends only act and sid to settings/defender.cgi; whatever the name says, the act value the
     * caller passes decides the operation.
     */
    @GET("portal/apis/settings/defender.cgi")
    Object deleteTrustedList(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * ips travels as one query value, URL-encoded by Retrofit, so several addresses must already
     * be joined into a single string by the caller.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Object addIpBlockEntries(@Query("act") String act, @Query("sid") String sid, @Query("ips") String ips, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * A multipart POST whose single part is the given MultipartBody.Part, while act, sid, ApplyNow
     * and profile_mode still go in the query string. applyNow is sent as the text true or false,
     * and profileMode as a decimal number.
     */
    @POST("portal/apis/defender/firewall.cgi")
    @Multipart
    Object applyFirewallProfile(@Query("act") String act, @Query("sid") String sid, @Query("ApplyNow") boolean applyNow, @Query("profile_mode") int profileMode, @Part MultipartBody.Part part, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/abuseipdb.cgi")
    Object getAbuseIpDbStatus(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * page, start and limit are sent as three independent numbers, and nothing here derives one
     * from another, so the caller keeps them consistent. ascend is an int; for example, 1 sends
     * ascend=1.
     */
    @GET("portal/apis/settings/abuseipdb.cgi")
    Object listAbuseIpDbEntries(@Query("act") String act, @Query("sid") String sid, @Query("page") int page, @Query("start") int start, @Query("limit") int limit, @Query("key") String key, @Query("sort") String sort, @Query("ascend") int ascend, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Streaming stops Retrofit from reading the whole body into memory first, so the caller must
     * read and close the body itself.
     */
    @GET("portal/apis/defender/capture.cgi")
    @Streaming
    Object downloadCapture(@Query("act") String act, @Query("sid") String sid, @Query("filename") String filename, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same path and parameters as runDefenderRuleAction; only the act value separates them. ip and
     * ip2 are left out of the URL when null.
     */
    @GET("portal/apis/settings/defender.cgi")
    Object updateDefenderRule(@Query("act") String act, @Query("sid") String sid, @Query("ip") String ip, @Query("ip2") String ip2, @Query("rule_type") int ruleType, @Query("type") int type, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/information/sysinfo.cgi")
    Object getSysInfo(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/defender/firewall.cgi")
    Object listFirewallProfiles(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Paged by page and page_size, unlike the start and limit lists on the settings paths.
     */
    @GET("portal/apis/defender/event.cgi")
    Object listDefenderEvents(@Query("act") String act, @Query("sid") String sid, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Form-encoded POST: data goes in the body as one field while act and sid stay in the URL, so
     * a structured payload must be serialised to a string first.
     */
    @POST("portal/apis/defender/firewall.cgi")
    @FormUrlEncoded
    Object submitFirewallData(@Query("act") String act, @Query("sid") String sid, @Field("data") String data, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/regional.cgi")
    Object getRegionalSettings(@Query("act") String act, @Query("sid") String sid, @Query("tab") String tab, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends enable, attempt, period and blocktime as decimal integers and service as text, all in
     * one request.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Object setIpBlockConfig(@Query("act") String act, @Query("sid") String sid, @Query("enable") int enable, @Query("attempt") int attempt, @Query("period") int period, @Query("blocktime") int blocktime, @Query("service") String service, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/abuseipdb.cgi")
    Object setAbuseIpDbApiKey(@Query("act") String act, @Query("sid") String sid, @Query("api") String api, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same path and parameters as updateGeoIpConfig; only the act value tells the two apart. Null
     * continent, country, subdivision or city values are omitted from the URL.
     */
    @GET("portal/apis/settings/geoip.cgi")
    Object setGeoIpConfig(@Query("act") String act, @Query("sid") String sid, @Query("level") int level, @Query("continent") String continent, @Query("country") String country, @Query("subdivision") String subdivision, @Query("city") String city, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/defender/capture.cgi")
    Object captureAtTime(@Query("act") String act, @Query("sid") String sid, @Query("capture_time") String captureTime, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/geoip.cgi")
    Object updateGeoIpConfig(@Query("act") String act, @Query("sid") String sid, @Query("level") int level, @Query("continent") String continent, @Query("country") String country, @Query("subdivision") String subdivision, @Query("city") String city, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/defender/capture.cgi")
    Object listCaptures(@Query("act") String act, @Query("sid") String sid, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/defender/capture.cgi")
    Object getCaptureStatus(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/defender/capture.cgi")
    Object getCaptureInfo(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/abuseipdb.cgi")
    Object runAbuseIpDbAction(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/geoip.cgi")
    Object getGeoIpStatus(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/defender/firewall.cgi")
    Object setFirewallOption(@Query("act") String act, @Query("sid") String sid, @Query("option") int option, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/ipblock.cgi")
    Object getIpBlockSettings(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/abuseipdb.cgi")
    Object removeAbuseIpDbEntries(@Query("act") String act, @Query("sid") String sid, @Query("ips") String ips, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/ipblock.cgi")
    Object getIpBlockList(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends only the enable integer, whereas setIpBlockConfig sends every setting together.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Object setIpBlockEnabled(@Query("act") String act, @Query("sid") String sid, @Query("enable") int enable, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * profile_name is URL-encoded by Retrofit, so spaces or symbols in a name need no escaping by
     * the caller.
     */
    @GET("portal/apis/defender/firewall.cgi")
    Object selectFirewallProfile(@Query("act") String act, @Query("sid") String sid, @Query("profile_name") String profileName, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/defender.cgi")
    Object runDefenderRuleAction(@Query("act") String act, @Query("sid") String sid, @Query("ip") String ip, @Query("ip2") String ip2, @Query("rule_type") int ruleType, @Query("type") int type, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same path, parameters and Streaming handling as downloadCapture, so the caller again reads
     * and closes the body.
     */
    @GET("portal/apis/defender/capture.cgi")
    @Streaming
    Object exportCapture(@Query("act") String act, @Query("sid") String sid, @Query("filename") String filename, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/defender/capture.cgi")
    Object sendCaptureCommand(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/ipblock.cgi")
    Object resetIpBlock(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/ipblock.cgi")
    Object getIpBlockStatus(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends enable, score, api, blocktime and service in one request, whereas setAbuseIpDbApiKey
     * sends api alone.
     */
    @GET("portal/apis/settings/abuseipdb.cgi")
    Object setAbuseIpDbConfig(@Query("act") String act, @Query("sid") String sid, @Query("enable") int enable, @Query("score") int score, @Query("api") String api, @Query("blocktime") int blocktime, @Query("service") String service, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Shares the paging parameters of listAbuseIpDbEntries but sends an int type filter where that
     * call sends a text sort key.
     */
    @GET("portal/apis/settings/defender.cgi")
    Object listDefenderRules(@Query("act") String act, @Query("sid") String sid, @Query("page") int page, @Query("start") int start, @Query("limit") int limit, @Query("key") String key, @Query("type") int type, @Query("ascend") int ascend, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * filenames is one query value, so the caller must join several names before the call.
     */
    @GET("portal/apis/defender/capture.cgi")
    Object deleteCaptures(@Query("act") String act, @Query("sid") String sid, @Query("filenames") String filenames, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same parameter set as listAbuseIpDbEntries on the ipblock path, so page, start and limit
     * must again be kept consistent by the caller.
     */
    @GET("portal/apis/settings/ipblock.cgi")
    Object listIpBlocks(@Query("act") String act, @Query("sid") String sid, @Query("page") int page, @Query("start") int start, @Query("limit") int limit, @Query("key") String key, @Query("sort") String sort, @Query("ascend") int ascend, Continuation<? super Response<ResponseBody>> continuation);
}
