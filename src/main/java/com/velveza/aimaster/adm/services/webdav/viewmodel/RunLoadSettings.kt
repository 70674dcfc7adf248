/*
 * Loads WebDAV settings by combining the EZ-Connect port-forward status and the WebDAV service
 * values into one WebDavSettings. Only when both calls give a DataResult are settings and
 * savedSettings assigned and the combined value posted. Otherwise the first Failure met is posted
 * instead. The fetches run in the given scope, and posting runs on Dispatchers.Main.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import com.velveza.aimaster.adm.services.data.EzConnectStatus
import com.velveza.aimaster.adm.services.data.WebDavInformation
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal suspend fun WebDavViewModel.runLoadSettings(scope: CoroutineScope) {
    // Both requests are started at once; the EZ-Connect status is awaited first
    val ezConnectJob = scope.async { fetchEzConnectStatus() }
    val webDavJob = scope.async { fetchWebDavSettings() }

    // If this result is a Failure, webDavJob is never awaited and its result is dropped.
    when (val ezResult = ezConnectJob.await()) {
        is DataResult -> {
            val ezStatus = ezResult.data as EzConnectStatus
            when (val webDavResult = webDavJob.await()) {
                is DataResult -> {
                    val webDavInfo = webDavResult.data as WebDavInformation
                    // Any nonzero EZ-Connect status, such as 2, counts as port forwarding being
                    // on.
                    val loadedSettings = WebDavSettings(
                        webdavEnable = webDavInfo.isWebDavEnable(),
                        portEnable = webDavInfo.isPortEnable(),
                        port = webDavInfo.port,
                        securedPortEnable = webDavInfo.isSecuredPortEnable(),
                        securedPort = webDavInfo.securedPort,
                        ezConnectPortForwardingEnable = ezStatus.status != 0,
                        anonymousEnable = webDavInfo.isAnonymousEnable()
                    )
                    settings = loadedSettings
                    // copy() gives savedSettings its own instance, kept apart from settings.
                    savedSettings = loadedSettings.copy()
                    withContext(Dispatchers.Main) { postLoadedSettings(loadedSettings) }
                }

                is Failure -> withContext(Dispatchers.Main) { postWebDavSettings(webDavResult) }
            }
        }

        is Failure -> withContext(Dispatchers.Main) { postEzConnectStatus(ezResult) }
    }
}
