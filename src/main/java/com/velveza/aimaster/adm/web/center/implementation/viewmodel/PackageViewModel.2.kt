/*
 * Backs an app-management screen by keeping observable state and starting background work. Each
 * public action launches a coroutine on the IO dispatcher within the view model scope and hands
 * this view model to a top-level task function. The live data fields, built through
 * createLiveData, carry screen state for observers. Install requests record their upload type and
 * package name on this object before the task starts. Status refresh merges changed-app entries
 * into a given list and publishes it from the main dispatcher.
 */
package com.velveza.aimaster.adm.web.center.implementation.viewmodel

import com.velveza.aimaster.adm.appcentral.bean.ChangedAppListContent
import com.velveza.aimaster.adm.appcentral.model.AppCentralModel
import com.velveza.aimaster.adm.web.center.data.App
import com.velveza.aimaster.adm.web.center.data.AppListContent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackageViewModel : Registrable() {
    private val _appState by lazy { createLiveData<AppState>() }
    val appState = _appState
    private val _cache by lazy { createLiveData<LoadResult<AppListContent>>() }
    val cache = _cache
    private val _data by lazy { createLiveData<LoadResult<AppDataContent>>() }
    val data = _data
    private val _session by lazy { createLiveData<LoadResult<Any>>() }
    val session = _session
    private val _installer by lazy { createLiveData<LoadResult<Pair<Boolean, String?>>>() }
    val installer = _installer
    private val _downloader by lazy { createLiveData<LoadResult<Any>>() }
    val downloader = _downloader
    private val _loader by lazy { createLiveData<LoadResult<AppChildList>>() }
    val loader = _loader

    private val settings by lazy { createLiveData<SystemSettingsContent>() }
    val appCentralModel: AppCentralModel by lazy { AppCentralModel() }

    var currentApp: App? = null
    /**
     * Holds -1 until installApp stores an upload type here.
     */
    var installId = -1
    var installPackage: String? = null

    var agreed = false

    var installCallback: Job? = null

    // Copies the latest install status and progress onto the matching apps, then publishes the list on the main thread.
    private suspend fun updateAppListStatus(items: List<App>) {
        // Any result other than LoadSuccess leaves the list unchanged and unpublished.
        val result = appCentralModel.getChangedAppList()

        if (result is LoadSuccess) {
            (result.data as ChangedAppListContent).items.forEach {
                // Entries are matched by package name, and only the first matching app is updated.
                // Changed entries with no matching app are ignored.
                items.find { app -> app.packageName == it.packageName }?.apply {
                    status = it.status
                    progress = it.progress
                }
            }

            val content = AppListContent(items, true)

            // saveAppListContent always runs on the main dispatcher, whatever dispatcher called
            // this method.
            withContext(Dispatchers.Main) {
                saveAppListContent(this@PackageViewModel, content)
            }
        }
    }

    fun getAppList() {
        viewModelScope.launch(Dispatchers.IO) { loadAppListTask(this@PackageViewModel) }
    }

    fun getAppData() {
        // No task starts when no app is selected or the selected app has a null package name.
        val app = currentApp ?: return

        app.packageName?.let {
            viewModelScope.launch(Dispatchers.IO) {
                loadAppDataTask(this@PackageViewModel, it, app)
            }
        }
    }

    fun cancelInstall(packageName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            cancelInstallTask(this@PackageViewModel, packageName)
        }
    }

    fun enableApp(packageName: String, isEnable: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            enableAppTask(this@PackageViewModel, packageName, isEnable)
        }
    }

    fun checkAgreement() {
        viewModelScope.launch(Dispatchers.IO) { checkAgreementTask(this@PackageViewModel) }
    }

    fun setAppCentralAgreement() {
        viewModelScope.launch(Dispatchers.IO) {
            setAppCentralAgreementTask(this@PackageViewModel)
        }
    }

    fun installApp(uploadType: Int, packageName: String, isPlayStoreVersion: Boolean) {
        // Both values are set synchronously, so they are already in place when this call returns,
        // before the launched task runs.
        installId = uploadType
        installPackage = packageName
        viewModelScope.launch(Dispatchers.IO) {
            installAppTask(this@PackageViewModel, uploadType, packageName, isPlayStoreVersion)
        }
    }

}
