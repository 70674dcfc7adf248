/*
 * Drives repeated process-list requests for ProcessStatusViewModel and publishes each outcome to
 * its status flow. Each pass reads selectedTab and loaded afresh, calls the model held by
 * netSourceLazy, and emits on the main dispatcher. The first request runs at once, and each later
 * one follows a success after a two-second pause.
 */
package com.velveza.aimaster.adm.monitor.viewmodel

import com.velveza.aimaster.adm.monitor.bean.ProcessListContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

class LoadListTask(private val viewModel: ProcessStatusViewModel) {

    // Polls the process list every 2 seconds until a request fails.
    suspend fun run() {
        while (true) {
            when (val ir = fetchProcessList()) {
                is DataResult -> {
                    withContext(Dispatchers.Main) {
                        // Subscribers get only the list, rewrapped in a new DataResult, and not
                        // the success flag.
                        viewModel.statusSourceLazy.value.emit(DataResult((ir.data as ProcessListContent).list))
                    }
                    delay(2000L)
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        viewModel.statusSourceLazy.value.emit(ir)
                    }
                    // Returning ends polling once the failure has been emitted; calling run again
                    // starts a fresh loop.
                    return
                }
            }
        }
    }

    private suspend fun fetchProcessList(): ApiResult {
        val category = viewModel.selectedTab
        val tabChange = viewModel.loaded
        return viewModel.netSourceLazy.value.getProcessList(category, tabChange)
    }

}
