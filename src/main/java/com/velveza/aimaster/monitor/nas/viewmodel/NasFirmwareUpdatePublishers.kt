/*
 * Both helpers read the AdmUpdateStatus held in a DataResult, copy it with a new totalProgress and
 * post it to _statusFlow; a null result or null data posts nothing.
 */
package com.velveza.aimaster.monitor.nas.viewmodel

import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus
import unnamed.DataResult

/** 以指定的總進度發布目前的更新狀態。 */
internal fun NasFirmwareUpdateViewModel.publishTotalProgress(staticInfo: DataResult?, progress: Int) {
    (staticInfo?.data as AdmUpdateStatus?)?.let { info ->
        val status = info.copy(totalProgress = progress)
        // Copying leaves the passed status unchanged.
        _statusFlow.postValue(DataResult(status))
    }
}

/** 將總進度設為 100 後發布目前的更新狀態。 */
internal fun NasFirmwareUpdateViewModel.publishCompleted(staticInfo: DataResult?) {
    (staticInfo?.data as AdmUpdateStatus?)?.let { info ->
        val status = info.copy(totalProgress = 100)
        _statusFlow.postValue(DataResult(status))
    }
}
