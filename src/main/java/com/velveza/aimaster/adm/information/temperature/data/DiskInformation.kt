/*
 * Pairs one disk with an optional disk box, which may be null after parsing.
 */
package com.velveza.aimaster.adm.information.temperature.data

import com.google.gson.annotations.SerializedName

data class DiskInformation(
        @SerializedName("disk")
        val disk: Disk,
        @SerializedName("diskBox")
        val diskBox: DiskBox?
)
