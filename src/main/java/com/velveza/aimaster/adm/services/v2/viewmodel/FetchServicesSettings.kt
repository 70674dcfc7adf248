package com.velveza.aimaster.adm.services.v2.viewmodel

/**
 * Runs alongside fetchWebDavSettings in loadSettings; its result is dropped when WebDAV fails.
 */
internal suspend fun ServicesViewModel.fetchServicesSettings(): ApiResult {
    return model.getSettings()
}
