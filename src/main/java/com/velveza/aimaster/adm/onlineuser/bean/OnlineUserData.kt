/*
 * Describes one online user entry decoded by Gson, binding JSON keys such as user, from and
 * same_ip to differently named Kotlin properties.
 */
package com.velveza.aimaster.adm.onlineuser.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default; currentConnection starts at -1, unlike the other numeric fields
 * at 0.
 */
data class OnlineUserData(
    @SerializedName("user") val account:String?=null,
    @SerializedName("from") val ip:String?=null,
    @SerializedName("time") val time:Long=0,
    @SerializedName("protocol") val protocol:Int=0,
    @SerializedName("pid") val pid:String?=null,
    @SerializedName("sid") val sid:String?=null,
    @SerializedName("access_resource") val accessResource:String?=null,
    @SerializedName("same_ip") val sameIp:Int=0,
    @SerializedName("current_connection") val currentConnection:Int= -1,
    @SerializedName("dateFormat") var dateFormat:Int= 0,
    @SerializedName("timeFormat") var timeFormat:Int= 0,
    @SerializedName("gmtOffset") var gmtOffset:Int= 0,
)
