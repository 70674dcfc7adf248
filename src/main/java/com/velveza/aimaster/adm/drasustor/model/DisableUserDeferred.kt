/*
 * Suspend lambda passing user to getApi().setUserStatus; nothing runs until the lambda is invoked.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.UserData
import kotlinx.coroutines.CoroutineScope
import unnamed.ApiResult

internal fun DrVelvezaManager.disableUserDeferred(
    user: UserData
): suspend CoroutineScope.() -> ApiResult = {
    getApi().setUserStatus(user)
}
