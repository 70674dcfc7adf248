package com.velveza.aimaster.adm.drasustor.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.drasustor.data.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrVelvezaAccountViewModel : AccountViewModel() {

    override fun loadSettings() {
        viewModelScope.launch {
            val accountStatus = extraStateLazy.value.getAccountSettings()
            eventHandler = accountStatus
            // Draft and baseline are cloned separately; applySettings compares them to find
            // accounts switched off since loading.
            draftSettings = accountStatus.data.clone()
            loadedSettings = accountStatus.data.clone()
            // Observable state is updated on the main thread only after draft and baseline are
            // set.
            withContext(Dispatchers.Main) {
                applyStateLazy.value.setValue(accountStatus)
                updateChanged()
            }
        }
    }

    override fun applySettings() {
        viewModelScope.launch {
            val settings = draftSettings ?: return@launch
            // Stays empty when nothing was switched off; disableUser is still called with the
            // empty list.
            var dataList = arrayListOf<UserData>()
            // Accounts that were active when loaded but are switched off now get disabled
            if (loadedSettings?.isGuestActive() == true && !settings.isGuestActive()) {
                eventHandler?.userData?.let { dataList.add(it) }
            }
            if (loadedSettings?.isAdminActive() == true && !settings.isAdminActive()) {
                eventHandler?.peerUserData?.let { dataList.add(it) }
            }
            val accountState = extraStateLazy.value.disableUser(dataList)
            withContext(Dispatchers.Main) {
                loadStateLazy.value.setValue(accountState)
            }
        }
    }
}
