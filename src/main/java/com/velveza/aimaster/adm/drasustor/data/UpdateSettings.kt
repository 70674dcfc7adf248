/*
 * Gson-mapped update settings; JSON keys that are absent keep the declared defaults.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class UpdateSettings (
    @SerializedName("newestAdmVersion")
    var newestAdmVersion:String = "",
    @SerializedName("firmwareStatus")
    var firmwareStatus:Int = 2,
    @SerializedName("canUpdateCount")
    var canUpdateCount:Int = 0){
    /**
     * Only status 1 counts as updatable, so the default 2 reads false.
     */
    val isFirmwareCanUpdate
        get() = firmwareStatus == 1
}
