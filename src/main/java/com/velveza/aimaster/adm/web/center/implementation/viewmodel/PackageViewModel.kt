/*
 * Holds the state for a screen that lists web center apps and runs App Central actions on them:
 * loading the list, installing, cancelling, enabling and accepting the agreement. Each public
 * action launches a coroutine in viewModelScope, calls a model and posts the resulting DataResult
 * or Failure to its own lazily created MutableLiveData on the main thread. A successful list load
 * starts one background polling job that merges App Central's changed-app statuses into every
 * fetched list before publishing it. currentApp, installId, installPackage and agreed are plain
 * fields that the caller reads or sets between calls.
 */
package com.velveza.aimaster.adm.web.center.implementation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.appcentral.bean.AppData
import com.velveza.aimaster.adm.appcentral.bean.ChangedAppListContent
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

class PackageViewModel : ViewModel() {
    /**
     * The polling job started by getAppList, which cancels the stored job before storing a new
     * one, so each reload replaces the earlier poller. It stops on a Failure or when
     * viewModelScope is cancelled.
     */
    private var installCallback: Job? = null
    // Merged from PackageViewModel.2.kt (the other half of this class; see shared/survey/duplicates.md):
    // its public LiveData names are the ones PackageFragment observes. Each is the .kt state of the
    // same result: cache = the app list (dataState), data = an app's App Central data (installState),
    // downloader = the install request (downloadingState), installer = enabling (enabledState),
    // session = cancelling (cancelState), loader = the agreement and repository update (cacheState).
    val cache get() = dataState
    val data get() = installState
    val session get() = cancelState
    val installer get() = enabledState
    val downloader get() = downloadingState
    val loader get() = cacheState

    /**
     * Set by the caller and read only by the no-argument getAppData.
     */
    var currentApp: App? = null
    /**
     * Set by installApp before its request starts; it stays -1 until then.
     */
    var installId = -1
    var installPackage: String? = null
    /**
     * Created on first use and reused for every list request, whereas getAppCentralModel builds a
     * new AppCentralModel on each call.
     */
    private val settingsLazy = lazy {
        WebCenterModel()
    }
    private val dataLazy = lazy {
        MutableLiveData<Any?>()
    }
    private val cacheLazy = lazy {
        MutableLiveData<Any?>()
    }
    private val appStateLazy = lazy {
        MutableLiveData<Any?>()
    }
    private val downloaderLazy = lazy {
        MutableLiveData<Any?>()
    }
    private val installerLazy = lazy {
        MutableLiveData<Any?>()
    }
    private val loaderLazy = lazy {
        MutableLiveData<Any?>()
    }
    private val sessionLazy = lazy {
        MutableLiveData<Any?>()
    }

    /**
     * Each state property delegates to its own lazy holder, so its LiveData is created on first
     * access, whether that comes from an observer or from a coroutine.
     */
    val dataState: MutableLiveData<Any?> by dataLazy

    val cacheState: MutableLiveData<Any?> by cacheLazy

    val appState: MutableLiveData<Any?> by appStateLazy

    val downloadingState: MutableLiveData<Any?> by downloaderLazy

    val installState: MutableLiveData<Any?> by installerLazy

    /**
     * The holder names differ from the property names, but each holder backs exactly one property,
     * so no two states share a LiveData.
     */
    val cancelState: MutableLiveData<Any?> by loaderLazy

    val enabledState: MutableLiveData<Any?> by sessionLazy

    /**
     * Null until checkAgreement gets a DataResult. setAppCentralAgreement sets it to true once the
     * agreement is stored, even if the repository update then fails.
     */
    var agreed: Boolean? = null

    private fun getAppCentralModel(): AppCentralModel = AppCentralModel()

    fun getAppList() {
        viewModelScope.launch {
            val result = settingsLazy.value.getAppList()
            when (result) {
                is DataResult -> {
                    // The cast throws if the model returns other data. A list result reaches
                    // dataState only through updateAppListStatus.
                    val data = (result.data as AppListContent).AppList
                    updateAppListStatus(data)
                    installCallback?.cancel()
                    // Polling starts only after the first list has been published. It runs on
                    // Dispatchers.IO, and updateAppListStatus switches to Main to post.
                    installCallback = viewModelScope.launch(Dispatchers.IO) {
                        pollingChangedAppList()
                    }
                }

                is Failure -> {
                    // A failed first load is posted directly and starts no new poller. A poller
                    // from an earlier successful load is not cancelled here.
                    withContext(Dispatchers.Main) {
                        dataState.value = result
                    }
                }
            }
        }
    }

    // Refreshes the app list every 500 ms until a request fails.
    private suspend fun pollingChangedAppList() {
        while (true) {
            delay(500)
            val result = settingsLazy.value.getAppList()
            when (result) {
                is DataResult -> {
                    val data = (result.data as AppListContent).AppList
                    updateAppListStatus(data)
                }

                is Failure -> return
            }
        }
    }

    /**
     * Records the id and changeSettings (as installPackage) before the request, so they are
     * already set when downloadingState receives the result.
     */
    fun installApp(id: Int, changeSettings: String, force: Boolean) {
        installId = id
        installPackage = changeSettings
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
                        // The lookup result must be a Number, so a Long 42 becomes 42. Every other
                        // field is copied from the given App rather than read from App Central.
                        id = (result.data as Number).toInt()
                        this.packageName = packageName
                        icon = app.iconUrl
                        name = app.name
                        setEnabled(app.enabled)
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
                // agreed changes only on success. appState receives the result either way,
                // including a Failure.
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
                    // The repository update runs only after the agreement is stored, and its
                    // result is posted to cacheState whether it succeeds or fails. A failed
                    // agreement skips the update and posts its own Failure instead.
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
            // Posting always waits one second after the request returns, whatever its outcome.
            delay(1000)
            withContext(Dispatchers.Main) {
                enabledState.value = result
            }
        }
    }

    // Copies the latest install status and progress onto the matching apps, then publishes the list on the main thread.
    private suspend fun updateAppListStatus(appList: List<App>) {
        val changed = getAppCentralModel().getChangedAppList()

        // A failed status read leaves the apps' status as the list reported it.
        if (changed is DataResult) {
            (changed.data as ChangedAppListContent).items.forEach {
                // Apps are matched by packageName. Only the first match is updated, and a changed
                // entry with no match is ignored. The App objects are changed in place, so the
                // same list is then wrapped and published.
                appList.find { app -> app.packageName == it.packageName }?.apply {
                    status = it.status
                    progress = it.progress
                }
            }
        }

        val result = AppListContent(appList, true)
        withContext(Dispatchers.Main) {
            dataState.value = DataResult(result)
        }
    }

    /** The list as the screen asks for it (pull to refresh, resume). */
    fun loadAppList() = getAppList()

    /** Before anything is installed from this screen, whether the App Central agreement was accepted. */
    fun prepare() = checkAgreement()

    /** The app data of [currentApp]; without a current app or its package name nothing is loaded. */
    fun getAppData() {
        val app = currentApp ?: return
        app.packageName?.let { getAppData(it, app) }
    }
}
