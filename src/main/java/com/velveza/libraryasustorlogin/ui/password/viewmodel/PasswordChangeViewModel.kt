/*
 * Runs a password change and publishes the outcome as ApiResult values. changePassword uses the
 * expired-password model when LoginSessionHolder has no loginInfo, and the regular model
 * otherwise. On success it updates the session and the stored credentials, then emits
 * DataResult(true) on advPwdSetting; failures and exceptions become Failure values there. A
 * polling worker posts DataResult(true) to navEvents once time runs out, and nasPasswordCheck gets
 * its own results.
 */
package com.velveza.libraryasustorlogin.ui.password.viewmodel

import androidx.lifecycle.MutableLiveData
import com.velveza.libraryasustorlogin.ui.password.model.PasswordException
import com.velveza.libraryasustorlogin.ui.password.model.PasswordExpiredModel
import com.velveza.libraryasustorlogin.ui.password.model.PasswordModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ApiResult
import unnamed.AppViewModel
import unnamed.CredentialStore
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginSessionHolder
import unnamed.NasLoginDatabase

class PasswordChangeViewModel : AppViewModel() {

    /**
     * Compared against whole seconds elapsed since startTime in runTimeoutWorker.
     */
    private var timeoutMillis: Long = 0
    private var startTime: Long = 0
    /**
     * Must be set before changePassword, which sends it and, on success, copies it into the
     * session login info.
     */
    var password: String = ""

    private lateinit var nasPasswordCheck: MutableStateFlow<ApiResult>
    /**
     * Starts as DataResult(false), so collectors see a not-yet-succeeded state until a result is
     * emitted.
     */
    private val advPwdSetting = MutableStateFlow<ApiResult>(DataResult(false))
    private lateinit var navEvents: MutableLiveData<ApiResult>


    /**
     * If the scope is already inactive, the loop is skipped but navEvents is still posted.
     */
    private suspend fun CoroutineScope.runTimeoutWorker() {
        if (!isActive) {
        } else {
            delay(1000)
            // Checks once per second; with timeoutMillis 30 and startTime 31 seconds ago, 30 - 31
            // < 0 ends the loop.
            while (true) {
                val now = System.currentTimeMillis()
                val elapsedTime: Long = (now - startTime) / 1000
                if (timeoutMillis - elapsedTime < 0 || !isActive) break
                delay(1000)
            }
        }
        withContext(Dispatchers.Main) {
            navEvents.postValue(DataResult(true))
        }
    }

    suspend fun changePassword(currentPassword: String?, disconnectUser: Boolean) {
        try {
            // A null loginInfo selects the expired-password path, where currentPassword is not
            // used.
            val result: ApiResult = if (LoginSessionHolder.loginInfo == null) {
                PasswordExpiredModel().changeExpiredPassword(password, disconnectUser, false)
            } else {
                // A null currentPassword is sent as an empty string.
                PasswordModel().changePassword(currentPassword ?: "", password, disconnectUser)
            }

            when (result) {
                is Failure -> publishChangeFailure(result)
                is DataResult -> {
                    // Stored credentials change only when a session exists; the expired path
                    // reports success without persisting anything.
                    LoginSessionHolder.loginInfo?.let {
                        it.password = password
                        NasLoginDatabase.getInstance(requireApplication().applicationContext)
                            .nasLoginInfoDao()
                            .update(
                                it.hostId,
                                it.account
                            )
                        // The store is refreshed before the new secret is written under host id
                        // and account.
                        CredentialStore.refresh(requireApplication().applicationContext)
                        CredentialStore.putSecret(it.hostId, it.account, it.password)
                    }
                    publishChangeSuccess()
                }
            }
        } catch (e: Exception) {
            // Any exception from the models or storage becomes the 9200 failure, even if the
            // session password was already changed.
            e.printStackTrace()
            publishChangeTimeout()
        }
    }

    private suspend fun publishChangeFailure(original: Failure) {
        withContext(Dispatchers.Main) {
            // 5013 and 5603 are re-emitted under separate codes, and every other code passes
            // through with its message.
            when (original.code) {
                5013 -> advPwdSetting.emit(Failure(50131, original.message))
                5603 -> advPwdSetting.emit(Failure(56031, original.message))
                else -> advPwdSetting.emit(Failure(original.code, original.message))

            }
        }
    }

    private suspend fun publishChangeSuccess() {
        withContext(Dispatchers.Main) {
            advPwdSetting.emit(DataResult(true))
        }
    }

    private suspend fun publishChangeTimeout() {
        withContext(Dispatchers.Main) {
            advPwdSetting.emit(Failure(9200, ""))
        }
    }

    private suspend fun publishNasCheckSuccess() {
        withContext(Dispatchers.IO) {
            nasPasswordCheck.emit(DataResult(true))
        }
    }

    private suspend fun publishNasCheckFailure(original: PasswordException) {
        withContext(Dispatchers.IO) {
            // The exception's error code is kept, and the message is left empty.
            nasPasswordCheck.emit(Failure(original.getErrorCode(), ""))
        }
    }

    private suspend fun publishNasCheckTimeout() {
        withContext(Dispatchers.IO) {
            nasPasswordCheck.emit(Failure(9200, ""))
        }
    }

}
