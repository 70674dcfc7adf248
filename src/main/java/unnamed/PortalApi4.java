package unnamed;

import kotlin.coroutines.Continuation;

public interface PortalApi4 {
   /**
    * A relative path made only of the cloud ID.
    */
   @HttpGet("{cloudId}")
   Object fetchCloudUrl(@UrlPath("cloudId") String cloudId, Continuation<? super ApiResponse<ResponseContent>> continuation);

   @HttpGet("portal/apis/appCentral/appcentral.cgi")
   Object getAppCentral(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("name") String name, Continuation<? super ApiResponse<ResponseContent>> continuation);

   @HttpGet("portal/apis/appCentral/privilege.cgi")
   Object getPrivilege(@QueryParam("act") String act, @QueryParam("sid") String sid, @QueryParam("app") String app, Continuation<? super ApiResponse<ResponseContent>> continuation);

   @HttpGet("portal/apis/login.cgi")
   Object getLoginStatus(@QueryParam("act") String act, @QueryParam("sid") String sid, Continuation<? super ApiResponse<ResponseContent>> continuation);

   /**
    * These two calls use a full URL, unlike the relative portal paths. They differ only in the
    * query key, sn or qrsn.
    */
   @HttpGet("https://nasapi.example/v2/ez_connect/")
   Object resolveEzConnect(@QueryParam("sn") String serialNumber, Continuation<? super ApiResponse<ResponseContent>> continuation);

   @HttpGet("https://nasapi.example/v2/ez_connect/")
   Object resolveQrCode(@QueryParam("qrsn") String qrSerialNumber, Continuation<? super ApiResponse<ResponseContent>> continuation);

   /**
    * The credentials and codes travel as form fields in the POST body, not in the query.
    */
   @HttpPost("portal/apis/login.cgi")
   @FormEncoded
   Object login(@FormField("act") String act, @FormField("account") String account, @FormField("password") String password, @FormField("two-step-auth") String twoStepAuth, @FormField("verifycode") String verifyCode, @FormField("stay") String stay, @FormField("passport") String passport, Continuation<? super ApiResponse<ResponseContent>> continuation);

   /**
    * Uses the same endpoint as getLoginStatus; only the act value tells them apart.
    */
   @HttpGet("portal/apis/login.cgi")
   Object checkSession(@QueryParam("act") String act, @QueryParam("sid") String sid, Continuation<? super ApiResponse<ResponseContent>> continuation);

   /**
    * Unlike the other login.cgi calls, this one sends no sid.
    */
   @HttpGet("portal/apis/login.cgi")
   Object sendMessage(@QueryParam("act") String act, @QueryParam("message") String message, Continuation<? super ApiResponse<ResponseContent>> continuation);
}
