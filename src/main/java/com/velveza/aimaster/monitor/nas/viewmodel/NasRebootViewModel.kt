/*
 * After a reboot, receives status reports from NasStatusManager polling and ignores those for an
 * update or a reboot. Once enough other statuses have arrived, it stops polling and retries login
 * every three seconds on the IO dispatcher. The outcome is posted to statusFlow for the screen: a
 * DataResult with the login entity, or a Failure. failureCount and loginJob are shared between the
 * observer callback and the retry loop. Polling starts in init only if a current login exists, and
 * it stops in onCleared.
 */
package com.velveza.aimaster.monitor.nas.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.login.utilities.LoginTool
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.DataResult
import unnamed.AnyThreadLiveData
import unnamed.Failure
import unnamed.StatusObserver

class NasRebootViewModel(application: Application) : AndroidViewModel(application), StatusObserver {

    /** The login result after the reboot: DataResult(entity) or a Failure; the screen observes it. */
    @JvmField val statusFlow = AnyThreadLiveData()

    private var loginJob: Job? = null

    /**
     * Counts statuses other than update or reboot since the last reset.
     */
    private var failureCount = 0

    /**
     * Created on first access, which is the init block when a login exists, and registered as an
     * observer at that moment.
     */
    private val nasMonitor: NasStatusManager by lazy { NasStatusManager().also { it.registerObserver(this) } }

    init {
        // Without a current login, polling never starts and no status arrives.
        LoginSession.currentLoginInfo?.let { nasMonitor.startPolling(it) }
    }

    override fun onCleared() {
        nasMonitor.stopPolling()
        super.onCleared()
    }

    override fun handleStatus(status: Status) {
        // Update and reboot statuses mean the device is still restarting, so they are not counted.
        if (status is Status.NasStatus.AdmUpdate || status is Status.NasStatus.Reboot) return
        // After enough non-reboot statuses, stop polling and try to log in again
        if (failureCount >= 3) {
            failureCount = 0
            nasMonitor.stopPolling()
            loginJob = viewModelScope.launch(Dispatchers.IO) { tryToLoginNas() }
        }
        failureCount++
    }

    private suspend fun CoroutineScope.tryToLoginNas() {
        var errorCount = 0
        // The loop ends when its job is cancelled, which happens on success, on a final failure,
        // or when the view model is cleared.
        while (isActive) {
            delay(3000L)
            // If there is no current login info, retries stop without posting anything.
            val loginInfo = LoginSession.currentLoginInfo ?: break
            LoginTool.reLogin(getApplication(), loginInfo)
            when (val result = LoginTool.reLogin(getApplication(), loginInfo)) {
                is LoginStatusEvent.LoginSuccess -> {
                    // A success with a null entity posts nothing, and the loop keeps retrying.
                    result.loginInfoEntity?.let {
                        viewModelScope.launch(Dispatchers.Main) {
                            statusFlow.postValue(DataResult(it))
                        }
                        // Cancelling its own job makes the next isActive check or delay end the
                        // loop.
                        loginJob?.cancel()
                    }
                }

                is LoginStatusEvent.LoginFailed -> {
                    when (result.errorCode) {
                        8888,
                        9201,
                        9999 -> {
                            // These codes share one counter. The 51st such failure posts
                            // Failure(9200) and stops retrying, which is roughly 150 seconds of
                            // attempts.
                            errorCount++
                            if (errorCount > 50) {
                                viewModelScope.launch(Dispatchers.Main) {
                                    statusFlow.postValue(Failure(9200, "unable to login!"))
                                }
                                loginJob?.cancel()
                            }
                        }

                        // These codes keep the loop retrying with no limit.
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
                            // Any other error code is posted as-is, and retrying stops.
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
