package com.velveza.aimaster.monitor.nas.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.libraryasustorlogin.monitor.model.NasRemoveVolumeModel
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

class NasRemoveVolumeViewModel : ViewModel() {

    /**
     * With no replay or buffer, results emitted while nobody collects are dropped, and emit
     * suspends until every current collector has taken the value.
     */
    private val repositoryLazy : Lazy<MutableSharedFlow<Any>> = lazy { MutableSharedFlow() }
    private val viewModelLazy : Lazy<NasRemoveVolumeModel> = lazy { NasRemoveVolumeModel() }

    /** The removal progress (percent) of each successful poll. */
    val progressFlow: Flow<Int> = repositoryLazy.value.mapNotNull { (it as? DataResult)?.data as? Int }
    private var pollingJob: Job? = null

    // True when the login uses a peer id or goes through the relay address
    val isRelayConnection: Boolean
        get() {
            // With no login, the connection counts as not relayed.
            val loginInfo = LoginSession.currentLoginInfo ?: return false
            // An empty peer id counts as absent.
            if (!loginInfo.rtcPeerId.isNullOrEmpty()) return true
            return loginInfo.ipUrl?.startsWith("https://gateway.example/") == true
        }

    fun startPollingProgress() {
        // The earlier job, if any, is cancelled before pollingJob is replaced.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch(Dispatchers.IO) { pollingProgress() }
    }

    // Polls the removal progress every 2 seconds until a LoadFailure arrives or the scope is no longer active.
    private suspend fun CoroutineScope.pollingProgress() {
        if(!this.isActive) return

        while (true) {
            val result = viewModelLazy.value.getRemoveVolumeProgress()
            withContext(Dispatchers.Main) {
                repositoryLazy.value.emit(result)
            }

            // The failure is emitted before the loop stops, so collectors learn why polling ended.
            if(result is Failure) {
                break
            }

            delay(2000)

            if(!this.isActive) return
        }
    }
}
