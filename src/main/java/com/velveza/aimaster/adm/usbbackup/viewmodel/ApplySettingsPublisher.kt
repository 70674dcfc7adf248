package com.velveza.aimaster.adm.usbbackup.viewmodel

import unnamed.LoadResult

/**
 * Callers invoke this on Dispatchers.Main after the edit completes.
 */
internal fun OneTouchBackupSettingsViewModel.publishModified(result: LoadResult<*>) {
    modifiedLazy.value.value = result
}
