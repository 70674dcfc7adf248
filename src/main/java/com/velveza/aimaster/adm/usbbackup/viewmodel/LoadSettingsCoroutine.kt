/*
 * Checks one-touch backup, then fetches settings and stores them plus a clone before publishing
 * the fetch result on Main; a failed check is published instead.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings
import unnamed.DataResult
import unnamed.Failure

internal suspend fun OneTouchBackupSettingsViewModel.loadSettingsCoroutine() {
    when (val checkResult = savingLazy.value.checkOneTouchBackup()) {
        is DataResult -> {
            val settingsResult = savingLazy.value.getSettings()
            if (settingsResult is DataResult) {
                settings = settingsResult.data as BackupSettings
                // Cloning gives savedSettings its own object rather than sharing the one held in
                // settings.
                savedSettings = (settingsResult.data as BackupSettings).clone()
            }
            withContext(Dispatchers.Main) {
                // A failed fetch is still published here, and settings are left untouched.
                publishLoadResult(settingsResult)
            }
        }
        is Failure -> withContext(Dispatchers.Main) {
            publishLoadFailure(checkResult)
        }
    }
}
