/*
 * Runs a NAS login for the initial setup flow and reports its outcome through one of two LiveData
 * fields. login builds the login info from the InitialManager singleton, passes it with a fixed
 * LoginStrategy to LoginManager.startLogin, and collects the resulting event flow. Success and
 * failure events become LoadSuccess or LoadFailure and are posted on the main thread. The
 * isRegister flag alone chooses which field receives them.
 */
package com.velveza.aimaster.initial.viewmodel

import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import unnamed.AppViewModel
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess
import unnamed.LoginStrategy

class InitialCompleteViewModel(application: Application) : AppViewModel(application) {

    /**
     * The public fields below read .value during construction, so both lazies initialize at once
     * and each field shares its LiveData instance with the Lazy that login writes through.
     */
    private val loginStateLazy: Lazy<MutableLiveData<LoadResult>> = lazy { MutableLiveData<LoadResult>() }
    private val initialStateLazy: Lazy<MutableLiveData<LoadResult>> = lazy { MutableLiveData<LoadResult>() }

    /** The outcome of login(false) (skip). */
    @JvmField
    val loginState: MutableLiveData<LoadResult> = loginStateLazy.value

    /** The outcome of login(true) (retry). */
    @JvmField
    val initialState: MutableLiveData<LoadResult> = initialStateLazy.value

    /*
     * ------------------
     * Public methods
     * ------------------
     */

    /**
     * Logs in with the NAS login info held by the initial manager.
     */
    fun login(isRegister: Boolean) {
        // The job is tied to viewModelScope and is cancelled when the view model is cleared;
        // repeated calls each start their own login.
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier event if a newer one arrives while
            // it is still suspended in the main-thread switch.
            LoginManager()
                .startLogin(
                    getApplication()!!,
                    InitialManager.getInstance().buildLoginInfo(),
                    LoginStrategy().apply {
                        googleLogin = true
                        isSaveDatabase = true
                        retryTimes = 4
                        reconnectTimes = 4
                        isManualLogin = true
                        isAutoConfirm = true
                    }
                ).collectLatest { result ->
                    // login success or not.
                    when (result) {
                        is LoginStatusEvent.LoginSuccess -> {
                            // call back ui on success
                            val loginInfoEntity = result.loginInfoEntity
                            // A success event without an entity is still reported as a failure
                            // with code 9509 and an empty message.
                            val callResult: LoadResult = if (loginInfoEntity != null)
                                LoadSuccess(loginInfoEntity)
                            else
                                LoadFailure(9509, "")

                            // setValue must run on the main thread; for example, login(true) ends
                            // up in initialState.
                            withContext(Dispatchers.Main) {
                                if (isRegister) {
                                    initialStateLazy.value.setValue(callResult)
                                } else {
                                    loginStateLazy.value.setValue(callResult)
                                }
                            }
                        }
                        is LoginStatusEvent.LoginFailed -> {
                            // Failure events carry their own error code, while other event types
                            // fall through to the empty else branch and post nothing.
                            withContext(Dispatchers.Main) {
                                if (isRegister) {
                                    initialStateLazy.value.setValue(
                                        LoadFailure(result.errorCode, "login failed.")
                                    )
                                } else {
                                    loginStateLazy.value.setValue(LoadFailure(result.errorCode, "login failed."))
                                }
                            }
                        }
                        else -> {}
                    }
                }
        }
    }
}
