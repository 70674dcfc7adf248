package com.velveza.aimaster.adm.sotragemanager.create.viewmodel

import com.velveza.aimaster.adm.sotragemanager.data.DiskBoxContent
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

// The coroutine bodies CreateViewModel launches, as StorageManagerCreateViewModel.kt (the Kotlin copy
// of the same class, with other field names) runs them: isPolling holds the btrfs support, diskBoxes
// the disk boxes, repository the load result and dependency the polled disk list.

private val CreateViewModel.model get() = extraLazy.value

internal suspend fun CreateViewModel.initialRequest() = coroutineScope {
    // The three requests run at the same time and are awaited in order.
    val btrfsSupportDeferred = async { model.checkBtrfsSupport() }
    val diskBoxListDeferred = async { model.getDiskBoxList() }
    val diskListDeferred = async { model.getDiskList() }

    isPolling = when (val ir = btrfsSupportDeferred.await()) {
        is DataResult -> ir.data as Boolean
        else -> false
    }

    when (val ir = diskBoxListDeferred.await()) {
        is DataResult -> diskBoxes = (ir.data as DiskBoxContent).diskBoxList
        is Failure -> {
            withContext(Dispatchers.Main) { repository.value = ir }
            // A disk box failure ends loading here, so the disk list result is never read.
            return@coroutineScope
        }
    }

    // Whatever the disk list call returns is posted to repository; that post is the signal that
    // loading finished.
    val ir = diskListDeferred.await()
    if (ir is DataResult) {
        diskListContent = ir.data as DiskListContent
    }
    withContext(Dispatchers.Main) { repository.value = ir }
}

internal suspend fun CreateViewModel.pollingDiskListRequest() = coroutineScope {
    if (!isActive) return@coroutineScope
    var ir = model.getDiskList()
    while (true) {
        when (ir) {
            is DataResult -> {
                // Posts only when the list differs from the last one.
                if (diskListContent != ir.data) {
                    diskListContent = ir.data as DiskListContent
                    val posted = ir
                    withContext(Dispatchers.Main) { dependency.value = posted }
                }
            }
            is Failure -> {
                val posted = ir
                withContext(Dispatchers.Main) { dependency.value = posted }
                // The first failure is posted once and polling stops for good.
                break
            }
        }
        // The two-second wait starts after each response arrives.
        delay(2000)
        if (!isActive) break
        ir = model.getDiskList()
    }
}
