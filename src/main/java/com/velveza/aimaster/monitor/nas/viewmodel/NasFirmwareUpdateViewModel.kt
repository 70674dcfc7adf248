/*
 * Tracks a NAS firmware update for the screen. Construction starts an IO job for the update-state
 * loop, but only when the login is not remote. NasStatusManager feeds each polled Status back into
 * handleStatus. An update or reboot status moves the shown total progress up by two points, capped
 * at 99. Enough other statuses stop polling, publish completion and start a re-login job. Results
 * reach the screen through the statusFlow and loginFlow LiveData fields, and resetUpdateStatus
 * runs its work on the IO dispatcher.
 */
package com.velveza.aimaster.monitor.nas.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus
import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustorlogin.monitor.model.NasFirmwareUpdateModel
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DataResult
import unnamed.StatusObserver

class NasFirmwareUpdateViewModel(application: Application) : AndroidViewModel(application), StatusObserver {

    internal var loginJob : Job? = null
    /**
     * Counts statuses other than AdmUpdate or Reboot and is reset only when the threshold is
     * reached. Because the check runs before the increment, the fourth such status, seen with the
     * counter at 3, triggers completion.
     */
    private var unchangedStatusCount : Int = 0

    // Update status (DataResult of AdmUpdateStatus or a Failure), login result after the update
    // (DataResult of the login entity or a Failure) and the reset result; the screen observes them.
    private val statusFlowLazy = lazy { MutableLiveData<Any?>() }
    @JvmField val statusFlow = getStatusFlow()
    internal val _statusFlow get() = statusFlow

    private val loginFlowLazy = lazy { MutableLiveData<Any?>() }
    @JvmField val loginFlow = loginFlowLazy.value
    internal val _loginFlow get() = loginFlow

    @JvmField val nasManager = MutableLiveData<Any?>()

    internal val loginState = NasFirmwareUpdateModel()

    /**
     * The first access creates the manager and registers this view model as the observer whose
     * handleStatus receives its statuses.
     */
    internal val nasMonitor: NasStatusManager by lazy { NasStatusManager().also { it.registerObserver(this) } }

    internal var updateJob : Job? = null

    init {
        // Update-state polling starts only for local connections, so remote ones never run the
        // loop.
        if(!isRemoteConnection()) getFirmwareUpdateState()
    }

    override fun onCleared() {
        nasMonitor.stopPolling()
        super.onCleared()
    }

    override fun handleStatus(status: Status) {

        if (status is Status.NasStatus.AdmUpdate || status is Status.NasStatus.Reboot) {
            val response = getStatusFlow().value as? DataResult
            val data = response?.data as? AdmUpdateStatus
            var percent = if (data != null) {
                data.totalProgress
            } else {
                0
            }
            // Example: a last published total of 97 becomes 99, and 98 becomes 100, which is held
            // at 99. With no AdmUpdateStatus published yet the value is 2, so 100 is never sent
            // from here.
            percent += 2
            if (percent >= 100) percent = 99
            viewModelScope.launch(Dispatchers.Main) {
                publishTotalProgress(response, percent)
            }
        } else {
            // After three consecutive non-update statuses the update is treated as finished and a re-login is attempted.
            if (unchangedStatusCount >= 3) {
                unchangedStatusCount = 0
                nasMonitor.stopPolling()

                val response = getStatusFlow().value as? DataResult
                viewModelScope.launch(Dispatchers.Main) {
                    publishCompleted(response)
                }

                tryToLoginNas()
            }
            unchangedStatusCount++
        }
    }

    fun getStatusFlow(): MutableLiveData<Any?> {
        return statusFlowLazy.value
    }

    fun isRemoteConnection(): Boolean {
        return LoginSession.currentLoginInfo?.run {
            // Remote means a non-empty peer id or an address on the remote gateway. With no
            // current login info the result is false.
            !rtcPeerId.isNullOrEmpty() || ipUrl?.startsWith("https://remote-gateway.example/") == true
        } ?: false
    }

    fun resetUpdateStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            resetUpdateStatus(this)
        }
    }

    private fun getFirmwareUpdateState() {
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            firmwareUpdateStateLoop(this)
        }
    }

    private fun tryToLoginNas() {
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            tryToLoginNas(this)
        }
    }
}
