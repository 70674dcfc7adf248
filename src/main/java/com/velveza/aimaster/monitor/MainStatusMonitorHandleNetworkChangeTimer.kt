/*
 * Waits two seconds, then shows the network-change screen unless handleNetworkChange cancels it
 * first.
 */
package com.velveza.aimaster.monitor

import kotlinx.coroutines.delay

internal suspend fun MainStatusMonitor.handleNetworkChangeTimer() {
    delay(2000L)
    launchNetworkChangeActivity()
}
