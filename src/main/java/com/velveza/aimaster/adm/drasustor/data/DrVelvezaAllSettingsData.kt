package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Every section is nullable and defaults to null, so callers must handle absent sections.
 */
data class DrVelvezaAllSettingsData(
    @AlternateName("networkSettings")
    var networkSettings: NetworkSettings? = null,
    @AlternateName("accountSettings")
    var accountSettings: AccountSettings? = null,
    @AlternateName("servicesSettings")
    var servicesSettings: SystemServicesSettings? = null,
    @AlternateName("updateSettings")
    var updateSettings: UpdateSettings? = null,
)
