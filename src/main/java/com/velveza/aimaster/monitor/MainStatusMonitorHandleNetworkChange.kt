/*
 * Logs in to the NAS again after a network change and stores the result as the new value of
 * MainStatusMonitor.flow. If the pending timer is still running, it cancels the timer and then
 * either restarts polling with the new login entity or shows the network-change screen on failure.
 */
package com.velveza.aimaster.monitor

import com.velveza.aimaster.monitor.MainStatusMonitor.application
import com.velveza.aimaster.login.utilities.LoginTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

internal suspend fun MainStatusMonitor.handleNetworkChange(
    loginInfo: NasLoginInfoEntity,
    timerJob: Job
) {
    // The relogin runs inside update's block, and update can run the block again if the flow
    // changes at the same time.
    MainStatusMonitor.flow.update {
        val reloginResult = LoginTool.reLogin(application, loginInfo)

        // A timer that is no longer active has finished or been cancelled, so the outcome is only
        // recorded in the flow and no screen or polling change follows.
        if (timerJob.isActive) {
            timerJob.cancel()
            when (reloginResult) {
                is LoginStatusEvent.LoginSuccess -> {
                    reloginResult.loginInfoEntity?.let { newLoginEntity ->
                        MainStatusMonitor.getMonitorManager().apply {
                            this.loginEntity = newLoginEntity
                            nasMonitor.value.stopPolling()
                            nasMonitor.value.startPolling(newLoginEntity)
                        }
                    }
                }

                is LoginStatusEvent.LoginFailed -> launchNetworkChangeActivity()

                else -> {}
            }
        }

        reloginResult
    }
}
