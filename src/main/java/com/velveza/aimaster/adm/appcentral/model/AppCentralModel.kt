package com.velveza.aimaster.adm.appcentral.model

import com.velveza.aimaster.adm.appcentral.bean.ChangedAppListContent
import com.velveza.connection.kt.VelvezaConnectionException
import org.json.JSONArray
import org.json.JSONObject
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.LoginErrors
import unnamed.SqliteUtils
import unnamed.StringSearchUtils
import unnamed.ViewModelProviderHelper

class AppCentralModel {

    /**
     * Get can update app count
     *
     */
    suspend fun getCanUpdateAppCount(): Int {
        TODO()
    }

    /**
     * Parse the json to that return in [getCanUpdateAppCount].
     *
     * @param json [JSONObject] that [getCanUpdateAppCount] return.
     * @return Total count of can update apps.
     */
    private fun readCanUpdateAppCount(json: JSONObject): Int {
        // A missing "total" counts as zero apps to update.
        return json.optInt("total", 0)
    }
    /**
     * Get app can update
     *
     */
    suspend fun getChangedAppList(): ChangedAppListContent{
        TODO()
    }

    /**
     * Parse the json to that return in [getChangedAppList].
     *
     * @param json [JSONObject] that [getChangedAppList] return.
     * @return The [ChangedAppListContent] describe the app info.
     */
    private fun readChangedAppList(json: JSONObject): ChangedAppListContent {
        val spec = ViewModelProviderHelper.jsonParser(Unit)
        // The object is serialized back to text so the shared parser can map it onto
        // ChangedAppListContent.
        return spec.parse(ChangedAppListContent::class.java, json.toString())
    }

    /**
     * Get the app's id, use in [installApp].
     *
     * @param packageName Package name of the app.
     * @return App id.
     * @throws VelvezaConnectionException Get package info fail.
     */
    suspend fun getIdByPackageName(packageName: String): Int {
        TODO()
    }

    private fun mapGetIdError(code: Int, message: String): LoadFailure {
        val errorCode = when (code) {
            // 5005 becomes 50051, the same code readId throws when no id is found.
            5005 -> 50051
            else -> code
        }
        return LoadFailure(errorCode, message)
    }

    /**
     * Parse the json to that return in [getIdByPackageName].
     *
     * @param json [JSONObject] that [getIdByPackageName] return.
     * @return App id.
     * @throws VelvezaConnectionException Can't find app id.
     */
    private fun readId(json: JSONObject): Int {
        // A missing id reads as -1 and is rejected. Zero is accepted as a valid id.
        val id: Int = json.optInt("id", -1)
        if (id < 0) {
            throw VelvezaConnectionException(50051, "id is not found!")
        }
        return id
    }

    /**
     * Install app.
     * Shall use [getIdByPackageName] to get the app id first.
     *
     * @param appId app id.
     * @param packageName app's package name.
     * @param isBetaVersion should install as beta version or not.
     * @return The install result.
     */
    suspend fun installApp(
        appId: Int,
        packageName: String,
        isBetaVersion: Boolean
    ): LoadFailure {
        TODO()
    }

    /**
     * Parse the json to that return in [installApp].
     *
     * @param json [JSONObject] that [installApp] return.
     * @return The install result.
     */
    private fun parseInstallResponse(json: JSONObject): LoadFailure {
        // Order matters: a "license" key wins even if the text also holds one of the two phrases,
        // and the phrases are searched in the whole serialized response, not one field.
        var errorCode = when {
            json.has("license") -> 9301
            StringSearchUtils.contains(json.toString(), "Incorrect login status", false) -> 9302
            StringSearchUtils.contains(json.toString(), "Need confirm to install beta app", false) -> 9303
            else -> json.optInt("error_code", 9999)
        }

        val errorMessage: String
        // Each license entry becomes one numbered line, e.g. [{name:"A",license:"GPL"}] gives "1.
        // A : GPL\n".
        val jsonArray: JSONArray? = json.optJSONArray("license")
        if (jsonArray != null) {
            val sb = StringBuilder()
            for (i: Int in 0 until jsonArray.length()) {
                val jsonObject: JSONObject = jsonArray.optJSONObject(i)
                val name: String = jsonObject.optString("name")
                val license: String = jsonObject.optString("license")
                sb.append("${i + 1}. $name : $license\n")
            }
            errorMessage = sb.toString().ifEmpty { json.optString("error_msg", LoginErrors.login_err_string(errorCode)) }
        } else {
            // The default text is derived from the already chosen errorCode, so 9301 to 9303 get
            // their own message.
            errorMessage = json.optString("error_msg", LoginErrors.login_err_string(errorCode))
        }

        return LoadFailure(errorCode, errorMessage)
    }

