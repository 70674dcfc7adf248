/*
 * Calls reLogin every three seconds, after a first three-second wait, while the scope is active
 * and login info exists. Failure codes split into counted retries, silent retries and fatal
 * errors. Fatal errors and successes are posted to nasManager on the main thread and cancel
 * updateJob.
 */
package com.velveza.aimaster.monitor.nas.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.login.utilities.LoginTool
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.DataResult
import unnamed.Failure

internal suspend fun NasFirmwareUpdateViewModel.tryToLoginNas(scope: CoroutineScope) {
    // Only codes 8888, 9201 and 9999 raise this count, and it is never reset.
    var loginFailedCount = 0
    if(!scope.isActive) {
        return
    }
    delay(3000L)
    while(true) {
        // Missing login info ends the loop without posting.
        val loginInfo = LoginSession.currentLoginInfo ?: break
        val loginResult = LoginTool.reLogin(
            getApplication(),
            loginInfo
        )
        when (loginResult) {
            is LoginStatusEvent.LoginFailed -> {
                val loginErrorCode = loginResult.errorCode
                when (loginErrorCode) {
                    8888,
                    9201,
                    9999 -> {
                        // Example: the 51st counted failure makes the count 51, the first value
                        // over 50, so Failure 9200 is posted and updateJob is cancelled.
                        loginFailedCount++
                        if (loginFailedCount > 50) {
                            // post error
                            viewModelScope.launch(Dispatchers.Main) {
                                nasManager.value = Failure(9200, "unable to login!")
                            }
                            updateJob?.cancel()
                        }
                    }
                    // These codes retry after the delay, with no count and no post.
                    9018,
                    9207,
                    9209,
                    9218,
                    9225,
                    9222,
                    9223 -> {
                        //do nothing
                    }
                    else -> {
                        // if other conditions happened, post the error and stop checking
                        viewModelScope.launch(Dispatchers.Main) {
                            // Any other code is posted as-is, with no message.
                            nasManager.value = Failure(loginResult.errorCode, null)
                        }
                        updateJob?.cancel()
                    }
                }
            }
            is LoginStatusEvent.LoginSuccess -> {
                val returnLoginInfo = loginResult.loginInfoEntity
                // A success without loginInfoEntity posts nothing and leaves updateJob running.
                returnLoginInfo?.let {
                    viewModelScope.launch(Dispatchers.Main) {
                        nasManager.value = DataResult(it)
                    }
                    //Cancel if login success
                    updateJob?.cancel()
                }
            }
            else -> {}
        }
        // A cancelled scope ends the loop here, before the next wait.
        if(!scope.isActive) {
            return
        }
        delay(3000L)
    }
}
