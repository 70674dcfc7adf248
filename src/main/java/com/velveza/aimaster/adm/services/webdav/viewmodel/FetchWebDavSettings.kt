/*
 * Requests the current WebDAV settings through the value of stateLazy.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import unnamed.ApiResult

internal suspend fun WebDavViewModel.fetchWebDavSettings(): ApiResult {
    return stateLazy.value.getWebDavSettings()
}
