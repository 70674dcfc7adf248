/*
 * Declares the HTTP calls for initial device setup and firmware status as Retrofit-style annotated
 * methods. Each takes a Continuation, so each is a Kotlin suspend call that resolves to an
 * ApiResponse wrapping an ApiPayload. Most send the act and sid query parameters. Several methods
 * share one path and signature, so what the server does differs only by the act value the caller
 * supplies.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface InitialApi {
    @GET("initial/firmwarestatus.cgi")
    Object getFirmwareStatus(@Query("act") String str, @Query("sid") String str2, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @GET("initial/firmwarestatus.cgi")
    Object getFirmwareStatusTab(@Query("act") String str, @Query("sid") String str2, @Query("tab") String str3, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @GET("initial")
    Object getInitial(Continuation<? super ApiResponse<ApiPayload>> continuation);

    /**
     * Same path and query parameters as the two methods after it; the caller's act value is what
     * tells the three apart.
     */
    @GET("initial/initial.cgi")
    Object getInitialConfig(@Query("act") String str, @Query("sid") String str2, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @GET("initial/initial.cgi")
    Object getInitialSettings(@Query("act") String str, @Query("sid") String str2, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @GET("initial/initial.cgi")
    Object getInitialStatus(@Query("act") String str, @Query("sid") String str2, Continuation<? super ApiResponse<ApiPayload>> continuation);

    /**
     * The leading slash resolves against the host root rather than the base URL's path, unlike the
     * relative paths above.
     */
    @GET("/")
    Object getRoot(Continuation<? super ApiResponse<ApiPayload>> continuation);

    @POST("initial/initial.cgi")
    @FormUrlEncoded
    Object postInitialForm(@Query("act") String str, @Query("sid") String str2, @FieldMap Map<String, String> map, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @GET("initial/firmwareupdate.cgi")
    Object startFirmwareUpdate(@Query("act") String str, @Query("sid") String str2, Continuation<? super ApiResponse<ApiPayload>> continuation);

    @GET("initial/firmwareupdate.cgi")
    Object updateFirmware(@Query("act") String str, @Query("sid") String str2, Continuation<? super ApiResponse<ApiPayload>> continuation);
}
