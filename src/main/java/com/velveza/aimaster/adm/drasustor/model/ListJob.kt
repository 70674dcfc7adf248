/*
 * Suspend lambda that requests the full user list through getApi().
 */
package com.velveza.aimaster.adm.drasustor.model

import kotlinx.coroutines.CoroutineScope
import unnamed.ApiResult

internal fun DrVelvezaManager.listJob(): suspend CoroutineScope.() -> ApiResult = {
    getApi().getUserList()
}
