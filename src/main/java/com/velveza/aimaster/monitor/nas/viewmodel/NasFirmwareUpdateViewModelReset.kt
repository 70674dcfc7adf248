package com.velveza.aimaster.monitor.nas.viewmodel

import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ViewModelProviderHelper

internal suspend fun NasFirmwareUpdateViewModel.resetUpdateStatus(scope: CoroutineScope) {
    // Reset the firmware update status of the logged-in NAS and publish the result
    val loginInfoEntity = LoginSession.currentLoginInfo ?: run {
        // The error is posted on Main, so _loginFlow is only written from the main thread.
        withContext(Dispatchers.Main) {
            ViewModelProviderHelper.postError(
                5052,
                "NAS login info lost!",
                _loginFlow
            )
        }
        return
    }
    val app = requireApplication()
    val resultFactory = loginState.resetUpdateStatus(
        app,
        loginInfoEntity
    )
    // Assigning value directly requires the main thread. The reset call itself runs on the
    // caller's dispatcher.
    withContext(Dispatchers.Main) {
        _loginFlow.value = resultFactory
    }
}
