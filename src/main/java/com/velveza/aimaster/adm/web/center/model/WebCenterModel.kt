package com.velveza.aimaster.adm.web.center.model

import com.velveza.aimaster.adm.web.center.data.AppListContent
import com.velveza.aimaster.adm.web.center.data.EzConnectStatus
import com.velveza.aimaster.adm.web.center.data.StatusResult
import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.VersionUtils

/**
 * Each call goes to WebCenterApi and turns the response into an ApiResult.
 */
class WebCenterModel {
    suspend fun checkSetting(): ApiResult {
        val response = WebCenterApi.checkSetting()
        return response.handle(
            // Error code 5005 is reported as 50051
            onError = { code, message -> Failure(if (code == 5005) 50051 else code, message) },
            onSuccess = { json -> Gson().b(StatusResult::class.java, json.toString()) }
        )
    }

    suspend fun inheritBuiltinSettings(): ApiResult {
        val response = WebCenterApi.inheritBuiltinSettings()
        return response.handle(
            // Error code 5005 is reported as 50051
            onError = { code, message -> Failure(if (code == 5005) 50051 else code, message) },
            onSuccess = { }
        )
    }

    suspend fun getDeActivePhpPackage() = WebCenterApi.getDeActivePhpPackage()

    suspend fun getWebServerInformation(): ApiResult = coroutineScope {
        try {
            val deferredEzConnectStatus = async { getEzConnectStatus() }
            val deferredWebServerSettings = async { getWebServerSettings() }

            // Ezconnect status is checked first, so when both requests fail the ezConnect failure
            // is the one returned. Both requests were already started above, so neither waits on
            // the other.
            when (val ezConnectStatusResult = deferredEzConnectStatus.await()) {
                is DataResult -> {
                    // A data object of an unexpected type throws ClassCastException here, which
                    // the catch below turns into code 9000.
                    val ezConnectStatus = ezConnectStatusResult.data as EzConnectStatus
                    when (val webServerSettingsResult = deferredWebServerSettings.await()) {
                        is DataResult -> {
                            val webServerInformation = webServerSettingsResult.data as WebServerInformation
                            // The ezConnect status is written into the settings object itself, and
                            // that same object is returned.
                            webServerInformation.ezConnectStatus = ezConnectStatus
                            DataResult(webServerInformation)
                        }
                        is Failure -> webServerSettingsResult
                    }
                }
                is Failure -> ezConnectStatusResult
            }
        } catch (e: Exception) {
            // Any exception from either request or cast becomes code 9000, with the exception's
            // message, which may be null.
            Failure(9000, e.message)
        }
    }

    suspend fun getWebServerSettings(): ApiResult {
        val response = WebCenterApi.getWebServerSettings()
        return response.handle(
            onSuccess = { json ->
                // Force server_enable unless the firmware version check passes for 5.1.2.R000
                if (!VersionUtils.checkVersion(LoginSession.firmwareVersion, "5.1.2.R000")) {
                    // The JSON is changed before mapping, so the mapped settings carry 1 whatever
                    // the server sent.
                    json.put("server_enable", 1)
                }
                Gson().b(WebServerInformation::class.java, json.toString())
            }
        )
    }

    suspend fun setWebServerSettings(settings: WebServerInformation): ApiResult {
        val response = WebCenterApi.setWebServerSettings(settings)
        return response.handle(onSuccess = { })
    }

    suspend fun getAppList(): ApiResult {
        val response = WebCenterApi.getAppList()
        return response.handle(
            onSuccess = { json -> Gson().b(AppListContent::class.java, json.toString()) }
        )
    }

    private suspend fun getEzConnectStatus(): ApiResult {
        val response = WebCenterApi.getEzConnectStatus()
        return response.handle(
            onSuccess = { json -> Gson().b(EzConnectStatus::class.java, json.toString()) }
        )
    }

    suspend fun setEzConnectStatus(enable: Boolean): ApiResult {
        val response = WebCenterApi.setEzConnectStatus(enable)
        return response.handle(onSuccess = { })
    }
}
