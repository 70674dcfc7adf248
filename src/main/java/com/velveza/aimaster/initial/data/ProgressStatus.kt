/*
 * Holds a JSON status reply that Gson maps by its SerializedName keys: error number, code and
 * message, an optional progress list, a rate, an address flag, an address, an account and a
 * success flag.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key addr is read into ip, and newaddr into newAddress.
 */
data class ProgressStatus(
    @SerializedName("errno")
    val errno: Int,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_msg")
    val errorMessage: String?,
    @SerializedName("progress")
    val progress: List<Progress>?,
    @SerializedName("rate")
    val rate: Int = 0,
    @SerializedName("newaddr")
    val newAddress: Boolean = false,
    @SerializedName("addr")
    val ip: String?,
    @SerializedName("account")
    val account: String?,
    @SerializedName("success")
    val success: Boolean
)
