/*
 * Disconnects a user and publishes the outcome to the blocked-users holder on the Main dispatcher.
 */
package com.velveza.aimaster.adm.onlineuser.viewmodel

import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnlineUserViewModel.disconnectAndShowStatus(data: OnlineUserData) {
    // The holder is updated only after disconnectUser returns.
    actionsLazy.value.disconnectUser(data).also { disconnectResult ->
        withContext(Dispatchers.Main) { blockedUsersLazy.value.update(disconnectResult) }
    }
}
