/*
 * Backs a firewall-profile creation screen: each public action launches a coroutine on
 * Dispatchers.Default that calls AdmDefenderModel or AppCentralModel, then switches to the main
 * thread to hand the ApiResult to a LiveData or, for loadGeoIpStatus, to a callback. checkProfiles
 * caches the profiles already present, which isProfileExists compares against, so that fetch
 * should finish before names are checked. createLanProfile adds a LAN profile and, when applied at
 * once, also enables the global config, reporting through getProfileStatus. The App Central
 * agreement calls report through agreed and loading.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.appcentral.model.AppCentralModel
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent
import com.velveza.aimaster.adm.defender.adm500.model.AdmDefenderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure

class FirewallProfileCreateViewModel : ViewModel() {

    private val geoIpStatusLazy = lazy { AdmDefenderModel() }
    private val appCentralLazy = lazy { AppCentralModel() }
    private val agreementStatusLazy = lazy { MutableLiveData<ApiResult>() }
    private val geoIpIdLazy = lazy { MutableLiveData<ApiResult>() }
    /**
     * Holds the profiles already present and is replaced by checkProfilesWork on each successful
     * fetch; it is empty until then, so isProfileExists returns false before the first fetch.
     */
    private var existingProfiles: List<FirewallProfile> = mutableListOf()
    private val agreedLazy = lazy { MutableLiveData<ApiResult>() }
    private val loadingLazy = lazy { MutableLiveData<ApiResult>() }
    private val apiResult by lazy { MutableLiveData<ApiResult>() }

    val agreed: MutableLiveData<ApiResult> get() = agreedLazy.value
    val agreementStatus: MutableLiveData<ApiResult> get() = agreementStatusLazy.value
    /**
     * The JvmName stops this getter from taking the JVM signature getGeoIpId(), which the function
     * below already uses.
     */
    @get:JvmName("geoIpId") // fun getGeoIpId() below loads it
    val geoIpId: MutableLiveData<ApiResult> get() = geoIpIdLazy.value
    val loading: MutableLiveData<ApiResult> get() = loadingLazy.value

    fun getProfileStatus(): MutableLiveData<ApiResult> {
        return apiResult
    }

    fun getAgreedStatus(): LiveData<ApiResult> {
        return agreedLazy.value
    }

    /**
     * Returns true on the first incoming profile whose name is non-empty and equals a cached name;
     * e.g. cached [Home] with input ["", Home] skips the blank name and matches Home. Null or
     * empty names never count as duplicates.
     */
    fun isProfileExists(profiles: List<FirewallProfile>): Boolean {
        for (profile in profiles) {
            if (!profile.name.isNullOrEmpty() and existingProfiles.any { it.name == profile.name }) {
                return true
            }
        }
        return false
    }

    fun getAppCentralAgreementStatus() {
        viewModelScope.launch(context = Dispatchers.Default) { getAppCentralAgreementStatusWork() }
    }

    fun setAgreedAppCentralAgreement() {
        viewModelScope.launch(context = Dispatchers.Default) { setAgreedAppCentralAgreementWork() }
    }

    fun getGeoIpId() {
        viewModelScope.launch(context = Dispatchers.Default) { getGeoIpIdWork() }
    }

    fun loadGeoIpStatus(done: (ApiResult) -> Unit) {
        viewModelScope.launch(context = Dispatchers.Default) { loadGeoIpStatusWork(done) }
    }

    fun createLanProfile(applyNow: Boolean) {
        viewModelScope.launch(context = Dispatchers.Default) { createLanProfileWork(applyNow) }
    }

    fun checkProfiles() {
        viewModelScope.launch(context = Dispatchers.Default) { checkProfilesWork() }
    }

    private suspend fun getAppCentralAgreementStatusWork() {
        val result = appCentralLazy.value.checkAgreementStatus()
        // LiveData.setValue must run on the main thread, so each worker makes its model call on
        // Default and switches only to post the result.
        withContext(Dispatchers.Main) {
            agreedLazy.value.setValue(result)
        }
    }

    private suspend fun setAgreedAppCentralAgreementWork() {
        val statusResult = appCentralLazy.value.setAgreedAgreement()
        // Only a DataResult counts as success; any other result is posted as is. The repository
        // update runs only after the agreement is set, so loading gets a single value either way.
        if (statusResult !is DataResult) {
            withContext(Dispatchers.Main) {
                loadingLazy.value.setValue(statusResult)
            }
        } else {
            val updateResult = appCentralLazy.value.updateRepository(true)
            withContext(Dispatchers.Main) {
                loadingLazy.value.setValue(updateResult)
            }
        }
    }

    private suspend fun getGeoIpIdWork() {
        val geoIpIdResult = AppCentralModel().getIdByPackageName("geoip-db")
        withContext(Dispatchers.Main) {
            geoIpIdLazy.value.setValue(geoIpIdResult)
        }
    }

    private suspend fun loadGeoIpStatusWork(done: (ApiResult) -> Unit) {
        val geoIpStatusResult = geoIpStatusLazy.value.checkGeoIpStatus()
        // The callback runs on the main thread, so callers may touch views inside it.
        withContext(Dispatchers.Main) {
            done(geoIpStatusResult)
        }
    }

    private suspend fun createLanProfileWork(applyNow: Boolean) {
        val profileStatusResult = geoIpStatusLazy.value.addFirewallLanProfile(applyNow)
        // Without applyNow the add result is posted whatever it is, and the global config is left
        // alone.
        if (!applyNow) {
            withContext(Dispatchers.Main) {
                getProfileStatus().setValue(profileStatusResult)
            }
            return
        }

        if (profileStatusResult is Failure) {
            withContext(Dispatchers.Main) {
                getProfileStatus().setValue(profileStatusResult)
            }
            return
        }

        // Applying now also turns on the global firewall config
        val getConfigResult = geoIpStatusLazy.value.getGlobalConfig()
        var actionStatusResult: ApiResult?

        actionStatusResult = when (getConfigResult) {
            is DataResult -> {
                // The cast assumes getGlobalConfig carries a GlobalConfig; the fetched object is
                // switched to enabled and sent back whole, so its other fields go back as they
                // were read.
                val globalConfig = getConfigResult.data as GlobalConfig
                globalConfig.enabled = true
                geoIpStatusLazy.value.setGlobalConfig(globalConfig)
            }

            is Failure -> {
                getConfigResult
            }
        }

        // Exactly one value reaches getProfileStatus on this path: either the setGlobalConfig
        // result or the Failure from reading the config.
        withContext(Dispatchers.Main) {
            getProfileStatus().setValue(actionStatusResult)
        }
    }

    private suspend fun checkProfilesWork() {
        val fwProfilesResult = geoIpStatusLazy.value.getFirewallProfiles()
        if (fwProfilesResult is DataResult) {
            val profilesList = fwProfilesResult.data as FirewallProfileListContent
            // The cache is replaced before agreementStatus is posted, so an observer of that
            // LiveData sees the new list. On a failed fetch the previous list stays, and the
            // failure is still posted.
            existingProfiles = profilesList.profiles
        }
        withContext(Dispatchers.Main) {
            agreementStatusLazy.value.setValue(fwProfilesResult)
        }
    }
}
