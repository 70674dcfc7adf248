package com.velveza.aimaster.adm.monitor.bean

import unnamed.AlternateName

/**
 * Built by ProcessModel from the response JSON; list holds the "datas" entries.
 */
data class ProcessListContent(
    @AlternateName("datas")
    var list: List<ProcessData>,
    @AlternateName("success")
    val success: Boolean,
)
