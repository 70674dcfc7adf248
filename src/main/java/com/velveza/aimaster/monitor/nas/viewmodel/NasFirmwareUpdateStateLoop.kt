package com.velveza.aimaster.monitor.nas.viewmodel

import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import unnamed.DataResult
import unnamed.Failure

/**
 * 每秒輪詢韌體更新狀態並發布；進入 phase 6 或查詢失敗時取消 loginJob。
 */
internal suspend fun NasFirmwareUpdateViewModel.firmwareUpdateStateLoop(scope: CoroutineScope) {
    while (true) {
        if (!scope.isActive) {
            return
        }
        // With no logged-in NAS the loop returns without publishing anything.
        val loginInfoEntity = LoginSession.currentLoginInfo ?: return
        when(val updateStatusResultFactory = loginState.getFirmwareUpdateStatus(loginInfoEntity)) {
            is DataResult -> {
                val bean = updateStatusResultFactory.data as AdmUpdateStatus
                _statusFlow.postValue(DataResult(bean))
                // Phase 6 hands monitoring to nasMonitor and ends the loop. The loop also
                // ends when scope is inactive or login info is gone.
                if(bean.phase == 6){
                    // 停止輪詢，改由 nasMonitor 監看 NAS
                    loginJob?.cancel()
                    nasMonitor.startPolling(loginInfoEntity)
                    return
                }
            }
            is Failure -> {
                loginJob?.cancel()
                val errorCode = updateStatusResultFactory.code
                _statusFlow.postValue(Failure(errorCode,"get status failed."))
            }
        }
        // A failure does not end the loop. Polling continues every second after it.
        delay(1000L)
    }
}
