/*
 * Gson fills one failed task entry from snake_case JSON keys such as error_code and error_msg.
 */
package com.velveza.aimaster.adm.backuprestore.internal.data

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave errorCode at 0 and the strings null.
 */
data class FailedTask(
    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("error_code")
    val errorCode: Int = 0,

    @field:SerializedName("error_msg")
    val errorMessage: String? = null,
)
