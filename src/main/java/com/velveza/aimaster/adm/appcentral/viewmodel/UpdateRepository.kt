/*
 * Asks detailsHolder to update the repository, passing waitResult through.
 */
package com.velveza.aimaster.adm.appcentral.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppCentralViewModel.updateRepositoryCoroutine(waitResult: Boolean) {
    val result = detailsHolder.value.updateRepository(waitResult)
    // When waitResult is false the returned result is discarded and repositoryHolder is left
    // untouched.
    if (waitResult) {
        withContext(Dispatchers.Main) {
            repositoryHolder.value.setValue(result)
        }
    }
}
