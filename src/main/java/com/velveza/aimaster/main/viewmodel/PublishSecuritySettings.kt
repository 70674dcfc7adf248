package com.velveza.aimaster.main.viewmodel

/**
 * Signals securitySettings observers by updating it with Unit, which carries no data.
 */
internal fun MainViewModel.publishSecuritySettings() {
    securitySettings.update(Unit)
}
