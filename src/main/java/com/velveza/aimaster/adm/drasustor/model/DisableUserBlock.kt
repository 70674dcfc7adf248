/*
 * Calls setUserStatus for each given user concurrently and reduces the results to one outcome:
 * LoadSuccess when no call failed, otherwise DisableUserErrors with the failure codes.
 */
package com.velveza.aimaster.adm.drasustor.model

import com.velveza.aimaster.adm.drasustor.data.UserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.ApiResult
import unnamed.DisableUserErrors
import unnamed.Failure
import unnamed.LoadSuccess

internal suspend fun CoroutineScope.disableUserBlock(
    drVelvezaManager: DrVelvezaManager,
    user: List<UserData>
): Any {
    val disableUserDeferredList = mutableListOf<Deferred<ApiResult>>()
    user.forEach {
        disableUserDeferredList.add(async {
            drVelvezaManager.disableUserDeferred(it)()
        })
    }

    // awaitAll keeps input order, so error codes follow the order of user; an empty list yields
    // LoadSuccess.
    val loadResultList = disableUserDeferredList.awaitAll()
    val errorList = loadResultList.filterIsInstance<Failure>().map { it.code }
    return if (errorList.isEmpty()) {
        LoadSuccess(Unit)
    } else {
        DisableUserErrors(errorList)
    }
}
