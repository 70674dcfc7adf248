/*
 * Repeatedly fetches a triple from getDataAndTimeFormat and keeps its first element in the view
 * model's uid. Any change is pushed through accountLazy on the main dispatcher. Failed fetches are
 * ignored and tried again on the next round.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.LoadSuccess

suspend fun UserCreateViewModel.runDateTimeRefresh(scope: CoroutineScope) {
    // Poll the setting every two seconds while the scope is active.
    while (scope.isActive) {
        when (val result = (dateTimeLazy.value as AccessControlModel).getDataAndTimeFormat()) {
            is LoadSuccess -> {
                // Posts only on change. Example: with uid 1001, a result starting with 1001 posts
                // nothing, while 1002 sets uid to 1002 and posts it.
                if (uid != (result.data as Triple<*, *, *>).first) {
                    uid = (result.data as Triple<*, *, *>).first as Int
                    withContext(Dispatchers.Main) {
                        accountLazy.value.setValue(uid)
                    }
                }
            }
            else -> {
                // Nothing.
            }
        }
        // delay is cancellable, so cancelling the coroutine ends the loop here even before
        // isActive is checked again.
        delay(2000)
    }
}
