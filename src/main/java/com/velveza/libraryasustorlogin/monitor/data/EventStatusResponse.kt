/*
 * Event status reply mapped by Gson; the JSON key adm_update fills admUpdateEventCount, and
 * function may be missing, leaving it null.
 */
package com.velveza.libraryasustorlogin.monitor.data

import com.google.gson.annotations.SerializedName

data class EventStatusResponse(
    @SerializedName("stamp") val stamp: String,
    @SerializedName("halt") val halt: String,
    @SerializedName("adm_update") val admUpdateEventCount: Int,
    @SerializedName("function") val function: String? = null
)
