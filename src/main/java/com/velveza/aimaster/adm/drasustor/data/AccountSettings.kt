/*
 * Two Boolean flags for guest and admin accounts, both false unless set, which Gson maps to JSON
 * under their own property names.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Because both flags are var, clone exists so a caller can change a copy without altering this
 * instance.
 */
data class AccountSettings(
    @SerializedName("isGuestActive")
    var isGuestActive: Boolean = false,
    @SerializedName("isAdminActive")
    var isAdminActive: Boolean = false,
) {
    // Deep copy through a JSON round trip
    fun clone(): AccountSettings = Gson().fromJson(Gson().toJson(this), AccountSettings::class.java)
}
