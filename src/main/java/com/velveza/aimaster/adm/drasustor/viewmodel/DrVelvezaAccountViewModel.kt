/*
 * Loads the account settings in the background and keeps the raw result as eventHandler, plus two
 * clones: draftSettings for editing and loadedSettings as the baseline. applySettings compares
 * draft to baseline and disables each account that was active on load but is now switched off. It
 * then posts an error message, or an empty string, to applyStateLazy. It returns early while
 * draftSettings is null, so loadSettings must have finished first.
 */
package com.velveza.aimaster.adm.drasustor.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.drasustor.data.AccountSettings
import com.velveza.aimaster.adm.drasustor.data.UserData
import com.velveza.aimaster.adm.drasustor.model.disableUser
import com.velveza.connection.BaseErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DisableUserErrors

class DrVelvezaAccountViewModel : AccountViewModel() {

    override fun loadSettings() {
        // The loading flag goes up before the fetch and only comes down on the main thread after
        // both clones are stored.
        loadStateLazy.value.setValue(true)
        viewModelScope.launch {
            val accountStatus = extraStateLazy.value.getAccountSettings()
            eventHandler = accountStatus
            // Separate clones let edits to the draft be compared against an untouched baseline in
            // applySettings.
            draftSettings = (accountStatus.data as AccountSettings).clone()
            loadedSettings = (accountStatus.data as AccountSettings).clone()
            withContext(Dispatchers.Main) {
                loadStateLazy.value.setValue(false)
                updateChanged()
            }
        }
    }

    override fun applySettings() {
        viewModelScope.launch {
            val settings = draftSettings ?: return@launch
            var dataList = arrayListOf<UserData>()
            // Accounts that were active when loaded but are switched off now get disabled
            if (loadedSettings?.isGuestActive == true && !settings.isGuestActive) {
                // UserDataErrorInfo keeps the guest as peerUserData and the admin as userData
                eventHandler?.peerUserData?.let { dataList.add(it) }
            }
            // For example, admin active on load and toggled off in the draft puts userData into
            // the list.
            if (loadedSettings?.isAdminActive == true && !settings.isAdminActive) {
                eventHandler?.userData?.let { dataList.add(it) }
            }
            val accountState = extraStateLazy.value.disableUser(dataList)
            withContext(Dispatchers.Main) {
                // Only the first error code is turned into a message; an empty string marks
                // success.
                applyStateLazy.value.setValue(if (accountState is DisableUserErrors) BaseErrorCode.getErrorMessage(accountState.errors.first()) else "")
            }
        }
    }
}
