/*
 * Saves the settings through savingLazy, then publishes the result on the main dispatcher.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OneTouchBackupSettingsViewModel.applySettingsCoroutine(settings: BackupSettings) {
    val result = savingLazy.value.editSettings(settings)
    // The edit runs on the caller's dispatcher; only publishing switches to Main.
    withContext(Dispatchers.Main) {
        publishModified(result)
    }
}
