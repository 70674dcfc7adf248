/*
 * Polls the default quota list every two seconds and publishes it to a LiveData for the
 * user-creation screen. The public loadQuotaList starts the loop on the IO dispatcher in
 * viewModelScope, so clearing the ViewModel cancels it. Each successful result is mapped to
 * QuotaSetting items, stored in the shared AccessControlState.quotaSettings and posted on the main
 * thread. A failure is posted once and ends the loop.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.access.control.v2.data.DefaultQuotaListContent
import com.velveza.aimaster.adm.access.control.v2.model.AccessControlModel
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccessControlState
import unnamed.DataResult
import unnamed.LoadFailure
import unnamed.LoadSuccess

class UserCreateQuotaViewModel(
    private val quotaLazy: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData<Any?>() },
    private val quotaSourceLazy: Lazy<AccessControlModel> = lazy { AccessControlModel() }
) : ViewModel() {
    // From the Java copy of this class: the published quota list, and the call that starts polling.
    val quotaFlow: MutableLiveData<Any?>
        get() = quotaLazy.value

    fun loadQuotaList() {
        // Each call starts its own polling loop, and this.loadQuotaList() resolves to the
        // CoroutineScope extension below.
        viewModelScope.launch(Dispatchers.IO) { this.loadQuotaList() }
    }

    // ---------------------------------------------------------------------------------------------
    // Quota methods
    // ---------------------------------------------------------------------------------------------

    suspend fun CoroutineScope.loadQuotaList() {
        while (isActive) {
            // api
            val result = quotaSourceLazy.value.loadDefaultQuotaList()
            when (result) {
                is LoadFailure -> {
                    // a failure is published once and stops the polling
                    withContext(Dispatchers.Main) { quotaLazy.value.setValue(result) }
                    return
                }
                is LoadSuccess -> {
                    // Entries already in the shared list with the same id and fileSystem are kept
                    // as they are. Otherwise a new one is built: a quota of 2048 gives a size of
                    // 2.0 GB, and a missing fileSystem becomes ext4.
                    val settings = (result.data as DefaultQuotaListContent).list.map { quota ->
                        // reuse same item
                        AccessControlState.quotaSettings.find { setting ->
                            setting.id == quota.id && setting.fileSystem == quota.fileSystem
                        } ?: QuotaSetting(
                            id = quota.id,
                            size = (quota.quota / 1024).toDouble(),
                            used = 0.0,
                            unit = "GB",
                            fileSystem = quota.fileSystem ?: "ext4",
                        )
                    }

                    // Storing these items lets the next poll find and reuse the same objects.
                    AccessControlState.quotaSettings = ArrayList(settings)
                    withContext(Dispatchers.Main) {
                        // LiveData.setValue must run on the main thread, hence the context switch.
                        quotaLazy.value.setValue(DataResult(settings))
                    }
                }
            }

            // refresh: 2 seconds
            delay(2_000)
        }
    } // .loadQuotaList
}
