/*
 * Writes a settings-save result into the holder that modifiedLazy provides.
 */
package com.velveza.aimaster.adm.usbbackup.viewmodel

import unnamed.ApiResult

internal fun OneTouchBackupSettingsViewModel.publishModified(result: ApiResult) {
    modifiedLazy.value.value = result
}
