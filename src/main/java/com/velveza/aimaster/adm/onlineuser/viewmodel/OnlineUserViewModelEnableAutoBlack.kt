package com.velveza.aimaster.adm.onlineuser.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.Mapper2
import unnamed.Supplier

internal suspend fun OnlineUserViewModel.enableAutoBlackAndNotify(
    success: Supplier,
    failed: Mapper2
) {
    val onlineUserModel = loadingLazy.value
    // Always requests enabling. Success passes no data and failure passes the Failure code, both
    // on Main.
    when (val setResult = onlineUserModel.setAutoBlackStatus(true)) {
        is DataResult -> withContext(Dispatchers.Main) { success.invoke() }
        is Failure -> withContext(Dispatchers.Main) { failed.apply(setResult.code) }
    }
}
