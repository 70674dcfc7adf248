/*
 * Records agreement through detailsHolder in the caller's context, then publishes the result to
 * canUpdateCountHolder on the main dispatcher.
 */
package com.velveza.aimaster.adm.appcentral.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppCentralViewModel.applyAgreementCoroutine() {
    val res = detailsHolder.value.setAgreedAgreement()
    withContext(Dispatchers.Main) {
        canUpdateCountHolder.value.setValue(res)
    }
}
