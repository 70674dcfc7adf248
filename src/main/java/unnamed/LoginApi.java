/*
 * Retrofit service for login, session and app-central requests. Each method takes a Kotlin
 * Continuation, so it is called as a suspend function, and returns the raw Response<ResponseBody>,
 * leaving parsing to the caller. Paths are relative to the base URL the service is built with,
 * except the two absolute connect lookups.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LoginApi {
   /**
    * The whole relative path comes from cloudId.
    */
   @GET("{cloudId}")
   Object fetchCloudUrl(@Path("cloudId") String cloudId, Continuation<? super Response<ResponseBody>> continuation);

   @GET("portal/apis/appCentral/appcentral.cgi")
   Object getAppCentral(@Query("act") String act, @Query("sid") String sid, @Query("name") String name, Continuation<? super Response<ResponseBody>> continuation);

   @GET("portal/apis/appCentral/privilege.cgi")
   Object getPrivilege(@Query("act") String act, @Query("sid") String sid, @Query("app") String app, Continuation<? super Response<ResponseBody>> continuation);

   @GET("portal/apis/login.cgi")
   Object getLoginStatus(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * An absolute URL replaces the base URL; this lookup goes by serial number, and resolveQrCode
    * sends the QR serial as qrsn instead.
    */
   @GET("https://nasapi.example/v2/ez_connect/")
   Object resolveEzConnect(@Query("sn") String serialNumber, Continuation<? super Response<ResponseBody>> continuation);

   @GET("https://nasapi.example/v2/ez_connect/")
   Object resolveQrCode(@Query("qrsn") String qrSerialNumber, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * Sends the credentials as a form body via POST, while the other login.cgi calls pass only
    * query values.
    */
   @POST("portal/apis/login.cgi")
   @FormUrlEncoded
   Object login(@Field("act") String act, @Field("account") String account, @Field("password") String password, @Field("two-step-auth") String twoStepAuth, @Field("verifycode") String verifyCode, @Field("stay") String stay, @Field("passport") String passport, Continuation<? super Response<ResponseBody>> continuation);

   @GET("portal/apis/login.cgi")
   Object checkSession(@Query("act") String act, @Query("sid") String sid, Continuation<? super Response<ResponseBody>> continuation);

   /**
    * Uses the same login endpoint, and act selects the operation.
    */
   @GET("portal/apis/login.cgi")
   Object sendMessage(@Query("act") String act, @Query("message") String message, Continuation<? super Response<ResponseBody>> continuation);
}
