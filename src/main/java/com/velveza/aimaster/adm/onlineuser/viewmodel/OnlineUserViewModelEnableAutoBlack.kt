package com.velveza.aimaster.adm.onlineuser.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.SingleArgFunction

internal suspend fun OnlineUserViewModel.enableAutoBlackAndNotify(
    success: () -> Unit,
    failed: SingleArgFunction
) {
    val onlineUserModel = loadingLazy.value
    // Always requests enabling (enable() sends set_enable=1). Success passes no data and failure passes the Failure code, both
    // on Main.
    when (val setResult = onlineUserModel.enable()) {
        is DataResult -> withContext(Dispatchers.Main) { success.invoke() }
        is Failure -> withContext(Dispatchers.Main) { failed.apply3(setResult.code) }
    }
}
