/*
 * Holds mutable HTTP/HTTPS settings that clone copies via Gson.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class NetworkSettings(
    @SerializedName("httpsStatus") var httpsStatus: Boolean = false,
    @SerializedName("httpPort") var httpPort: Int = -1,
    @SerializedName("httpsPort") var httpsPort: Int = -1,
) {
    // Deep copy through a JSON round trip
    fun clone(): NetworkSettings {
        val data = Gson().toJson(this)
        // The result is a separate instance, so changes to its var fields leave the original
        // untouched.
        return Gson().fromJson(data, NetworkSettings::class.java)
    }
}
