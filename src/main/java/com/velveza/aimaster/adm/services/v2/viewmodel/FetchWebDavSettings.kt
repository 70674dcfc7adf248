/*
 * Returns the model's WebDAV settings result unchanged, for use by loadSettings.
 */
package com.velveza.aimaster.adm.services.v2.viewmodel

import unnamed.ApiResult

internal suspend fun ServicesViewModel.fetchWebDavSettings(): ApiResult {
    return model.getWebDavSettings()
}
