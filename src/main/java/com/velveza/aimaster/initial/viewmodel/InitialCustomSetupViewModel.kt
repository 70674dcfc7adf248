package com.velveza.aimaster.initial.viewmodel

import com.velveza.aimaster.initial.data.DiskListContent
import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.InitialResult

class InitialCustomSetupViewModel {
    private var diskListContent: DiskListContent? = null

    // Polls the disk list every 2 seconds, publishing changes, until a failure is reported
    suspend fun pollingDiskList() {
        while (true) {
            val ir = InitialManager.getInstance().checkDiskList()
            when (ir) {
                is InitialResult.LoadSuccess -> {
                    val data = ir.data as DiskListContent?
                    if (data != diskListContent) {
                        diskListContent = data
                        withContext(Dispatchers.Main) {
                            informationLazy.value.value = ir
                        }
                    }
                }
                is InitialResult.LoadFailure -> {
                    withContext(Dispatchers.Main) {
                        informationLazy.value.value = ir
                    }
                    // A failure ends polling and leaves diskListContent at the last successful
                    // list.
                    return
                }
            }
            // Results that are neither success nor failure just wait and poll again; cancelling
            // the coroutine stops the loop here.
            delay(2000)
        }
    }

    suspend fun startInitial() {
        val settings = getSettings()
        val ir = InitialManager.getInstance().startCustomInitial(settings)
        withContext(Dispatchers.Main) {
            diskListLazy.value.value = ir
        }
    }
}
