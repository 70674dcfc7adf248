package com.velveza.aimaster.adm.usbbackup.viewmodel

import unnamed.LoadResult

/**
 * Called on Dispatchers.Main with the failed check result.
 */
internal fun OneTouchBackupSettingsViewModel.publishLoadFailure(result: LoadResult<*>) {
    settingsLazy.value.value = result
}
