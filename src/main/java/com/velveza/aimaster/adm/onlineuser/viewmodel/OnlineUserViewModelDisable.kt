/*
 * Disables a user through the actions object and publishes the result to the autoBlack holder on
 * Main.
 */
package com.velveza.aimaster.adm.onlineuser.viewmodel

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnlineUserViewModel.disableAndShowStatus(data: OnlineUserData) {
    // update runs only after disableUser returns.
    actionsLazy.value.disableUser(data).also { autoBlackResult ->
        withContext(Dispatchers.Main) { autoBlackLazy.value.update(autoBlackResult) }
    }
}
