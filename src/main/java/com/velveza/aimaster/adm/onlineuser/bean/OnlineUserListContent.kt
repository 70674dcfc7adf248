/*
 * Wraps a parsed response: the datas array of user entries, a success flag and total.
 */
package com.velveza.aimaster.adm.onlineuser.bean

import com.google.gson.annotations.SerializedName

data class OnlineUserListContent(
    @SerializedName("datas") var list:List<OnlineUserData>,
    @SerializedName("success") val success:Boolean,
    @SerializedName("total") val total:Int,
)
