package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.web.center.data.App
import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import com.velveza.aimaster.adm.web.center.model.WebCenterModel
import com.velveza.aimaster.adm.web.center.web.server.data.CacheEmptyError
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizeOutOfRangeError
import com.velveza.aimaster.adm.web.center.web.server.data.CacheSizePass
import com.velveza.aimaster.adm.web.center.web.server.data.PortDuplicatedError
import com.velveza.aimaster.adm.web.center.web.server.data.PortEmptyError
import com.velveza.aimaster.adm.web.center.web.server.data.PortOutOfRangeError
import com.velveza.aimaster.adm.web.center.web.server.data.PortPass
import com.velveza.aimaster.adm.web.center.web.server.data.WebServerSettingsEditStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The web-server settings page of the Web Center (ADM 5.1.2 and later), as
 * web/server/v2/WebServerFragment and the load/apply/post extensions in this package use it: the settings as
 * loaded (originalSettings) and as edited (editedSettings), the checks of the edited ports and PHP
 * cache size, and whether anything was changed (saveEnabled).
 */
class WebServerV2ViewModel : ViewModel() {
    val alertLazy = lazy { WebCenterModel() }
    /** Load results: LoadSuccess(WebServerSettings) or the failure. */
    val loadingLazy = lazy { MutableLiveData<Any?>() }
    /** Apply results. */
    val savingLazy = lazy { MutableLiveData<Any?>() }
    private val editStatusLazy = lazy { MutableLiveData<Any?>() }

    val settingsData: MutableLiveData<Any?> get() = loadingLazy.value
    val applyResultData: MutableLiveData<Any?> get() = savingLazy.value
    /** The checks of the edited values (a WebServerSettingsEditStatus). */
    val editStatusData: MutableLiveData<Any?> get() = editStatusLazy.value
    /** True while the edited settings differ from the loaded ones. */
    val saveEnabled = MutableLiveData<Boolean>()

    var webServerInformation: WebServerInformation? = null
    var editedSettings: WebServerSettings? = null
    var originalSettings: WebServerSettings? = null
    private val editStatus = WebServerSettingsEditStatus()

    val port: Int get() = editedSettings?.port ?: 80
    val securedPort: Int get() = editedSettings?.securedPort ?: 443

    fun loadWebServerSettings() {
        viewModelScope.launch(Dispatchers.IO) { fetchWebServerSettings() }
    }

    fun applySettings() {
        val settings = editedSettings ?: return
        viewModelScope.launch(Dispatchers.IO) { applySettingsAndPost(settings) }
    }

    /** Installed packages that are PHP (package name starting with "php"), in the NAS's order. */
    fun getInstalledPhpApps(): List<App> =
        webServerInformation?.appList.orEmpty().filter { it.installed && it.packageName?.startsWith("php", true) == true }

    /** Installed packages that are not PHP: the web servers. */
    fun getInstalledNonPhpApps(): List<App> =
        webServerInformation?.appList.orEmpty().filter { it.installed && it.packageName?.startsWith("php", true) != true }

    /**
     * -1 stands for an empty field. An enabled port must be 1..65535, and the two enabled ports must
     * differ.
     */
    fun updatePortStatus(port: Int, securedPort: Int) {
        val settings = editedSettings
        editStatus.portStatus = portStatus(settings?.portEnable == true, port, settings?.securedPortEnable == true, securedPort)
        editStatus.securedPortStatus = portStatus(settings?.securedPortEnable == true, securedPort, settings?.portEnable == true, port)
        editStatusData.value = editStatus.copy()
    }

    private fun portStatus(enabled: Boolean, port: Int, otherEnabled: Boolean, otherPort: Int) = when {
        !enabled -> PortPass
        port == -1 -> PortEmptyError
        port !in 1..65535 -> PortOutOfRangeError(1, 65535)
        otherEnabled && port == otherPort -> PortDuplicatedError
        else -> PortPass
    }

    /** The PHP cache size (-1 for an empty field) must be 32..1024 MB while the cache is on. */
    fun updateCacheSizeStatus(size: Int) {
        editStatus.cacheSizeStatus = when {
            editedSettings?.phpCacheEnable != true -> CacheSizePass
            size == -1 -> CacheEmptyError
            size !in 32..1024 -> CacheSizeOutOfRangeError(32, 1024)
            else -> CacheSizePass
        }
        editStatusData.value = editStatus.copy()
    }

    fun updateSaveEnabled() {
        saveEnabled.value = editedSettings != null && editedSettings != originalSettings
    }
}
