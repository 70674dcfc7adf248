/*
 * Reads and writes a server's remote-access security settings through PortalApi, each call
 * building a fresh client on LoginSession.getIpUrl2() and passing the current LoginSession sid.
 * The read side is a cold flow that fetches general HTTP, SFTP and terminal settings one after
 * another, then either emits the first Failure or merges the three decoded payloads into one
 * CombinedSecurityData. The write side mirrors it: applySettings calls the SFTP, SSH and general
 * setters in that order, each of which returns true or throws VelvezaConnectionException, and
 * turns the first thrown error into a Failure. A separate pair of methods gets and sets the ADM
 * suggestion window flag.
 */
package com.velveza.aimaster.security.model

import com.velveza.aimaster.security.bean.CombinedSecurityData
import com.velveza.aimaster.security.bean.GeneralHttpSettingsData
import com.velveza.aimaster.security.bean.SFTPSettingData
import com.velveza.aimaster.security.bean.SSHSettingData
import com.velveza.aimaster.security.bean.WebSettingsData
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import java.io.EOFException
import java.net.SocketException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flow
import okhttp3.internal.http2.StreamResetException
import com.google.gson.Gson
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.PortalApi
import unnamed.ServiceFactory

/**
 * Holds no state; the session URL and sid are read anew on every request, so a changed login takes
 * effect on the next call.
 */
class SecurityCheckModel {

    /**
     * All three requests are sent on every collection, even when an earlier one has already
     * failed.
     */
    fun getSecurityCheckFlow() = flow {
        val portalApi = ServiceFactory.createServiceWithClient(
            LoginSession.getIpUrl2(),
            PortalApi::class.java,
            null
        )
        val allGeneralHttpSettings = ResponseParserTool.parseDefault(
            portalApi.getGeneralSettings(
                action = "get",
                sid = LoginSession.getSid()
            )
        ) { it }
        val allSFTPSettingInfo = ResponseParserTool.parseDefault(
            portalApi.getSftpSettings(
                action = "get",
                sid = LoginSession.getSid()
            )
        ) { it }
        val allSSHSettingInfo = ResponseParserTool.parseDefault(
            portalApi.getTerminalSettings(
                action = "get",
                sid = LoginSession.getSid()
            )
        ) { it }
        when {
            // Checks run in the order general, SFTP, SSH, so only the first failure is reported:
            // if SFTP returns Failure(401, m) and SSH returns Failure(500, n), the flow emits
            // Failure(401, m).
            allGeneralHttpSettings is Failure ->
                emit(Failure(allGeneralHttpSettings.code, allGeneralHttpSettings.message))
            allSFTPSettingInfo is Failure ->
                emit(Failure(allSFTPSettingInfo.code, allSFTPSettingInfo.message))
            allSSHSettingInfo is Failure ->
                emit(Failure(allSSHSettingInfo.code, allSSHSettingInfo.message))
            else -> {
                // Each payload is rendered with toString and decoded by Gson into its bean; the
                // web part has no request of its own and is a default WebSettingsData. The casts
                // assume every non-Failure result is a DataResult.
                val combinedSecurityData = CombinedSecurityData(
                    Gson().fromJson((allGeneralHttpSettings as DataResult).data.toString(), GeneralHttpSettingsData::class.java), WebSettingsData(),
                    Gson().fromJson((allSFTPSettingInfo as DataResult).data.toString(), SFTPSettingData::class.java),
                    Gson().fromJson((allSSHSettingInfo as DataResult).data.toString(), SSHSettingData::class.java)
                )
                emit(DataResult(combinedSecurityData))
            }
        }
    }

    /**
     * Sends action get with show fixed at 0 and emits the parsed result unchanged, Failure
     * included.
     */
    fun getAdmSuggestionWindowsSettingsFlow() = flow {
        val response = ServiceFactory.createServiceWithClient(
            LoginSession.getIpUrl2(),
            PortalApi::class.java,
            null
        ).setShowAdmSuggestionWindow(
            action = "get",
            sid = LoginSession.getSid(),
            show = 0
        )
        emit(ResponseParserTool.parseDefault(response) { it })
    }


    /**
     * Settings go out one at a time and stop at the first setter that throws, while earlier ones
     * stay applied. For example, if SFTP succeeds and the server rejects SSH with code 5, the
     * general request is never sent and the caller gets Failure(5, message).
     */
    suspend fun applySettings(combinedSecurityData: CombinedSecurityData): ApiResult {
        return try {
            val sftpSettingResult = setSFTPSetting(combinedSecurityData.sftpSettingInfo)
            val sshSettingResult = setSSHSetting(combinedSecurityData.sshSettingInfo)
            val generalSettingResult = setGeneralSetting(combinedSecurityData.generalHttpSettingsData)
            // Reached only when all three setters returned, and each returns only true, so this is
            // DataResult(true).
            DataResult(sftpSettingResult && sshSettingResult && generalSettingResult)
        } catch (e: Exception) {
            // Throws CancellationException if this coroutine was cancelled, so cancellation
            // propagates instead of becoming a Failure.
            currentCoroutineContext().ensureActive()
            // Errors from the setters arrive here as VelvezaConnectionException, with the server's
            // code or 9000.
            if (e is VelvezaConnectionException) {
                Failure(e.errorCode, e.message)
            } else {
                e.printStackTrace()
                // Any other exception is logged and reported with the fixed code 5401.
                Failure(5401, "apply settings failed! exception")
            }
        }


    }

