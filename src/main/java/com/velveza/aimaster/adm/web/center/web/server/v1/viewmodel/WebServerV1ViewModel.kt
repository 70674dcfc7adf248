package com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.web.center.data.App
import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import com.velveza.aimaster.adm.web.center.model.WebCenterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The web-server page of the Web Center before ADM 5.1.2, as
 * web/server/v1/WebServerFragment and the load/apply extensions in this package use it: the settings as
 * loaded and as edited, whether anything was changed (saveEnabled), and the load and apply results.
 */
class WebServerV1ViewModel : ViewModel() {
    val editStatusLazy = lazy { WebCenterModel() }
    val loadingLazy = lazy { MutableLiveData<Any?>() }
    val savingLazy = lazy { MutableLiveData<Any?>() }

    val loading: MutableLiveData<Any?> get() = loadingLazy.value
    val saving: MutableLiveData<Any?> get() = savingLazy.value
    /** True while the edited settings differ from the loaded ones. */
    val saveEnabled = MutableLiveData<Boolean>()

    var webServerInformation: WebServerInformation? = null
    var editedSettings: WebServerSettings? = null
    var originalSettings: WebServerSettings? = null

    fun loadWebServerSettings() {
        viewModelScope.launch(Dispatchers.IO) { fetchWebServerSettings() }
    }

    fun applySettings() {
        val settings = editedSettings ?: return
        viewModelScope.launch(Dispatchers.IO) { applySettingsInner(settings) }
    }

    /** Installed packages that are PHP (package name starting with "php"). */
    fun getInstalledPhpApps(): List<App> =
        webServerInformation?.appList.orEmpty().filter { it.installed && it.packageName?.startsWith("php", true) == true }

    /** Installed packages that are not PHP: the web servers. */
    fun getInstalledNonPhpApps(): List<App> =
        webServerInformation?.appList.orEmpty().filter { it.installed && it.packageName?.startsWith("php", true) != true }

    fun updateSaveEnabled() {
        saveEnabled.value = editedSettings != null && editedSettings != originalSettings
    }
}
