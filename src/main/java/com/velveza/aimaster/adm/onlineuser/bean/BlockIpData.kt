/*
 * Holds one entry of the block list, with Gson mapping the lowercase JSON keys onto the ip and
 * time fields.
 */
package com.velveza.aimaster.adm.onlineuser.bean

import com.google.gson.annotations.SerializedName

data class BlockIpData(//封鎖名單
    @SerializedName(value = "ip") val ip: String? = null,
    @SerializedName(value = "blocktime") var blockTime: String? = null,
    @SerializedName(value = "remaintime") var remainTime: String? = null,
    @SerializedName(value = "jointime") val joinTime: String,
) {

}
