/*
 * Writes a settings fetch result into settingsLazy, the holder that load failures also use.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import unnamed.ApiResult

internal fun OneTouchBackupSettingsViewModel.publishLoadResult(result: ApiResult) {
    settingsLazy.value.value = result
}
