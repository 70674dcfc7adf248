/*
 * Declares a Retrofit interface whose suspend methods each build one request to a NAS CGI path and
 * return the raw Response<ResponseBody>, leaving status checks and body parsing to the caller. A
 * non-2xx reply comes back as a Response rather than an exception, while a network failure throws
 * from the suspended call. Every method takes the operation first, in the parameter named force
 * but sent as the act query, then the session as sid. GET methods put all arguments in the query
 * string, while POST methods are form-encoded, keeping act and sid in the query and the rest in
 * the body.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The access-control CGI calls, as AccessControlModel makes them. act picks the operation on each
 * path. Users, their quotas, password checks
 * and the advanced password policy go to user.cgi, groups to group.cgi, share-folder lists and
 * rights to share.cgi, app privileges to privilege.cgi, the date format to regional.cgi.
 */
interface AccessControlService {
    /**
     * A null sid, here and in every other method, is left out of the URL by Retrofit rather than
     * sent empty.
     */
    @GET(USER_CGI)
    suspend fun getUserInformation(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("name") name: String
    ): Response<ResponseBody>

    /**
     * Paging and sort values are strings, except adv_perm, so the caller formats start, limit and
     * ascend itself, and each is sent as its own query parameter.
     */
    @GET(SHARE_CGI)
    suspend fun listShareFolderAccess(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("sort") sort: String,
        @Query("adv_perm") advancedPermission: Int, @Query("domain") domain: String, @Query("key") key: String,
        @Query("ascend") ascend: String, @Query("start") start: String, @Query("limit") limit: String,
        @Query("type") type: String
    ): Response<ResponseBody>

    @GET(SHARE_CGI)
    suspend fun listShareFolderNames(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("all") all: String
    ): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun listDefaultQuota(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("domain") domain: String
    ): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun listQuota(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("name") name: String,
        @Query("all") all: String, @Query("unit") unit: String
    ): Response<ResponseBody>

    @GET(PRIVILEGE_CGI)
    suspend fun getUserAppList(@Query("act") force: String, @Query("sid") sid: String?): Response<ResponseBody>

    /**
     * act and sid stay in the URL, while domain, app and users go in the form body, URL-encoded by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST(PRIVILEGE_CGI)
    suspend fun setAppsByUser(
        @Query("act") force: String, @Query("sid") sid: String?, @Field("domain") domain: String,
        @Field("app") app: String, @Field("users") users: String
    ): Response<ResponseBody>

    /**
     * The nullable fields (password, old_password, email, description, expire_date) are left out
     * of the body when null, so an edit can skip them, while every Int field is always sent.
     */
    @FormUrlEncoded
    @POST(USER_CGI)
    suspend fun setUserInformation(
        @Query("act") force: String, @Query("sid") sid: String?, @Field("name") name: String,
        @Field("password") password: String?, @Field("old_password") oldPassword: String?, @Field("email") email: String?,
        @Field("description") description: String?, @Field("change_password") changePassword: Int,
        @Field("enable_expire") enableExpire: Int, @Field("expire_date") expireDate: String?,
        @Field("disable") disable: Int, @Field("gids") gids: String, @Field("uid") uid: Int,
        @Field("pwd_never_exp") passwordNeverExpire: Int
    ): Response<ResponseBody>

