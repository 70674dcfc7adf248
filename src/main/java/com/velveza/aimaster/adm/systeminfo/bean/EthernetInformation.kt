package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**描述以太网设备的信息*/
data class EthernetInformation(
    /**连接状态*/
    @qq2("Link")
    val link: String?,

    /**以太网卡本机ip*/
    @qq2("RealIP")
    val ip: String?,

    /**MAC地址*/
    @qq2("HWaddr")
    val mac: String?,

    /**传输速率的字符串*/
    @qq2("REAL_SPEED")
    val speed: String?
)
