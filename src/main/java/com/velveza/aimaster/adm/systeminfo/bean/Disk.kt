package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**
 * 磁盘信息
 */
data class Disk(

    /**是否为4K磁盘*/
    @qq2("4k")
    val is4K: Boolean,

    /**磁盘坏块信息*/
    @qq2("badblock")
    val badBlock: String?,

    /**设备名称*/
    @qq2("dev")
    val dev: String?,

    /**磁盘编号*/
    @qq2("did")
    val did: Int,

    /**磁盘盒名字*/
    @qq2("boxname")
    val boxName: String?,

    /**硬盘显示名字*/
    @qq2("dispname")
    val displayName: String?,

    /**磁盘类型*/
    @qq2("type")
    val type: String?,

    /**硬盘端口*/
    @qq2("port")
    val port: Int,

    /**插槽位置*/
    @qq2("slot")
    val slot: Int,

    /**错误记录*/
    @qq2("error")
    val error: String?,

    /**硬盘状态*/
    @qq2("hdd_status")
    val hddStatus: String?,

    /**硬盘型号*/
    @qq2("model")
    val model: String?,

    /**NVMe信息*/
    @qq2("nvme")
    val nvme: String?,

    /**磁盘是否旋转*/
    @qq2("rotated")
    val rotated: String?,

    /**希捷设备标识*/
    @qq2("seagate_device")
    val seagateDevice: Int,

    /**硬盘序列号*/
    @qq2("serial")
    val serial: String?,

    /**硬盘大小*/
    @qq2("size")
    val size: String?,

    /**S.M.A.R.T.状态*/
    @qq2("smart_status")
    val smartStatus: String?,

    /**磁盘状态*/
    @qq2("state")
    val state: String?,

    /**硬盘温度*/
    @qq2("temp")
    val temperature: Int,

    /**所在存储空间*/
    @qq2("volume")
    val volume: String?
)