    @GET(GROUP_CGI)
    suspend fun listGroups(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("domain") domain: String,
        @Query("key") key: String, @Query("sort") sort: String, @Query("ascend") ascend: String,
        @Query("page") page: String, @Query("start") start: String, @Query("limit") limit: String
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST(USER_CGI)
    suspend fun setUserQuota(
        @Query("act") force: String, @Query("sid") sid: String?, @Field("name") name: String,
        @Field("quota") quota: String
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST(SHARE_CGI)
    suspend fun setUserShareFolderAccess(
        @Query("act") force: String, @Query("sid") sid: String?, @Field("name") name: String,
        @Field("folders") folders: String, @Field("type") type: String
    ): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun getUnusedUid(@Query("act") force: String, @Query("sid") sid: String?): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun checkUserName(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("name") name: String
    ): Response<ResponseBody>

    /**
     * Being a POST keeps the password out of the URL query, so it travels only in the form body.
     */
    @FormUrlEncoded
    @POST(USER_CGI)
    suspend fun checkUserPassword(
        @Query("act") force: String, @Query("sid") sid: String?, @Field("password") password: String
    ): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun checkUserUid(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("uid") uid: Int
    ): Response<ResponseBody>

    @GET(SHARE_CGI)
    suspend fun cleanAskDisconnectFid(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("fid") fid: String
    ): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun disconnectUser(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("name") name: String
    ): Response<ResponseBody>

    /**
     * domain is an Int here, unlike the String domain of listGroups and listDefaultQuota, and
     * Retrofit sends its decimal text.
     */
    @GET(USER_CGI)
    suspend fun disconnectUserForUpdatePrivilege(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("domain") domain: Int,
        @Query("name") name: String
    ): Response<ResponseBody>

    /**
     * A GET, so name and domain travel in the query string rather than in a form body.
     */
    @GET(SHARE_CGI)
    suspend fun setAdministratorShareFolderAccess(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("name") name: String,
        @Query("domain") domain: Int
    ): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun getResetPasswordLink(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("name") name: String
    ): Response<ResponseBody>

    @GET(REGIONAL_CGI)
    suspend fun getDataAndTimeFormat(
        @Query("act") force: String, @Query("sid") sid: String?, @Query("tab") tab: String
    ): Response<ResponseBody>

    /**
     * Unlike setUserInformation, every field here is non-null, so each one is always present in
     * the body.
     */
    @FormUrlEncoded
    @POST(USER_CGI)
    suspend fun addUser(
        @Query("act") force: String, @Query("sid") sid: String?, @Field("name") name: String,
        @Field("uid") uid: Int, @Field("password") password: String, @Field("email") email: String,
        @Field("description") description: String, @Field("change_password") changePassword: Int,
        @Field("enable_expire") enableExpire: Int, @Field("expire_date") expireDate: String,
        @Field("gids") gids: String, @Field("pwd_mode") passwordMode: Int, @Field("user_type") userType: Int,
        @Field("pwd_never_exp") passwordNeverExpire: Int
    ): Response<ResponseBody>

    @GET(USER_CGI)
    suspend fun getAdvancedPasswordSettings(
        @Query("act") force: String, @Query("sid") sid: String?
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST(USER_CGI)
    suspend fun setAdvancedPasswordSettings(
        @Query("act") force: String, @Query("sid") sid: String?,
        @Field("alphanumeric") containNumbersAndLettersEnable: Int,
        @Field("upperlower") containUppercaseAndLowercaseEnable: Int,
        @Field("special_char") containSymbolsEnable: Int,
        @Field("no_common_pwd") excludeCommonlyPasswordsEnable: Int,
        @Field("enable_uniq_from_prev") uniqueFromPreviousPasswordEnable: Int,
        @Field("uniq_from_prev") uniqueFromPreviousPasswordCount: Int,
        @Field("pwd_min_size") passwordMinimumLength: Int,
        @Field("enable_pwd_maxage") passwordExpirationEnable: Int,
        @Field("pwd_maxage") validDays: Int,
        @Field("expwarn_adm") loginReminderDays: Int,
        @Field("enable_expwarn_mail") mailReminderEnable: Int,
        @Field("expwarn_mail") mailReminderDays: Int,
        @Field("enable_pwd_minage") changeIntervalEnable: Int,
        @Field("pwd_minage") changeIntervalDays: Int,
        @Field("chpwd_1stlogin") changePasswordWhenFirstTimeLogin: Int,
        @Field("keep_current_pwd") keepCurrentPassword: Int,
        @Field("self_resetpwd") resetPasswordViaMailEnable: Int,
        @Field("resetlnk_life") linkValidHours: Int
    ): Response<ResponseBody>

    /**
     * The paths are const so they can serve as annotation arguments, which must be compile-time
     * constants. They have no leading slash, so Retrofit resolves them against the base URL's own
     * path, and that base URL must end in a slash.
     */
    companion object {
        const val USER_CGI = "portal/apis/accessControl/user.cgi"
        const val GROUP_CGI = "portal/apis/accessControl/group.cgi"
        const val SHARE_CGI = "portal/apis/accessControl/share.cgi"
        // Privilege calls go under appCentral and the date-format call under settings, not under
        // accessControl like the other paths.
        const val PRIVILEGE_CGI = "portal/apis/appCentral/privilege.cgi"
        const val REGIONAL_CGI = "portal/apis/settings/regional.cgi"
    }
}
