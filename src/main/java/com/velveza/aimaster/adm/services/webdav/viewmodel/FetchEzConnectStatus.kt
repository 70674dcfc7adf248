/*
 * Requests the EZ-Connect port-forward status for the "webdav" key.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import unnamed.ApiResult

internal suspend fun WebDavViewModel.fetchEzConnectStatus(): ApiResult {
    return stateLazy.value.getEzConnectPortForwardStatus("webdav")
}
