/*
 * Applies edited WebDAV settings in order: the EZ-Connect port forward first, then the WebDAV
 * service values. A port-forward Failure ends the run, so the service values are not sent. Results
 * are delivered on Dispatchers.Main.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import com.velveza.aimaster.adm.services.data.WebDavInformation
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Failure

internal suspend fun WebDavViewModel.runApplySettings(settings: WebDavSettings) {
    val portForwardingResult = stateLazy.value.setEzConnectPortForwardStatus(
        portForwardKey = "webdav",
        enabled = settings.ezConnectPortForwardingEnable
    )
    // A Failure here returns before any WebDAV service call is made.
    if (portForwardingResult is Failure) {
        withContext(Dispatchers.Main) { reportApplyFailure(portForwardingResult) }
        return
    }

    // The service expects 1/0 flags instead of booleans
    val webDavSettings = WebDavInformation(
        webdavEnable = if (settings.webdavEnable) 1 else 0,
        portEnable = if (settings.portEnable) 1 else 0,
        port = settings.port,
        securedPortEnable = if (settings.securedPortEnable) 1 else 0,
        securedPort = settings.securedPort,
        anonymousEnable = if (settings.anonymousEnable) 1 else 0
    )
    val applyResult = stateLazy.value.setWebDavSettings(webDavSettings)
    // applyResult reaches reportSaveFailure whether it succeeded or not.
    withContext(Dispatchers.Main) { reportSaveFailure(applyResult) }
}
