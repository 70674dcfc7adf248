package com.velveza.aimaster.adm.web.center.implementation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.appcentral.bean.AppData
import com.velveza.aimaster.adm.appcentral.model.AppCentralModel
import com.velveza.aimaster.adm.web.center.data.App
import com.velveza.aimaster.adm.web.center.data.AppListContent
import com.velveza.aimaster.adm.web.center.model.WebCenterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.ViewResult

class PackageViewModel : ViewModel() {
    private var installCallback: Job? = null
    private val settingsLazy = lazy {
        WebCenterModel()
    }
    private val dataLazy = lazy {
        MutableLiveData<ViewResult>()
    }
    private val cacheLazy = lazy {
        MutableLiveData<ViewResult>()
    }
    private val appStateLazy = lazy {
        MutableLiveData<ViewResult>()
    }
    private val downloaderLazy = lazy {
        MutableLiveData<ViewResult>()
    }
    private val installerLazy = lazy {
        MutableLiveData<ViewResult>()
    }
    private val loaderLazy = lazy {
        MutableLiveData<ViewResult>()
    }
    private val sessionLazy = lazy {
        MutableLiveData<ViewResult>()
    }

    val dataState: MutableLiveData<ViewResult> by dataLazy

    val cacheState: MutableLiveData<ViewResult> by cacheLazy

    val appState: MutableLiveData<ViewResult> by appStateLazy

    val downloadingState: MutableLiveData<ViewResult> by downloaderLazy

    val installState: MutableLiveData<ViewResult> by installerLazy

    val cancelState: MutableLiveData<ViewResult> by loaderLazy

    val enabledState: MutableLiveData<ViewResult> by sessionLazy

    /**
     * Null until a check succeeds; a failed check leaves the previous value.
     */
    var agreed: Boolean? = null

    /**
     * Each call builds a new AppCentralModel, so no state is shared between requests.
     */
    private fun getAppCentralModel(): AppCentralModel = AppCentralModel()

    fun getAppList() {
        viewModelScope.launch {
            val result = settingsLazy.value.getAppList()
            when (result) {
                is DataResult -> {
                    // Assumes a successful payload is always an AppListContent; any other type
                    // throws ClassCastException.
                    val data = (result.data as AppListContent).appList
                    updateAppListStatus(data)
                    // Stop any earlier polling loop first, so repeated calls keep only one loop
                    // running instead of stacking them.
                    installCallback?.cancel()
                    // Polling runs on the IO dispatcher; updateAppListStatus switches to Main
                    // because LiveData.value may only be set on the main thread.
                    installCallback = viewModelScope.launch(Dispatchers.IO) {
                        pollingChangedAppList()
                    }
                }

                is Failure -> {
                    withContext(Dispatchers.Main) {
                        dataState.value = result
                    }
                }
            }
        }
    }

    // Refreshes the app list every 500 ms until a request fails.
    private suspend fun pollingChangedAppList() {
        // The loop ends only on a Failure or when viewModelScope is cancelled, which interrupts
        // delay().
        while (true) {
            delay(500)
            val result = settingsLazy.value.getAppList()
            // A failed poll is not published to dataState; it only stops polling, and the last
            // list shown stays.
            when (result) {
                is DataResult -> {
                    val data = (result.data as AppListContent).appList
                    updateAppListStatus(data)
                }

                is Failure -> return
            }
        }
    }

    fun installApp(id: Int, changeSettings: String, force: Boolean) {
        viewModelScope.launch {
            val result = getAppCentralModel().installApp(id, changeSettings, force)
            withContext(Dispatchers.Main) {
                downloadingState.value = result
            }
        }
    }

    fun cancelInstall(packageName: String) {
        viewModelScope.launch {
            val result = getAppCentralModel().cancelInstallation(packageName)
            withContext(Dispatchers.Main) {
                cancelState.value = result
            }
        }
    }

    fun getAppData(packageName: String, app: App) {
        viewModelScope.launch {
            val result = getAppCentralModel().getIdByPackageName(packageName)
            when (result) {
                is DataResult -> {
                    val appData = AppData().apply {
                        // The id arrives as any Number and is narrowed with toInt(), so a Long or
                        // Double is truncated.
                        id = (result.data as Number).toInt()
                        this.packageName = packageName
                        icon = app.iconUrl
                        name = app.name
                        enabled = app.enabled
                        version = app.version
                    }
                    withContext(Dispatchers.Main) {
                        installState.value = DataResult(appData)
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        installState.value = result
                    }
                }
            }
        }
    }

    fun checkAgreement() {
        viewModelScope.launch {
            val ir = getAppCentralModel().checkAgreementStatus()
            if (ir is DataResult) {
                agreed = ir.data as Boolean
            }
            withContext(Dispatchers.Main) {
                appState.value = ir
            }
        }
    }

    fun setAppCentralAgreement() {
        viewModelScope.launch {
            val ir = getAppCentralModel().setAgreedAgreement()
            when (ir) {
                is DataResult -> {
                    agreed = true
                    // The repository is refreshed only after the agreement is saved, so cacheState
                    // gets either the refresh result or the agreement failure.
                    val result = getAppCentralModel().updateRepository(true)
                    withContext(Dispatchers.Main) {
                        cacheState.value = result
                    }
                }

                is Failure -> {
                    withContext(Dispatchers.Main) {
                        cacheState.value = ir
                    }
                }
            }
        }
    }

    fun enableApp(packageName: String, force: Boolean) {
        viewModelScope.launch {
            val result = getAppCentralModel().setAppStatus(packageName, true, force)
            // The result is already fetched, and it is published at least one second after
            // setAppStatus returns.
            delay(1000)
            withContext(Dispatchers.Main) {
                enabledState.value = result
            }
        }
    }

    private suspend fun updateAppListStatus(appList: List<App>) {
        val result = AppListContent(appList)
        withContext(Dispatchers.Main) {
            dataState.value = DataResult(result)
        }
    }
}
