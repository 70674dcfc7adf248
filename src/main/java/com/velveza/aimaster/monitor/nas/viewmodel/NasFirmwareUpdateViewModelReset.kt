/*
 * Resets the update status for the current login and posts the result to _loginFlow on the main
 * thread. Without login info it skips the reset and posts Failure 5052 instead.
 */
package com.velveza.aimaster.monitor.nas.viewmodel

import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NasFirmwareUpdateViewModel.resetUpdateStatus(scope: CoroutineScope) {
    // Reset the firmware update status of the logged-in NAS and publish the result
    val loginInfoEntity = LoginSession.currentLoginInfo ?: run {
        withContext(Dispatchers.Main) {
            _loginFlow.value = unnamed.Failure(5052, "NAS login info lost!")
        }
        return
    }
    val app = getApplication<android.app.Application>()
    val resultFactory = loginState.resetUpdateStatus(
        app,
        loginInfoEntity
    )
    // The reset call runs in the caller's context, and only the _loginFlow assignment switches to
    // Main.
    withContext(Dispatchers.Main) {
        _loginFlow.value = resultFactory
    }
}
