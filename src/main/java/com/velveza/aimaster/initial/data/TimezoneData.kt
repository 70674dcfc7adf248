/*
 * Describes one time zone read by Gson from JSON, with its offset kept as text rather than a
 * number.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

data class TimezoneData(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("offset")
    val offset: String
)
