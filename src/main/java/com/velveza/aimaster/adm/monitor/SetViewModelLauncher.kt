/*
 * While the fragment is resumed, passes each statusSource value to onProcessResult, cancelling
 * collection on pause and restarting it on resume.
 */
package com.velveza.aimaster.adm.monitor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import unnamed.ApiResult

class SetViewModelLauncher(val fragment: ProcessMonitorFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            fragment.viewModel.statusSource.collect { fragment.onProcessResult(it as ApiResult) }
        }
    }
}
