/*
 * Reads the enable state from the loading model and passes it as a Boolean to a callback on the
 * Main dispatcher.
 */
package com.velveza.aimaster.adm.onlineuser.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.SingleArgFunction

internal suspend fun OnlineUserViewModel.checkAutoBlackStatusAndNotify(callback: SingleArgFunction) {
    val onlineUserModel = loadingLazy.value
    // A Failure is reported as false, so the callback cannot tell an error from a disabled state.
    val enable = when (val checkResult = onlineUserModel.checkEnable()) {
        is DataResult -> checkResult.data
        is Failure -> false
    }
    withContext(Dispatchers.Main) {
        callback.apply3(enable)
    }
}
