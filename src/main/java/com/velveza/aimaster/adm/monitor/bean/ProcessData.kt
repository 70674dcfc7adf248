package com.velveza.aimaster.adm.monitor.bean

import com.google.gson.annotations.SerializedName

/**
 * One row of the process list: CPU in percent, memory in KiB (the list shows memory * 1024 bytes).
 */
data class ProcessData(
    @SerializedName("pid")
    var pid: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("cpu")
    var cpu: Double,
    @SerializedName("memory")
    var memory: Long,
)
