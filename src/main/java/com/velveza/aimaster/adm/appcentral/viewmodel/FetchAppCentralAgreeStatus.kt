/*
 * Queries agreement status through detailsHolder in the caller's context, then sets
 * agreeStatusHolder with it on the main dispatcher.
 */
package com.velveza.aimaster.adm.appcentral.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppCentralViewModel.fetchAgreeStatusCoroutine() {
    val res = detailsHolder.value.checkAgreementStatus()
    withContext(Dispatchers.Main) {
        agreeStatusHolder.value.setValue(res)
    }
}
