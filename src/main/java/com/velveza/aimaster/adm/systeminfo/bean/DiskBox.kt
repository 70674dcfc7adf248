package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**每个磁盘盒的信息*/
data class DiskBox(
    /**磁盘盒序号*/
    @qq2("baseid")
    val baseId: Int,

    /**磁盘盒名字*/
    @qq2("boxname")
    val boxName: String?,

    /**这个磁盘盒包含的所有磁盘*/
    @qq2("disks")
    val disks: List<Disk>,

    /**磁盘盒端口*/
    @qq2("port")
    var port: Int,

    /**磁盘盒的盘位数*/
    @qq2("slots")
    val slots: Int,

    /**磁盘盒类型*/
    @qq2("type")
    val type: String?
)
