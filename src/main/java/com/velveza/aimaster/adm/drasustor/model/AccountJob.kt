/*
 * Wraps getAccountSettings as a suspend lambda to run in a coroutine scope.
 */
package com.velveza.aimaster.adm.drasustor.model

import kotlinx.coroutines.CoroutineScope

internal fun DrVelvezaManager.accountJob(): suspend CoroutineScope.() -> Any = {
    getAccountSettings()
}
