/*
 * Loads what a storage-manager create screen needs, then can poll disk state. initial() starts
 * three model requests at once and awaits them in a fixed order. It caches btrfs support, the disk
 * box list and the disk list content in public fields, and posts one result to diskBoxListHolder
 * on the main dispatcher. pollingDiskList re-fetches the disk list every two seconds and posts to
 * diskListHolder only when the content changes, or on a failure, which ends the loop.
 */
package com.velveza.aimaster.adm.sotragemanager.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.sotragemanager.data.DiskBoxContent
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.ResultHolder

class StorageManagerCreateViewModel(
    val diskBoxListHolder: Lazy<ResultHolder<ApiResult<*>>>,
    val diskListHolder: Lazy<ResultHolder<ApiResult<*>>>,
    val storageManagerModel: Lazy<StorageManagerModel>
) : ViewModel() {

    var isBtrfsSupported = false
    var diskBoxList: List<DiskBox> = listOf()
    var diskListContent: DiskListContent? = null

    fun initial() {
        viewModelScope.launch {
            // All three requests run in parallel in viewModelScope, so the later awaits take
            // roughly as long as the slowest call rather than the sum of all three.
            val btrfsSupportDeferred: Deferred<ApiResult<Boolean>> = async {
                storageManagerModel.value.checkBtrfsSupport()
            }

            val diskBoxListDeferred: Deferred<ApiResult<DiskBoxContent>> = async {
                storageManagerModel.value.getDiskBoxList()
            }

            val diskListListDeferred: Deferred<ApiResult<DiskListContent>> = async {
                storageManagerModel.value.getDiskList()
            }


            //btrfsSupport
            isBtrfsSupported = when (val ir = btrfsSupportDeferred.await()) {
                is DataResult<Boolean> -> {
                    ir.data
                }
                else -> {
                    // Any non-data result, including a failure, counts as unsupported and does not
                    // stop the load.
                    false
                }
            }

            when (val ir = diskBoxListDeferred.await()) {
                is DataResult<DiskBoxContent> -> {
                    diskBoxList = ir.data.diskBoxList
                }
                is Failure-> {
                    withContext(Dispatchers.Main) {
                        // A disk box failure is posted and the load ends here, so the disk list
                        // result is never read.
                        diskBoxListHolder.value.setValue(ir)
                    }
                    return@launch
                }
            }


            val ir = diskListListDeferred.await()
            when (ir) {
                is DataResult<DiskListContent> -> {
                    diskListContent = ir.data
                }
            }
            // The disk list result, success or failure, goes to diskBoxListHolder, not
            // diskListHolder.
            withContext(Dispatchers.Main) {
                diskBoxListHolder.value.setValue(ir)
            }
        }

    }

    private fun pollingDiskList() {
        viewModelScope.launch {
            if (!isActive) return@launch
            var ir: ApiResult<DiskListContent> = storageManagerModel.value.getDiskList()

            while (true) {
                when (ir) {
                    is DataResult<DiskListContent> -> {
                        // Uses the equality of DiskListContent, so a poll that returns equal
                        // content posts nothing.
                        if (diskListContent != ir.data) {
                            diskListContent = ir.data
                            withContext(Dispatchers.Main) { diskListHolder.value.setValue(ir) }
                        }
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) { diskListHolder.value.setValue(ir) }
                        // A failure is posted once and stops polling for good.
                        break
                    }
                }
                // Waits 2000 ms between requests, then stops if the scope has been cancelled.
                delay(2000)
                if (!isActive) break
                ir = storageManagerModel.value.getDiskList()
            }
        }
    }
}
