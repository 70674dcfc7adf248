/*
 * Logs in to a NAS over HTTP and turns the reply into either a Failure or an updated login record
 * paired with a NAS description. loginNas turns off automatic redirects, so it handles a 3xx reply
 * itself: it cuts the base URL down to the part before "portal/" and calls itself again on that
 * URL. Any other reply goes to ResponseParserTool.parse with two callbacks, parseLoginResponse and
 * parseNasInfo. Both callbacks change the same NasLoginInfoEntity that the caller passed in, and
 * each initializes CredentialStore with the context before reading from it.
 */
package com.velveza.libraryasustorlogin.login.kt.connection.model

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.gson.Gson
import org.json.JSONObject
import com.velveza.connection.kt.ResponseParserTool
import unnamed.ApiResult
import unnamed.ContextInterceptor
import unnamed.Failure
import unnamed.CredentialStore
import unnamed.FeatureUtils
import unnamed.NasDetails
import unnamed.LoginApi
import unnamed.ServiceFactory
import unnamed.SqliteUtils

/**
 * Model for NAS login requests and parsing of their responses.
 */
class LoginTaskModel {
    /**
     * Send login request to NAS.
     */
    suspend fun loginNas(
        context: Context,
        baseUrl: String,
        param: Map<String, String?>,
        loginNasInfoEntity: NasLoginInfoEntity,
    ): ApiResult {
        val clientBuilder = ServiceFactory.createHttpClientBuilder()
        // Redirects are handled by hand below, so the new base URL can be derived and the entity
        // marked as redirected.
        clientBuilder.followRedirects(false)
        val contextInterceptor = ContextInterceptor(context)
        clientBuilder.addInterceptor(contextInterceptor)
        val apiService = ServiceFactory.createServiceWithClient(
            baseUrl,
            LoginApi::class.java,
            clientBuilder.build()
        )
        val response = apiService.login(
            param["act"],
            param["account"],
            param["password"],
            param["two-step-auth"],
            param["verifycode"],
            param["stay"],
            param["passport"],
        )
        val httpResponse = response.raw()
        // Integer division puts every status from 300 to 399 on this branch, for example 302 / 100
        // = 3.
        return if (httpResponse.code / 100 == 3) {
            val redirectUrl = httpResponse.headers["Location"]
                ?: return Failure(9001, "redirectUrl is null")
            val portalIndex = redirectUrl.indexOf("portal/")
            if (portalIndex < 0) return Failure(9001, "redirectUrl is invalid")
            loginNasInfoEntity.setRedirect(true)
            // The same param map and entity are reused, so the credentials are sent again to the
            // new host.
            loginNas(
                context,
                redirectUrl.substring(0, portalIndex),
                param,
                loginNasInfoEntity
            )
        } else {
            // Both callbacks are handed over, so the parser can build either a Failure or the
            // entity pair from the JSON body.
            ResponseParserTool.parse(
                response,
                { json -> parseLoginResponse(json, loginNasInfoEntity, context) },
                { json -> parseNasInfo(json, param, loginNasInfoEntity, context, baseUrl) }
            )
        }
    }

    // ==========================================
    // Response Parsers
    // ==========================================

    private fun parseLoginResponse(json: JSONObject, loginInfo: NasLoginInfoEntity, context: Context): Any {
        // A reply without error_code is treated as 9999, and its message then comes from
        // SqliteUtils.errorMessageOf.
        val errorCode = json.optInt("error_code", 9999)
        val errorMsg = json.optString("error_msg", SqliteUtils.errorMessageOf(errorCode))
        CredentialStore.initialize(context)
        val newHostId = loginInfo.hostId
        val sCurrentAccount = loginInfo.account

        // Store a pending temporary password for this account, then clear it
        val sTempPassword = CredentialStore.lastSecret
        // A pending temporary secret is saved under this host id and account, then cleared so it
        // is stored only once.
        if (!sTempPassword.isNullOrEmpty()) {
            CredentialStore.putSecret(newHostId, sCurrentAccount, CredentialStore.lastSecret)
            CredentialStore.lastSecret = null
        }

        val sChpwdSId = json.optString("chpwd_sid", "")
        // For code 5620, a non-empty chpwd_sid replaces the session id, but the original error
        // code is still returned.
        if (errorCode == 5620) {
            if (sChpwdSId.isNotEmpty()) {
                loginInfo.sid = sChpwdSId
            }
        } else if (errorCode == 5621) {
            if (sChpwdSId.isNotEmpty()) {
                val advpwdVer = json.optInt("advpwd_ver", 1)
                val firstLoginChpwd = json.optInt("first_login_chpwd", 0)
                val loginChpwd = json.optInt("keep_current_pwd", 0)
                loginInfo.sid = sChpwdSId
                // The order of checks decides the result, and a missing advpwd_ver counts as 1.
                // For example, advpwd_ver 2 with first_login_chpwd 1 gives 56211. If none of the
                // three match, the code falls through to 5621.
                when {
                    advpwdVer == 1 -> return Failure(56210, errorMsg)
                    firstLoginChpwd == 1 -> return Failure(56211, errorMsg)
                    loginChpwd == 1 -> return Failure(56212, errorMsg)
                }
            }
        }

        // Every path through this method ends in a Failure.
        return Failure(errorCode, errorMsg)
    }

