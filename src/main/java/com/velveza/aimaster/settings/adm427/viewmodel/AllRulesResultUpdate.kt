/*
 * Publishes the all-rules fetch result to the settings state.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import unnamed.ApiResult

fun ReceiveNotificationViewModel.allRulesResultUpdate(apiResult: ApiResult) {
    settings.value = apiResult
}
