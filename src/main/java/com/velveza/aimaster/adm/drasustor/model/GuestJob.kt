/*
 * Suspend lambda fetching the "guest" account's user information through getApi().
 */
package com.velveza.aimaster.adm.drasustor.model

import kotlinx.coroutines.CoroutineScope
import unnamed.ApiResult

internal fun DrVelvezaManager.guestJob(): suspend CoroutineScope.() -> ApiResult = {
    getApi().getUserInformation("guest")
}
