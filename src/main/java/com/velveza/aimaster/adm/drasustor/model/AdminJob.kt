/*
 * Suspend lambda fetching the "admin" account's user information through getApi().
 */
package com.velveza.aimaster.adm.drasustor.model

import kotlinx.coroutines.CoroutineScope
import unnamed.ApiResult

internal fun DrVelvezaManager.adminJob(): suspend CoroutineScope.() -> ApiResult = {
    getApi().getUserInformation("admin")
}
