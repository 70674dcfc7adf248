package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.Query

/**
 * NAS CGI calls made through ServiceFactory. act picks the operation;
 * sid is the login session. Other callers of this interface add their own calls here.
 */
interface ApiService {
    /** act=sys: host, hardware, time and temperatures. */
    @GET("portal/apis/information/sysinfo.cgi")
    suspend fun systemInfo(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** act=net: DNS, gateway and network interfaces. */
    @GET("portal/apis/information/sysinfo.cgi")
    suspend fun networkInfo(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** act=wan: the WAN address. */
    @GET("portal/apis/information/sysinfo.cgi")
    suspend fun wanIp(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** act=list: the disk boxes and their disks. */
    @GET("portal/apis/storageManager/diskbox.cgi")
    suspend fun diskBoxList(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** act=list: the disks with their S.M.A.R.T. state and temperature. */
    @GET("portal/apis/storageManager/disk.cgi")
    suspend fun diskSmartInfo(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    // Password change (ui/password: PasswordModel, PasswordExpiredModel). The tree names no path for
    // these: they are served on the access-control user CGI.
    /** act=get_by_sid: the login name and domain of the session's account. */
    @GET("portal/apis/accessControl/user.cgi")
    suspend fun getBySid(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** act=set_by_sid: changes the session account's password; keep_session=0 disconnects its other sessions. */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi")
    suspend fun setBySid(
        @Query("act") act: String, @Query("sid") sid: String?, @Field("new_pwd") accountNewPwd: String,
        @Field("keep_session") keepSession: Int, @Field("curr_pwd") currentLoginPwd: String,
        @Field("login_name") currentLoginName: String?, @Field("domain") currentLoginDomain: String?
    ): Response<ResponseBody>

    /** act=keep_current_pwd: the expired password is kept. */
    @GET("portal/apis/accessControl/user.cgi")
    suspend fun keepCurrentPwd(@Query("act") act: String, @Query("sid") sid: String?): Response<ResponseBody>

    /** act=check_pwd_policy: checks a new password against the NAS password policy (5013 lists the rules it breaks). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi?act=check_pwd_policy")
    suspend fun checkPassword(@Query("sid") sid: String?, @Field("pwd") currPwd: String): Response<ResponseBody>

    /** The same check for a change-password session (its sid came with the expired-password login error). */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi?act=check_pwd_policy")
    suspend fun verifyPassword(@Query("sid") sid: String?, @Field("nonce") nonce: String?, @Field("pwd") password: String): Response<ResponseBody>

    /** act=change_expired_pwd: sets a new password (or keeps the expired one) with a change-password sid. */
    @FormUrlEncoded
    @POST("portal/apis/accessControl/user.cgi")
    suspend fun changeExpiredPassword(
        @Query("act") act: String, @Query("sid") sid: String?, @Field("new_pwd") newPassword: String?,
        @Field("keep_current_pwd") keepCurrentPassword: Int, @Field("disconnect") disconnectUser: Int
    ): Response<ResponseBody>

    // The vendor account, which the NAS keeps and relays on portal/apis/register.cgi (the path the
    // older profile screen names): read by the EZ-Connect screen, sent by the register/* screens.
    /** act=check-reg-id: whether the account (an email) is a vendor ID; a known one gets its password-reset mail. */
    @FormUrlEncoded
    @POST("portal/apis/register.cgi")
    fun request(@Query("act") act: String, @Query("sid") sid: String?, @Field("email") email: String?): Call<ResponseBody>

    /** act=get-reg-info: the vendor account the NAS is registered with and whether it is signed in. */
    @GET("portal/apis/register.cgi")
    fun regInfo(@Query("act") act: String, @Query("sid") sid: String?): Call<ResponseBody>

    /** act=sign-in (email, passwd) and act=create (email, passwd, names, company, phone). */
    @FormUrlEncoded
    @POST("portal/apis/register.cgi")
    fun registerForm(@Query("act") act: String, @Query("sid") sid: String?, @FieldMap form: Map<String, String>): Call<ResponseBody>
}
