package com.velveza.aimaster.monitor

import com.velveza.aimaster.monitor.MainStatusMonitor.application
import android.content.Intent
import com.velveza.aimaster.monitor.network.NetworkChangeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityTracker

/**
 * Opens the network-change screen from the foreground activity on the main thread.
 */
internal suspend fun MainStatusMonitor.launchNetworkChangeActivity() {
    withContext(Dispatchers.Main) {
        val intent = Intent(application, NetworkChangeActivity::class.java)
        // If no activity is tracked, currentActivity returns null and nothing is shown.
        ActivityTracker.currentActivity()?.startActivity(intent)
    }
}
