/*
 * Holds a parsed disk listing: the "disks" array together with the "usb-disk" value.
 */
package com.velveza.aimaster.main.data

import com.google.gson.annotations.SerializedName

data class ExternalDeviceListContent(
    @SerializedName("disks")
    val devices: List<ExternalDevice> = emptyList(),
    @SerializedName("usb-disk")
    val usbDisk: String? = ""
)
