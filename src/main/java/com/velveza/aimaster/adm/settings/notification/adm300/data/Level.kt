/*
 * Holds the four per-severity enable flags that Gson reads from the hyphenated keys in the nested
 * level object.
 */
package com.velveza.aimaster.adm.settings.notification.adm300.data

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("enable-critical")
    val critical: Boolean,

    @SerializedName("enable-error")
    val error: Boolean,

    @SerializedName("enable-info")
    val info: Boolean,

    @SerializedName("enable-warning")
    val warning: Boolean,
)
