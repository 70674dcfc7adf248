/*
 * Publishes the instant-rules fetch result to the settings state.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import unnamed.ApiResult

fun ReceiveNotificationViewModel.instantRulesResultUpdate(apiResult: ApiResult) {
    settings.value = apiResult
}
