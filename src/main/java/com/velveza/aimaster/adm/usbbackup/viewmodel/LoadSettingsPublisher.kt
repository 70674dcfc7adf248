package com.velveza.aimaster.adm.usbbackup.viewmodel

import unnamed.LoadResult

/**
 * Callers invoke this on Dispatchers.Main with the getSettings result.
 */
internal fun OneTouchBackupSettingsViewModel.publishLoadResult(result: LoadResult<*>) {
    settingsLazy.value.value = result
}
