/*
 * Carries a request success flag and a nullable list of Disk entries.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

data class DiskSmartInformationData(

    /**硬盘信息*/
    @qq2("disks")
    val disks: List<Disk>?,

    /**请求是否成功*/
    @qq2("success")
    val success: Boolean
)
