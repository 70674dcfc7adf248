/*
 * Wraps a JSON file listing as a success flag plus its FileItem entries.
 */
package com.velveza.aimaster.adm.usbbackup.bean

import com.google.gson.annotations.SerializedName

data class ListContent(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<FileItem>
)
