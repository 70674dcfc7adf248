package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

data class UpdateSettings (
    @AlternateName("newestAdmVersion")
    var newestAdmVersion:String = "",
    @AlternateName("firmwareStatus")
    var firmwareStatus:Int = 2,
    @AlternateName("canUpdateCount")
    var canUpdateCount:Int = 0){
    /**
     * Only status 1 means an update exists; the default 2 reads as none.
     */
    val isFirmwareCanUpdate
        get() = firmwareStatus == 1
}
