package com.velveza.aimaster.adm.web.center.data

import unnamed.bu4

/**
 * The property keeps the capitalised name AppList, matching its annotated key.
 */
data class AppListContent(
    @field:bu4("AppList") val AppList: List<App>,
    @field:bu4("success") val success: Boolean,
)
