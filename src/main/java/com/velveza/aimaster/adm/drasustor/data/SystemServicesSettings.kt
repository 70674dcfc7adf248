/*
 * Holds four service toggles, each false by default, whose JSON keys match their property names;
 * clone returns a separate instance built through Gson.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SystemServicesSettings(
    @SerializedName("isSshEnable")
    var isSshEnable: Boolean = false,
    @SerializedName("isSftpEnable")
    var isSftpEnable: Boolean = false,
    @SerializedName("isTftpEnable")
    var isTftpEnable: Boolean = false,
    @SerializedName("isAutoBlockEnable")
    var isAutoBlockEnable: Boolean = false
) {
    // Deep copy through a JSON round trip
    fun clone(): SystemServicesSettings {
        val tt = Gson().toJson(this)
        // Every property is a var, so changing the returned copy leaves this object as it was.
        return Gson().fromJson(tt, SystemServicesSettings::class.java)
    }
}