    private fun handleInstallAppResult(json: JSONObject) {

    }

    suspend fun setAgreedAgreement() {
        TODO()
    }

    private fun handleSetAgreedAgreementResult(json: JSONObject) {
    }

    suspend fun checkAgreementStatus(): Boolean {
        TODO()
    }

    /**
     * Parse the json to that return in [checkAgreementStatus].
     *
     * @param json [JSONObject] that [checkAgreementStatus] return.
     * @return The app central agreement status.
     */
    private fun readAgreementStatus(json: JSONObject): Boolean {
        // Only an exact 1 counts as agreed. A missing key, 0 or any other number reads as not
        // agreed.
        return when(json.optInt("appCentral_agreed", 0)) {
            1 -> true
            else -> false
        }
    }
    /**
     * Set app's status
     *
     * @param packageName Package name of the app.
     * @param enable Enable app or not.
     * @param isForce Enable/disable app forcefully or not.
     * @return The result of setting the app status.
     */
    suspend fun setAppStatus(packageName: String, enable: Boolean, isForce: Boolean): LoadFailure {
        TODO()
    }

    /**
     * Parse the json to that return in [setAppStatus].
     *
     * @param json [JSONObject] that [setAppStatus] return.
     * @return The result of setting the app status.
     */
    private fun parseSetAppStatusResponse(json: JSONObject): LoadFailure {
        // A missing error_code becomes 9999, which also picks the fallback text.
        var errorCode = json.optInt("error_code", 9999)

        val errorMessage: String
        val jsonArray: JSONArray? = json.optJSONArray("items")
        if (jsonArray != null) {
            // The flag is appended to the response's own items array, so "Web Center" always comes
            // last. For example, items ["X"] with the flag set gives "1. X\n2. Web Center\n".
            if (json.optBoolean("webcenter-app")) {
                jsonArray.put("Web Center")
            }
            val sb = StringBuilder()
            for (i: Int in 0 until jsonArray.length()) {
                sb.append("${i + 1}. ${jsonArray.optString(i)}\n")
            }
            errorMessage = sb.toString().ifEmpty { json.optString("error_msg", SqliteUtils.err_string(errorCode)) }
        } else {
            errorMessage = json.optString("error_msg", SqliteUtils.err_string(errorCode))
        }

        return LoadFailure(errorCode, errorMessage)
    }

    private fun handleSetAppStatusResult(json: JSONObject) {

    }

    suspend fun cancelInstallation(packageName: String): LoadFailure {
        TODO()
    }

    private fun mapCancelInstallationError(code: Int, message: String): LoadFailure {
        val errorCode = when (code) {
            // Only 6010 is remapped, to 60101. Other codes pass through unchanged.
            6010 -> 60101
            else -> code
        }
        return LoadFailure(errorCode, message)
    }

    private fun handleCancelInstallationResult(json: JSONObject) {
    }

    /**
     * Update repository.
     * @param isForceUpgrade Send true to force upgrade package list.
     * @return The result of update repository.
     */
    suspend fun updateRepository(isForceUpgrade: Boolean): Failure {
        TODO()
    }

    private fun mapUpdateRepositoryError(code: Int, message : String) : LoadFailure{
        val errorCode = when (code) {
            // 5005 maps to 50052 here, not the 50051 used by mapGetIdError, and 5608 maps to
            // 56081. Other codes pass through unchanged.
            5005 -> 50052
            5608 -> 56081
            else -> code
        }

        return LoadFailure(errorCode, message)
    }

    private fun handleUpdateRepositoryResult(json: JSONObject) {
    }
}
