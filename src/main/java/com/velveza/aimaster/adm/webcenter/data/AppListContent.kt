/*
 * Holds a list of App entries together with a success flag.
 */
package com.velveza.aimaster.adm.webcenter.data

import unnamed.l95

data class AppListContent(
    @l95("AppList")
    val AppList: List<App>,
    @l95("success")
    val success: Boolean
)
