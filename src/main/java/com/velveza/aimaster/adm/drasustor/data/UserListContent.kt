/*
 * Holds the users read from the JSON datas array, plus the reported total and a success flag.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class UserListContent(
    @SerializedName("datas")
    val users:List<UserData>,
    @SerializedName("total")
    val total:Int,
    @SerializedName("success")
    val success:Boolean)
