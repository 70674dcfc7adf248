package com.velveza.aimaster.monitor.nas.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus
import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.AppViewModel
import unnamed.StatusObserver

class NasFirmwareUpdateViewModel(application: Application) : AppViewModel(application), StatusObserver {

    private var loginJob : Job? = null
    private var unchangedStatusCount : Int = 0

    private val statusFlowLazy = lazy { MutableLiveData<ApiResponse<AdmUpdateStatus?>?>() }
    val statusData = getStatusFlow()

    private val loginFlowLazy = lazy { MutableLiveData<ApiResponse<NasLoginInfoEntity?>?>() }
    val loginFlow = loginFlowLazy.value

    private val loginStateLazy = lazy { MutableLiveData<ApiResponse<NasLoginInfoEntity?>?>() }
    val loginState = loginStateLazy.value

    /**
     * Resolved on first use, which must come after nasMonitorLazy is assigned below; the init
     * block runs after both, so it is safe there. The cast throws if the monitor is another type.
     */
    private val nasManager by lazy {
        nasMonitorLazy.value.nasMonitor.value as NasStatusManager
    }

    private val nasMonitorLazy = lazy { MainStatusMonitor.getMonitorManager() }

    private var updateJob : Job? = null

    init {
        // A non-null peer id or a gateway URL counts as remote, and then polling is not started
        // here; no login data counts as local.
        if(!isRemoteConnection()) getFirmwareUpdateState()
    }

    override fun onNasStatusChanged(status: Status.NasStatus) {

        if (status is Status.NasStatus.AdmUpdate || status is Status.NasStatus.Reboot) {
            val response = getStatusFlow().value
            val data = response?.data
            var percent = if (data != null) {
                data.totalProgress
            } else {
                0
            }
            // Each update or reboot status adds 2 points, capped at 99 so only the finished branch
            // shows 100; e.g. 98 becomes 99.
            percent += 2
            if (percent >= 100) percent = 99
            viewModelScope.launch(Dispatchers.Main) {
                // The same response object is changed and set again so observers fire; with no
                // response yet, null is set.
                response?.data?.totalProgress = percent
                getStatusFlow().value = response
            }
        } else {
            // After three consecutive non-update statuses the update is treated as finished and a re-login is attempted.
            if (unchangedStatusCount >= 3) {
                unchangedStatusCount = 0
                nasManager.stopPolling()

                val response = getStatusFlow().value
                viewModelScope.launch(Dispatchers.Main) {
                    response?.data?.totalProgress = 100
                    getStatusFlow().value = response
                }

                tryToLoginNas()
            }
            // Update or reboot statuses do not reset this count, and it is bumped right after a
            // reset, so the first finish fires on the fourth other status and later ones on every
            // third.
            unchangedStatusCount++
        }
    }

    fun getStatusFlow(): MutableLiveData<ApiResponse<AdmUpdateStatus?>?> {
        return statusFlowLazy.value
    }

    fun isRemoteConnection(): Boolean {
        return LoginSession.loginData?.run {
            !rtcPeerId.isNullOrEmpty() || ipUrl?.startsWith("https://remote-gateway.example/") == true
        } ?: false
    }

    fun resetUpdateStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            getStatusFlow().postValue(null)
        }
    }

    private fun getFirmwareUpdateState() {
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            // With no login entity, polling never starts.
            nasMonitorLazy.value.loginEntity?.let { nasManager.startPolling(it) }
        }
    }

    private fun tryToLoginNas() {
        loginJob = viewModelScope.launch(Dispatchers.IO) {
            LoginSession.refresh()
        }
    }
}
