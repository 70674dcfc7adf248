package com.velveza.libraryasustorlogin.ui.password.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velveza.connection.kt.ConnectionResult
import unnamed.AppViewModel
import unnamed.LoginSessionHolder
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.ui.password.model.PasswordException
import com.velveza.libraryasustorlogin.ui.password.model.PasswordExpiredModel
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class PasswordChangeViewModel(application: Application) : AppViewModel(application) {
    companion object {
        /**
         * In seconds: buildTimeoutWorker divides elapsed milliseconds by 1000 and multiplies back
         * for delay.
         */
        private const val REMAIN_TIME = 300L
    }

    //定義所有可能會變動的值
    var password: String = ""
    var confirmPassword: String = ""

    private val _changeResultFlow = MutableStateFlow<ConnectionResult<Boolean>>(ConnectionResult.Success(false))
    val changeResultFlow: StateFlow<ConnectionResult<Boolean>> = _changeResultFlow

    private val _nasPasswordCheckFlow = MutableStateFlow<ConnectionResult<Boolean>>(ConnectionResult.Success(false))
    val nasPasswordCheckFlow: StateFlow<ConnectionResult<Boolean>> = _nasPasswordCheckFlow

    private val _confirmCheckFlow = MutableStateFlow<ConnectionResult<Boolean>>(ConnectionResult.Success(false))
    val confirmCheckFlow: StateFlow<ConnectionResult<Boolean>> = _confirmCheckFlow

    private val _advPwdSettingFlow = MutableStateFlow<ConnectionResult<Boolean>>(ConnectionResult.Success(false))
    val advPwdSettingFlow: StateFlow<ConnectionResult<Boolean>> = _advPwdSettingFlow

    private val _logoutFlow = MutableStateFlow<ConnectionResult<Boolean>>(ConnectionResult.Success(false))
    val logoutFlow: StateFlow<ConnectionResult<Boolean>> = _logoutFlow

    private val _timeoutEventFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val timeoutEventFlow: SharedFlow<Unit> = _timeoutEventFlow.asSharedFlow()

    private val _errorListFlow =
        MutableStateFlow<ConnectionResult<ArrayList<Any>>>(ConnectionResult.Success(arrayListOf()))
    val errorListFlow: StateFlow<ConnectionResult<ArrayList<Any>>> = _errorListFlow

    /**
     * replay 0 with two buffer slots and DROP_OLDEST means emit never suspends; a slow collector
     * loses the oldest events beyond two.
     */
    private val _navEventFlow = MutableSharedFlow<ConnectionResult<Boolean>>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val navEventFlow: SharedFlow<ConnectionResult<Boolean>> = _navEventFlow.asSharedFlow()

    private var timeoutJob: Job? = null
    private var checkJob: Job? = null

    var state = PasswordState()
    /**
     * Captured once at construction, so the five-minute countdown runs from when this view model
     * is created, not from the call to buildTimeoutWorker.
     */
    private val startTime = System.currentTimeMillis()

    //若為NAS到期，會倒數五分鐘
    private val remainTime = REMAIN_TIME

    fun changePassword(newPassword: String, isNasExpired: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = PasswordExpiredModel().changeExpiredPassword(newPassword, isKeepExpiredPassword = false)
                withContext(Dispatchers.Main) {
                    _navEventFlow.emit(result)
                }
            } catch (e: PasswordException) {
                withContext(Dispatchers.Main) {
                    _navEventFlow.emit(ConnectionResult.Failure(e.errorCode, ""))
                }
            }
        }
    }

    //確認建立倒數五分鐘的Job
    //最簡單的方式就是紀錄strat time然後比較current time去做減法得知剩餘可用時間
    fun buildTimeoutWorker(isNasExpired: Boolean) {
        if (!isNasExpired) return
        val currentTime = System.currentTimeMillis()
        // For example, called 120 s after creation gives totalTime 120 and breakTime 180, so the
        // job waits 180000 ms.
        val totalTime = (currentTime - startTime) / 1000
        val breakTime = remainTime - totalTime
        if (breakTime > 0) {
            // Cancel any earlier countdown so repeated calls lead to only one timeout navigation
            // event.
            timeoutJob?.cancel()
            timeoutJob = viewModelScope.launch(Dispatchers.IO) {
                // Recomputed inside the job because time may pass between the check above and the
                // coroutine starting.
                val remain = remainTime - (System.currentTimeMillis() - startTime) / 1000
                delay(remain * 1000)
                _navEventFlow.emit(ConnectionResult.Success(true))
            }
        } else {
            // tryEmit because this branch is not in a coroutine; with replay 0 the event is lost
            // if nobody is collecting yet.
            _navEventFlow.tryEmit(ConnectionResult.Success(true))
        }
    }

    fun getAdvPwdSettingFromPwdCheck() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // validatePassword signals failure only by throwing, so reaching the next line
                // means it passed.
                validatePassword()
            } catch (e: PasswordException) {
                _advPwdSettingFlow.value = ConnectionResult.Failure(e.errorCode, "")
                return@launch
            }
            _advPwdSettingFlow.value = ConnectionResult.Success(true)
        }
    }

    //保留舊密碼登入
    fun keepPassword() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // With a live session the current password is kept through PasswordModel;
                // otherwise the expired-password request is sent with keep set and no new
                // password.
                val result: ConnectionResult<Boolean> = if (LoginSessionHolder.loginInfo != null) {
                    PasswordModel().keepCurrentPassword()
                } else {
                    PasswordExpiredModel().changeExpiredPassword(null, isKeepExpiredPassword = true)
                }
                when (result) {
                    is ConnectionResult.Success -> {
                        withContext(Dispatchers.Main) {
                            _navEventFlow.emit(ConnectionResult.Success(true))
                        }
                    }

                    is ConnectionResult.Failure -> {
                        withContext(Dispatchers.Main) {
                            _navEventFlow.emit(result)
                        }
                    }
                }
            } catch (e: PasswordException) {
                withContext(Dispatchers.Main) {
                    _navEventFlow.emit(ConnectionResult.Failure(e.errorCode, ""))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _navEventFlow.emit(ConnectionResult.Failure(-1, ""))
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            // Does nothing when there is no current login info.
            LoginSessionHolder.loginInfo?.let {
                LoginManager.checkSessionValidity(it)
            }
        }
    }

    fun checkPasswordFromNas() {
        // Cancel the previous check so only the result for the latest password is published.
        checkJob?.cancel()
        checkJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                validatePassword()
            } catch (e: PasswordException) {
                _nasPasswordCheckFlow.value = ConnectionResult.Failure(e.errorCode, "")
                publishResult()
                return@launch
            }
            _nasPasswordCheckFlow.value = ConnectionResult.Success(true)
            publishResult()
        }
    }

    fun validatePasswordConfirm() {
        // Runs on Main, so password and confirmPassword are read on the same thread the UI writes
        // them from.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (password != confirmPassword) throw PasswordException(9227)
            } catch (e: PasswordException) {
                _confirmCheckFlow.value = ConnectionResult.Failure(e.errorCode, "")
                publishResult()
                return@launch
            }
            _confirmCheckFlow.value = ConnectionResult.Success(true)
            publishResult()
        }
    }

    //密碼的正確性
    fun validatePassword() {
        // Checked first, so an empty password fails before any session lookup.
        if (password.isEmpty()) throw PasswordException(9228)
        // Without a live session the saved login info is used. If it or its account is null, the
        // account checks are skipped.
        when (val currentLoginInfo = LoginSessionHolder.loginInfo) {
            null -> {
                LoginSessionHolder.savedLoginInfo?.account?.let {
                    if (it.isEmpty()) {
                        throw PasswordException(9229)
                    }
                }
                if (password == LoginSessionHolder.savedLoginInfo?.account) {
                    throw PasswordException(9233)
                }
            }

            else -> {
                when (val account = currentLoginInfo.account) {
                    null -> throw PasswordException(9229)
                    else -> {
                        if (account.isEmpty()) {
                            throw PasswordException(9229)
                        }
                    }
                }
                // A password equal to the account name is rejected with 9233.
                if (password == currentLoginInfo.account) throw PasswordException(
                    9233,
                )
            }
        }
    }

    /**
     * Success(true) only when both the NAS check and the confirm check hold Success(true). Their
     * initial Success(false) counts as failure 9226 until both checks have run.
     */
    private fun publishResult() {
        val changeResult = _changeResultFlow
        val nasPasswordCheckState = _nasPasswordCheckFlow
        val confirmCheckState = _confirmCheckFlow
        if (nasPasswordCheckState.value is ConnectionResult.Success && confirmCheckState.value is ConnectionResult.Success) {
            if ((nasPasswordCheckState.value as ConnectionResult.Success).data == true && (confirmCheckState.value as ConnectionResult.Success).data == true) {
                changeResult.value = ConnectionResult.Success(true)
            } else {
                changeResult.value =
                    ConnectionResult.Failure(9226, "")
            }
        } else {
            changeResult.value = ConnectionResult.Failure(9226, "")
        }
    }
}
