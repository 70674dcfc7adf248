/*
 * Prepares NAS information from the given NAS login entity through InitialManager, then posts the
 * ApiResult to a lazily held LiveData for its observers.
 */
package com.velveza.aimaster.initial.viewmodel

import com.velveza.aimaster.initial.model.InitialManager
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import androidx.lifecycle.MutableLiveData

suspend fun handleNasLoginInfo(
    nasLoginInfo: NasLoginInfoEntity,
    loginUseCase: Lazy<MutableLiveData<ApiResult>>
) {
    // Runs on the caller's dispatcher; only the publishing step switches threads.
    val result = InitialManager.getInstance().prepareNasInformation(nasLoginInfo)
    // The result is published on the main thread.
    withContext(Dispatchers.Main) {
        loginUseCase.value.value = result
    }
}
