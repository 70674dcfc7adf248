package com.velveza.aimaster.adm.onlineuser.bean

import unnamed.AlternateName

/**
 * Keys come from the annotations. currentConnection defaults to -1, not 0 like the other numbers;
 * the three format fields are var, so they can be set after construction.
 */
data class OnlineUserData(
    @AlternateName("user") val account:String?=null,
    @AlternateName("from") val ip:String?=null,
    @AlternateName("time") val time:Long=0,
    @AlternateName("protocol") val protocol:Int=0,
    @AlternateName("pid") val pid:String?=null,
    @AlternateName("sid") val sid:String?=null,
    @AlternateName("access_resource") val accessResource:String?=null,
    @AlternateName("same_ip") val sameIp:Int=0,
    @AlternateName("current_connection") val currentConnection:Int= -1,
    @AlternateName("dateFormat") var dateFormat:Int= 0,
    @AlternateName("timeFormat") var timeFormat:Int= 0,
    @AlternateName("gmtOffset") var gmtOffset:Int= 0,
)