    /**
     * Sends the SFTP enable flag and port; returns true or throws VelvezaConnectionException.
     */
    suspend fun setSFTPSetting(data: SFTPSettingData): Boolean {
        try {
            return ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                PortalApi::class.java,
                null
            ).setSftpSettings(
                action = "set",
                sid = LoginSession.getSid(),
                sftpService = data.enable,
                sftpPort = data.port
            ).run {
                // The failure handler keeps the server's code; the success handler ignores the payload,
                // so any successful parse means the setting was accepted.
                when (val result = ResponseParserTool.parseWithHandler(
                    this,
                    { code, msg -> Failure(code, msg) },
                    { _ -> true }
                )) {
                    is DataResult -> true
                    is Failure -> throw VelvezaConnectionException(result.code, result.message)
                }
            }
        } catch (e: VelvezaConnectionException) {
            // Rethrown as is so the server's code is not replaced by 9000 in the catch below.
            throw e
        } catch (e: Exception) {
            // Other errors leave here as code 9000 and only their message is kept.
            throw VelvezaConnectionException(9000, e.message)
        }
    }

    /**
     * Sends sftpEnable alongside the SSH flag and port, so this request carries an SFTP state too;
     * applySettings sends it after the one from setSFTPSetting.
     */
    suspend fun setSSHSetting(data: SSHSettingData): Boolean {
        try {
            return ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                PortalApi::class.java,
                null
            ).setTerminalSettings(
                action = "set",
                sid = LoginSession.getSid(),
                sshService = data.sshEnable,
                sshPort = data.sshPort,
                sftpService = data.sftpEnable
            ).run {
                when (val result = ResponseParserTool.parseWithHandler(
                    this,
                    { code, msg -> Failure(code, msg) },
                    { _ -> true }
                )) {
                    is DataResult -> true
                    is Failure -> throw VelvezaConnectionException(result.code, result.message)
                }
            }
        } catch (e: VelvezaConnectionException) {
            // Same rethrow as in setSFTPSetting, keeping the server's code.
            throw e
        } catch (e: Exception) {
            // As in setSFTPSetting, every failure not reported by the server leaves here as code
            // 9000.
            throw VelvezaConnectionException(9000, e.message)
        }
    }

    /**
     * Sends the HTTP and HTTPS ports, the HTTPS switch, forced HTTPS, the login session timeout
     * from timeoutMinutes and the TLS version in one request.
     */
    suspend fun setGeneralSetting(data: GeneralHttpSettingsData): Boolean {
        try {
            return ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                PortalApi::class.java,
                null
            ).setGeneralSettings(
                action = "set",
                sid = LoginSession.getSid(),
                httpPort = data.httpPort,
                httpsService = data.httpsEnable,
                httpsPort = data.httpsPort,
                forceHttpsConnection = data.httpsOnly,
                loginSessionTimeout = data.timeoutMinutes,
                tlsVersion = data.tlsVersion
            ).run {
                // Unlike the other setters, the failure handler here yields true instead of a
                // Failure carrying the server's code.
                when (val result = ResponseParserTool.parseWithHandler(
                    this,
                    { _, _ -> true },
                    { _ -> true }
                )) {
                    is DataResult -> true
                    is Failure -> throw VelvezaConnectionException(result.code, result.message)
                }
            }
        // A dropped connection while applying these settings counts as success
        } catch (e: EOFException) {
            // These three catches must stay above the general one, which would otherwise take them
            // and turn them into code 9000; a true here counts toward applySettings returning
            // DataResult(true).
            return true
        } catch (e: StreamResetException) {
            return true
        } catch (e: SocketException) {
            return true
        } catch (e: Exception) {
            // Any other exception leaves as code 9000 with only its message.
            throw VelvezaConnectionException(9000, e.message)
        }
    }

    /**
     * Sets the flag with show fixed at 0; applySettings does not call it.
     */
    suspend fun setAdmSuggestionWindowsSettings(): Boolean {
        try {
            return ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                PortalApi::class.java,
                null
            ).setShowAdmSuggestionWindow(
                action = "set",
                sid = LoginSession.getSid(),
                show = 0
            ).run {
                when (val result = ResponseParserTool.parseDefault(
                    this,
                    { _ -> true }
                )) {
                    is DataResult -> true
                    is Failure -> throw VelvezaConnectionException(result.code, result.message)
                }
            }
        } catch (e: Exception) {
            // Every exception, including the one thrown for a server Failure above, is rethrown as
            // code 9000, so the server's code does not reach the caller.
            throw VelvezaConnectionException(9000, e.message)
        }
    }
}
