/*
 * Reads and writes general HTTP, SFTP and SSH terminal settings, plus an admin suggestion window
 * flag, through PortalApi, taking the base URL and session id from LoginSession on every call.
 * Each read builds a cold flow that creates a service, calls one "get" action, maps the JSON with
 * Gson and emits one object or throws VelvezaConnectionException. get() joins the three reads into
 * one CombinedSecurityData, and set() writes the three parts back in a fixed order. Each write
 * builds its own service and remaps some server error codes before throwing.
 */
package com.velveza.aimaster.security.model

import com.velveza.aimaster.security.bean.CombinedSecurityData
import com.velveza.aimaster.security.bean.GeneralHttpSettingsData
import com.velveza.aimaster.security.bean.SFTPSettingData
import com.velveza.aimaster.security.bean.SSHSettingData
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import unnamed.DataResult
import unnamed.Failure
import unnamed.PortalApi
import unnamed.ServiceFactory

/**
 * Has no fields, so every call reads the current LoginSession state when it runs rather than when
 * the model is created.
 */
class SecurityCheckModel {

    /**
     * Nothing is requested until the returned flow is collected; combine waits until each of the
     * three inner flows has emitted once, so with one emission each the collector gets a single
     * value, and a throw from any read ends the whole flow.
     */
    suspend fun get(): Flow<CombinedSecurityData> = flow {
        // A single instance is shared by the combine transform and the emit below, and its three
        // fields are overwritten before each emission.
        val data = CombinedSecurityData()
        val deferred1 = getGeneralSetting()
        val deferred2 = getSFTPSetting()
        val deferred3 = getSSHSetting()

        // Each combined emission fills the shared data object, which is then emitted
        combine(deferred1, deferred2, deferred3) { result1, result2, result3 ->
            data.generalHttpSettingsData = result1
            data.sftpSettingInfo = result2
            data.sshSettingInfo = result3
        }.collect {
            emit(data)
        }
    }

    /**
     * Emits true when showAdmSuggestionWindow is non-zero; a missing key defaults to 1, so a JSON
     * without it yields true while a value of 0 yields false.
     */
    suspend fun getAdmSuggestionWindowsSettings(): Flow<Boolean> = flow {
        try {
            LoginSession.loginState.update()
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            // The login state is updated both before building the service and again just before
            // getSid() supplies the session id for the request.
            LoginSession.loginState.update()
            val response = service.getAdmSuggestionSettings("get-group", LoginSession.getSid())
            val result = ResponseParserTool.parseDefault(
                response
            ) { json -> json.optInt("showAdmSuggestionWindow", 1) != 0 }

            emit(
                when (result) {
                    is DataResult -> result.getData()
                    is Failure -> throw VelvezaConnectionException(
                        result.getErrorCode(), result.getErrorMessage()
                    )
                }
            )
        } catch (e: Exception) {
            // Every exception from the block, including the VelvezaConnectionException built from
            // a Failure, is replaced by one with code 9000 that keeps only the message, so the
            // server's own code does not reach the collector.
            throw VelvezaConnectionException(9000, e.message)
        }
    }

    /**
     * The writes run one after another in this order; if one throws, the rest are not sent, so a
     * failure in the SFTP step leaves the general settings already applied and SSH unchanged.
     */
    suspend fun set(combinedSecurityData: CombinedSecurityData) {
        setGeneralSetting(combinedSecurityData.generalHttpSettingsData)
        setSFTPSetting(combinedSecurityData.sftpSettingInfo)
        setSSHSetting(combinedSecurityData.sshSettingInfo)
    }

    /**
     * Cold flow for the "get" action of the general settings; a Failure or any other error reaches
     * the collector of get() as code 9000.
     */
    private suspend fun getGeneralSetting(): Flow<GeneralHttpSettingsData> = flow {
        try {
            LoginSession.loginState.update()
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            LoginSession.loginState.update()
            val response = service.getGeneralSettings("get", LoginSession.getSid())
            // The JSON handed to the lambda is turned back into text and mapped by Gson onto
            // GeneralHttpSettingsData.
            val result = ResponseParserTool.parseDefault(
                response
            ) { json -> Gson().fromJson<GeneralHttpSettingsData>(json.toString(), object : TypeToken<GeneralHttpSettingsData>() {}.type) }

            emit(
                when (result) {
                    is DataResult -> result.getData()
                    is Failure -> throw VelvezaConnectionException(
                        result.getErrorCode(), result.getErrorMessage()
                    )
                }
            )
        } catch (e: Exception) {
            throw VelvezaConnectionException(9000, e.message)
        }
    }

    /**
     * Same read pattern as getGeneralSetting, here for the SFTP "get" action.
     */
    private suspend fun getSFTPSetting(): Flow<SFTPSettingData> = flow {
        try {
            LoginSession.loginState.update()
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            LoginSession.loginState.update()
            val response = service.getSftpSettings("get", LoginSession.getSid())
            val result = ResponseParserTool.parseDefault(
                response
            ) { json -> Gson().fromJson<SFTPSettingData>(json.toString(), object : TypeToken<SFTPSettingData>() {}.type) }

            emit(
                when (result) {
                    is DataResult -> result.getData()
                    is Failure -> throw VelvezaConnectionException(
                        result.getErrorCode(), result.getErrorMessage()
                    )
                }
            )
        } catch (e: Exception) {
            throw VelvezaConnectionException(9000, e.message)
        }
    }