    private fun parseNasInfo(
        json: JSONObject,
        params: Map<String, String?>,
        loginInfo: NasLoginInfoEntity,
        context: Context,
        realUrl: String
    ): Pair<NasLoginInfoEntity, NasInfoEntity> {
        // Password stuff
        val sCurrentAccount = loginInfo.account

        // Update password if needed
        if (loginInfo.hostId.isEmpty()) {
            // With no known host id, the password comes from the request. Otherwise it is read
            // from CredentialStore under the old host id, which is why this step runs before
            // hostId is overwritten below.
            loginInfo.password = params["password"]
        } else {
            CredentialStore.initialize(context)
            loginInfo.password = CredentialStore.getSecret(loginInfo.hostId, sCurrentAccount)
        }

        loginInfo.hostId = json.optString("hostid")
        loginInfo.ipUrl = realUrl
        loginInfo.sid = json.optString("sid")

        val passport = json.optString("passport", "")
        // An empty passport in the reply keeps the one the entity already holds.
        loginInfo.passport = if (passport == "") loginInfo.passport else passport
        loginInfo.enableWow = json.optString("canwow", "false")
        loginInfo.enableWol = json.optString("canwol", "true")
        loginInfo.serial = json.optString("serial")
        // When QRCodeSN is missing, the serial is used, or an empty string if the serial is null.
        loginInfo.qrSerial = json.optString("QRCodeSN", loginInfo.serial ?: "")
        loginInfo.serverName = json.optString("hostname")

        // IP and MAC from network interfaces
        val netif = json.optJSONArray("netif")
        // Entry i of the IP list and the MAC list come from the same interface. If netif is
        // missing, the stored lists are left unchanged.
        if (netif != null) {
            val ipArray = arrayOfNulls<String>(netif.length())
            val macArray = arrayOfNulls<String>(netif.length())
            for (i in 0 until netif.length()) {
                val nic = netif.getJSONObject(i)
                ipArray[i] = nic.optString("IP")
                macArray[i] = nic.optString("MAC")
            }
            loginInfo.ipArray = FeatureUtils.join(ipArray)
            loginInfo.macArray = FeatureUtils.join(macArray)
        }

        val verify = json.optJSONObject("identify")
        if (verify != null) {
            loginInfo.identifyMessage = verify.optString("message")
            loginInfo.identifyPassport = verify.optString("result")
        }

        val nasDetails = NasDetails().apply {
            isAdministrators = json.optString("isadministrators", "false")
            json.optString("isAdminGroup", "0") // unused
            json.optString("platform") // unused
            model = json.optString("model")
            osBit = json.optString("osbit")
            json.optString("chassis") // unused
            json.optString("haslcm") // unused
            json.optString("haslaststate") // unused
            hasMyArchive = json.optString("hasmyarchive")
            hasOtBackup = json.optString("hasotbackup")
            json.optString("canhotplug") // unused
            canSuspend = json.optString("cansuspend")
            json.optString("sataport") // unused
            json.optString("satabay") // unused
            json.optString("lanport") // unused
            json.optString("isfromlocal") // unused
            json.optString("hasworm") // unused
            pwdExpWarnDays = json.optString("pwdexp_warn_days")
            pwdExpWarnType = json.optString("pwdexp_warn_type")
            advPwdVer = json.optInt("advpwd_ver", 1)
        }

        // Build NasInfoEntity
        val nasInfoEntity = NasInfoEntity().apply {
            this.account = loginInfo.account
            this.hostId = loginInfo.hostId
            this.version = json.optString("version")
            // The NAS details are stored as one JSON string, not as separate columns.
            this.data = Gson().toJson(nasDetails)
        }

        return Pair(loginInfo, nasInfoEntity)
    }
}
