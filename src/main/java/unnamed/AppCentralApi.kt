package unnamed

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The App Central calls of AppCentralModel: each names its act and sid,
 * the rest are the values the model passes.
 */
interface AppCentralApi {

    @GET("portal/apis/appCentral/agreement.cgi")
    suspend fun getAgreement(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/agreement.cgi")
    suspend fun setAgreed(@Query("act") act: String, @Query("sid") sid: String, @Query("agreed") agreed: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun getIdByPackage(@Query("act") act: String, @Query("sid") sid: String, @Query("package") packageName: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun count(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun listSessions(@Query("act") act: String, @Query("sid") sid: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun install(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("id") appId: Int,
        @Query("package") packageName: String,
        @Query("agreelicense") agreeLicense: Boolean,
        @Query("agreeinfo") agreeInfo: Boolean,
        @Query("change-settings") appChanged: Boolean
    ): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun cancelInstall(@Query("act") act: String, @Query("sid") sid: String, @Query("package") packageName: String): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun updateRepo(@Query("act") act: String, @Query("sid") sid: String, @Query("instant") instant: Boolean): Response<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    suspend fun setStatus(@Query("act") act: String, @Query("sid") sid: String, @Query("name") packageName: String, @Query("force") force: Boolean): Response<ResponseBody>

    /** One page of the App Central log, for Java callers (enqueued with a retrofit Callback). */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun listLog(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("query") query: String?,
        @Query("start") offset: Int,
        @Query("limit") limit: Int
    ): Call<ResponseBody>

    /** A page of one App Central list (act names the list: list-top, list-update, list-installed, list-beta). */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun listApps(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("package") packageName: String?,
        @Query("sort") sort: Int,
        @Query("category") category: String?,
        @Query("keyword") keyword: String?,
        @Query("start") offset: Int,
        @Query("limit") limit: Int,
        @Query("show-icon") showIcon: String
    ): Call<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    fun checkStatus(@Query("act") act: String, @Query("sid") sid: String, @Query("package") packageName: String): Call<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    fun listSessionCall(@Query("act") act: String, @Query("sid") sid: String): Call<ResponseBody>

    /** The auto-update settings: update-incompatible, auto-update and schedule. */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun getSettings(@Query("act") act: String, @Query("sid") sid: String): Call<ResponseBody>

    /** schedule: "D-*-h:m", "W-<days 0-6>-h:m", "M-<days of month>-h:m", "PowerOn", or null when auto-update is off. */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun updateSettings(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("update-incompatible") updateIncompatible: Boolean,
        @Query("auto-update") autoUpdate: Boolean,
        @Query("schedule") schedule: String?,
        @Query("instant") instant: Boolean
    ): Call<ResponseBody>

    /**
     * Install or update one app, for Java callers: change-settings is what the install-information
     * screen changed (or null); force confirms what the NAS asked to confirm (a beta app).
     */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun installCall(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("id") appId: Int,
        @Query("package") packageName: String?,
        @Query("change-settings") changeSettings: String?,
        @Query("agreelicense") agreeLicense: Boolean,
        @Query("agreeinfo") agreeInfo: Boolean,
        @Query("force") force: Boolean
    ): Call<ResponseBody>

    /** enable, disable or remove (act) of one installed app, for Java callers. */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun setStatusCall(@Query("act") act: String, @Query("sid") sid: String, @Query("name") packageName: String, @Query("force") force: Boolean): Call<ResponseBody>

    @GET("portal/apis/appCentral/appcentral.cgi")
    fun cancelInstallCall(@Query("act") act: String, @Query("sid") sid: String, @Query("package") packageName: String): Call<ResponseBody>

    /** What installing (or updating) one app needs: shared folders, memory, ports, dependencies, licence, references. */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun installInfo(@Query("act") act: String, @Query("sid") sid: String, @Query("id") appId: Int, @Query("type") type: String): Call<ResponseBody>

    /** One app's detail: act info-server (by id, from the repository) or info-installed (by name, the installed copy). */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun appInfo(@Query("act") act: String, @Query("sid") sid: String, @Query("id") appId: Int?, @Query("name") packageName: String?): Call<ResponseBody>

    /** The repository's categories (act list-category): id, name, description, icon. */
    @GET("portal/apis/appCentral/appcentral.cgi")
    fun listCategories(@Query("act") act: String, @Query("sid") sid: String): Call<ResponseBody>
}
