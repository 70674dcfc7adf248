/*
 * Returns the model's services settings result unchanged, for use by loadSettings.
 */
package com.velveza.aimaster.adm.services.v2.viewmodel

import unnamed.ApiResult

internal suspend fun ServicesViewModel.fetchServicesSettings(): ApiResult {
    return model.getSettings()
}
