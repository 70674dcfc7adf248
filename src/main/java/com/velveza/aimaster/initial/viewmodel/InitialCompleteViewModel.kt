package com.velveza.aimaster.initial.viewmodel

import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess
import unnamed.LoginConfig

class InitialCompleteViewModel : AppViewModel() {

    /*
     * ------------------
     * Public methods
     * ------------------
     */

    /**
     * Logs in with the NAS login info held by the initial manager.
     */
    fun login(isRegister: Boolean) {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            // collectLatest cancels handling of an earlier event when a newer one arrives, and
            // events other than success or failure are ignored.
            LoginManager()
                .startLogin(
                    context = requireApplication(),
                    data = InitialManager.permitPool.getInstance().getNasLoginInfo(),
                    config = LoginConfig().apply {
                        checkNetwork = true
                        checkNasStatus = true
                        saveLoginInfo = true
                        retryCount = 4
                        timeoutSeconds = 4
                        fetchDeviceInfo = true
                    }
                ).collectLatest { result ->
                    // login success or not.
                    when (result) {
                        is LoginStatusEvent.LoginSuccess -> {
                            // call back ui on success
                            val loginInfoEntity = result.loginInfoEntity
                            // A success event without login info is still reported as a failure,
                            // with code 9509 and an empty message, so observers only get a
                            // LoadSuccess that carries an entity.
                            val callResult: LoadResult = if (loginInfoEntity != null)
                                LoadSuccess(loginInfoEntity)
                            else
                                LoadFailure(9509, "")

                            // State is updated on the main thread, and isRegister picks which of
                            // the two states gets the result, never both.
                            withContext(Dispatchers.Main) {
                                if (isRegister) {
                                    initialStateLazy.value.update(callResult)
                                } else {
                                    loginStateLazy.value.update(callResult)
                                }
                            }
                        }
                        is LoginStatusEvent.LoginFailed -> {
                            withContext(Dispatchers.Main) {
                                if (isRegister) {
                                    initialStateLazy.value.update(
                                        LoadFailure(result.errorCode, "login failed.")
                                    )
                                } else {
                                    loginStateLazy.value.update(LoadFailure(result.errorCode, "login failed."))
                                }
                            }
                        }
                    }
                }
        }
    }
}
