package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.Gson
import unnamed.AlternateName

/**
 * Both flags default to false; clone() returns a separate copy, so edits leave the source
 * unchanged.
 */
data class AccountSettings(
    @AlternateName("isGuestActive")
    var isGuestActive: Boolean = false,
    @AlternateName("isAdminActive")
    var isAdminActive: Boolean = false,
) {
    // Deep copy through a JSON round trip
    fun clone(): AccountSettings = Gson().fromJson(Gson().toJson(this), AccountSettings::class.java)
}
