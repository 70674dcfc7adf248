/*
 * Pairs a title with a message, both empty by default, for Gson serialization.
 */
package com.velveza.aimaster.adm.access.control.v2.user.create.data

import com.google.gson.annotations.SerializedName

data class ConfirmData (
    @SerializedName("title")
    var title: String = "",
    @SerializedName("message")
    var message: String = ""
)