    /**
     * Same read pattern, using the terminal settings action to fill the SSH part.
     */
    private suspend fun getSSHSetting(): Flow<SSHSettingData> = flow {
        try {
            LoginSession.loginState.update()
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            LoginSession.loginState.update()
            val response = service.getTerminalSettings("get", LoginSession.getSid())
            val result = ResponseParserTool.parseDefault(
                response
            ) { json -> Gson().fromJson<SSHSettingData>(json.toString(), object : TypeToken<SSHSettingData>() {}.type) }

            emit(
                when (result) {
                    is DataResult -> result.getData()
                    is Failure -> throw VelvezaConnectionException(
                        result.getErrorCode(), result.getErrorMessage()
                    )
                }
            )
        } catch (e: Exception) {
            throw VelvezaConnectionException(9000, e.message)
        }
    }

    @Throws(VelvezaConnectionException::class)
    suspend fun setAdmSuggestionWindowsSettings(): Boolean {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            // Always sends 0, so this call can only switch the flag off, never back on; on success
            // it returns true because the parser lambda ignores the JSON.
            val response = service.setShowAdmSuggestionWindow(LoginSession.getSid(), "set", 0)
            val result = ResponseParserTool.parseDefault(
                response
            ) { _ -> true }

            return when (result) {
                is DataResult -> result.getData()
                is Failure -> throw VelvezaConnectionException(
                    result.getErrorCode(), result.getErrorMessage()
                )
            }
        } catch (e: Exception) {
            // Unlike the read methods, caught exceptions are rethrown as they are, so server error
            // codes reach the caller unchanged.
            throw e
        }
    }

    /**
     * Sends the header and CDN fields taken from a copy of the argument; the object Gson builds
     * from the response is discarded, so callers learn only success or an exception.
     */
    @Throws(VelvezaConnectionException::class)
    suspend fun setGeneralSetting(generalHttpSettingsData: GeneralHttpSettingsData) {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            // If copy() yields null, a default-constructed GeneralHttpSettingsData is sent
            // instead.
            val copy = generalHttpSettingsData.copy() ?: GeneralHttpSettingsData()

            val response = service.setGeneralSettings(
                "set",
                LoginSession.getSid(),
                copy.xContentTypeOptions,
                copy.xFrameOptions,
                copy.xSSProtection,
                copy.clickjackingProtect,
                copy.enableCdn,
                copy.cdnBaseUrl
            )
            // When the handler is called with an error, codes 5402 and 5032 are remapped by
            // appending a 1 (5402 becomes 54021, 5032 becomes 50321); every other code passes
            // through, and the handler always throws.
            ResponseParserTool.parseWithHandler(response, { code, message ->
                val errorCode = when (code) {
                    5402 -> 54021
                    5032 -> 50321
                    else -> code
                }
                throw VelvezaConnectionException(errorCode, message)
            }) { json -> Gson().fromJson<GeneralHttpSettingsData>(json.toString(), object : TypeToken<GeneralHttpSettingsData>() {}.type) }
        } catch (e: Exception) {
            throw e
        }
    }

    @Throws(VelvezaConnectionException::class)
    suspend fun setSFTPSetting(sftpSettingData: SFTPSettingData) {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            // Same null fallback as the general settings; only the enable flag and port are sent.
            val copy = sftpSettingData.copy() ?: SFTPSettingData()
            val response = service.setSftpSettings(
                "set",
                LoginSession.getSid(),
                copy.getEnable(),
                copy.getPort()
            )
            // For SFTP, 5012 becomes 50121 and 5032 becomes 50321; other codes are kept as
            // received.
            ResponseParserTool.parseWithHandler(response, { code, message ->
                val errorCode = when (code) {
                    5012 -> 50121
                    5032 -> 50321
                    else -> code
                }
                throw VelvezaConnectionException(errorCode, message)
            }) { json -> Gson().fromJson<SFTPSettingData>(json.toString(), object : TypeToken<SFTPSettingData>() {}.type) }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Sends the enable flag, the maximum login attempts and the read-only flag from a copy of the
     * terminal settings.
     */
    @Throws(VelvezaConnectionException::class)
    suspend fun setSSHSetting(sshSettingData: SSHSettingData) {
        try {
            val service = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(), PortalApi::class.java, null
            )
            // Falls back to a default-constructed SSHSettingData when copy() yields null.
            val copy = sshSettingData.copy() ?: SSHSettingData()

            val response = service.setTerminalSettings(
                "set",
                LoginSession.getSid(),
                copy.getEnable(),
                copy.getMaxLoginAttempts(),
                copy.getReadonly()
            )
            // For terminal settings only 5032 is remapped, to 50321; as in the other writes, the
            // Gson result is not used.
            ResponseParserTool.parseWithHandler(response, { code, message ->
                val errorCode = when (code) {
                    5032 -> 50321
                    else -> code
                }
                throw VelvezaConnectionException(errorCode, message)
            }) { json -> Gson().fromJson<SSHSettingData>(json.toString(), object : TypeToken<SSHSettingData>() {}.type) }
        } catch (e: Exception) {
            throw e
        }
    }
}
