/*
 * Writes a failed one-touch backup check into the holder behind settingsLazy.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import unnamed.ApiResult

internal fun OneTouchBackupSettingsViewModel.publishLoadFailure(result: ApiResult) {
    settingsLazy.value.value = result
}
