/*
 * Loads the NAS security settings in a suspend call and notifies observers on the main dispatcher.
 * The firmware version picks the path. Older firmware only signals that the settings loaded. Newer
 * firmware fetches all settings, adds four category counts into securityIssueCount, and then
 * publishes.
 */
package com.velveza.aimaster.main.viewmodel

import com.velveza.aimaster.adm.drasustor.data.DrVelvezaAllSettingsData
import com.velveza.aimaster.security.utility.SecuritySettingsProvider
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.AppUtils.countEnabledServices
import unnamed.AppUtils.countInsecureServices
import unnamed.isVersionNewerWithSuffix

internal suspend fun MainViewModel.loadSecuritySettingsWork() {
    // Firmware older than 4.0.7.A000 skips the issue count and only reports a successful load
    if (!isVersionNewerWithSuffix("4.0.7.A000", LoginSession.getVersion())) {
        if (SecuritySettingsProvider.getSettings() is DataResult) {
            withContext(Dispatchers.Main) {
                postSecuritySettingsLoaded()
            }
        }
        return
    }
    // Any result other than a DataResult posts nothing.
    val dr = drVelvezaManager.getAllSecuritySettings() as? DataResult ?: return
    val result = dr.data as DrVelvezaAllSettingsData

    val insecureNetworks: Int = countInsecureServices(result.networkSettings)

    // An active guest account and an active admin account each add one, so this adds 0 to 2.
    // Missing account settings add 0.
    val userProtect = result.accountSettings?.let {
        var count = 0
        if (it.isGuestActive)
            count++
        if (it.isAdminActive)
            count++
        count
    } ?: 0

    val insecureServices: Int = countEnabledServices(result.servicesSettings)

    // Each condition adds at most one. Updatable firmware plus canUpdateCount 3 therefore adds 2.
    val autoUpdate = result.updateSettings?.let {
        var count = 0
        if (it.isFirmwareCanUpdate)
            count++
        if (it.canUpdateCount > 0)
            count++
        count
    } ?: 0

    // Example: 1 insecure network, both accounts active, 0 enabled services and updatable firmware
    // give 1 + 2 + 0 + 1 = 4. The older-firmware path never sets this field.
    securityIssueCount = insecureNetworks + userProtect + insecureServices + autoUpdate

    withContext(Dispatchers.Main) {
        publishSecuritySettings()
    }
}
