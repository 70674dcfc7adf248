/*
 * Fetches the user list and publishes the result to the users holder on Main.
 */
package com.velveza.aimaster.adm.onlineuser.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnlineUserViewModel.loadUsersAndShow() {
    actionsLazy.value.getUserList().also { getUsersResult ->
        withContext(Dispatchers.Main) { usersLazy.value.update(getUsersResult) }
    }
}
