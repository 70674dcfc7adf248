package com.velveza.aimaster.adm.usbbackup.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadFailure
import unnamed.LoadSuccess

internal suspend fun OneTouchBackupSettingsViewModel.loadSettingsCoroutine() {
    // getSettings is only called when this check succeeds.
    when (val checkResult = savingLazy.value.checkOneTouchBackup()) {
        is LoadSuccess -> {
            val settingsResult = savingLazy.value.getSettings()
            // On failure, settings and savedSettings keep earlier values; the result is still
            // published.
            if (settingsResult is LoadSuccess) {
                settings = settingsResult.data
                // savedSettings holds a separate copy of the loaded data.
                savedSettings = settingsResult.data.copy()
            }
            withContext(Dispatchers.Main) {
                publishLoadResult(settingsResult)
            }
        }
        is LoadFailure -> withContext(Dispatchers.Main) {
            publishLoadFailure(checkResult)
        }
    }
}
