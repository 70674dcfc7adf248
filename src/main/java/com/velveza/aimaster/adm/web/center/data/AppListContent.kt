/*
 * Pairs the parsed application list with the response's success flag.
 */
package com.velveza.aimaster.adm.web.center.data

import com.google.gson.annotations.SerializedName

data class AppListContent(
    @field:SerializedName("AppList") val AppList: List<App>,
    @field:SerializedName("success") val success: Boolean,
)
