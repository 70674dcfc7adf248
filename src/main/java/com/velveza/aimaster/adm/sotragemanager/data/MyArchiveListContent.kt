package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.bu4

/**
 * The key "1stsata" starts with a digit, which a Kotlin name cannot.
 */
data class MyArchiveListContent(
    @bu4("1stsata")
    val firstSataSupportMyArchive: String,
    @bu4("archives")
    val archives: List<Archive>,
    @bu4("success")
    val success: Boolean
)
