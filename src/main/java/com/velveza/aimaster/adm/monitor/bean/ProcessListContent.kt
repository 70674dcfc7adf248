/*
 * Gson target for the process-list reply: the entries under "datas" plus the server's success
 * flag.
 */
package com.velveza.aimaster.adm.monitor.bean

import com.google.gson.annotations.SerializedName

data class ProcessListContent(
    @SerializedName("datas")
    var list: List<ProcessData>,
    @SerializedName("success")
    val success: Boolean,
)
