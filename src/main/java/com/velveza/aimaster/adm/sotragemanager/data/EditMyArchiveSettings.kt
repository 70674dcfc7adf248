package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.bu4

/**
 * Every property has a default, so an instance can be built without arguments; aid starts at -1.
 */
data class EditMyArchiveSettings(
    @bu4("aid")
    var aid: Int = -1,
    @bu4("alias")
    var alias: String = "",
    @bu4("automount")
    var automount: Boolean = false,
    @bu4("changePassword")
    var changePassword: Boolean = false,
    @bu4("newPassword")
    var newPassword: String = "",
    @bu4("export")
    var isExport: Boolean = false,
    @bu4("isEncrypt")
    var isEncrypt: Boolean = false
)
