/*
 * Retrofit service for the portal's CGI endpoints, declared in the compiled form of Kotlin suspend
 * functions. The trailing Continuation receives a Response that wraps the raw ResponseBody. Every
 * call is a GET that passes act and sid as query parameters. Several methods share admin.cgi or
 * extdisk.cgi and differ only in the act value the caller passes. Callers parse the body and check
 * the status themselves.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MainApi {
    /**
     * The paths have no leading slash, so they resolve against the path of the base URL set on the
     * Retrofit builder.
     */
    @GET("portal/apis/appCentral/appcentral.cgi")
    Object getAppCentral(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/admin.cgi")
    Object getAdminInfo(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/admin.cgi")
    Object getAdminStatus(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/settings/findme.cgi")
    Object getFindMe(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/admin.cgi")
    Object getAdminConfig(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/admin.cgi")
    Object getAdminList(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    @GET("portal/apis/external/extdisk.cgi")
    Object getExternalDisk(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same endpoint as getExternalDisk, with an extra alias query parameter.
     */
    @GET("portal/apis/external/extdisk.cgi")
    Object getExternalDiskAlias(@Query("act") String act, @Query("sid") String sid, @Query("alias") String alias, Continuation<? super Response<ResponseBody>> continuation);
}
