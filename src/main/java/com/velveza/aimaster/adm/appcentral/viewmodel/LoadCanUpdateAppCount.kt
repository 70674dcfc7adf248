/*
 * Polls the can-update app count about every two seconds until the given scope stops being active,
 * posting each DataResult's data to loadingHolder on the main dispatcher.
 */
package com.velveza.aimaster.adm.appcentral.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult

internal suspend fun AppCentralViewModel.loadCanUpdateAppCountCoroutine(scope: CoroutineScope) {
    while(scope.isActive) {
        // Any non-DataResult outcome is ignored, so loadingHolder keeps its previous value until a
        // later poll succeeds.
        when (val result = detailsHolder.value.getCanUpdateAppCount()) {
            is DataResult -> {
                withContext(Dispatchers.Main) {
                    loadingHolder.value.setValue(result.data)
                }
            }
            else -> {
                // Do nothing
            }
        }
        delay(2000)
    }
}
