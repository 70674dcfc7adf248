/*
 * Sets a WebDAV settings result as the value held by messageLazy.
 */
package com.velveza.aimaster.adm.services.webdav.viewmodel

import unnamed.ApiResult

internal fun WebDavViewModel.postWebDavSettings(webDavSettingsResult: ApiResult) {
    messageLazy.value.setValue(webDavSettingsResult)
}
