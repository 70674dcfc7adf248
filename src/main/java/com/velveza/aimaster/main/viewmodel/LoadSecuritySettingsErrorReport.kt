/*
 * Signals securitySettings with a Unit update, carrying no settings payload.
 */
package com.velveza.aimaster.main.viewmodel

internal fun MainViewModel.postSecuritySettingsLoaded() {
    securitySettings.update(Unit)
}
