package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.Gson
import unnamed.AlternateName

/**
 * Defaults let an instance be built empty; -1 ports mean no value yet.
 */
data class NetworkSettings(
    @AlternateName("httpsStatus") var httpsStatus: Boolean = false,
    @AlternateName("httpPort") var httpPort: Int = -1,
    @AlternateName("httpsPort") var httpsPort: Int = -1,
) {
    // Deep copy through a JSON round trip
    fun clone(): NetworkSettings {
        val data = Gson().toJson(this)
        return Gson().fromJson(data, NetworkSettings::class.java)
    }
}
