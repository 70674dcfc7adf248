/*
 * Backs a password-change screen that checks a new password locally, submits it and can count down
 * a deadline. The screen sets password and confirmPassword, then calls checkPasswordFromNas and
 * validatePasswordConfirm. Each check stores its verdict in its own StateFlow, and publishResult
 * combines the two into changeResultFlow. changePassword and keepPassword run on the IO dispatcher
 * and take the normal path when LoginSession holds a live login, otherwise the expired-password
 * path. They switch to the main thread to publish. A successful change with a live login also
 * rewrites the stored login record and secret.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.AdvPasswordSetting
import unnamed.ApiResult
import unnamed.AppDatabaseProvider
import unnamed.AppViewModel
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.PasswordChangeState
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.ui.password.model.PasswordException
import com.velveza.libraryasustorlogin.ui.password.model.PasswordExpiredModel
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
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
         * Seconds, not milliseconds: it is compared against elapsed seconds and multiplied by 1000
         * only when passed to delay.
         */
        private const val REMAIN_TIME = 300L
    }

    //定義所有可能會變動的值
    var password: String = ""
    /**
     * Read only by validatePasswordConfirm, so it must be set before that call.
     */
    var confirmPassword: String = ""

    /**
     * Written only by publishResult and starts as DataResult(false), so the screen sees no success
     * until both checks have passed.
     */
    private val _changeResultFlow = MutableStateFlow<ApiResult>(DataResult(false))
    val changeResultFlow: StateFlow<ApiResult> = _changeResultFlow

    /**
     * Verdict of validatePassword, written by checkPasswordFromNas; a Failure carries the
     * PasswordException's errorCode.
     */
    internal val nasPasswordCheck = MutableStateFlow<ApiResult>(DataResult(false))
    val nasPasswordCheckFlow: StateFlow<ApiResult> = nasPasswordCheck

    /**
     * Verdict of the password/confirmation equality test, written by validatePasswordConfirm.
     */
    private val _confirmCheckFlow = MutableStateFlow<ApiResult>(DataResult(false))
    val confirmCheckFlow: StateFlow<ApiResult> = _confirmCheckFlow

    /**
     * Carries the outcome of changePassword: DataResult(true) on success, or a Failure from one of
     * the publishChange methods.
     */
    private val _advPwdSettingFlow = MutableStateFlow<ApiResult>(DataResult(false))
    val advPwdSettingFlow: StateFlow<ApiResult> = _advPwdSettingFlow

    private val _logoutFlow = MutableStateFlow<ApiResult>(DataResult(false))
    val logoutFlow: StateFlow<ApiResult> = _logoutFlow

    /** The password rules the NAS reports (DataResult(state)) or the failure to learn them. */
    internal val _timeoutEvents = MutableSharedFlow<ApiResult>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    internal val timeoutEvents: MutableSharedFlow<ApiResult> get() = _timeoutEvents
    val timeoutEventFlow: SharedFlow<ApiResult> = _timeoutEvents.asSharedFlow()

    internal val errorList =
        MutableStateFlow<ApiResult>(DataResult(arrayListOf<Int>()))
    val errorListFlow: StateFlow<ApiResult> = errorList

    /** The outcome of keeping the current password or of logging out. */
    internal val _loggedOut = MutableSharedFlow<ApiResult>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val loggedOutFlow: SharedFlow<ApiResult> = _loggedOut.asSharedFlow()

    /**
     * With replay 0, an event emitted while nothing collects is lost; the buffer of two with
     * DROP_OLDEST means emit never suspends and tryEmit never fails.
     */
    private val _navEventFlow = MutableSharedFlow<ApiResult>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val navEventFlow: SharedFlow<ApiResult> = _navEventFlow.asSharedFlow()

    /**
     * Cancelled and replaced whenever the countdown is rebuilt, so only one countdown is pending
     * at a time.
     */
    var timeoutJob: Job? = null
    /**
     * Each new checkPasswordFromNas call cancels the previous run through this handle.
     */
    private var checkJob: Job? = null

    var state = AdvPasswordSetting()
    /**
     * The deadline is measured from view model creation, not from the checkTimeout call, so a
     * repeated call keeps the same deadline.
     */
    private val startTime = System.currentTimeMillis()

    //若為NAS到期，會倒數五分鐘
    private val remainTime = REMAIN_TIME

    /**
     * disconnectUser is passed unchanged to the expired path but negated for
     * PasswordModel.changePassword.
     */
    fun changePassword(currentPassword: String?, disconnectUser: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            changePasswordWorker(currentPassword, disconnectUser)
        }
    }

    private suspend fun changePasswordWorker(currentPassword: String?, disconnectUser: Boolean) {
        try {
            // With no live login the expired-password path runs and currentPassword is ignored. A
            // null currentPassword is sent as an empty string.
            val result: ApiResult = if (LoginSession.currentLoginInfo == null) {
                PasswordExpiredModel().changeExpiredPassword(password, disconnectUser, false)
            } else {
                // A null result becomes Failure(9200, ""), the same code an exception produces.
                PasswordModel().changePassword(currentPassword ?: "", password, !disconnectUser) ?: Failure(9200, "")
            }

            // A result that is neither Failure nor DataResult publishes nothing.
            when (result) {
                is Failure -> publishChangeFailure(result)
                is DataResult -> {
                    // On the expired path there is no login record, so nothing is persisted and
                    // only success is published.
                    LoginSession.currentLoginInfo?.let {
                        it.password = password
                        // If the database or credential store throws here, the catch below
                        // publishes Failure 9200 instead of success.
                        AppDatabaseProvider.getDatabase(application!!.applicationContext)
                            .nasLoginInfoDao()
                            .insertOrUpdate(it)
                        CredentialStore.initialize(application!!.applicationContext)
                        CredentialStore.putSecret(it.hostId, it.account, password)
                    }
                    publishChangeSuccess()
                }
            }
        } catch (e: Exception) {
            // Any exception from the request or from persisting is reported as Failure(9200, "").
            e.printStackTrace()
            publishChangeTimeout()
        }
    }

    /**
     * Codes 5013 and 5603 are remapped to 50131 and 56031, and any other code passes through. The
     * message is kept in every case. For example, Failure(5603, m) becomes Failure(56031, m).
     */
    private suspend fun publishChangeFailure(original: Failure) {
        withContext(Dispatchers.Main) {
            when (original.code) {
                5013 -> _advPwdSettingFlow.emit(Failure(50131, original.message))
                5603 -> _advPwdSettingFlow.emit(Failure(56031, original.message))
                else -> _advPwdSettingFlow.emit(Failure(original.code, original.message))

            }
        }
    }

    private suspend fun publishChangeSuccess() {
        withContext(Dispatchers.Main) {
            _advPwdSettingFlow.emit(DataResult(true))
        }
    }

    /**
     * Uses the same 9200 code as a null result from PasswordModel.
     */
    private suspend fun publishChangeTimeout() {
        withContext(Dispatchers.Main) {
            _advPwdSettingFlow.emit(Failure(9200, ""))
        }
    }

    /** Asks the NAS which password rules apply (the result arrives on timeoutEventFlow). */
    fun fetchAdvPwdSetting() {
        getAdvPwdSettingFromPwdCheck()
    }

    /** The activity's timeout switch: the five-minute countdown runs only when the intent asks for it. */
    fun checkTimeout(enable: Boolean) {
        buildTimeoutWorker(enable)
    }

    //確認建立倒數五分鐘的Job
    //最簡單的方式就是紀錄strat time然後比較current time去做減法得知剩餘可用時間
    fun buildTimeoutWorker(isNasExpired: Boolean) {
        // false leaves any existing timeoutJob running untouched.
        if (!isNasExpired) return
        val currentTime = System.currentTimeMillis()
        val totalTime = (currentTime - startTime) / 1000
        val breakTime = remainTime - totalTime
        if (breakTime > 0) {
            timeoutJob?.cancel()
            timeoutJob = viewModelScope.launch(Dispatchers.IO) {
                // The remaining time is recomputed inside the job because the launch may start a
                // little after breakTime was measured.
                val remain = remainTime - (System.currentTimeMillis() - startTime) / 1000
                delay(remain * 1000)
                _navEventFlow.emit(DataResult(true))
            }
        } else {
            // tryEmit is used because this branch runs outside a coroutine.
            _navEventFlow.tryEmit(DataResult(true))
        }
    }

    //保留舊密碼登入
    fun keepPassword() {
        // With a live login the current password is kept through PasswordModel, and a null result
        // becomes Failure 9200. Otherwise the expired path runs with a null password. Every
        // outcome is delivered on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result: ApiResult = if (LoginSession.currentLoginInfo != null) {
                    PasswordModel().keepCurrentPassword() ?: Failure(9200, "")
                } else {
                    PasswordExpiredModel().changeExpiredPassword(null, isKeepExpiredPassword = true)
                }
                when (result) {
                    is DataResult -> {
                        withContext(Dispatchers.Main) {
                            keepPasswordSuccess()
                        }
                    }

                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            // Any Failure is passed on as a LoadFailure with the same code and
                            // message.
                            keepPasswordResult(if (result is LoadFailure) result else LoadFailure(result.code, result.message))
                        }
                    }
                }
            } catch (e: PasswordException) {
                // A PasswordException goes to keepPasswordException, while any other Exception
                // goes to keepPasswordTimeout.
                withContext(Dispatchers.Main) {
                    keepPasswordException(e)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    keepPasswordTimeout()
                }
            }
        }
    }

    /**
     * Does nothing without a live login, and emits to no flow itself.
     */
    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            LoginSession.currentLoginInfo?.let {
                LoginManager().checkSessionValidity(it)
            }
        }
    }

    /**
     * Only the failure path calls publishResult here; the passing path writes DataResult(true) and
     * continues in checkPasswordFromNasBody.
     */
    fun checkPasswordFromNas() {
        checkJob?.cancel()
        checkJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                validatePassword()
            } catch (e: PasswordException) {
                nasPasswordCheck.value = Failure(e.errorCode, "")
                publishResult()
                return@launch
            }
            nasPasswordCheck.value = DataResult(true)
            checkPasswordFromNasBody()
        }
    }

    /**
     * Both outcomes call publishResult, so the combined verdict updates as soon as the
     * confirmation is checked. A mismatch is stored as Failure(9227, "").
     */
    fun validatePasswordConfirm() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                if (password != confirmPassword) throw PasswordException(9227)
            } catch (e: PasswordException) {
                _confirmCheckFlow.value = Failure(e.errorCode, "")
                publishResult()
                return@launch
            }
            _confirmCheckFlow.value = DataResult(true)
            publishResult()
        }
    }

    //密碼的正確性
    fun validatePassword() {
        // The empty check runs first, so an empty password reports 9228 even when the account is
        // also empty. Example: password "admin" with account "admin" fails with 9233.
        if (password.isEmpty()) throw PasswordException(9228)
        when (val currentLoginInfo = LoginSession.currentLoginInfo) {
            null -> {
                // If PC_CONNECTION or its account is null, the 9229 check is skipped, and the
                // equality test below compares against null, so it never matches a password.
                PasswordChangeState.PC_CONNECTION?.account?.let {
                    if (it.isEmpty()) {
                        throw PasswordException(9229)
                    }
                }
                if (password == PasswordChangeState.PC_CONNECTION?.account) {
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
                if (password == currentLoginInfo.account) throw PasswordException(
                    9233,
                )
            }
        }
    }

    /**
     * Success needs both checks to hold DataResult with data true. Example: if only the
     * confirmation has passed, nasPasswordCheck still holds its initial DataResult(false), so the
     * result is Failure(9226, "").
     */
    internal fun publishResult() {
        val changeResult = _changeResultFlow
        val nasPasswordCheckState = nasPasswordCheck
        val confirmCheckState = _confirmCheckFlow
        if (nasPasswordCheckState.value is DataResult && confirmCheckState.value is DataResult) {
            if ((nasPasswordCheckState.value as DataResult).data == true && (confirmCheckState.value as DataResult).data == true) {
                changeResult.value = DataResult(true)
            } else {
                changeResult.value =
                    Failure(9226, "")
            }
        } else {
            // A Failure in either check also collapses to 9226; its specific code stays in that
            // check's own flow.
            changeResult.value = Failure(9226, "")
        }
    }
}
