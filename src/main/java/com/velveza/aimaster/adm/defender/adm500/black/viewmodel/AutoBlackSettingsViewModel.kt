/*
 * Loads the auto-block settings, the user app list and a CGI version concurrently through
 * AdmDefenderModel, merges them into one settings object and publishes outcomes through LiveData.
 * A successful load keeps two clones: loadedSettings as the baseline and pendingSettings as the
 * copy the service toggles edit. Each edit recomputes a change flag that goes to loading. Applying
 * sends the pending copy to the model and posts the result to message. Before a successful load,
 * pendingSettings is null, so edits are dropped and applying reports error 9303.
 */
package com.velveza.aimaster.adm.defender.adm500.black.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackSettings
import com.velveza.aimaster.adm.defender.adm500.black.data.UserApps
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import androidx.lifecycle.MutableLiveData

class AutoBlackSettingsViewModel : ViewModel() {
    /**
     * Each LiveData is created on first access; state carries the load outcome and message carries
     * the apply outcome.
     */
    private val stateLazy = lazy { MutableLiveData<ApiResult>() }
    private val messageLazy = lazy { MutableLiveData<ApiResult>() }
    private val loadingLazy = lazy { MutableLiveData<Boolean>() }
    val state by stateLazy
    val message by messageLazy
    val loading by loadingLazy
    private val extraLazy = lazy { AdmDefenderModel() }
    private val admDefenderModel by extraLazy

    var loadedSettings: AutoBlackSettings? = null
    var pendingSettings: AutoBlackSettings? = null

    fun loadSettings() {
        viewModelScope.launch {
            // All three requests start at once, but they are awaited in a fixed order (apps,
            // version, settings), so the first failure in that order is the one published.
            val settingsJob = async { admDefenderModel.getAutoBlackSettings() }
            val appsJob = async { admDefenderModel.getUserApps() }
            val cgiVersionJob = async { admDefenderModel.getAutoBlackCgiVersion() }

            val appsResult = appsJob.await()
            if (appsResult is Failure) {
                withContext(Dispatchers.Main) { state.setValue(appsResult) }
                return@launch
            }
            val appList = (appsResult as DataResult).data as UserApps
            // The VPN server flag is true only when the app list holds the exact entry
            // "user-vpn-server".
            val userVpnEnable = appList.apps.contains("user-vpn-server")

            val cgiVersionResult = cgiVersionJob.await()
            if (cgiVersionResult is Failure) {
                withContext(Dispatchers.Main) { state.setValue(cgiVersionResult) }
                return@launch
            }
            val autoBlackCgiVersion = (cgiVersionResult as DataResult).data as String

            // When both earlier results succeeded, the settings result decides state, with the two
            // extra values merged in.
            when (val settingsResult = settingsJob.await()) {
                is DataResult -> {
                    val setting = settingsResult.data as AutoBlackSettings
                    setting.apply {
                        isVpnServerEnable = userVpnEnable
                        cgiVersion = autoBlackCgiVersion
                    }
                    // Separate clones give edits their own object, so the loaded baseline used by
                    // checkSettings stays as fetched.
                    pendingSettings = setting.clone()
                    loadedSettings = setting.clone()
                    withContext(Dispatchers.Main) { state.setValue(DataResult(setting)) }
                }
                is Failure -> withContext(Dispatchers.Main) { state.setValue(settingsResult) }
            }
        }
    }

    /**
     * Sends the given settings without comparing them first; success or Failure both land in
     * message.
     */
    fun applySettings(autoBlackSettings: AutoBlackSettings) {
        viewModelScope.launch {
            val applyResult = admDefenderModel.setAutoBlackSettings(autoBlackSettings)

            withContext(Dispatchers.Main) {
                message.setValue(applyResult)
            }
        }
    }

    /**
     * Compares the edited settings with the loaded ones (services as the comma list, trimmed) and
     * publishes whether anything changed.
     */
    fun checkSettings() {
        // Services compare as sets of non-empty entries; for example, loaded "a,b" and pending
        // "b,a," both give {a,b}, so they count as the same.
        val pendingList = pendingSettings?.service?.trim()?.split(",") ?: emptyList()
        val loadedList = loadedSettings?.service?.trim()?.split(",") ?: emptyList()
        checkSettings(
            pendingSettings?.attempt == loadedSettings?.attempt,
            pendingSettings?.period == loadedSettings?.period,
            pendingSettings?.blockTime == loadedSettings?.blockTime,
            pendingList.filter { it.isNotEmpty() }.toSet() == loadedList.filter { it.isNotEmpty() }.toSet()
        )
    }

    /**
     * Rebuilds the service list as a set (duplicates and empty entries vanish), adds or removes
     * name, then recomputes the change state. Without pending settings the edit is dropped.
     */
    fun setServiceEnabled(name: String, flag: Boolean) {
        // Rejoining follows HashSet iteration order, so the stored order may change; checkSettings
        // ignores order, so this alone does not count as an edit.
        val enabled = HashSet((pendingSettings?.service?.trim()?.split(",") ?: emptyList()).filter { it.isNotEmpty() })
        if (flag) enabled.add(name) else enabled.remove(name)
        pendingSettings?.service = enabled.joinToString(",")
        checkSettings()
    }

    /** True when an entry of the edited comma list equals name exactly. */
    fun isServiceEnabled(name: String): Boolean =
        (pendingSettings?.service?.trim()?.split(",") ?: emptyList()).contains(name)

    /** Applies the edited settings; error 9303 goes to message when there are none. */
    fun applySettings() {
        val settings = pendingSettings
        if (settings == null) {
            // LiveData.setValue must run on the main thread, so this overload must be called from
            // it.
            message.setValue(Failure(9303, "settings is missing!"))
            return
        }
        applySettings(settings)
    }

    fun checkSettings(
        isAttemptsSame: Boolean, isPeriodSame: Boolean, isBlockTimeSame: Boolean, isServicesSame: Boolean
    ) {
        viewModelScope.launch {
            // viewModelScope dispatches on the main thread. loading becomes true when any of the
            // four comparisons reports a difference.
            loading.setValue(!(isAttemptsSame && isPeriodSame && isBlockTimeSame && isServicesSame))
        }
    }
}
