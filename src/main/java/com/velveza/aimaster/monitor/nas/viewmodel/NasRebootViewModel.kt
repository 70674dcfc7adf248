package com.velveza.aimaster.monitor.nas.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.login.utilities.ReLoginTool
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppViewModel
import unnamed.DataResult
import unnamed.Failure

class NasRebootViewModel : AppViewModel() {

    private val statusFlow by lazyFlowableWhenStarted<Any>()

    private var loginJob: Job? = null

    /**
     * Retries login every 3 seconds until success, a final error, or no current login info.
     */
    private suspend fun CoroutineScope.tryToLoginNas() {
        var errorCount = 0
        while (isActive) {
            delay(3000L)
            // With no current login info the loop ends without posting any result.
            val loginInfo = LoginSession.currentLoginInfo ?: break
            ReLoginTool.reLogin(requireApplication(), loginInfo)
            when (val result = ReLoginTool.reLogin(requireApplication(), loginInfo)) {
                is LoginStatusEvent.LoginSuccess -> {
                    // A success with no login entity posts nothing and the loop keeps retrying.
                    result.loginInfoEntity?.let {
                        viewModelScope.launch(Dispatchers.Main) {
                            statusFlow.postValue(DataResult(it))
                        }
                        loginJob?.cancel()
                    }
                }

                is LoginStatusEvent.LoginFailed -> {
                    when (result.errorCode) {
                        // Only these codes count toward the limit. The 51st one posts Failure
                        // 9200, after at least 153 s of 3 s delays.
                        8888,
                        9201,
                        9999 -> {
                            errorCount++
                            if (errorCount > 50) {
                                viewModelScope.launch(Dispatchers.Main) {
                                    statusFlow.postValue(Failure(9200, "unable to login!"))
                                }
                                loginJob?.cancel()
                            }
                        }

                        // These codes retry forever and leave errorCount unchanged.
                        9018,
                        9207,
                        9209,
                        9218,
                        9222,
                        9223,
                        9225 -> {
                            // do nothing, keep trying
                        }

                        else -> {
                            // Any other code is posted with no message and stops the retries.
                            viewModelScope.launch(Dispatchers.Main) {
                                statusFlow.postValue(Failure(result.errorCode, null))
                            }
                            loginJob?.cancel()
                        }
                    }
                }

                else -> {
                    // do nothing
                }
            }

        }
    }
}
