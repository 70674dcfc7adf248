package com.velveza.aimaster.initial.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.initial.data.DiskListContent
import com.velveza.aimaster.initial.data.InitialSettings
import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.ErrorHandler5
import unnamed.Failure

/**
 * settingsLazy receives the disk list results and diskListLazy receives the one-click setup
 * result. Both are lateinit, so calling either method before they are assigned throws.
 */
class InitialOneClickSetupViewModel : ViewModel() {
    private lateinit var settingsLazy: Lazy<ErrorHandler5<DiskListContent>>
    private lateinit var diskListLazy: Lazy<ErrorHandler5<String?>>

    private var diskListContent: DiskListContent? = null

    fun startInitial(
        serverName: String,
        account: String,
        password: String,
        useBtrfs: Boolean,
        useHardDisk: Boolean,
        storageType: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val initialSettings = InitialSettings().apply {
                this.serverName = serverName
                this.account = account
                this.password = password
                this.useBtrfs = useBtrfs
                this.useHardDisk = useHardDisk
                this.storageType = storageType
            }
            // The setup result is passed to the handler on the main thread, whether it succeeded
            // or failed.
            InitialManager.getInstance().startOneClickInitial(initialSettings).apply {
                withContext(Dispatchers.Main) {
                    diskListLazy.value.handle(this@apply)
                }
            }
        }
    }

    fun pollingDiskList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Polling runs every 2 s until a Failure arrives or viewModelScope is cancelled.
            // Calling this twice starts two loops.
            while (true) {
                when (val response = InitialManager.getInstance().checkDiskList()) {
                    is DataResult -> {
                        // Only publish when the disk list has changed
                        if (response.data != diskListContent) {
                            // diskListContent starts null, so the first non-null list is always
                            // published. Later lists are compared with equals.
                            diskListContent = response.data
                            withContext(Dispatchers.Main) {
                                settingsLazy.value.handle(response)
                            }
                        }
                        // The delay follows only a success. A failure is reported once and ends
                        // the loop immediately.
                        delay(2000L)
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            settingsLazy.value.handle(response)
                        }
                        return@launch
                    }
                }
            }
        }
    }

}
