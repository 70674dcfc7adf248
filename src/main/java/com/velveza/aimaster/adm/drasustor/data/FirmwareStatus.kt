package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Only newVersion and isCanUpdate are mutable, defaulting to null and false; the other fields are
 * read-only.
 */
data class FirmwareStatus (
    @AlternateName("installed_version")
    val installedVersion: String?,
    @AlternateName("last_update_time")
    val lastUpdateTime: String?,
    @AlternateName("nas_model")
    val nasModel: String?,
    @AlternateName("update_available_notification")
    val updateAvailableNotification: Boolean,
    @AlternateName("newVersion")
    var newVersion: String? = null,
    @AlternateName("isCanUpdate")
    var isCanUpdate: Boolean = false,
)
