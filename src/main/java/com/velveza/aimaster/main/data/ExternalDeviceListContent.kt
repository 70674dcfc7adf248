package com.velveza.aimaster.main.data

import unnamed.AlternateName

/**
 * Defaults to no devices; usbDisk defaults to an empty string but may be null.
 */
data class ExternalDeviceListContent(
    @AlternateName("disks")
    val devices: List<ExternalDevice> = emptyList(),
    @AlternateName("usb-disk")
    val usbDisk: String? = ""
)
