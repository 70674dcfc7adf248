/*
 * Clears the auto-black list through statusFlow's current value, then hands the result to
 * clearAllResult on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.black.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoBlackViewModel.clearAllBody() {
    val result = statusFlow.value.clearAutoBlackList()

    withContext(Dispatchers.Main) {
        clearAllResult.value.setValue(result)
    }
}
