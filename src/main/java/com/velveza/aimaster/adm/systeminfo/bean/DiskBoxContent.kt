package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**用于遍历所有磁盘盒及磁盘的信息的*/
data class DiskBoxContent(

    /**所有磁盘盒*/
    @qq2("diskbox")
    val diskBoxList: List<DiskBox>,
    @qq2("success")
    val success: Boolean
)
